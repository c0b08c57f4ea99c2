/*
 * Each of the three sections has a load button and a show button, and their listeners hold the ad
 * type. Which path runs is decided by checking network on every click, not once at creation. Every
 * action also writes a line through appendLog.
 */
package ads.debug.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.core.Debugger;
import ads.mediation.AdManagerProvider;
import app.ad.LoadedAd;
import ads.core.status.AdLoadChecker;
import ads.sdk.core.model.AdTypeNames;
import ads.sdk.core.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Debug screen for full-screen ads, where ad type 1 is static, 2 is video and 3 is rewarded video.
 * Without a network it drives Debugger directly; with one it loads through loadAd and shows
 * from loadedAds.
 */
public class InterstitialDebugFragment extends AdDebugFragment
{
    public InterstitialDebugFragment()
    {
        super();
    }

    /**
     * The checker given here decides both which sections are visible and whether the buttons use
     * loadAd and loadedAds.
     */
    public InterstitialDebugFragment(AdLoadChecker network)
    {
        super(network);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The parent's returned view is discarded; the call is kept only for its side effects, and
        // this fragment returns its own layout.
        super.onCreateView(inflater,container,savedInstanceState);
        // Inflating into a new FrameLayout attaches the layout to it and returns that FrameLayout
        // as the fragment's view.
        View view = inflater.inflate(ResourceUtil.getResourceId(getContext(), "layout", "debugger_interstitial_fragment"), new FrameLayout(getActivity()));

        View staticLayout = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "static_interstitial_layout"));
        // Without a network all sections stay visible. With one, only the ad types that the
        // checker enables are shown.
        staticLayout.setVisibility(network == null || network.isSupported(getActivity(), 1) ? View.VISIBLE : View.GONE);
        View loadStaticBtn = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "load_static_btn"));
        loadStaticBtn.setOnClickListener(new LoadAdClickListener(1));
        View showStaticBtn = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "show_static_btn"));
        showStaticBtn.setOnClickListener(new ShowAdClickListener(1));

        View videoLayout = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "video_interstitial_layout"));
        videoLayout.setVisibility(network == null || network.isSupported(getActivity(), 2) ? View.VISIBLE : View.GONE);
        View loadVideoBtn = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "load_video_btn"));
        loadVideoBtn.setOnClickListener(new LoadAdClickListener(2));
        View showVideoBtn = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "show_video_btn"));
        showVideoBtn.setOnClickListener(new ShowAdClickListener(2));

        View rewardedvideoLayout = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "rewardedvideo_interstitial_layout"));
        rewardedvideoLayout.setVisibility(network == null || network.isSupported(getActivity(), 3) ? View.VISIBLE : View.GONE);
        View loadRewardedVideoBtn = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "load_rewardedvideo_btn"));
        loadRewardedVideoBtn.setOnClickListener(new LoadAdClickListener(3));
        View showRewardedVideoBtn = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "show_rewardedvideo_btn"));
        showRewardedVideoBtn.setOnClickListener(new ShowAdClickListener(3));

        return view;
    }

    /**
     * Shows the first ready ad of the type and removes it from loadedAds. Not-ready ads of that
     * type seen before it are dropped after the loop. For example, with [A type 2 not ready, B
     * type 1, C type 2 ready, D type 2 not ready] and adType 2, C is shown, A is dropped, and B
     * and D stay.
     */
    public final void showAdOfType(int adType)
    {
        // Only called when network is non-null, since it reads network.getName().
        appendLog(String.format("Show %s with: %s", AdTypeNames.nameOf(adType),network.getName()));

        boolean loaded = false;
        List<LoadedAd> notReadyAds = new ArrayList<LoadedAd>();

        for (LoadedAd loadedAd : loadedAds)
        {
            if (loadedAd.getType() == adType)
            {
                if (loadedAd.getAdapter().isReady(getActivity(), loadedAd))
                {
                    AdManagerProvider.getDefaultInstance().showAd(getActivity(), loadedAd);
                    // The break comes straight after the removal, so the loop never steps on after
                    // the list has changed.
                    loadedAds.remove(loadedAd);
                    loaded = true;
                    break;
                }
                else
                {
                    // Ads of this type that are not ready get dropped
                    notReadyAds.add(loadedAd);
                }
            }
        }
        loadedAds.removeAll(notReadyAds);

        // Also logged when loadedAds holds no ad of this type at all.
        if (!loaded)
        {
            appendLog("No Ad loaded");
        }
    }

    /**
     * Holds the ad type for one button, so one class serves all three sections.
     */
    public class LoadAdClickListener implements View.OnClickListener
    {
        public final int adType;

        public LoadAdClickListener(int adType)
        {
            this.adType = adType;
        }

        @Override
        public void onClick(View v)
        {
            if (network != null)
            {
                appendLog(String.format(Locale.ENGLISH, "Load %s with %s", AdTypeNames.nameOf(adType), network.getName()));
                loadAd(adType);
            }
            else
            {
                appendLog("Load " + AdTypeNames.nameOf(adType));
                // On this path, types other than 1, 2 and 3 are only logged.
                switch (adType)
                {
                    case 1:
                        Debugger.getInstance().loadInterstitial(getActivity(), getTestSuite(), listAdapter);
                        break;

                    case 2:
                        Debugger.getInstance().loadVideo(getActivity(), getTestSuite(), listAdapter);
                        break;

                    case 3:
                        Debugger.getInstance().loadRewardedVideo(getActivity(), getTestSuite(), listAdapter);
                        break;
                }
            }
        }
    }

    public class ShowAdClickListener implements View.OnClickListener
    {
        public final int adType;

        public ShowAdClickListener(int adType)
        {
            this.adType = adType;
        }

        @Override
        public void onClick(View v)
        {
            if (network != null)
            {
                // The network path uses showAdOfType's search of loadedAds instead of asking
                // Debugger.
                showAdOfType(adType);
            }
            else
            {
                appendLog("Show " + AdTypeNames.nameOf(adType));
                switch (adType)
                {
                    case 1:
                        Debugger.getInstance().showInterstitial(getActivity(), getTestSuite(), listAdapter);
                        break;

                    case 2:
                        Debugger.getInstance().showVideo(getActivity(), getTestSuite(), listAdapter);
                        break;

                    case 3:
                        Debugger.getInstance().showRewardedVideo(getActivity(), getTestSuite(), listAdapter);
                        break;
                }
            }
        }
    }
}
