package app.sdk;

import android.os.Parcelable;

/** Receives the events of the BroadcastBus. */
public interface EventListener {
    /**
     * Any Parcelable may arrive, so listeners check for the type they need.
     */
    void onEvent(Parcelable event);
}
