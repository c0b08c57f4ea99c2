/*
 * Lets the user view, add and delete debugger user-data entries. onCreateView inflates the layout,
 * attaches a KeyValueAdapter to the list, and fills a type spinner whose selection shows just the
 * matching value input. SaveClickListener writes the key and value under the selected type into
 * Debugger's user data, then refreshes the adapter so the new entry appears.
 */
package ads.debug.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import ads.core.Debugger;
import ads.sdk.core.util.Logger;
import ads.sdk.core.util.ResourceUtil;

public class UserDataFragment extends Fragment
{
    public ListView listView;
    public KeyValueAdapter adapter;
    /**
     * Simple class names give the spinner labels "String", "Integer" and "Boolean"; the selection
     * listener and save logic compare against the same names, so all three must stay in step.
     */
    public static final String[] TYPE_NAMES = new String[]{
            String.class.getSimpleName(),
            Integer.class.getSimpleName(),
            Boolean.class.getSimpleName()
    };

    public EditText keyInput;
    public EditText stringInput;
    public EditText numberInput;
    public CheckBox boolInput;
    public Spinner typeSpinner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(ResourceUtil.getResourceId(getContext(), "layout", "debugger_userdata_fragment"),
                new FrameLayout(getContext()));

        listView = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "userdata_listview"));
        adapter = new KeyValueAdapter(getContext());
        listView.setAdapter(adapter);

        // This button saves the entry typed into the inputs; the delete buttons belong to the
        // list's own rows.
        View saveButton = view.findViewById(
                ResourceUtil.getResourceId(getContext(), "id", "item_button"));
        saveButton.setOnClickListener(new SaveClickListener());

        keyInput = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "key_text_item"));
        stringInput = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "value_text_item"));
        numberInput = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "value_numeric_item"));
        boolInput = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "value_checkbox_item"));
        typeSpinner = view.findViewById(
                ResourceUtil.getResourceId(getContext(), "id", "item_spinner"));

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
                getContext(), android.R.layout.simple_spinner_item, TYPE_NAMES);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(spinnerAdapter);

        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // All inputs are hidden first so exactly one stays visible; a name that matched no
                // branch would leave none.
                stringInput.setVisibility(View.GONE);
                numberInput.setVisibility(View.GONE);
                boolInput.setVisibility(View.GONE);

                // Position indexes TYPE_NAMES because the spinner adapter was built from that same
                // array; position 1 maps to "Integer" and shows the number field.
                if (getTypeNames()[position].equals(String.class.getSimpleName()))
                {
                    stringInput.setVisibility(View.VISIBLE);
                }
                else if (getTypeNames()[position].equals(Integer.class.getSimpleName()))
                {
                    numberInput.setVisibility(View.VISIBLE);
                }
                else if (getTypeNames()[position].equals(Boolean.class.getSimpleName()))
                {
                    boolInput.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                // do nothing
            }
        };
        typeSpinner.setOnItemSelectedListener(listener);

        return view;
    }

    public static String[] getTypeNames()
    {
        return TYPE_NAMES;
    }

    /**
     * Static accessor for the adapter field; it is null until onCreateView has run.
     */
    public static KeyValueAdapter adapterOf(UserDataFragment dataFragment)
    {
        return dataFragment.adapter;
    }

    public class SaveClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            // The selected label picks which typed put method stores the value under the key text.
            if (typeSpinner.getSelectedItem().equals(String.class.getSimpleName()))
            {
                Debugger.getInstance().getUserData().putString(keyInput.getText().toString(),
                        stringInput.getText().toString());
            }
            else if (typeSpinner.getSelectedItem().equals(Integer.class.getSimpleName()))
            {
                // An empty field or text such as "12a" makes parseInt throw; the error is logged
                // and nothing is stored.
                try
                {
                    int number = Integer.parseInt(numberInput.getText().toString());
                    Debugger.getInstance().getUserData().putInt(keyInput.getText().toString(),
                            number);
                }
                catch (Exception e)
                {
                    Logger.error(e);
                }
            }
            else if (typeSpinner.getSelectedItem().equals(Boolean.class.getSimpleName()))
            {
                // The checkbox state is stored as is, so an unchecked box saves false.
                Debugger.getInstance().getUserData().putBoolean(keyInput.getText().toString(),
                        boolInput.isChecked());
            }

            // Refresh runs even when nothing was stored, rebuilding the rows from user data, and
            // notifyDataSetChanged then redraws the list.
            adapterOf(UserDataFragment.this).refresh();
            adapterOf(UserDataFragment.this).notifyDataSetChanged();
        }
    }
}
