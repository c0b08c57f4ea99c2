package com.facebook.ads;

/** Stand-in for Audience Network's banner size. */
public enum AdSize {
    BANNER_HEIGHT_50(-1, 50);

    public final int width;
    public final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
