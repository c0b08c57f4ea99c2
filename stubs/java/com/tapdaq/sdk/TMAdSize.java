package com.tapdaq.sdk;

/** Stand-in for Tapdaq's ad size (in dp). */
public class TMAdSize {
    public final int width;
    public final int height;
    public final String name;

    public TMAdSize(int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }
}
