package ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes values into Binder parcels: a Parcelable goes as a presence flag followed by its fields. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeParcelable(Parcel data, Parcelable value) {
        if (value == null) {
            // Flag 0 for null, 1 before the fields. The reader must read the flag first to know
            // whether fields follow.
            data.writeInt(0);
        } else {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        }
    }
}
