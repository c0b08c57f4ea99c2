/*
 * Shows a log list in a fragment. The inflated layout's list view is handed the LogAdapter given
 * at construction.
 */
package ads.debug.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import ads.sdk.core.util.ResourceUtil;

public class DebugLogFragment extends Fragment
{
    public LogAdapter logAdapter;

    /**
     * Used by the framework when it re-creates the fragment, as after a rotation.
     */
    public DebugLogFragment()
    {
    }

    public DebugLogFragment(LogAdapter adapter)
    {
        logAdapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflating into a new FrameLayout attaches the layout to it and returns that FrameLayout.
        // The find below therefore searches its children.
        View view = inflater.inflate(ResourceUtil.getResourceId(getContext(), "layout", "debugger_log_fragment"), new FrameLayout(getActivity()));

        ListView listView = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "debugger_log_listview"));
        // After the no-argument constructor, logAdapter is still null here, so the list gets no
        // adapter.
        listView.setAdapter(logAdapter);

        return view;
    }
}
