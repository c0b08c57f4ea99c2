/*
 * Shows log lines in a ListView, stamping each inserted line with the current time. insert
 * prefixes the text before storing it, and getView reuses LogItemLayout rows through a holder that
 * caches their TextView.
 */
package ads.debug.ui;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tapdaq.sdk.layout.LogItemLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Adapter for log output.
 */
public class LogAdapter extends ArrayAdapter<String>
{
    /**
     * Day and month with 24-hour time and no year.
     */
    public static String DATE_FORMAT = "dd-MM HH:mm:ss";
    public Context context;

    public LogAdapter(Context context, ArrayList<String> log)
    {
        super(context, 0, log);
        this.context = context;
    }

    @Override
    public void insert(String object, int index)
    {
        // Only lines passed through insert get the timestamp; entries already in the list given to
        // the constructor are shown as they are.
        super.insert(String.format(Locale.getDefault(), "%s: %s",
                DateFormat.format(DATE_FORMAT, new Date()), object), index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LogViewHolder viewHolder;

        if (convertView == null)
        {
            convertView = new LogItemLayout(context);
            viewHolder = new LogViewHolder();
            viewHolder.textView = ((LogItemLayout) convertView).getTextView();
            // The holder is stored as the tag so recycled rows skip the TextView lookup.
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (LogViewHolder) convertView.getTag();
        }

        if (getItem(position) != null)
        {
            viewHolder.textView.setText(getItem(position));
        }

        return convertView;
    }

    public static class LogViewHolder
    {
        public TextView textView;
    }
}
