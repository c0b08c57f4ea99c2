/* Stand-in for the VPN SDK's com.anchorfree.sdk.StateSwitchEvent (not served by any registry): the bus event
 * of a VPN state change (the state left and the carrier), written from the project's callers. */
package com.anchorfree.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

public class StateSwitchEvent implements Parcelable {
    public static final Creator<StateSwitchEvent> CREATOR = new Creator<StateSwitchEvent>() {
        @Override
        public StateSwitchEvent createFromParcel(Parcel in) {
            return new StateSwitchEvent(VPNState.valueOf(in.readString()), new ClientInfo(in.readString(), in.readString()));
        }

        @Override
        public StateSwitchEvent[] newArray(int size) {
            return new StateSwitchEvent[size];
        }
    };

    private final VPNState previous;
    private final ClientInfo client;

    public StateSwitchEvent(VPNState previous, ClientInfo client) {
        this.previous = previous;
        this.client = client;
    }

    /** The state left and the carrier. */
    public Pair<VPNState, ClientInfo> a() {
        return new Pair<>(previous, client);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(previous.name());
        dest.writeString(client.getCarrierId());
        dest.writeString(client.getBaseUrl());
    }
}
