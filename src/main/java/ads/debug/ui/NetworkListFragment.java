/*
 * Shows one row per known ad network and opens a network-scoped debug pair when a row is tapped.
 * onCreate fills networks once, in network-id order. onCreateView hands that list to a
 * NetworkAdapter, whose shared click listener maps the tapped row back to its checker.
 */
package ads.debug.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tapdaq.sdk.TMTestActivity;

import java.util.ArrayList;
import java.util.List;

import ads.core.status.AdLoadChecker;
import ads.sdk.core.util.Logger;
import ads.mediation.AdapterFactory;
import ads.mediation.AdManagerProvider;
import ads.mediation.AdNetworks;

public class NetworkListFragment extends Fragment
{
    public ListView listView;
    public List<AdLoadChecker> networks = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // For each id the default provider's checker is preferred; otherwise a factory adapter is
        // created and loaded, and if there is none a NotIntegratedNetwork placeholder fills the
        // slot, so each id adds exactly one entry.
        for (int i=0; i < AdNetworks.getCount(); i++)
        {
            AdLoadChecker checker = AdManagerProvider.getDefaultInstance().getAdLoadChecker(i);
             if (checker == null)
             {
                 AdLoadChecker adapter = AdapterFactory.createAdapter(AdNetworks.getNetworkById(i));
                 if (adapter != null)
                 {
                     adapter.load();
                     checker = adapter;
                 }
                 else
                 {
                     checker = new NotIntegratedNetwork(AdNetworks.getNetworkById(i));
                 }
             }
             networks.add(checker);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        FrameLayout containerLayout = new FrameLayout(getActivity());

        listView = new ListView(getActivity());
        listView.setAdapter(
                new NetworkAdapter(getActivity(), networks, new NetworkClickListener()));
        containerLayout.addView(listView);

        return containerLayout;
    }

    public class NetworkClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            // getPositionForView returns -1 for a view not in the list, which the check rejects;
            // the position then indexes networks directly because the adapter was built from this
            // list.
            int position = listView.getPositionForView(view);
            if (position >= 0)
            {
                AdLoadChecker network = networks.get(position);
                if (network != null)
                {
                    Logger.log("Click " + network.getName());
                    FragmentActivity activity = getActivity();
                    // Opens the nav pane and interstitial screen, both scoped to the tapped
                    // network.
                    if (activity instanceof TMTestActivity)
                    {
                        ((TMTestActivity) activity).showFragments(new AdNavFragment(network), new InterstitialDebugFragment(network));
                    }
                }
            }
        }
    }
}
