package com.google.android.gms.ads;

/** Stand-in for AdMob's load error; an empty ad unit id gives the invalid-request error. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    static LoadAdError invalidRequest() {
        return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request: missing ad unit id");
    }
}
