/*
 * Shows the debug settings list. A new DebuggerInfoAdapter is built each time the view is created
 * and attached to the layout's list view.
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

public class DebuggerInfoFragment extends Fragment
{
    public ListView listView;
    public DebuggerInfoAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        FrameLayout rootLayout = new FrameLayout(getContext());
        View view = inflater.inflate(ResourceUtil.getResourceId(getContext(), "layout", "debugger_info_fragment"), rootLayout);

        listView = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "debugger_info_listview"));
        // A fresh adapter on every view creation means its text rows show the current SDK state,
        // not values from an earlier view.
        adapter = new DebuggerInfoAdapter(getContext());
        listView.setAdapter(adapter);

        return view;
    }
}
