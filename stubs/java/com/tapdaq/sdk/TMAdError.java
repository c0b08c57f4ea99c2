package com.tapdaq.sdk;

/** Stand-in for Tapdaq's ad error. */
public class TMAdError {
    public static final int NOT_INITIALISED = 1000;
    public static final int NO_AD_LOADED = 1001;
    private final int errorCode;
    private final String errorMessage;

    public TMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
