/*
 * Feeds a RecyclerView a list of cricket matches in which null entries stand for native ad slots.
 * getItemViewType chooses type 0 for a null entry and type 1 for a match, and onCreateViewHolder
 * inflates the matching layout into one shared holder class. onBindViewHolder either asks
 * AdManager to fill the ad card or fills a match row. For a match it starts a countdown to the
 * start time and wires a click that goes through AdManager's interstitial before opening details.
 * Each holder owns at most one CountDownTimer, cancelled on rebind and on recycling.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cricteam.cricscore.live.R;
import com.belnoto.cricketlivescore.Prediction.activity.MatchSingalDetailsActivity;

import app.ads.AdManager;
import app.network.AppConstants;
import app.network.AppUtils;
import app.sports.model.MatchItem;

import com.squareup.picasso.Picasso;

import java.util.List;

public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MatchViewHolder> {

    /**
     * Used for colours, the details intent, the notice dialog and the AdManager calls.
     */
    public Activity activity;
    /**
     * May contain nulls, each of which shows as an ad row. The list is read live by position, so
     * changes to it need a RecyclerView notify call.
     */
    public List<MatchItem> matches;

    public MatchAdapter(Activity activity, List<MatchItem> matches) {
        this.activity = activity;
        this.matches = matches;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are shown as ads
        if (matches.get(position)!=null) {
            return 1; // Match item view type
        } else {
            return 0; // Ad view type
        }
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // getItemViewType only returns 0 or 1, so the final branch is not taken. A null view there
        // would be rejected by the ViewHolder constructor.
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            v = inflater.inflate(R.layout.ads_adapter_layout, parent, false); // Ad layout
        } else if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            v = inflater.inflate(R.layout.row_home_cricket, parent, false); // Match row layout
        } else {
            // no layout for any other view type
            v = null;
        }
        return new MatchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == 0) {

            // The ad card is filled again on every bind of an ad position, including when a holder
            // is reused.
            AdManager.getInstance().showNativeAd(activity, holder.adPlaceholder,AdManager.admobNative2Id, AdManager.fbNative2Id,1);
            
        } else if (viewType == 1) {
            // Only non-null entries reach this branch, because getItemViewType returned 1.
            final MatchItem item = matches.get(position);
            if(item.getTeam1Image()!=null && !item.getTeam1Image().isEmpty()) {
                Picasso.get().load(item.getTeam1Image()).into(holder.team1Logo);
            }
            if(item.getTeam2Image()!=null && !item.getTeam2Image().isEmpty()) {
                Picasso.get().load(item.getTeam2Image()).into(holder.team2Logo);
            }

            holder.team1Name.setText(item.getTeam1Name());
            holder.viewCountText.setText(item.getViewCount());
            holder.team2Name.setText(item.getTeam2Name());
            holder.seriesName.setText(item.getSeriesName());


            // A reused holder may still run the timer from its previous match. Cancelling it first
            // keeps two timers from writing to the same date text.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
            long targetTime = AppUtils.parseTimestamp("yyyy-MM-dd HH:mm:ss", item.getStartDate());
            long currentTime = System.currentTimeMillis();
            // Example: a start 90 seconds away gives 90000. The timer then ticks about once a
            // second with the remaining time until onFinish. If the start has already passed, the
            // value is zero or negative, and CountDownTimer finishes at once and shows the start
            // date.
            long timeRemaining = targetTime - currentTime;

            holder.countDownTimer = new CountDownTimer(timeRemaining, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String formattedTime = AppUtils.formatCountdown(millisUntilFinished);
                    holder.dateText.setText(formattedTime);
                }

                @Override
                public void onFinish() {
                    // The space between the date and the time becomes a line break, so they show
                    // on two lines.
                    holder.dateText.setText(item.getStartDate().replace(" ", "\n")); // Display the start date
                }
            };
            holder.countDownTimer.start();

            if (item.getNote() != null && item.getNote().length() > 0) {
                holder.noteText.setVisibility(View.VISIBLE);
                holder.noteText.setText(item.getNote());
                // The default colour is set before any custom one, so a row reused from an item
                // with its own colour does not keep it.
                holder.noteText.setTextColor(ContextCompat.getColor(activity, R.color.predict_text));

                try{
                    if (item.getNoteColor() != null && item.getNoteColor().length() > 0) {
                        int col = Color.parseColor(item.getNoteColor());
                        holder.noteText.setTextColor(col);
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }

            } else {
                holder.noteText.setVisibility(View.GONE);
            }

            if (item.getNote2() != null && item.getNote2().length() > 0) {
                holder.footerLayout.setVisibility(View.VISIBLE);
                holder.note2Text.setText(item.getNote2());
                // White text and a cleared filter come first, so colours from a previously bound
                // item never carry over to this one.
                holder.note2Text.setTextColor(Color.WHITE);
                holder.footerLayout.getBackground().clearColorFilter();
                try{

                    if (item.getNote2Color() != null && item.getNote2Color().length() > 0) {
                        int col = Color.parseColor(item.getNote2Color());
                        holder.note2Text.setTextColor(col);
                    }

                    if (item.getNote2BgColor() != null && item.getNote2BgColor().length() > 0) {
                        int col = Color.parseColor(item.getNote2BgColor());
                        // SRC_ATOP tints only the pixels the background already draws, so its
                        // shape and corners are kept.
                        holder.footerLayout.getBackground().setColorFilter(col, PorterDuff.Mode.SRC_ATOP);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            } else {
                holder.footerLayout.setVisibility(View.GONE);
            }


            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Only the exact string "1" opens details. Null or any other value shows the
                    // "open soon" dialog instead.
                    if (item.getIsShowDetails()!=null && item.getIsShowDetails().equals("1")){
                        // The details screen is opened from onAdClosed, so navigation waits for
                        // AdManager to call this callback. The match id and both team names travel
                        // as extras.
                        AdManager.getInstance().showInterstitialEvery(activity, new AdManager.AdCloseCallback() {
                            @Override
                            public void onAdClosed() {

                                Intent intent = new Intent(activity, MatchSingalDetailsActivity.class);
                                intent.putExtra("matchID", item.getId());
                                intent.putExtra("team1Name", item.getTeam1Name());
                                intent.putExtra("team2Name", item.getTeam2Name());
                                activity.startActivity(intent);
                            }

                        },AdManager.innerClickCount);
                    }else {
                        AppUtils.showNotifyDialog(activity, AppConstants.appName, "This match will open soon. stay tuned!");
                    }


                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The rows go back to the pool when the list leaves its window, so their countdowns stop
        // with the screen; a list shown again binds them anew.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).setRecycleChildrenOnDetach(true);
        }
    }

    @Override
    public void onViewRecycled(MatchViewHolder holder) {
        // Stops the countdown of a holder going back to the pool, so it no longer updates a view
        // that will be bound to another item.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
    }

    /**
     * One holder class serves both layouts. Ids missing from the inflated layout leave their
     * fields null, so ad rows use only adPlaceholder and match rows never touch it.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mainLayout, leftLayout, rightLayout, footerLayout;
        public ImageView team1Logo, team2Logo;

        public TextView team1Name, team2Name, seriesName, dateText, noteText, note2Text, viewCountText;
        /**
         * Replaced on every match bind. The previous timer is always cancelled before a new one is
         * assigned.
         */
        public CountDownTimer countDownTimer;

        public CardView adPlaceholder;

        public MatchViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.loutMain);
            leftLayout = itemView.findViewById(R.id.loutLeft);
            team1Logo = itemView.findViewById(R.id.imgTeam1);
            team1Name = itemView.findViewById(R.id.txtTeam1Name);
            dateText = itemView.findViewById(R.id.txtDate);
            rightLayout = itemView.findViewById(R.id.loutRight);
            team2Logo = itemView.findViewById(R.id.imgTeam2);
            team2Name = itemView.findViewById(R.id.txtTeam2Name);
            noteText = itemView.findViewById(R.id.txtNote);
            seriesName  = itemView.findViewById(R.id.txtSerisName);
            viewCountText = itemView.findViewById(R.id.txtViewCount);
            note2Text = itemView.findViewById(R.id.txtNote2);
            footerLayout = itemView.findViewById(R.id.loutFooter);

            adPlaceholder = itemView.findViewById(R.id.native_adplaceholder_adapter);
        }
    }
}
