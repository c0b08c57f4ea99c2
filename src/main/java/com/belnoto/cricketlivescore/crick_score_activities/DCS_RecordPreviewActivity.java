/*
 * Shows one of eleven fixed top-ten record tables in a list, picked by the "record" string in the
 * launching intent. onCreate binds the back button and list through ButterKnife, requests a native
 * ad into native_frame, then matches the extra case-insensitively against eleven titles and calls
 * the matching loader, which fills the shared records list with hard-coded rows of three strings.
 * RecordAdapter is built over that same list object only after the loader has run, so no change
 * notification is needed. A title that matches no branch leaves the list empty and the screen
 * shows no rows.
 */
package com.belnoto.cricketlivescore.crick_score_activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cricteam.cricscore.live.R;

import app.ads.AdManager;
import app.cricket.model.RecordItem;

import java.util.ArrayList;

public class DCS_RecordPreviewActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind through DCS_RecordPreviewActivity_ViewBinding, which throws if
     * the layout lacks rvList or ivBack; both stay null until bind runs.
     */
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.ivBack)
    public ImageView ivBack;

    public RecordAdapter adapter;
    /**
     * The one list every loader writes and the adapter reads; the adapter keeps this reference, so
     * the rows added here before attaching are what the list shows.
     */
    public ArrayList<RecordItem> records = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ck_sc_activity_record_preview);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the inflated layout; calling it earlier would not find ivBack or rvList.
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // The back arrow runs the same handling as the system back key.
                    onBackPressed();

            }
        });
        // Hands AdManager the native_frame container together with the two native ad ids it holds;
        // loading and showing the ad happen inside AdManager.
        AdManager.getInstance().showNative(this,findViewById(R.id.native_frame),AdManager.admobNative1Id,AdManager.fbNative1Id);

        Bundle extras = getIntent().getExtras();
         // The title string under the key "record" selects which table is loaded.
         String record = extras.getString("record");


        // Matching ignores case, so "most run" and "MOST RUN" both reach loadMostRuns, but the
        // text must otherwise match exactly, including the trailing period in "Best Bowling Inn."
        // and the singular "Most Run".
        if (record.equalsIgnoreCase("Best Bowling Inn.")) {
            loadBestBowling();
        } else  if (record.equalsIgnoreCase("Best Bowling Economy")){
            loadBowlingEconomy();
        } else if (record.equalsIgnoreCase("Most Wickets")){
            loadMostWickets();
        } else if (record.equalsIgnoreCase("Fastest Centuries")){
            loadFastestCenturies();
        } else if (record.equalsIgnoreCase("Most Centuries")){
            loadMostCenturies();
        } else if (record.equalsIgnoreCase("Most Fifties")){
            loadMostFifties();
        } else if (record.equalsIgnoreCase("Best Batting Strike Rate")){
            loadStrikeRates();
        } else if (record.equalsIgnoreCase("Highest Scores")){
            loadHighestScores();
        } else if (record.equalsIgnoreCase("Most Sixes")){
            loadMostSixes();
        } else if (record.equalsIgnoreCase("Most Run")){
            loadMostRuns();
        } else if (record.equalsIgnoreCase("Fastest Fifties")){
            loadFastestFifties();
        }

        // Created after loading, so its first item count already equals the rows added, e.g. 10
        // for "Most Sixes".
        adapter = new RecordAdapter(records);
        // The vertical layout uses the application context; the item animator only affects later
        // changes, since the list is filled once here.
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(adapter);




    }

    /**
     * Clears first, so calling it twice still leaves ten rows. Score strings are shown verbatim,
     * including markers such as "*" and stray spaces in "165.92 *" or "161.13 ".
     */
    public final void loadStrikeRates() {
        records.clear();
        records.add(new RecordItem("01", "Andre Russell", "186.41"));
        records.add(new RecordItem("02", "Sunil Narine", "168.34"));
        records.add(new RecordItem("03", "Moeen Ali", "165.92 *"));
        records.add(new RecordItem("04", "Rishabh Pant", "162.69*"));
        records.add(new RecordItem("05", "Glenn Maxwell", "161.13 "));
        records.add(new RecordItem("06", "Chris Morris", "157.62"));
        records.add(new RecordItem("07", "Jonny Bairstow", "157.24"));
        records.add(new RecordItem("08", "Virender Sehwag", "155.44*"));
        records.add(new RecordItem("09", "Hardik Pandya", "154.78*"));
        records.add(new RecordItem("10", "AB de Villiers", "151.23"));

    }

    /**
     * Lowest economy first: values rise from 6.55 to 6.79, and equal values such as the two 6.67
     * rows keep insertion order.
     */
    public final void loadBowlingEconomy() {
        records.clear();
        records.add(new RecordItem("01", "Rashid Khan", "6.55"));
        records.add(new RecordItem("02", "Anil Kumble", "6.57"));
        records.add(new RecordItem("03", "Glenn McGrath", "6.61"));

        records.add(new RecordItem("04", "Sunil Narine", "6.67"));
        records.add(new RecordItem("05", "Muttiah Muralitharan", "6.67"));
        records.add(new RecordItem("06", "Roelof van der Merwe", "6.74"));

        records.add(new RecordItem("07", "Dale Steyn", "6.76"));
        records.add(new RecordItem("08", "Rahul Chahar", "6.77"));
        records.add(new RecordItem("09", "Daniel Vettori", "6.78"));
        records.add(new RecordItem("10", "Ravichandran Ashwin", "6.79"));
    }

    /**
     * Appends ten bowling figures written as runs/wickets text, ordered by wickets and then by
     * runs: 19/6 comes before 5/5. It does not clear the list, so it depends on records being
     * empty when onCreate calls it.
     */
    public final void loadBestBowling() {
        records.add(new RecordItem("01", "Alzarri Joseph", "12/6"));
        records.add(new RecordItem("02", "Sohail Tanvir", "14/6"));
        // The name keeps its leading and trailing spaces, and the row shows them as stored.
        records.add(new RecordItem("03", " Adam Zampa ", "19/6"));

        records.add(new RecordItem("04", "Anil Kumble", "5/5"));
        records.add(new RecordItem("05", "Ishant Sharma", "12/5"));
        records.add(new RecordItem("06", "Lasith Malinga", "13/5"));

        records.add(new RecordItem("07", "Ankit Rajpoot", "14/5"));
        records.add(new RecordItem("08", "James Faulkner", "16/5"));
        records.add(new RecordItem("09", "Ravindra Jadeja", "16/5"));

        records.add(new RecordItem("10", "Amit Mishra", "17/5"));

    }

    /**
     * Rows are ordered by balls faced, written as "<n> Bowl" text; the same name can appear more
     * than once, as in the last two rows.
     */
    public final void loadFastestCenturies() {
        records.clear();
        records.add(new RecordItem("01", "Chris Gayle", "30 Bowl"));
        records.add(new RecordItem("02", "Yusuf Pathan", "37 Bowl"));
        records.add(new RecordItem("03", "David Miller", "38 Bowl"));

        records.add(new RecordItem("04", "Adam Gilchrist", "42 Bowl"));
        records.add(new RecordItem("05", "AB de Villiers", "43 Bowl"));
        records.add(new RecordItem("06", "David Warner", "43 Bowl"));

        records.add(new RecordItem("07", "Sanath Jayasuriya", "45 Bowl"));
        records.add(new RecordItem("08", "Murali Vijay", "46 Bowl"));
        records.add(new RecordItem("09", "Chris Gayle", "46 Bowl"));

        records.add(new RecordItem("10", "Chris Gayle", "46 Bowl"));
    }

    /**
     * Uses the same "<n> Bowl" format as the centuries table; the seven rows tied at 17 keep
     * insertion order.
     */
    public final void loadFastestFifties() {
        records.clear();
        records.add(new RecordItem("01", "KL Rahul", "14 Bowl"));
        records.add(new RecordItem("02", "Yusuf Pathan", "15 Bowl"));
        records.add(new RecordItem("03", "Sunil Narine", "15 Bowl"));

        records.add(new RecordItem("04", "Suresh Raina", "16 Bowl"));
        records.add(new RecordItem("05", "Chris Gayle", "17 Bowl"));
        records.add(new RecordItem("06", "Hardik Pandya", "17 Bowl"));

        records.add(new RecordItem("07", "Adam Gilchrist", "17 Bowl"));
        records.add(new RecordItem("08", "Chris Morris", "17 Bowl"));
        records.add(new RecordItem("09", "Ishan Kishan", "17 Bowl"));

        records.add(new RecordItem("10", "Kieron Pollard", "17 Bowl"));
    }

    /**
     * A trailing "*" is part of the score text and is never parsed; rows descend from 175* to 117.
     */
    public final void loadHighestScores() {
        records.clear();
        records.add(new RecordItem("01", "Chris Gayle", "175*"));
        records.add(new RecordItem("02", "Brendon McCullum", "158*"));
        records.add(new RecordItem("03", "AB de Villiers", "133*"));

        records.add(new RecordItem("04", "Rishabh Pant", "128*"));
        records.add(new RecordItem("05", "Murali Vijay", "127"));
        records.add(new RecordItem("06", "David Warner", "126"));

        records.add(new RecordItem("07", "Virender Sehwag", "122"));
        records.add(new RecordItem("08", "Paul Valthaty", "120*"));
        records.add(new RecordItem("09", "Shane Watson", "117*"));

        records.add(new RecordItem("10", "Andrew Symonds", "117"));
    }

    /**
     * Counts are plain digit strings; ties such as the five rows of "2" follow insertion order
     * only.
     */
    public final void loadMostCenturies() {
        records.clear();
        records.add(new RecordItem("01", "Chris Gayle", "6"));
        records.add(new RecordItem("02", "Virat Kohli", "5"));
        records.add(new RecordItem("03", "David Warner", "4"));

        records.add(new RecordItem("04", "Shane Watson", "4"));
        records.add(new RecordItem("05", "AB de Villiers", "3"));
        records.add(new RecordItem("06", "Ajinkya Rahane", "2"));

        records.add(new RecordItem("07", "Brendon McCullum", "2"));
        records.add(new RecordItem("08", "Virender Sehwag", "2"));
        records.add(new RecordItem("09", "Murali Vijay", "2"));

        records.add(new RecordItem("10", "Sanju Samson", "2"));
    }

    /**
     * Fifty counts descend from 44 to 24, and the three rows at 36 keep insertion order.
     */
    public final void loadMostFifties() {
        records.clear();
        records.add(new RecordItem("01", "David Warner", "44"));
        records.add(new RecordItem("02", "Suresh Raina", "38"));
        records.add(new RecordItem("03", "Shikhar Dhawan", "37"));

        records.add(new RecordItem("04", "Virat Kohli", "36"));
        records.add(new RecordItem("05", "Rohit Sharma", "36"));
        records.add(new RecordItem("06", "Gautam Gambhir", "36"));

        records.add(new RecordItem("07", "AB de Villiers", "33"));
        records.add(new RecordItem("08", "Ajinkya Rahane", "33"));
        records.add(new RecordItem("09", "Chris Gayle", "28"));

        records.add(new RecordItem("10", "Robin Uthappa", "24"));
    }

    /**
     * Values carry a " Run" suffix, and two names end in a space; both are shown exactly as
     * stored.
     */
    public final void loadMostRuns() {
        records.clear();
        records.add(new RecordItem("01", "Virat Kohli", "5412 Run"));
        records.add(new RecordItem("02", "Suresh Raina", "5368 Run"));
        records.add(new RecordItem("03", "Rohit Sharma", "4898 Run"));

        records.add(new RecordItem("04", "David Warner ", "4706 Run"));
        records.add(new RecordItem("05", "Shikhar Dhawan", "4579 Run"));
        records.add(new RecordItem("06", "Chris Gayle ", "4484 Run"));

        records.add(new RecordItem("07", "MS Dhoni", "4432 Run"));
        records.add(new RecordItem("08", "Robin Uthappa", "4411 Run"));
        records.add(new RecordItem("09", "AB de Villiers", "4395 Run"));

        records.add(new RecordItem("10", "Gautam Gambhir", "4217 Run"));

    }

    /**
     * Six counts descend from 326 to 158; the two rows at 194 keep insertion order.
     */
    public final void loadMostSixes() {
        records.clear();
        records.add(new RecordItem("01", "Chris Gayle", "326"));
        records.add(new RecordItem("02", "AB de Villiers", "212"));
        records.add(new RecordItem("03", "MS Dhoni", "209"));

        records.add(new RecordItem("04", "Rohit Sharma", "194"));
        records.add(new RecordItem("05", "Suresh Raina", "194"));
        records.add(new RecordItem("06", "Virat Kohli", "191"));

        records.add(new RecordItem("07", "David Warner", "181"));
        records.add(new RecordItem("08", "Shane Watson", "177"));
        records.add(new RecordItem("09", "Kieron Pollard", "176"));

        records.add(new RecordItem("10", "Yusuf Pathan", "158"));

    }

    /**
     * Values carry a " Wkt" suffix and descend from 170 to 108.
     */
    public final void loadMostWickets() {
        records.clear();
        records.add(new RecordItem("01", "Lasith Malinga", "170 Wkt"));
        records.add(new RecordItem("02", "Amit Mishra", "157 Wkt"));
        records.add(new RecordItem("03", "Harbhajan Singh", "150 Wkt"));

        records.add(new RecordItem("04", "Piyush Chawla", "150 Wkt"));
        records.add(new RecordItem("05", "Dwayne Bravo", "147 Wkt"));
        records.add(new RecordItem("06", "Bhuvneshwar Kumar", "133 Wkt"));

        records.add(new RecordItem("07", "Ravichandran Ashwin", "125 Wkt"));
        records.add(new RecordItem("08", "Sunil Narine", "122 Wkt"));
        records.add(new RecordItem("09", "Umesh Yadav", "119 Wkt"));

        records.add(new RecordItem("10", "Ravindra Jadeja", "108 Wkt"));

    }





    /**
     * Reads from the list it was given at construction, so later add or clear calls on records
     * change what it reports, although nothing here tells the RecyclerView about such changes.
     */
    public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {

        /**
         * The same object as the activity's records field; getItemCount and onBindViewHolder both
         * read it live.
         */
        public ArrayList<RecordItem> items;

        public class RecordViewHolder extends RecyclerView.ViewHolder {


            /**
             * These are TextViews despite the iv prefix in their ids; they are looked up once per
             * holder, so binding only sets text.
             */
            public TextView scoreView, nameView , posView;

            public RecordViewHolder(View view) {
                super(view);

                scoreView = view.findViewById(R.id.ivScore);
                nameView = view.findViewById(R.id.ivName);
                posView = view.findViewById(R.id.ivPos);
            }
        }


        public RecordAdapter(ArrayList<RecordItem> items) {
            this.items = items;
        }

        @Override
        public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
            // row still gets layout params from the parent.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ck_sc_preview_list_row, parent, false);

            return new RecordViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecordViewHolder holder, int position) {
            // position stays within 0 to items.size() - 1, because getItemCount reports that size.
            RecordItem item = items.get(position);


            // Each getter's string goes to its own TextView with no formatting.
            holder.nameView.setText(item.getName());
            holder.scoreView.setText(item.getScore());
            holder.posView.setText(item.getPosition());

        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

}
