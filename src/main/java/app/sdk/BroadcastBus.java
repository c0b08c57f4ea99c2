/*
 * Delivers Parcelable events inside the app through Android broadcasts. Each instance registers
 * its own receiver for an action built from the package name. broadcast() sends an intent limited
 * to this package, with the event as an extra, and the receiver passes that extra to each listener
 * added through subscribe(). The listener list is shared between subscribe() and dispatch, and
 * both guard it by synchronizing on the list itself.
 */
package app.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Parcelable;

import bolts.Task;

import java.util.ArrayList;
import java.util.List;

public class BroadcastBus {
    public final Context context;
    public final List<EventListener> listeners;

    public BroadcastBus(Context context) {
        this.context = context;
        this.listeners = new ArrayList();
        IntentFilter eventsFilter = new IntentFilter();
        eventsFilter.addAction(getActionName(context));
        // On Android 13 (API 33) and above the receiver is registered as not exported, so
        // broadcasts from other apps cannot reach it. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(new ActionReceiver(), eventsFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new ActionReceiver(), eventsFilter);
        }
    }

    public final String getActionName(Context context) {
        // Example: the package com.example.app yields the action "com.example.app.events.actions".
        // Sender and receiver build the name the same way, so the two always match.
        return String.format("%s.events.actions", context.getPackageName());
    }

    public void broadcast(Parcelable event) {
        Intent intent = new Intent(getActionName(this.context));
        // Setting the package limits delivery to receivers within this app.
        intent.setPackage(this.context.getPackageName());
        intent.putExtra("extra:object", event);
        this.context.sendBroadcast(intent);
    }

    public Registration subscribe(EventListener eventListener) {
        synchronized (this.listeners) {
            this.listeners.add(eventListener);
        }
        // The returned handle pairs this bus with the listener that was just added.
        return new SubscriptionHandle(this, eventListener);
    }

    public class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Dispatch runs through a Task rather than directly inside onReceive.
            Task.call(new IntentDispatch(this, intent));
        }

        // Hands the broadcast payload to every subscribed listener.
        public Object onIntent(Intent intent) {
            // The lock is held for the whole loop, so subscribe() cannot change the list during
            // iteration. A listener that calls subscribe() from inside onEvent on the same thread
            // re-enters the lock and changes the list mid-loop, which makes the iterator throw
            // ConcurrentModificationException.
            synchronized (BroadcastBus.this.listeners) {
                Parcelable parcel = intent.getParcelableExtra("extra:object");
                for (EventListener listener : BroadcastBus.this.listeners) {
                    listener.onEvent(parcel);
                }
            }
            return null;
        }
    }

    public interface Registration {
    }
}
