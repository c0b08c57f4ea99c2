package com.tapdaq.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ads.core.status.AdLoadChecker;
import ads.mediation.MediatedNativeAd;
import ads.mediation.Request;
import ads.sdk.core.common.AdPresenter;
import ads.sdk.core.model.AdTypeNames;
import app.ad.LoadedAd;
import app.report.event.EventData;
import vendor.ads.core.listener.DebugCallback;

/**
 * Stand-in for a Tapdaq network adapter (the network SDKs are not rebuilt): a waterfall item with an
 * ad unit id loads, one without reports no fill so the waterfall goes on; a full-screen ad shows as
 * a placeholder dialog, a native ad's assets name the network and the ad kind.
 */
abstract class StandInAdapter extends AdLoadChecker {
    private final int[] adTypes;
    private final List<LoadedAd> ready = new ArrayList<>();

    StandInAdapter(int... adTypes) {
        super(null);
        this.adTypes = adTypes;
    }

    @Override
    public boolean isSupported(Activity activity, int adType) {
        for (int type : adTypes) {
            if (type == adType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean load(Activity activity, Request request, EventData item) {
        LoadedAd ad = request.getAd();
        if (!isSupported(activity, ad.getType()) || item.getValue() == null || item.getValue().isEmpty()) {
            return false;
        }
        ready.add(ad);
        DebugCallback listener = ad.getListener();
        if (ad.getType() == 4) {
            MediatedNativeAd nativeAd = new MediatedNativeAd();
            nativeAd.request = request;
            nativeAd.presenter = new AdPresenter();
            nativeAd.headline = getName() + " native ad";
            nativeAd.body = "Placeholder for " + item.getValue();
            nativeAd.callToAction = "Open";
            nativeAd.sourceName = getName();
            if (listener != null) listener.didLoad(nativeAd);
        } else if (listener != null) {
            listener.didLoad();
        }
        return true;
    }

    @Override
    public boolean isReady(Activity activity, LoadedAd ad) {
        return ready.contains(ad);
    }

    @Override
    public void show(Activity activity, final LoadedAd ad) {
        ready.remove(ad);
        if (ad.getType() == 0) {
            return;
        }
        // No didDisplay is sent when the dialog shows; only didClose follows, on dismissal.
        new AlertDialog.Builder(activity)
                .setTitle(getName())
                .setMessage(getName() + " " + AdTypeNames.nameOf(ad.getType()))
                .setPositiveButton("Close", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (ad.getListener() != null) ad.getListener().didClose();
                    }
                })
                .show();
    }

    @Override
    public void registerView(View view, final MediatedNativeAd ad) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugCallback listener = ad.request.getAd().getListener();
                if (listener != null) listener.didClick();
            }
        });
    }
}
