/*
 * Shows a fixed list of IPL seasons, with winner and runner-up, in a RecyclerView under a banner
 * ad. onCreate binds the views with ButterKnife, fills winners, and hands that same list to the
 * adapter. The back arrow and the system back button both just finish the screen.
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

import app.ads.AdManager;
import app.cricket.model.RecordItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cricteam.cricscore.live.R;

import java.util.ArrayList;

/**
 * The IPL champions by season: season, winner and runner-up, built in code like the other IPL lists.
 */
public class DCS_IplWinnerActivity extends AppCompatActivity {
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.rvList)
    public RecyclerView rvList;

    public WinnerAdapter adapter;
    public ArrayList<RecordItem> winners = new ArrayList<>();

    /**
     * The list is cleared first so that a repeated call rebuilds it rather than doubling it. Rows
     * are added newest season first and appear in that order.
     */
    public void loadWinners() {
        winners.clear();
        // Each entry is season, winner, runner-up. onBindViewHolder puts getPosition, getName and
        // getScore into the season, winner and runner-up views.
        winners.add(new RecordItem("2020", "Mumbai Indians", "Delhi Capitals"));
        winners.add(new RecordItem("2019", "Mumbai Indians", "Chennai Super Kings"));
        winners.add(new RecordItem("2018", "Chennai Super Kings", "Sunrisers Hyderabad"));
        winners.add(new RecordItem("2017", "Mumbai Indians", "Rising Pune Supergiant"));
        winners.add(new RecordItem("2016", "Sunrisers Hyderabad", "Royal Challengers Bangalore"));
        winners.add(new RecordItem("2015", "Mumbai Indians", "Chennai Super Kings"));
        winners.add(new RecordItem("2014", "Kolkata Knight Riders", "Kings XI Punjab"));
        winners.add(new RecordItem("2013", "Mumbai Indians", "Chennai Super Kings"));
        winners.add(new RecordItem("2012", "Kolkata Knight Riders", "Chennai Super Kings"));
        winners.add(new RecordItem("2011", "Chennai Super Kings", "Royal Challengers Bangalore"));
        winners.add(new RecordItem("2010", "Chennai Super Kings", "Mumbai Indians"));
        winners.add(new RecordItem("2009", "Deccan Chargers", "Royal Challengers Bangalore"));
        winners.add(new RecordItem("2008", "Rajasthan Royals", "Chennai Super Kings"));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ck_sc_activity_ipl_winner);
        // Binding has to come before ivBack is used below; until then the annotated fields are
        // still null.
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The list is filled before the adapter is made, so the first layout already has every
        // row.
        loadWinners();

        // The banner goes into the llAds container, using the admobBanner1Id and fbBanner1Id ids
        // from AdManager.
        AdManager.getInstance().showBanner(this, findViewById(R.id.llAds), AdManager.admobBanner1Id, AdManager.fbBanner1Id);
        adapter = new WinnerAdapter(winners);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(adapter);
    }

    /**
     * An inner adapter that keeps the list it is given by reference, so changes to winners show up
     * after a notify.
     */
    public class WinnerAdapter extends RecyclerView.Adapter<WinnerAdapter.WinnerViewHolder> {
        public ArrayList<RecordItem> winners;

        public WinnerAdapter(ArrayList<RecordItem> winners) {
            this.winners = winners;
        }

        @Override
        public int getItemCount() {
            return winners.size();
        }

        @Override
        public WinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated with attachToRoot false because RecyclerView attaches them itself.
            return new WinnerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ck_sc_preview_list_row, parent, false));
        }

        @Override
        public void onBindViewHolder(WinnerViewHolder holder, int position) {
            RecordItem item = winners.get(position);
            holder.seasonView.setText(item.getPosition());
            holder.winnerView.setText(item.getName());
            holder.runnerUpView.setText(item.getScore());
        }

        public class WinnerViewHolder extends RecyclerView.ViewHolder {
            public TextView seasonView, winnerView, runnerUpView;

            public WinnerViewHolder(View view) {
                super(view);
                // The row's views are looked up once here and reused on every bind.
                seasonView = view.findViewById(R.id.ivPos);
                winnerView = view.findViewById(R.id.ivName);
                runnerUpView = view.findViewById(R.id.ivScore);
            }
        }
    }
}
