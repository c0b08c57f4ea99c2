package com.facebook.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** Plumbing of the Audience Network stand-ins (not an SDK class). */
final class StandIn {
    private StandIn() {
    }

    /** Answers a load on the main thread: loaded for an id, the SDK's no-fill error for an empty one. */
    static void answer(Ad ad, AdListener listener, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String id = ad.getPlacementId();
            if (id == null || id.isEmpty()) {
                if (listener != null) {
                    listener.onError(ad, AdError.NO_FILL);
                }
                return;
            }
            onLoaded.run();
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }

    static void show(Context context, String text, Runnable onDismiss) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(label(dialog.getContext(), text));
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
    }
}
