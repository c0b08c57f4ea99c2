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

import app.ads.AdManager;
import app.cricket.model.StadiumInfo;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cricteam.cricscore.live.R;

import java.util.ArrayList;

/**
 * Shows a fixed list of stadiums. ivBack and rvList are filled by ButterKnife in onCreate.
 */
public class DCS_VenueActivity extends AppCompatActivity {
     @BindView(R.id.ivBack)
    public ImageView ivBack;

    @BindView(R.id.rvList)
    public RecyclerView rvList;

    public VenueAdapter adapter;

    /**
     * The adapter keeps this same list object, so any change to it needs an adapter notify call to
     * show.
     */
    public ArrayList<StadiumInfo> venues = new ArrayList<>();

    /**
     * Clearing first means repeated calls replace the rows instead of appending duplicates. All
     * text, including capacity, is shown exactly as written.
     */
    public void loadVenues() {
        venues.clear();
        venues.add(new StadiumInfo(R.drawable.ipls0, "Narendra Modi Stadium - Ahmedabad", "Royal Challengers Bangalore", "Ahmedabad", "2021", "1,32,000"));
        venues.add(new StadiumInfo(R.drawable.ipls1, "Wankhede Stadium - Mumbai", "Royal Challengers Bangalore", "Mumbai", "1974", "33,108"));
        venues.add(new StadiumInfo(R.drawable.ipls8, "M.Chinnaswamy Stadium", "Sunrisers Hyderabad", "Bengalur", "1969", "40,000"));
        venues.add(new StadiumInfo(R.drawable.ipls5, "Eden Gardens Stadium", "Sunrisers Hyderabad", "Kolkata", "1864", "68,000"));
        venues.add(new StadiumInfo(R.drawable.ipls2, "Feroz Shah Kotla Stadium", "Mumbai Indians", "Delhi ", "1883", "41,820"));
        venues.add(new StadiumInfo(R.drawable.ipls7, "M.A.Chidambaram Chepauk Stadium", "Sunrisers Hyderabad", "Chennai", "1996", "50,000"));
    }


    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ck_sc_activity_venue);
        // This must come after setContentView so the views exist. The binding throws if the layout
        // lacks ivBack or rvList.
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });

        // The rows are filled before the adapter is attached, so the first layout sees them
        // without a notify call.
        loadVenues();

        AdManager.getInstance().showBanner(this, findViewById(R.id.llAds), AdManager.admobBanner1Id, AdManager.fbBanner1Id);
        // The adapter gets the activity's list by reference, not a copy.
        adapter = new VenueAdapter(venues);


        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(adapter);


    }



    /**
     * The adapter reads the list it was given by reference. It has one view type, so each row uses
     * dcl_venue_list_row.
     */
    public class VenueAdapter extends RecyclerView.Adapter<VenueAdapter.VenueViewHolder> {
        public ArrayList<StadiumInfo> venues;

        @Override
        public int getItemCount() {
            return venues.size();
        }


        @Override
        public void onBindViewHolder(VenueViewHolder viewHolder, int pos) {
            // pos is always within 0..getItemCount()-1 for the list at bind time.
            StadiumInfo info =venues.get(pos);
            viewHolder.nameView.setText(info.getName());
            viewHolder.locationView.setText(info.getLocation());
            viewHolder.openedView.setText(info.getOpened());
            viewHolder.capacityView.setText(info.getCapacity());
            // Glide is scoped to the activity, so the load is dropped when the activity is
            // destroyed. getImage() is a drawable resource id.
            Glide.with(DCS_VenueActivity.this).load(info.getImage()).into(viewHolder.imageView);

        }

        @Override
        public VenueViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            // attachToRoot must be false, because RecyclerView adds the row to the parent itself.
            return new VenueViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dcl_venue_list_row, parent, false));
        }

        public VenueAdapter(ArrayList<StadiumInfo> venues) {

            this.venues = venues;
        }

         public class VenueViewHolder extends RecyclerView.ViewHolder {


            public TextView capacityView;

            public TextView openedView;

            public TextView locationView;

            public TextView nameView;

            public ImageView imageView;

            public VenueViewHolder( View view) {
                super(view);

                // The row layout must contain all five ids. Otherwise a field stays null and
                // onBindViewHolder fails on it.
                capacityView = view.findViewById(R.id.ivCapacity);
                openedView = view.findViewById(R.id.ivOpened);
                locationView = view.findViewById(R.id.ivLocation);
                nameView = view.findViewById(R.id.ivName);
                imageView = view.findViewById(R.id.ivImage);


            }
        }
    }




}
