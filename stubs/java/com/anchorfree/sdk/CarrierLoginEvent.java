/* Stand-in for the VPN SDK's com.anchorfree.sdk.CarrierLoginEvent (not served by any registry): the bus event
 * of a carrier's sign-in, written from the project's callers. */
package com.anchorfree.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class CarrierLoginEvent implements Parcelable {
    public static final Creator<CarrierLoginEvent> CREATOR = new Creator<CarrierLoginEvent>() {
        @Override
        public CarrierLoginEvent createFromParcel(Parcel in) {
            return new CarrierLoginEvent(in.readString());
        }

        @Override
        public CarrierLoginEvent[] newArray(int size) {
            return new CarrierLoginEvent[size];
        }
    };

    private final String carrierId;

    public CarrierLoginEvent(String carrierId) {
        this.carrierId = carrierId;
    }

    /** The carrier signed in. */
    public String a() {
        return carrierId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carrierId);
    }
}
