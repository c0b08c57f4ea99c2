/*
 * Builds the rows of a debug settings list: read-only SDK and app facts, a user ID entry, on/off
 * toggles, and choice spinners for privacy and content settings. populateItems fills items with
 * DebuggerInfoItem records in display order. getView then inflates one of five row layouts by item
 * type and binds it. Each editable row carries a listener object that reads the current value from
 * Debugger's properties when the row is bound, and writes the user's change back to Debugger. The
 * list therefore keeps no copy of those settings.
 */
package ads.debug.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import ads.core.Debugger;
import ads.core.SdkStatusFormatter;
import ads.core.TriState;
import ads.sdk.core.util.Logger;
import ads.sdk.core.util.ResourceUtil;
import app.net.http.AppCredentials;

import java.util.ArrayList;
import java.util.Arrays;

public class DebuggerInfoAdapter extends ArrayAdapter
{
    /**
     * Option labels for the content-rating spinner. The same array turns a stored rating into a
     * spinner position in getView, and a chosen position back into a rating in onItemSelected. For
     * example, "PG" is position 2 both ways.
     */
    public static final String[] contentRatings = new String[] { "", "G", "PG", "T", "MA" };
    /**
     * Spinner positions map back through TriState.fromValue(position), so this order (FALSE, TRUE,
     * UNKNOWN) must match the index order fromIndex expects.
     */
    public static final String[] triStateNames = new String[] { TriState.FALSE.toString(), TriState.TRUE.toString(), TriState.UNKNOWN.toString() };

    /**
     * Rows in display order. getCount and getView read this list instead of the ArrayAdapter's own
     * list, which stays empty.
     */
    public ArrayList<DebuggerInfoItem> items = new ArrayList<>();

    public DebuggerInfoAdapter(Context context)
    {
        // Resource 0 is passed because getView inflates its own layouts and never uses the
        // ArrayAdapter's default row.
        super(context, 0);
        // Rows exist as soon as the adapter is built, so getCount is right before the first bind.
        populateItems();
    }

    /**
     * Used by SpinnerSelectionListener to turn a selected position into the rating string to
     * store.
     */
    public static String[] getContentRatings()
    {
        return contentRatings;
    }

    /**
     * Rebuilds the row list from scratch; clearing first keeps repeated calls from duplicating
     * rows. The text rows copy their values at call time, so they show the state of Debugger and
     * AppCredentials when this ran. Being final, it cannot be overridden while the constructor
     * runs it.
     */
    public final void populateItems()
    {
        items.clear();

        items.add(new DebuggerInfoItem(DebuggerInfoItem.TEXT, "SDK Version", Debugger.getSdkVersion()));
        items.add(new DebuggerInfoItem(DebuggerInfoItem.TEXT, "Plugin Version", Debugger.getInstance().getProperties().getPluginVersion()));
        items.add(new DebuggerInfoItem(DebuggerInfoItem.TEXT, "SDK Status", SdkStatusFormatter.describe(Debugger.getInstance().getStatus())));
        items.add(new DebuggerInfoItem(DebuggerInfoItem.TEXT, "AppId", AppCredentials.getAppId()));
        items.add(new DebuggerInfoItem(DebuggerInfoItem.TEXT, "Client Key", AppCredentials.getClientKey()));

        // A HEADER row carries only a title. It has no listener, and getView binds nothing else
        // for it.
        items.add(new DebuggerInfoItem(DebuggerInfoItem.HEADER, "User ID"));
        // getView casts these listeners back to their concrete classes. Each row type must
        // therefore get the listener class getView expects: UserIdEditListener for TEXTENTRY,
        // SpinnerSelectionListener for SPINNER.
        items.add(new DebuggerInfoItem(DebuggerInfoItem.TEXTENTRY, "UserId").withClickListener(new UserIdEditListener()));
        items.add(new DebuggerInfoItem(DebuggerInfoItem.TOGGLE, "Forward UserId").withCheckedChangeListener(new ForwardUserIdToggleListener()));

        items.add(new DebuggerInfoItem(DebuggerInfoItem.HEADER, "Tapdaq Settings"));
        items.add(new DebuggerInfoItem(DebuggerInfoItem.TOGGLE, "Auto Reload").withCheckedChangeListener(new AutoReloadToggleListener()));
        items.add(new DebuggerInfoItem(DebuggerInfoItem.TOGGLE, "Mute").withCheckedChangeListener(new MuteToggleListener()));

        items.add(new DebuggerInfoItem(DebuggerInfoItem.HEADER, "Privacy"));
        // The key passed to each SpinnerSelectionListener picks the setting it reads and writes.
        // It must match one of the keys tested there, or the row logs an error and shows the
        // UNKNOWN label.
        items.add(new DebuggerInfoItem(DebuggerInfoItem.SPINNER, "User Subject To GDPR", triStateNames).withItemSelectedListener(new SpinnerSelectionListener("UserSubjectToGdpr")));
        items.add(new DebuggerInfoItem(DebuggerInfoItem.SPINNER, "Consent", triStateNames).withItemSelectedListener(new SpinnerSelectionListener("GdprConsent")));
        items.add(new DebuggerInfoItem(DebuggerInfoItem.SPINNER, "Age Restricted User", triStateNames).withItemSelectedListener(new SpinnerSelectionListener("AgeRestrictedUser")));
        // This row uses contentRatings instead of triStateNames, and its listener stores the
        // chosen string itself rather than a TriState.
        items.add(new DebuggerInfoItem(DebuggerInfoItem.SPINNER, "AdMob Content Rating", contentRatings).withItemSelectedListener(new SpinnerSelectionListener("AdMobContentRating")));
        items.add(new DebuggerInfoItem(DebuggerInfoItem.SPINNER, "User Subject To US Privacy", triStateNames).withItemSelectedListener(new SpinnerSelectionListener("UserSubjectToUSPrivacy")));
        items.add(new DebuggerInfoItem(DebuggerInfoItem.SPINNER, "US Privacy Do Not Sell", triStateNames).withItemSelectedListener(new SpinnerSelectionListener("USPrivacy")));
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public int getViewTypeCount()
    {
        // One view type for each DebuggerInfoItem constant, 0 through 4. ListView needs every
        // getItemViewType result to be below this count, so a new item type needs this number
        // raised.
        return 5;
    }

    @Override
    public int getItemViewType(int position)
    {
        // ListView only hands back recycled views from rows of the same type, so getView can count
        // on convertView already having this type's layout.
        return items.get(position).getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        int type = getItemViewType(position);
        // Only a fresh row is inflated; a recycled one already has the right layout and is just
        // rebound below.
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (type == DebuggerInfoItem.TEXT)
            {
                convertView = inflater.inflate(ResourceUtil.getResourceId(getContext(), "layout", "debugger_info_text_item"), null);
            }
            else if (type == DebuggerInfoItem.TEXTENTRY)
            {
                convertView = inflater.inflate(ResourceUtil.getResourceId(getContext(), "layout", "debugger_info_textentry_item"), null);
            }
            else if (type == DebuggerInfoItem.TOGGLE)
            {
                convertView = inflater.inflate(ResourceUtil.getResourceId(getContext(), "layout", "debugger_info_toggle_item"), null);
            }
            else if (type == DebuggerInfoItem.SPINNER)
            {
                convertView = inflater.inflate(ResourceUtil.getResourceId(getContext(), "layout", "debugger_info_spinner_item"), null);
            }
            else if (type == DebuggerInfoItem.HEADER)
            {
                convertView = inflater.inflate(ResourceUtil.getResourceId(getContext(), "layout", "debugger_info_header_item"), null);
            }
        }

        DebuggerInfoItem item = items.get(position);

        TextView title = convertView.findViewById(ResourceUtil.getResourceId(getContext(), "id", "item_title"));
        // Row layouts without an item_title view give null here, so the title is set only where
        // the layout has one.
        if (title != null)
        {
            title.setText(item.getTitle());
        }

        if (type == DebuggerInfoItem.TEXT)
        {
            TextView text = convertView.findViewById(ResourceUtil.getResourceId(getContext(), "id", "item_text"));
            text.setText(item.getText());
        }
        else if (type == DebuggerInfoItem.TEXTENTRY)
        {
            // The listener is re-bound to this row's EditText on every bind, so a click reads the
            // field now on screen. The field is also refilled from the stored user ID, which drops
            // any typed text not yet saved.
            EditText editText = convertView.findViewById(ResourceUtil.getResourceId(getContext(), "id", "item_edittext"));
            UserIdEditListener listener = (UserIdEditListener) item.getClickListener();
            listener.bindEditText(editText);
            editText.setText(listener.getText());

            View editButton = convertView.findViewById(ResourceUtil.getResourceId(getContext(), "id", "item_button"));
            editButton.setOnClickListener(listener);
        }
        else if (type == DebuggerInfoItem.TOGGLE)
        {
            // The listener also supplies the current value. A listener of any class not tested
            // below leaves the toggle off.
            CompoundButton.OnCheckedChangeListener listener = item.getCheckedChangeListener();
            boolean isChecked = false;
            if (listener instanceof AutoReloadToggleListener)
            {
                isChecked = ((AutoReloadToggleListener)listener).isChecked();
            }
            else if (listener instanceof ForwardUserIdToggleListener)
            {
                isChecked = ((ForwardUserIdToggleListener)listener).isChecked();
            }
            else if (listener instanceof MuteToggleListener)
            {
                isChecked = ((MuteToggleListener)listener).isChecked();
            }

            ToggleButton toggle = convertView.findViewById(ResourceUtil.getResourceId(getContext(), "id", "item_toggle"));
            // The listener left from a recycled row is removed before the checked state is set,
            // so the change cannot write this row's value into another setting.
            toggle.setOnCheckedChangeListener(null);
            toggle.setChecked(isChecked);
            toggle.setOnCheckedChangeListener(item.getCheckedChangeListener());
        }
        else if (type == DebuggerInfoItem.SPINNER)
        {
            // A new ArrayAdapter is built from the item's options on each bind, so a recycled
            // spinner always shows this row's choices.
            SpinnerSelectionListener listener = (SpinnerSelectionListener)item.getItemSelectedListener();
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, item.getOptions());
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            Spinner spinner = convertView.findViewById(ResourceUtil.getResourceId(getContext(), "id", "item_spinner"));
            spinner.setAdapter(spinnerAdapter);
            // The listener is attached before the selection is set. Restoring the stored value can
            // therefore report back through it and write that same value again.
            spinner.setOnItemSelectedListener(listener);

            // The stored value's label is looked up among the options to find its position. For
            // example, a rating of "T" is index 3 of contentRatings, so the spinner opens on "T".
            ArrayList<String> options = new ArrayList<>(Arrays.asList(item.getOptions()));
            int index = options.indexOf(listener.getSelectedValue());
            spinner.setSelection(index);
        }

        return convertView;
    }

    /**
     * One list row. Its type picks the layout and the binding in getView, and decides which other
     * fields are used: text for TEXT, options for SPINNER, and one listener for each editable
     * type.
     */
    public class DebuggerInfoItem
    {
        public static final int TEXT = 0;
        public static final int TEXTENTRY = 1;
        public static final int TOGGLE = 2;
        public static final int SPINNER = 3;
        public static final int HEADER = 4;

        public int type;

        public String title;
        public String text;
        public String[] options;

        public CompoundButton.OnCheckedChangeListener checkedChangeListener;
        public AdapterView.OnItemSelectedListener itemSelectedListener;
        public View.OnClickListener clickListener;

        /**
         * For TEXT rows; options stays null.
         */
        public DebuggerInfoItem(int type, String title, String text)
        {

            this.type = type;
            this.title = title;
            this.text = text;
        }

        /**
         * For SPINNER rows. The array is stored as given and used both to display choices and to
         * look up the stored value.
         */
        public DebuggerInfoItem(int type, String title, String[] options)
        {
            this.type = type;
            this.title = title;
            this.options = options;
        }

        /**
         * For HEADER, TEXTENTRY and TOGGLE rows. Their content comes from the title and, where
         * editable, an attached listener.
         */
        public DebuggerInfoItem(int type, String title)
        {
            this.type = type;

            this.title = title;
        }

        /**
         * The with-methods return the same item, so a listener can be attached in the expression
         * that creates the row.
         */
        public DebuggerInfoItem withCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener)
        {
            checkedChangeListener = listener;
            return this;
        }

        public DebuggerInfoItem withItemSelectedListener(AdapterView.OnItemSelectedListener listener)
        {
            itemSelectedListener = listener;
            return this;
        }

        public DebuggerInfoItem withClickListener(View.OnClickListener listener)
        {
            clickListener = listener;
            return this;
        }

        public CompoundButton.OnCheckedChangeListener getCheckedChangeListener()
        {
            return checkedChangeListener;
        }

        public AdapterView.OnItemSelectedListener getItemSelectedListener()
        {
            return itemSelectedListener;
        }

        public View.OnClickListener getClickListener()
        {
            return clickListener;
        }

        public String getText()
        {
            return text;
        }

        public String getTitle()
        {
            return title;
        }

        public String[] getOptions()
        {
            return options;
        }

        public int getType()
        {
            return type;
        }
    }

    /**
     * Reads the current user ID from Debugger's properties. It saves the typed value only when the
     * row's button is clicked.
     */
    public class UserIdEditListener implements View.OnClickListener
    {
        public EditText editText;

        public String getText()
        {
            return Debugger.getInstance().getProperties().getUserId();
        }

        public void bindEditText(EditText editText)
        {
            this.editText = editText;
        }

        @Override
        public void onClick(View view)
        {
            // Until getView binds a field, a click does nothing.
            if (editText != null)
            {
                // getContext() here is the adapter's context, reached through the enclosing
                // instance.
                Debugger.getInstance().setUserId(getContext(), editText.getText().toString());
            }
        }
    }

    /**
     * Reads and writes the forward-user-ID flag in Debugger's properties. It holds no state of its
     * own, so every bind shows the current flag.
     */
    public class ForwardUserIdToggleListener implements CompoundButton.OnCheckedChangeListener
    {
        public boolean isChecked()
        {
            return Debugger.getInstance().getProperties().isForwardUserId();
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
        {
            Debugger.getInstance().getProperties().setForwardUserId(isChecked);
        }
    }

    /**
     * Same pattern as ForwardUserIdToggleListener, for the auto-reload flag.
     */
    public class AutoReloadToggleListener implements CompoundButton.OnCheckedChangeListener
    {
        public boolean isChecked()
        {
            return Debugger.getInstance().getProperties().isAutoReloadAds();
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
        {
            Debugger.getInstance().getProperties().setAutoReloadAds(isChecked);
        }
    }

    /**
     * Same pattern as ForwardUserIdToggleListener, for the mute flag.
     */
    public class MuteToggleListener implements CompoundButton.OnCheckedChangeListener
    {
        public boolean isChecked()
        {
            return Debugger.getInstance().getProperties().isMuted();
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
        {
            Debugger.getInstance().getProperties().setMuted(isChecked);
        }
    }

    /**
     * Ties one spinner row to one setting by its key, matched without regard to case.
     * getSelectedValue gives the label to select, and onItemSelected stores a new choice.
     */
    public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener
    {
        public String key;

        public SpinnerSelectionListener(String key)
        {
            this.key = key;
        }

        public String getSelectedValue()
        {
            // TriState settings are returned through toString, so the result can match a label in
            // triStateNames. The content rating is already a string and is returned as is.
            if (key.equalsIgnoreCase("UserSubjectToGdpr"))
            {
                return Debugger.getInstance().getProperties().getUserSubjectToGdpr().toString();
            }
            else if (key.equalsIgnoreCase("GdprConsent"))
            {
                return Debugger.getInstance().getProperties().getGdprConsent().toString();
            }
            else if (key.equalsIgnoreCase("AgeRestrictedUser"))
            {
                return Debugger.getInstance().getProperties().getAgeRestrictedUser().toString();
            }
            else if (key.equalsIgnoreCase("AdMobContentRating"))
            {
                return Debugger.getInstance().getProperties().getAdMobContentRating();
            }
            else if (key.equalsIgnoreCase("UserSubjectToUSPrivacy"))
            {
                return Debugger.getInstance().getProperties().getUserSubjectToUSPrivacy().toString();
            }
            else if (key.equalsIgnoreCase("USPrivacy"))
            {
                return Debugger.getInstance().getProperties().getUSPrivacy().toString();
            }
            else
            {
                // An unmatched key logs an error and falls back to the UNKNOWN label, so getView
                // still has a value to look up.
                Logger.error("Unknown Selection");
                return TriState.UNKNOWN.toString();
            }
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
        {
            // TriState settings go through Debugger setters with a context, after
            // TriState.fromValue turns the position into a TriState. The content rating instead
            // stores contentRatings[position] straight into the properties; for example, position
            // 1 stores "G".
            if (key.equalsIgnoreCase("UserSubjectToGdpr"))
            {
                Debugger.getInstance().setUserSubjectToGdpr(getContext(), TriState.fromValue(position));
            }
            else if (key.equalsIgnoreCase("GdprConsent"))
            {
                Debugger.getInstance().setGdprConsent(getContext(), TriState.fromValue(position));
            }
            else if (key.equalsIgnoreCase("AgeRestrictedUser"))
            {
                Debugger.getInstance().setAgeRestrictedUser(getContext(), TriState.fromValue(position));
            }
            else if (key.equalsIgnoreCase("AdMobContentRating"))
            {
                Debugger.getInstance().getProperties().setAdMobContentRating(getContentRatings()[position]);
            }
            else if (key.equalsIgnoreCase("UserSubjectToUSPrivacy"))
            {
                Debugger.getInstance().setUserSubjectToUSPrivacy(getContext(), TriState.fromValue(position));
            }
            else if (key.equalsIgnoreCase("USPrivacy"))
            {
                Debugger.getInstance().setUSPrivacy(getContext(), TriState.fromValue(position));
            }
            else
            {
                Logger.error("Unknown Selection");
            }
        }

        /**
         * Clearing the selection changes no setting.
         */
        @Override
        public void onNothingSelected(AdapterView<?> adapterView)
        {

        }
    }
}
