/*
 * Holds one mediated native ad's assets as public fields with getters: text, star rating, icons,
 * views and an optional Playable, along with its request and presenter. registerView passes a view
 * to the adapter reached through the request, and displayAd hands the request to the presenter, so
 * both fields must be set before these calls. pauseAd is the only call that acts on the playable.
 */
package ads.mediation;

import android.content.Context;
import android.view.View;

import ads.sdk.core.common.AdPresenter;
import com.tapdaq.sdk.TDMediatedNativeAd;

import java.util.List;

public class MediatedNativeAd extends TDMediatedNativeAd {

    /**
     * Must be set before registerView or displayAd, since both use it without a check.
     */
    public Request request;
    /**
     * Must be set before displayAd or showWithoutContext.
     */
    public AdPresenter presenter;

    public String headline;
    public String sourceName;
    public String subtitle;
    public String body;
    public String advertiser;
    public String store;
    public String callToAction;
    public double starRating;
    public List<AdIcon> icons;
    public Playable playable;
    public View iconView;
    public View adView;
    public View mediaView;
    public View ctaView;



    public void pauseAd() {
        // With no Playable there is nothing to pause, and the call returns quietly.
        if (getPlayable() != null) {
            getPlayable().pause();
        }
    }

    public View getMediaView() {
        return mediaView;
    }

    public View getAdView() {
        return adView;
    }

    public View getCtaView() {
        return ctaView;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }
    public List<AdIcon> getIcons() {
        return icons;
    }

    public View getIconView() {
        return iconView;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public double getStarRating() {
        return starRating;
    }

    public String getStore() {
        return store;
    }

    public Playable getPlayable() {
        return playable;
    }

    public String getHeadline() {
        return headline;
    }

    public String getSourceName() {
        return sourceName;
    }

    /**
     * Fails with NullPointerException if request is null.
     */
    public void registerView(View view) {
        // Passes this ad along so the adapter can bind the view to it.
        request.getAd().getAdapter().registerView(view,this);
    }


    @Deprecated
    public void showWithoutContext() {
        // Passes a null context straight on; AdPresenter.display decides what that means.
        displayAd(null);
    }

    public void displayAd(Context context) {
       // The presenter receives the request, not this object.
       presenter.display(context, request);
    }
}
