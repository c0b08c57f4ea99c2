/*
 * Builds the navigation pane for choosing an ad-format debug screen, optionally scoped to one
 * AdLoadChecker. onCreateView inflates the layout and wires three format buttons, each asking the
 * host TMTestActivity to show a nav pane beside the chosen format fragment. It hides buttons for
 * formats the checker does not support and, when a checker is given, binds the adapter info panel.
 * Placement edits are pushed to the host as they happen.
 */
package ads.debug.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tapdaq.sdk.TMTestActivity;
import com.tapdaq.sdk.debug.TDDebuggerAdapterInfoLayout;

import ads.core.status.AdLoadChecker;
import ads.sdk.core.util.ResourceUtil;

public class AdNavFragment extends Fragment
{
    /**
     * Null means unscoped: all three format buttons show and the adapter info panel stays hidden.
     */
    public AdLoadChecker network;

    public AdNavFragment()
    {

    }

    public AdNavFragment(AdLoadChecker network)
    {
        this.network = network;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(ResourceUtil.getResourceId(getContext(), "layout", "debugger_nav_fragment"),
                new FrameLayout(getActivity()));

        // Each button pairs a new nav pane for the same checker with its format screen, so the
        // next screen keeps the same scope.
        view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "interstitials_btn"))
                .setOnClickListener(new LaunchClickListener(new AdNavFragment(network), new InterstitialDebugFragment(network)));

        view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_btn"))
                .setOnClickListener(new LaunchClickListener(new AdNavFragment(network), new BannerDebuggerFragment(network)));

        view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "native_btn"))
                .setOnClickListener(new LaunchClickListener(new AdNavFragment(network), new NativeDebugFragment(network)));

        // With a checker, a button shows only if isSupported is true for one of its codes; a
        // checker supporting only code 2 still shows the interstitial button.
        view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "interstitials_btn"))
            .setVisibility(network == null || network.isSupported(getActivity(), 1) ||
                           network.isSupported(getActivity(), 2) ||
                           network.isSupported(getActivity(), 3) ? View.VISIBLE : View.GONE);
        view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_btn"))
                .setVisibility(network == null || network.isSupported(getActivity(), 0) ? View.VISIBLE :
                        View.GONE);
        view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "native_btn"))
                .setVisibility(network == null || network.isSupported(getActivity(), 4) ? View.VISIBLE :
                        View.GONE);

        // The panel is bound and revealed only when a checker exists; otherwise it keeps the
        // visibility its layout gives it.
        if (network != null)
        {
            TDDebuggerAdapterInfoLayout layout = view.findViewById(
                    ResourceUtil.getResourceId(getContext(), "id", "adapter_info_layout"));
            layout.bind(getActivity(), network);
            layout.setVisibility(View.VISIBLE);
        }

        EditText placementInput = view.findViewById(
                ResourceUtil.getResourceId(getContext(), "id", "placement_input"));
        placementInput.addTextChangedListener(new PlacementTextWatcher());

        return view;
    }

    /**
     * The third showFragments argument is fixed at false for every launch.
     */
    public class LaunchClickListener implements View.OnClickListener
    {
        public Fragment leftFragment;
        public Fragment rightFragment;

        public LaunchClickListener(Fragment left, Fragment right)
        {
            leftFragment = left;
            rightFragment = right;
        }

        @Override
        public void onClick(View v)
        {
            FragmentActivity activity = getActivity();
            // Clicks do nothing unless the fragment is attached to a TMTestActivity; a detached
            // fragment's null activity fails instanceof.
            if (activity instanceof TMTestActivity)
            {
                ((TMTestActivity) activity).showFragments(leftFragment,
                        rightFragment
                        ,false);
            }
        }
    }

    public class PlacementTextWatcher implements TextWatcher
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Passes the whole current text on each change, so clearing the field sends an empty
            // string.
            if (getActivity() instanceof TMTestActivity)
            {
                ((TMTestActivity) getActivity()).setPlacementTag(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s)
        {

        }
    }
}
