package com.google.android.gms.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for AdMob's ad error; it goes into a Binder parcel as the SDK's error parcel (code, message). */
public class AdError implements Parcelable {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
    }
}
