/* Stand-in for the VPN SDK's com.anchorfree.sdk.NotificationUpdateEvent (not served by any registry): the bus
 * event that the notification must be redrawn, written from the project's callers. */
package com.anchorfree.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationUpdateEvent implements Parcelable {
    public static final Creator<NotificationUpdateEvent> CREATOR = new Creator<NotificationUpdateEvent>() {
        @Override
        public NotificationUpdateEvent createFromParcel(Parcel in) {
            return new NotificationUpdateEvent();
        }

        @Override
        public NotificationUpdateEvent[] newArray(int size) {
            return new NotificationUpdateEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
