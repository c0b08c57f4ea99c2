/*
 * Shows a mixed list of finished matches and native ad slots in a RecyclerView. getItemViewType
 * marks UnifiedNativeAd entries as type 1 and everything else as type 0. onCreateViewHolder
 * inflates the ad layout or the result layout from that type, and onBindViewHolder casts both
 * holder and item to match it. The list, activity and image base URL are kept exactly as passed
 * in, so the owner must notify the adapter after changing the list. Tapping a result card runs
 * AdManager's interstitial logic before DCS_HomeActivity is started.
 */
package app.matches;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cricteam.cricscore.live.R;
import com.belnoto.cricketlivescore.crick_score_activities.DCS_HomeActivity;

import app.ads.AdManager;
import app.match.model.SeriesMatch;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

public class MatchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds SeriesMatch and UnifiedNativeAd objects side by side; any other type at a non-ad
     * position fails the cast in onBindViewHolder, the exception is swallowed there, and the row
     * stays unbound.
     */
    public ArrayList<Object> items;
    public Activity activity;
    /**
     * Prefixed to each team image path to build the URL handed to Glide.
     */
    public String baseUrl;

    public MatchResultAdapter(Activity activity, ArrayList<Object> items, String baseUrl) {
        this.items = items;
        this.activity = activity;
        this.baseUrl = baseUrl;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1 gets a result row, which agrees with getItemViewType returning
        // only 0 or 1.
        if (viewType != 1) {
            return new ResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ck_sc_adapter_matches_result, parent, false));
        } else {
            return new AdPlaceholderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ck_sc_ads_adapter_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The type is read again from the item, so the holder cast and the item cast always follow
        // the same test.
        if (getItemViewType(position) != 1) {
            try {
                final ResultViewHolder matchHolder = (ResultViewHolder) holder;
                final SeriesMatch match = (SeriesMatch) items.get(position);
                // Example: teams "IND" and "AUS" with title "2nd Test" give "IND Vs AUS 2nd Test".
                matchHolder.title.setText(match.getTeamA() + " Vs " + match.getTeamB() + " " + match.getTitle());
                matchHolder.venue.setText(match.getVenue());
                matchHolder.matchTime.setText(match.getMatchTime());
                matchHolder.leftTeam.setText(match.getTeamA());
                matchHolder.rightTeam.setText(match.getTeamB());
                // A null image path skips the load entirely, so a recycled row keeps whatever
                // image it showed before.
                if (match.getTeamAImage() != null) {
                    Glide.with(activity).load(baseUrl + match.getTeamAImage())
                            .apply(new RequestOptions().placeholder(R.drawable.noti_icon).centerCrop().error(R.drawable.noti_icon))
                            .into(matchHolder.leftTeamImg);
                }
                if (match.getTeamBImage() != null) {
                    Glide.with(activity).load(baseUrl + match.getTeamBImage())
                            .apply(new RequestOptions().placeholder(R.drawable.noti_icon).centerCrop().error(R.drawable.noti_icon))
                            .into(matchHolder.rightTeamImg);
                }

                // The result line shows only for a non-null, non-empty result; otherwise it is
                // hidden so a recycled row does not show another match's result.
                if (match.getResult() != null && match.getResult().length() > 0) {
                    matchHolder.result.setText(match.getResult());
                    matchHolder.result.setVisibility(View.VISIBLE);
                    matchHolder.cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AdManager.getInstance().showInterstitialEvery(activity, new AdManager.AdCloseCallback() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(activity, DCS_HomeActivity.class);
                                    intent.putExtra("MatchId", match.getMatchId() + "");
                                    intent.putExtra("MatchType", "Result");
                                    intent.putExtra("MatchT", match.getMatchType());
                                    intent.putExtra("Match", match.getTitle() + "");
                                    activity.startActivity(intent);
                                }
                            }, AdManager.innerClickCount);

                        }
                    });
                } else {
                    matchHolder.result.setVisibility(View.GONE);
                }
                // Set on every match row whether or not it has a result, replacing any listener
                // set just above; a click passes innerClickCount to AdManager, and the activity
                // starts only from the onAdClosed callback.
                matchHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdManager.getInstance().showInterstitialEvery(activity, new AdManager.AdCloseCallback() {
                            @Override
                            public void onAdClosed() {
                                // The id and title are turned into strings with + "", so a null
                                // title arrives as the text null; the match type extra is the
                                // fixed value "Result".
                                Intent intent = new Intent(activity, DCS_HomeActivity.class);
                                intent.putExtra("MatchId", match.getMatchId() + "");
                                intent.putExtra("MatchType", "Result");
                                intent.putExtra("MatchT", match.getMatchType());
                                intent.putExtra("Match", match.getTitle() + "");
                                activity.startActivity(intent);
                            }
                        }, AdManager.innerClickCount);

                    }
                });
            } catch (Exception ex) {
            }

        } else {
            // Ad rows ask AdManager to fill the card each time they are bound, using
            // admobNative2Id and fbNative2Id.
            AdPlaceholderViewHolder adPlaceholderViewHolder = (AdPlaceholderViewHolder) holder;
            AdManager.getInstance().showNativeAd(activity, adPlaceholderViewHolder.adCard, AdManager.admobNative2Id,
                    AdManager.fbNative2Id, 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // native ad entries use view type 1
        if (items.get(position) instanceof UnifiedNativeAd) {
            // Any other object, including SeriesMatch, falls through to type 0.
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; it caches the row's views,
     * looked up once when the row is inflated.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView venue;
        public TextView result;
        public TextView matchTime;
        public TextView leftTeam;
        public TextView rightTeam;
        public ImageView leftTeamImg;
        public ImageView rightTeamImg;
        public RelativeLayout cardView;

        public ResultViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            title = itemView.findViewById(R.id.txtTitle);
            venue = itemView.findViewById(R.id.txtVenue);
            result = itemView.findViewById(R.id.txtResult);
            matchTime = itemView.findViewById(R.id.txtMatchTime);
            leftTeam = itemView.findViewById(R.id.txtLeftSideTeam);
            rightTeam = itemView.findViewById(R.id.txtRightSideTeam);
            leftTeamImg = itemView.findViewById(R.id.leftSideTeamImg);
            rightTeamImg = itemView.findViewById(R.id.rightSideTeamImg);
        }
    }
}
