/*
 * Binds a list that mixes native-ad placeholders with AllMatchesResponse.MatchInfo results, giving
 * ads a card layout and matches a result layout. Match rows copy title, venue, time, teams and
 * result text, and load team logos through Glide from each match's own image base. The row at list
 * position 1 also shows an upcoming section with its own native ad frame. Ad rows, and that frame,
 * are filled by AdManager on every bind.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cricteam.cricscore.live.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ads.AdManager;
import app.cricket.model.AllMatchesResponse;

import java.util.ArrayList;

public class MixedMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds ad objects and MatchInfo objects in display order. Positions count both kinds, so
     * which match row gets the slot-1 extras depends on how many ads come first.
     */
    public ArrayList<Object> items;
    public Activity activity;

    public MixedMatchAdapter(Activity activity, ArrayList<Object> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 gets the ad layout; anything else gets the match result layout.
        if (viewType == 1) {
            return new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ck_sc_ads_adapter_layout, viewGroup, false));
        }
        return new ResultViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ck_sc_adapter_matches_result, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // UnifiedNativeAd items render as ads (type 1); everything else must be a MatchInfo, or
        // the cast when binding fails.
        return this.items.get(position) instanceof UnifiedNativeAd ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (getItemViewType(position) != 1) {
            ResultViewHolder mViewHolder = (ResultViewHolder) viewHolder;
            // Nothing is caught here, so an item that is not a MatchInfo throws out of the bind.
            AllMatchesResponse.MatchInfo match = (AllMatchesResponse.MatchInfo) items.get(position);
            mViewHolder.title.setText(match.getTitle());
            mViewHolder.venue.setText(match.getVenue());
            mViewHolder.matchTime.setText(match.getMatchTime());
            mViewHolder.leftTeam.setText(match.getTeamA());
            mViewHolder.rightTeam.setText(match.getTeamB());
            mViewHolder.result.setText(match.getResult());

            // Position is the slot in the mixed list, not the match's index, so only the item at
            // slot 1 shows the upcoming section. If slot 1 holds an ad, no match row shows it.
            // Every other row hides the section so recycled views do not carry it over.
            if (position == 1) {
                mViewHolder.upcomingLayout.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.upcomingLayout.setVisibility(View.GONE);
            }
            // The native ad request into nativeFrame repeats each time slot 1 is bound, for
            // example after scrolling it back on screen.
            if (position == 1)
                AdManager.getInstance().showNativeAd(activity, mViewHolder.nativeFrame,
                        AdManager.admobNative2Id, AdManager.fbNative2Id, 1);

            // Team images are fetched from the match image base plus the image name, with the
            // placeholder shown while loading and on error; a null name clears a recycled row's
            // image to the placeholder.
            if (match.getTeamAImage() != null)
                Glide
                        .with(activity).load(match.getImageUrl() + match.getTeamAImage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.noti_icon)
                                .centerCrop()
                                .error(R.drawable.noti_icon)
                        ).into(mViewHolder.leftTeamImg);
            else
                Glide.with(activity).clear(mViewHolder.leftTeamImg);
            if (match.getTeamBImage() != null)
                Glide
                        .with(activity).load(match.getImageUrl() + match.getTeamBImage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.noti_icon)
                                .centerCrop()
                                .error(R.drawable.noti_icon)
                        ).into(mViewHolder.rightTeamImg);
            else
                Glide.with(activity).clear(mViewHolder.rightTeamImg);
            // Ends the match path so only ad items reach the card binding below.
            return;
        }

        AdViewHolder mAdViewHolder = (AdViewHolder) viewHolder;
        // Ad items get a native ad loaded into their card on every bind, using the same AdManager
        // ids as the slot-1 frame.
        AdManager.getInstance().showNativeAd(activity, mAdViewHolder.adCard,
                AdManager.admobNative2Id, AdManager.fbNative2Id, 1);

    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public CardView adCard;

        public AdViewHolder(View view) {
            super(view);
            this.adCard = view.findViewById(R.id.native_adplaceholder_adapter);
        }
    }


    /**
     * Looks up every view of the result row once per created holder.
     */
    public static class ResultViewHolder extends RecyclerView.ViewHolder {

        public TextView title, venue, matchTime, leftTeam, rightTeam, result;
        public ImageView leftTeamImg, rightTeamImg;
        public RelativeLayout upcomingLayout;

        /**
         * The frame inside a match row that receives the slot-1 native ad; other rows leave it
         * untouched.
         */
        public FrameLayout nativeFrame;


        public ResultViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txtTitle);
            result = view.findViewById(R.id.txtResult);
            venue = view.findViewById(R.id.txtVenue);
            matchTime = view.findViewById(R.id.txtMatchTime);
            leftTeam = view.findViewById(R.id.txtLeftSideTeam);
            rightTeam = view.findViewById(R.id.txtRightSideTeam);
            leftTeamImg = view.findViewById(R.id.leftSideTeamImg);
            rightTeamImg = view.findViewById(R.id.rightSideTeamImg);
            upcomingLayout = view.findViewById(R.id.RlUpcoming);

            nativeFrame = view.findViewById(R.id.native_frame);
        }
    }
}
