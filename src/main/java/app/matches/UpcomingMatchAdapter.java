/*
 * Shows upcoming matches mixed with native ad slots. getItemViewType marks UnifiedNativeAd entries
 * as type 1 and anything else as type 2, and creation and binding branch on the same test.
 * showHomeLayout, set in the constructor, picks which of two match layouts is inflated; the same
 * holder looks up its views in either one. The row at position 1 also shows an extra section and
 * loads a native ad into its frame.
 */
package app.matches;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cricteam.cricscore.live.R;

import app.ads.AdManager;
import app.match.model.UpcomingMatchesResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

public class UpcomingMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Object> items;
    public Activity activity;
    /**
     * Read only when a holder is created, so changing it later affects only rows inflated
     * afterwards.
     */
    public boolean showHomeLayout;

    public UpcomingMatchAdapter(Activity activity, ArrayList<Object> items, boolean showHomeLayout) {
        this.items = items;
        this.activity = activity;
        this.showHomeLayout = showHomeLayout;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // native ad entries use view type 1
        if (items.get(position) instanceof UnifiedNativeAd) {
            return 1;
        } else {
            // Any non-ad object is treated as an UpcomingMatch and cast to one when bound.
            return 2;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != 1) {
            UpcomingMatchViewHolder matchViewHolder = (UpcomingMatchViewHolder) holder;
            final UpcomingMatchesResponse.UpcomingMatch match = (UpcomingMatchesResponse.UpcomingMatch) items.get(position);
            matchViewHolder.title.setText(match.getTitle());
            matchViewHolder.venue.setText(match.getVenue());
            matchViewHolder.matchTime.setText(match.getMatchTime());
            matchViewHolder.leftTeam.setText(match.getTeamA());
            matchViewHolder.rightTeam.setText(match.getTeamB());
            // Only the row at position 1 shows the upcoming section, and every other row hides it
            // so a recycled holder drops it; if an ad sits at position 1, no match row shows the
            // section.
            if (position == 1) {
                matchViewHolder.upcomingLayout.setVisibility(View.VISIBLE);
            } else
                matchViewHolder.upcomingLayout.setVisibility(View.GONE);
            if (position == 1) {
                // Runs on every bind of position 1, not just once, so scrolling that row back into
                // view calls AdManager again.
                AdManager.getInstance().showNative(activity, matchViewHolder.nativeAdFrame, AdManager.admobNative1Id, AdManager.fbNative1Id);
            }
            // The URL is the match's own getImageUrl value plus the team image path; a null path
            // clears the view so a recycled row shows no old logo.
            if (match.getTeamAImage() != null) {
                Glide.with(activity).load(match.getImageUrl() + match.getTeamAImage())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop().error(R.mipmap.ic_launcher))
                        .into(matchViewHolder.leftTeamImg);
            } else {
                Glide.with(activity).clear(matchViewHolder.leftTeamImg);
            }
            if (match.getTeamBImage() != null) {
                Glide.with(activity).load(match.getImageUrl() + match.getTeamBImage())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop().error(R.mipmap.ic_launcher))
                        .into(matchViewHolder.rightTeamImg);
            } else {
                Glide.with(activity).clear(matchViewHolder.rightTeamImg);
            }

            // The result line shows only for a non-null, non-empty result and is hidden otherwise.
            if (match.getResult() != null && match.getResult().length() > 0) {
                matchViewHolder.result.setText(match.getResult());
                matchViewHolder.result.setVisibility(View.VISIBLE);
            } else {
                matchViewHolder.result.setVisibility(View.GONE);
            }
        } else {
            AdViewHolder adViewHolder = (AdViewHolder) holder;

            // Ad rows have the card filled through AdManager with admobNative2Id and fbNative2Id
            // on every bind.
            AdManager.getInstance().showNativeAd(activity, adViewHolder.adCard, AdManager.admobNative2Id,
                    AdManager.fbNative2Id, 1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 gets the ad layout; any other type gets a match holder built from the home layout
        // or the plain layout, depending on showHomeLayout.
        if (viewType == 1) {
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ck_sc_ads_adapter_layout, parent, false));
        } else {
            View view;
            if (showHomeLayout) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ck_sc_adapter_upcoming_home, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ck_sc_adapter_upcoming_item, parent, false);
            }
            return new UpcomingMatchViewHolder(view);
        }
    }

    /**
     * Static holder caching the match row's views, including the native ad frame and upcoming
     * section that only position 1 uses.
     */
    public static class UpcomingMatchViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView venue;
        public TextView result;
        public TextView matchTime;
        public TextView leftTeam;
        public TextView rightTeam;
        public ImageView leftTeamImg;
        public ImageView rightTeamImg;
        public FrameLayout nativeAdFrame;
        public RelativeLayout upcomingLayout;

        public UpcomingMatchViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtTitle);
            result = itemView.findViewById(R.id.txtResult);
            venue = itemView.findViewById(R.id.txtVenue);
            matchTime = itemView.findViewById(R.id.txtMatchTime);
            leftTeam = itemView.findViewById(R.id.txtLeftSideTeam);
            rightTeam = itemView.findViewById(R.id.txtRightSideTeam);
            leftTeamImg = itemView.findViewById(R.id.leftSideTeamImg);
            rightTeamImg = itemView.findViewById(R.id.rightSideTeamImg);
            upcomingLayout = itemView.findViewById(R.id.RlUpcoming);
            nativeAdFrame = itemView.findViewById(R.id.native_frame);
        }
    }

    /**
     * Inner holder keeping the ad card, found by its id, for AdManager to fill.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public CardView adCard;

        public AdViewHolder(View itemView) {
            super(itemView);
            adCard = itemView.findViewById(R.id.native_adplaceholder_adapter);
        }
    }
}
