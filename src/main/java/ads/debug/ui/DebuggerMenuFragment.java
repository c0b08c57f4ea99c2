/*
 * Builds the debugger's top menu in code, with no layout resource: a vertical LinearLayout of four
 * buttons. Each button's listener asks the host TMTestActivity to show a screen pair through
 * showFragments, and does nothing under any other host. Info, Adapters and User Data open one
 * fragment with null as the second; Mediate opens the unscoped ad navigation pane with the
 * interstitial screen.
 */
package ads.debug.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tapdaq.sdk.TMTestActivity;

public class DebuggerMenuFragment extends Fragment
{
    /**
     * Kept as a field so the built view stays reachable after onCreateView; it is replaced on
     * every view creation.
     */
    public LinearLayout rootLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        rootLayout = new LinearLayout(getActivity());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // Buttons are added top to bottom in this order, which sets their on-screen order.
        Button infoButton = new Button(getActivity());
        infoButton.setText("Info");
        rootLayout.addView(infoButton);

        Button mediateButton = new Button(getActivity());
        mediateButton.setText("Mediate");
        rootLayout.addView(mediateButton);

        Button adaptersButton = new Button(getActivity());
        adaptersButton.setText("Adapters");
        rootLayout.addView(adaptersButton);

        Button userDataButton = new Button(getActivity());
        userDataButton.setText("User Data");
        rootLayout.addView(userDataButton);

        // The listeners are inner classes, so they call the fragment's getActivity at click time
        // rather than capturing the activity when the view is built.
        infoButton.setOnClickListener(new InfoClickListener());
        mediateButton.setOnClickListener(new MediateClickListener());
        adaptersButton.setOnClickListener(new AdaptersClickListener());
        userDataButton.setOnClickListener(new UserDataClickListener());

        return rootLayout;
    }

    public class InfoClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            FragmentActivity activity = getActivity();
            if (activity instanceof TMTestActivity)
            {
                ((TMTestActivity) activity).showFragments(new DebuggerInfoFragment(), null);
            }
        }
    }

    public class MediateClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            FragmentActivity activity = getActivity();
            // AdNavFragment gets no checker here, so it shows every format button and no adapter
            // info.
            if (activity instanceof TMTestActivity)
            {
                ((TMTestActivity) activity).showFragments(new AdNavFragment(), new InterstitialDebugFragment());
            }
        }
    }

    public class AdaptersClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            FragmentActivity activity = getActivity();
            // Opens the network list, from which a network-scoped nav pane can be launched.
            if (activity instanceof TMTestActivity)
            {
                ((TMTestActivity) activity).showFragments(new NetworkListFragment(), null);
            }
        }
    }

    public class UserDataClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            FragmentActivity activity = getActivity();
            if (activity instanceof TMTestActivity)
            {
                ((TMTestActivity) activity).showFragments(new UserDataFragment(), null);
            }
        }
    }
}
