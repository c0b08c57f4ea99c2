/*
 * Debug screen for native ads (type 4), with load, show and destroy buttons and one template view
 * that displays the shown ad. With a network checker set, load goes through the inherited loadAd,
 * and show scans loadedAds for a native ad whose listener already holds ads. Without one, load
 * asks Debugger, passing the shared listAdapter, and show takes ads from that adapter. The
 * template is created along with the view, so show and destroy act on the instance now on screen.
 */
package ads.debug.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.tapdaq.sdk.layout.NativeAdTemplateLayout;

import ads.core.Debugger;
import ads.mediation.AdConfigBuilder;
import ads.mediation.MediatedNativeAd;
import app.ad.LoadedAd;
import ads.core.status.AdLoadChecker;
import ads.sdk.core.util.ResourceUtil;

public class NativeDebugFragment extends AdDebugFragment
{
    /**
     * Created anew in each onCreateView and added to native_container.
     */
    public NativeAdTemplateLayout templateLayout;

    public NativeDebugFragment()
    {
        super();
    }

    public NativeDebugFragment(AdLoadChecker network)
    {
        super(network);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater,container,savedInstanceState);
        View view = inflater.inflate(ResourceUtil.getResourceId(getContext(), "layout", "debugger_native_fragment"), new FrameLayout(getActivity()));

        View loadNativeBtn = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "load_native_btn"));
        loadNativeBtn.setOnClickListener(new LoadNativeClickListener());

        View showNativeBtn = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "show_native_btn"));
        showNativeBtn.setOnClickListener(new ShowNativeClickListener());

        View destroyNativeBtn = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "destroy_native_btn"));
        destroyNativeBtn.setOnClickListener(new DestroyNativeClickListener());

        templateLayout = new NativeAdTemplateLayout(getActivity());
        RelativeLayout nativeContainer = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "native_container"));
        nativeContainer.addView(templateLayout);

        return view;
    }

    public class LoadNativeClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            if (network != null)
            {
                // Unlike the Debugger path, no ad config is built here; loadAd gets only the type.
                loadAd(4);
            }
            else
            {
                // Default native config with the enabled flag set
                AdConfigBuilder adConfig = new AdConfigBuilder()
                        .setEnabled(true);

                Debugger.getInstance().loadNativeAd(getActivity(), getTestSuite(), adConfig, listAdapter);
            }
        }
    }

    public class ShowNativeClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            if (network != null)
            {
                // Only the first type-4 entry whose listener holds at least one ad is bound. That
                // entry is removed from loadedAds and the loop stops at once, so the removal does
                // not disturb the iteration.
                for (LoadedAd loadedAd : loadedAds)
                {
                    LogListAdapter listener = (LogListAdapter) loadedAd.getListener();
                    if (loadedAd.getType() == 4)
                    {
                        if (listener.getAds().size() > 0)
                        {
                            MediatedNativeAd ad = (MediatedNativeAd)listener.getAds().get(0);
                            templateLayout.bind(ad);
                            loadedAds.remove(loadedAd);
                            break;
                        }
                    }
                }

            }
            else if (listAdapter != null)
            {
                // Binds the oldest ad and removes it from the adapter's list, so each click shows
                // the next one. With no ads, or no listAdapter, nothing changes.
                if (listAdapter.getAds().size() > 0)
                {
                    MediatedNativeAd ad = (MediatedNativeAd) listAdapter.getAds().get(0);
                    templateLayout.bind(ad);
                    listAdapter.getAds().remove(0);
                }
            }
        }
    }

    public class DestroyNativeClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // Acts on the template from the latest onCreateView. It leaves loadedAds and
            // listAdapter's ads as they are.
            templateLayout.destroy();
        }
    }
}
