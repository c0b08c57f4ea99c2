/*
 * Binds a list that mixes native-ad placeholders with LiveMatch rows, choosing the row layout by
 * item type. A match row takes one of two paths. A non-blank result shows the result text.
 * Otherwise the row is labelled Today or Upcoming by comparing the match date with today, then
 * filled from the parsed CricketDataWrapper and RunsDataWrapper when score JSON is present, which
 * may switch it to Live. Team logos load through Glide with imageBaseUrl prefixed to an image
 * name, and ad rows hand their card to AdManager to load a native ad.
 */
package app.matches;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cricteam.cricscore.live.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.Gson;

import app.ads.AdManager;
import app.cricket.model.CricketData;
import app.cricket.model.CricketDataWrapper;
import app.cricket.model.RunsData;
import app.cricket.model.RunsDataWrapper;
import app.match.model.LiveMatch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class LiveMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds UnifiedNativeAd objects where ads go and LiveMatch objects elsewhere. The adapter
     * keeps this same list, so the caller must notify it after changing the list.
     */
    public ArrayList<Object> items;
    public Activity activity;
    /**
     * Prepended as-is to each team image name, so it must end with any separator the names lack.
     */
    public String imageBaseUrl;
    /**
     * Taken anew on each bind of a match without a result, so a list kept open past midnight
     * compares against the new day; the pattern must match the format of getMatchDate.
     */
    public String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());

    public LiveMatchAdapter(Activity activity, ArrayList<Object> items, String imageBaseUrl) {
        this.items = items;
        this.activity = activity;
        this.imageBaseUrl = imageBaseUrl;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 comes from getItemViewType for ad items; any other value gets the match layout.
        if (viewType == 1) {
            return new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ck_sc_ads_adapter_layout, viewGroup, false));
        }
        return new LiveViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ck_sc_adapter_live_matches, viewGroup, false));
    }

    @Override
    public int getItemViewType(int position) {
        // UnifiedNativeAd items are ad placeholders; every other item must be a LiveMatch.
        if (this.items.get(position) instanceof UnifiedNativeAd) {
            return 1;
        }
        return 2;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) != 1) {

            try {
                // Both casts rely on getItemViewType. A non-ad item that is not a LiveMatch throws
                // here and is caught below, leaving the row as it was.
                LiveViewHolder mViewHolder = (LiveViewHolder) holder;
                LiveMatch match = (LiveMatch) items.get(position);

                CricketDataWrapper cricketDataWrapper = null;

                // An empty JSON string means no score data, so the wrapper stays null and the
                // score block further down is skipped.
                if (match.getJsonData().length() > 0) {
                    cricketDataWrapper = new Gson().fromJson(match.getJsonData(), CricketDataWrapper.class);
                }

                // A result made only of whitespace counts as none, so the row falls through to the
                // Today/Upcoming path.
                if (match.getResult().trim().length() > 0) {
                    mViewHolder.liveText.setVisibility(View.VISIBLE);
                    mViewHolder.liveText.setText("Result");
                    mViewHolder.liveText.setTextColor(Color.parseColor("#F1AA33"));

                    mViewHolder.rateLayout.setVisibility(View.GONE);
                    mViewHolder.overs.setVisibility(View.GONE);
                    mViewHolder.result.setVisibility(View.VISIBLE);
                    mViewHolder.result.setText("" + match.getResult());
                    mViewHolder.scoreA.setVisibility(View.GONE);
                    mViewHolder.scoreB.setVisibility(View.GONE);
                    mViewHolder.title.setText("" + match.getTitle());
                    mViewHolder.time.setText("" + match.getMatchTime());

                    mViewHolder.leftTeam.setText("" + match.getTeamA());
                    mViewHolder.rightTeam.setText("" + match.getTeamB());
                    if (match.getTeamAImage() != null) {
                        Glide
                                .with(activity)
                                .load(imageBaseUrl + match.getTeamAImage())
                                .apply(new RequestOptions()
                                        .placeholder(R.mipmap.ic_launcher)
                                        .centerCrop()
                                        .error(R.mipmap.ic_launcher)
                                )
                                .into(mViewHolder.leftTeamImg);
                    }

                    if (match.getTeamBImage() != null)


                        Glide.with(activity).load(imageBaseUrl + match.getTeamBImage()).
                                apply(new RequestOptions()
                                        .placeholder(R.mipmap.ic_launcher)
                                        .centerCrop()
                                        .error(R.mipmap.ic_launcher))
                                .into(mViewHolder.rightTeamImg);

                } else {
                    // Without score data the row shows the match's own names and logos; parsed
                    // data below replaces them.
                    mViewHolder.result.setVisibility(View.GONE);
                    mViewHolder.title.setText("" + match.getTitle());
                    mViewHolder.time.setText("" + match.getMatchTime());
                    mViewHolder.leftTeam.setText("" + match.getTeamA());
                    mViewHolder.rightTeam.setText("" + match.getTeamB());
                    // Here a null image name still reaches Glide as a null model, so the view
                    // shows the ic_launcher drawable set as placeholder and error instead of an
                    // older logo.
                    Glide.with(activity).load(match.getTeamAImage() != null ? imageBaseUrl + match.getTeamAImage() : null)
                            .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop().error(R.mipmap.ic_launcher))
                            .into(mViewHolder.leftTeamImg);
                    Glide.with(activity).load(match.getTeamBImage() != null ? imageBaseUrl + match.getTeamBImage() : null)
                            .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop().error(R.mipmap.ic_launcher))
                            .into(mViewHolder.rightTeamImg);
                    today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
                    // Both sides are trimmed and compared as text in the dd-MM-yyyy form, so a
                    // match date in any other format never matches and shows Upcoming.
                    if (today.trim().equals(match.getMatchDate().trim())) {
                        mViewHolder.liveText.setText("Today");
                        mViewHolder.scoreA.setVisibility(View.GONE);
                        mViewHolder.scoreB.setVisibility(View.GONE);
                        mViewHolder.rateLayout.setVisibility(View.GONE);
                        mViewHolder.overs.setVisibility(View.GONE);
                    } else {
                        mViewHolder.liveText.setText("Upcoming");
                        mViewHolder.scoreA.setVisibility(View.GONE);
                        mViewHolder.scoreB.setVisibility(View.GONE);
                        mViewHolder.rateLayout.setVisibility(View.GONE);
                        mViewHolder.overs.setVisibility(View.GONE);
                    }
                    // Green applies to both Today and Upcoming; the Live case below replaces it
                    // with red.
                    mViewHolder.liveText.setTextColor(Color.parseColor("#6CD790"));
                    if (cricketDataWrapper != null) {
                        CricketData data = cricketDataWrapper.getJsonData();
                        // Runs come from a separate JSON string on the match and are parsed on
                        // each bind, like the score data.
                        RunsData runs = new Gson().fromJson(match.getJsonRuns(), RunsDataWrapper.class).getJsonRuns();
                        // Any bowler value other than "0", ignoring case, marks the match Live and
                        // shows scores, rates and overs. With "0", those fields still receive
                        // their text below but stay hidden by the Today/Upcoming setup.
                        if (!data.getBowler().equalsIgnoreCase("0")) {
                            mViewHolder.liveText.setText("Live");
                            mViewHolder.rateLayout.setVisibility(View.VISIBLE);
                            mViewHolder.scoreA.setVisibility(View.VISIBLE);
                            mViewHolder.scoreB.setVisibility(View.VISIBLE);
                            mViewHolder.overs.setVisibility(View.VISIBLE);
                            mViewHolder.liveText.setTextColor(Color.parseColor("#E02F2F"));
                        }

                        mViewHolder.scoreA.setText("" + data.getWicketA());

                        // For a score containing dls or DLS, the first line shows the text after
                        // the first "(" and the second line shows the text between the second "("
                        // and the next ")". A score with fewer than two "(" throws, and the catch
                        // stops binding at this point.
                        if (data.getWicketB().contains("dls") || data.getWicketB().contains("DLS")) {
                            mViewHolder.scoreB.setText(data.getWicketB().split("\\(")[1] + "\n" + data.getWicketB().split("\\(")[2].split("\\)")[0]);
                        } else {
                            mViewHolder.scoreB.setText(data.getWicketB());
                        }

                        mViewHolder.overs.setText("" + data.getOversA().trim());
                        mViewHolder.oversB.setText("" + data.getOversB());
                        mViewHolder.rate.setText("" + runs.getRateA());
                        mViewHolder.rate2.setText("" + runs.getRateB());
                        mViewHolder.title.setText("" + match.getTitle());
                        mViewHolder.time.setText("" + match.getMatchTime());

                        // Names from the parsed score data replace the match's own names set
                        // above.
                        mViewHolder.leftTeam.setText("" + data.getTeamA());
                        mViewHolder.rightTeam.setText("" + data.getTeamB());
                        // The check uses the match's image name, but the URL is built from the
                        // parsed data's banner name.
                        if (match.getTeamAImage() != null) {
                            Glide
                                    .with(activity)
                                    .load(imageBaseUrl + data.getTeamABanner())
                                    .apply(new RequestOptions()
                                            .placeholder(R.mipmap.ic_launcher)
                                            .centerCrop()
                                            .error(R.mipmap.ic_launcher)
                                    )
                                    .into(mViewHolder.leftTeamImg);
                        }

                        if (match.getTeamBImage() != null)
                            Glide
                                    .with(activity)
                                    .load(imageBaseUrl + data.getTeamBBanner())
                                    .apply(new RequestOptions()
                                            .placeholder(R.mipmap.ic_launcher)
                                            .centerCrop()
                                            .error(R.mipmap.ic_launcher)
                                    )
                                    .into(mViewHolder.rightTeamImg);
                    }
                }
            } catch (Exception e) {
                // Any parse or format failure leaves the row with whatever was set before the
                // exception, and is logged.
                Log.e("LiveMatchAdapter", "match row not fully bound", e);
            }
            // Ends the match path so that the ad binding below runs only for ad items.
            return;
        }

        AdViewHolder mAdViewHolder = (AdViewHolder) holder;
        // The ad is loaded into the row's card on every bind, including rebinds of a recycled ad
        // row.
        AdManager.getInstance().showNativeAd(activity, mAdViewHolder.adCard,
                AdManager.admobNative2Id, AdManager.fbNative2Id, 1);

    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an id names a slot in the list rather than a
        // particular match or ad.
        return position;
    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public CardView adCard;

        public AdViewHolder(View view) {
            super(view);
            this.adCard = view.findViewById(R.id.native_adplaceholder_adapter);
        }
    }

    /**
     * Looks up every text, image and layout view of the match row once, when the holder is
     * created, so binds only set values.
     */
    public static class LiveViewHolder extends RecyclerView.ViewHolder {

        public TextView time, result, liveText, title, scoreA, scoreB, rate, rate2, overs, oversB, leftTeam, rightTeam;
        public ImageView leftTeamImg, rightTeamImg;
        public LinearLayout rateLayout;


        public LiveViewHolder(View view) {
            super(view);

            time = view.findViewById(R.id.txtTime);
            result = view.findViewById(R.id.txtResult);

            rateLayout = view.findViewById(R.id.rateLL);
            liveText = view.findViewById(R.id.liveTxt);
            title = view.findViewById(R.id.txtTitle);

            scoreA = view.findViewById(R.id.scorea);
            scoreB = view.findViewById(R.id.scoreb);
            rate = view.findViewById(R.id.rate);
            rate2 = view.findViewById(R.id.rate2);
            overs = view.findViewById(R.id.overs);
            oversB = view.findViewById(R.id.oversb);

            leftTeam = view.findViewById(R.id.txtLeftSideTeam);
            rightTeam = view.findViewById(R.id.txtRightSideTeam);
            leftTeamImg = view.findViewById(R.id.leftSideTeamImg);
            rightTeamImg = view.findViewById(R.id.rightSideTeamImg);
        }
    }
}
