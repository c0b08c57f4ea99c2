/*
 * Lists AdLoadChecker networks by name, coloured green when isIntegrated is true and red
 * otherwise. getView recycles ServiceItemLayout rows through a tagged holder, and every row shares
 * one click listener supplied by the caller.
 */
package ads.debug.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tapdaq.sdk.layout.ServiceItemLayout;

import java.util.List;

import ads.core.status.AdLoadChecker;

public class NetworkAdapter extends ArrayAdapter<AdLoadChecker>
{
    public Context context;
    public View.OnClickListener itemClickListener;

    public NetworkAdapter(Context context, List<AdLoadChecker> networks,
                          View.OnClickListener clickListener)
    {
        super(context, 0, networks);
        this.context = context;
        this.itemClickListener = clickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        NetworkViewHolder viewHolder;
        if (convertView == null)
        {
            convertView = new ServiceItemLayout(context);
            viewHolder = new NetworkViewHolder();
            viewHolder.textView = ((ServiceItemLayout) convertView).getTextView();
            convertView.setTag(viewHolder);
            // The listener is attached only when a row is first created, since recycled rows
            // already carry it; it receives the row view, so it must work out the position itself,
            // as NetworkListFragment does with getPositionForView.
            convertView.setOnClickListener(itemClickListener);
        }
        else
        {
            viewHolder = (NetworkViewHolder) convertView.getTag();
        }

        if (getItem(position) != null)
        {
            AdLoadChecker network = getItem(position);
            viewHolder.textView.setText(network.getName());

            // The colour is recomputed on each bind so a recycled row never keeps the previous
            // network's colour.
            if (network.isIntegrated(viewHolder.textView.getContext()))
            {
                viewHolder.textView.setBackgroundColor(Color.GREEN);
            }
            else
            {
                viewHolder.textView.setBackgroundColor(Color.RED);
            }
        }

        return convertView;
    }

    public static class NetworkViewHolder
    {
        public TextView textView;
    }
}
