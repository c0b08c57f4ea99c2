/*
 * Shows eleven fixed record category names in a RecyclerView. Tapping a row goes through
 * AdManager's interstitial, and only after that closes does DCS_RecordPreviewActivity open with
 * the row's name as the "record" extra. ButterKnife fills the view fields after setContentView,
 * and both the back icon and system Back finish the screen.
 */
package com.belnoto.cricketlivescore.crick_score_activities;

import android.content.Intent;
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

public class DCS_RecordCornerActivity extends AppCompatActivity {
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.rvList)
    public RecyclerView rvList;

    public RecordListAdapter adapter;
    public String[] recordNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ck_sc_activity_record_corner);

        // Fills ivBack and rvList through DCS_RecordCornerActivity_ViewBinding, which looks them
        // up in the layout set just above; the order must stay this way.
        ButterKnife.bind(this);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Requests interstitials ahead of time so the ones shown on row taps have a chance to be
        // loaded.
        AdManager.getInstance().preloadInterstitials(this, AdManager.admobInterstitial1Id, AdManager.fbInterstitial1Id);
        AdManager.getInstance().showBanner(this, findViewById(R.id.llAds), AdManager.admobBanner1Id, AdManager.fbBanner1Id);

        // Each string is both a row label and the exact "record" extra sent to the preview, so
        // renaming an entry changes what the preview receives.
        recordNames = new String[]{
                "Most Run",
                "Most Sixes",
                "Highest Scores",
                "Best Batting Strike Rate",
                "Most Fifties",
                "Most Centuries",
                "Fastest Fifties",
                "Fastest Centuries",
                "Most Wickets",
                "Best Bowling Inn.",
                "Best Bowling Economy"
        };

        adapter = new RecordListAdapter(recordNames);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public class RecordListAdapter extends RecyclerView.Adapter<RecordListAdapter.RecordViewHolder> {
        public String[] items;

        public RecordListAdapter(String[] items) {
            this.items = items;
        }

        @Override
        public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ck_sc_record_list_row, parent, false);

            return new RecordViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecordViewHolder holder, final int position) {
            // position is captured at bind time, which holds here because the array never changes
            // while the list is shown.
            holder.titleText.setText(items[position]);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the record preview once the interstitial is closed
                    AdManager.getInstance().showInterstitialEvery(DCS_RecordCornerActivity.this, new AdManager.AdCloseCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(DCS_RecordCornerActivity.this, DCS_RecordPreviewActivity.class);
                            intent.putExtra("record", items[position]);
                            startActivity(intent);
                        }
                    }, AdManager.innerClickCount);

                }
            });
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        /**
         * Caches the label view, found by id ivName, so that binding a row does not repeat the
         * lookup.
         */
        public class RecordViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText;

            public RecordViewHolder(View view) {
                super(view);

                titleText = view.findViewById(R.id.ivName);
            }
        }
    }
}
