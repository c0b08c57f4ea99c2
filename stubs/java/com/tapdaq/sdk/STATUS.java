package com.tapdaq.sdk;

/** Stand-in for Tapdaq's tri-state privacy status (the Tapdaq SDK is not served). */
public enum STATUS {
    FALSE, TRUE, UNKNOWN
}
