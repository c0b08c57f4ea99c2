/*
 * Lists the debugger's user-data entries as key/value rows, each with a delete button. refresh
 * copies String, Integer and Boolean entries from Debugger's user data into items, skipping values
 * of any other type, and getView binds each item to an inflated row. Deleting removes the key from
 * the user data, then refreshes and notifies so the list redraws. Callers that change the data
 * elsewhere must call refresh and notifyDataSetChanged themselves, as UserDataFragment does.
 */
package ads.debug.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import ads.core.Debugger;
import ads.sdk.core.util.ResourceUtil;

public class KeyValueAdapter extends ArrayAdapter
{
    /**
     * Backing rows for the list; the superclass's own array is left empty, so getCount reads this
     * list instead.
     */
    public ArrayList<KeyValueItem> items = new ArrayList<>();

    public KeyValueAdapter(Context context)
    {
        super(context, 0);
        refresh();
    }

    public void refresh()
    {
        // Cleared first so a refresh mirrors the current user data instead of appending duplicates
        // of earlier rows.
        items.clear();
        Map<String, Object> all = Debugger.getInstance().getUserData().getAll();
        Iterator it = all.keySet().iterator();

        while (it.hasNext())
        {
            String key = (String) it.next();
            Object value = all.get(key);

            // Only these three value types get a row; a stored Long or Double, for example, is
            // left out.
            if (value instanceof String)
            {
                // Every row is built with type 0 and carries a delete listener bound to its own
                // key.
                items.add(new KeyValueItem(0,
                        key,
                        (String)value).setClickListener(new DeleteClickListener(key)));
            }
            else if (value instanceof Integer)
            {
                items.add(new KeyValueItem(0,
                        key,
                        (int)value).setClickListener(new DeleteClickListener(key)));
            }
            else if (value instanceof Boolean)
            {
                items.add(new KeyValueItem(0,
                        key,
                        (boolean)value).setClickListener(new DeleteClickListener(key)));
            }
        }
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public int getViewTypeCount()
    {
        // One view type matches the single type code 0 that every item uses.
        return 1;
    }

    @Override
    public int getItemViewType(int position)
    {
        return items.get(position).getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final int type = getItemViewType(position);

        // Rows are inflated only when no recycled view is offered; a recycled row is rebound
        // below.
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (type == 0)
            {
                convertView = inflater.inflate(
                        ResourceUtil.getResourceId(getContext(), "layout", "debugger_userdata_keyvalue_item"),
                        null);
            }
        }

        KeyValueItem item = items.get(position);
        TextView itemTitle = convertView.findViewById(
                ResourceUtil.getResourceId(getContext(), "id", "item_title"));
        // The title view is optional in the row layout, so a missing one is skipped.
        if (itemTitle != null)
        {
            itemTitle.setText(item.getKey());
        }

        if (type == 0)
        {
            TextView keyText = convertView.findViewById(
                    ResourceUtil.getResourceId(getContext(), "id", "key_text_item"));
            keyText.setText(item.getKey());

            // Each constructor sets at most one value, so the first non-null branch wins; an
            // Integer 42 shows as "42", formatted with Locale.ENGLISH so the digits don't follow
            // the device locale.
            if (item.getStringValue() != null)
            {
                TextView valueText = convertView.findViewById(
                        ResourceUtil.getResourceId(getContext(), "id", "value_text_item"));
                valueText.setText(item.getStringValue());
            }
            else if (item.getIntValue() != null)
            {
                TextView valueText = convertView.findViewById(
                        ResourceUtil.getResourceId(getContext(), "id", "value_text_item"));
                valueText.setText(String.format(Locale.ENGLISH, "%d", item.getIntValue()));
            }
            else if (item.getBooleanValue() != null)
            {
                TextView valueText = convertView.findViewById(
                        ResourceUtil.getResourceId(getContext(), "id", "value_text_item"));
                valueText.setText(item.getBooleanValue().toString());
            }

            View deleteButton = convertView.findViewById(
                    ResourceUtil.getResourceId(getContext(), "id", "item_button"));
            // The listener is set on every bind, so a recycled row's button deletes its current
            // key, not the one it first showed.
            deleteButton.setOnClickListener(item.getClickListener());
        }

        return convertView;
    }

    public class KeyValueItem
    {
        public int type;
        public String key;
        public String stringValue;
        public Integer intValue;
        public Boolean boolValue;
        /**
         * Set through setClickListener, which returns the item so it can be chained at
         * construction.
         */
        public View.OnClickListener clickListener;

        public KeyValueItem(int type, String key, String value)
        {
            this.type = type;
            this.key = key;
            this.stringValue = value;
        }

        public KeyValueItem(int type, String key, int value)
        {
            this.type = type;
            this.key = key;
            this.intValue = value;
        }

        public KeyValueItem(int type, String key, boolean value)
        {
            this.type = type;
            this.key = key;
            this.boolValue = value;
        }

        public Boolean getBooleanValue()
        {
            return boolValue;
        }

        public Integer getIntValue()
        {
            return intValue;
        }

        public View.OnClickListener getClickListener()
        {
            return clickListener;
        }

        public String getStringValue()
        {
            return stringValue;
        }

        public String getKey()
        {
            return key;
        }

        public int getType()
        {
            return type;
        }

        public KeyValueItem setClickListener(View.OnClickListener clickListener)
        {
            this.clickListener = clickListener;
            return this;
        }
    }

    public class DeleteClickListener implements View.OnClickListener
    {
        public String key;

        public DeleteClickListener(String key)
        {
            this.key = key;
        }

        @Override
        public void onClick(View v)
        {
            // Removal goes first; refresh then rebuilds items from the updated data and
            // notifyDataSetChanged makes the list redraw.
            Debugger.getInstance().getUserData().remove(key);
            refresh();
            notifyDataSetChanged();
        }
    }
}
