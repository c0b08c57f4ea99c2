/*
 * Binds a list of MatchItem entries to rows that show a team image, either openly or behind a
 * lock, plus an optional title, button and link banner. Each optional part appears only when its
 * field is non-empty, and every branch sets visibility explicitly because RecyclerView reuses
 * holders. Tapping a locked team opens PrimeTamPreviewActivity with the image and team type. A
 * team whose id is already in the saved "Team" list opens at once, while a new one is added to
 * that list and opened from AdManager's onAdClosed callback. The static pendingTeam holds the item
 * on that ad path.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.network.AppUtils;
import app.sports.model.MatchItem;
import com.cricteam.cricscore.live.R;
import com.belnoto.cricketlivescore.Prediction.activity.PrimeTamPreviewActivity;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TeamPreviewAdapter  extends RecyclerView.Adapter<TeamPreviewAdapter.TeamViewHolder> {


    /**
     * Used directly rather than copied; the row count follows its size.
     */
    public List<MatchItem> teams;
    public Activity activity;


    /**
     * Looks up every child view once per inflated row, so binding only sets content and
     * visibility.
     */
    public class TeamViewHolder extends RecyclerView.ViewHolder {

        /**
         * The two layouts are alternatives: after each bind exactly one of them is visible.
         */
        public RelativeLayout showTeamLayout,lockTeamLayout;
        public TextView titleText,hideTitleText;
        public ImageView bannerImage,linkBannerImage,lockTeamImage;
        public Button submitButton;
        public ProgressBar progressBar;

        public TeamViewHolder(View view) {
            super(view);

            showTeamLayout = view.findViewById(R.id.loutShowTeam);
            lockTeamLayout = view.findViewById(R.id.loutLockTeam);

            titleText = view.findViewById(R.id.txtTitle);
            bannerImage = view.findViewById(R.id.imgBanner);
            linkBannerImage = view.findViewById(R.id.imageBannes);
            lockTeamImage = view.findViewById(R.id.imgLockTeam);
            hideTitleText = view.findViewById(R.id.txtHideTitle);
            progressBar = view.findViewById(R.id.probr);
            submitButton = view.findViewById(R.id.btnSubmit);

        }
    }


    public TeamPreviewAdapter(Activity activity, List<MatchItem> teams) {

        this.activity = activity;
        this.teams = teams;

    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_teampreview, parent, false);

        return new TeamViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(TeamViewHolder holder, int position) {

        // Final so that the click listeners below capture this row's item and read its fields at
        // tap time.
        final MatchItem item = teams.get(position);

        // Only a non-null, non-empty team type shows the title; the else branch hides it so a
        // reused row drops an old title.
        if (item.getTeamType() !=null && item.getTeamType().length()>0){

            holder.titleText.setVisibility(View.VISIBLE);

            holder.titleText.setText(item.getTeamType());

        }else {

            holder.titleText.setVisibility(View.GONE);

        }

        if (item.getBtnName() !=null && item.getBtnName().length()>0){

            holder.submitButton.setVisibility(View.VISIBLE);

            holder.submitButton.setText(item.getBtnName());

            // A fresh listener replaces the previous one on each bind, so the tap always uses this
            // row's url.
            holder.submitButton.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {

                    // An empty url makes the tap do nothing; a URL that no app can open raises
                    // ActivityNotFoundException, which is only logged.
                    if (!AppUtils.isNullOrEmpty(item.getUrl())) {
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()));
                        // NO_HISTORY keeps the opened page off the back stack, and NEW_DOCUMENT
                        // with MULTIPLE_TASK opens it in a new task on every tap.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });

        }else {

            holder.submitButton.setVisibility(View.GONE);

        }

        if (item.getImage() !=null && item.getImage().length()>0){

            // Stays visible until one of the Picasso callbacks below hides it.
            holder.progressBar.setVisibility(View.VISIBLE);

            // Only the exact string "1" locks the team; null or any other value shows it openly.
            if (item.getIsHideTeam() !=null && item.getIsHideTeam().equals("1")){

                holder.lockTeamLayout.setVisibility(View.VISIBLE);
                holder.showTeamLayout.setVisibility(View.GONE);

                // The locked view loads the image scaled down to 80 px, a blurred teaser that the
                // open view below does not use.
                Picasso.get().load(item.getImage()).resize(80, 80).centerCrop()

                        .into(holder.lockTeamImage, new Callback() {
                            @Override
                            public void onSuccess() {
                                holder.progressBar.setVisibility(View.GONE);

                            }

                            @Override
                            public void onError(Exception e) {
                                holder.progressBar.setVisibility(View.GONE);

                            }
                        });

                holder.lockTeamLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        AppUtils.disableViewTemporarily(activity, view);
                        ArrayList<String> lastSavedList = new ArrayList<>();
                        // A null or empty saved list leaves the fresh empty list in place, so the
                        // contains and add calls below never see null.
                        if(AppUtils.loadStringList(activity, "Team") !=null && AppUtils.loadStringList(activity, "Team").size()>0) {
                            lastSavedList =  AppUtils.loadStringList(activity, "Team");
                        }
                        // Teams opened before skip the ad; new ones are remembered and shown after it
                        if (lastSavedList.contains(item.getId())) {

                            Intent intent = new Intent(activity, PrimeTamPreviewActivity.class);
                            intent.putExtra("Image",""+item.getImage());
                            intent.putExtra("TeamType",""+item.getTeamType());
                            activity.startActivity(intent);


                        }else{

                            // Kept in a static field so it outlives this adapter; it holds the
                            // team on the ad path until its preview is shown.
                            pendingTeam = item;
                            // The list is capped by clearing it: once it holds 16 or more ids it
                            // is emptied before the add, so 16 saved ids become just the new one,
                            // and those earlier teams go through the ad again.
                            if(lastSavedList.size() > 15){
                                lastSavedList.clear();
                            }
                            lastSavedList.add(item.getId());
                            // Saved before the ad is requested, so the team counts as seen even if
                            // the preview never opens.
                            AppUtils.saveStringList(activity,lastSavedList, "Team");
                            // The preview starts only inside onAdClosed, so opening it depends on
                            // AdManager invoking that callback; mainClickCount is passed through
                            // as the count argument.
                            AdManager.getInstance().showInterstitialEvery(activity,new AdManager.AdCloseCallback() {
                                @Override
                                public void onAdClosed() {

                                    // Shown now, so a later match screen must not open it again.
                                    pendingTeam = null;
                                    Intent intent = new Intent(activity, PrimeTamPreviewActivity.class);
                                    intent.putExtra("Image",""+item.getImage());
                                    intent.putExtra("TeamType",""+item.getTeamType());
                                    activity.startActivity(intent);

                                }
                            },AdManager.mainClickCount);

                        }

                    }
                });

                // The hidden-title text changes only when getHideTitle is exactly "1"; in every
                // other case the view keeps its previous text.
                if (item.getHideTitle() !=null && item.getHideTitle().equals("1")){

                    holder.hideTitleText.setText(item.getHideTitle());
                }

            }else {

                holder.lockTeamLayout.setVisibility(View.GONE);
                holder.showTeamLayout.setVisibility(View.VISIBLE);

                // Loaded at full size, with no resize, unlike the locked image.
                Picasso.get().load(item.getImage())

                        .into(holder.bannerImage, new Callback() {
                            @Override
                            public void onSuccess() {
                                holder.progressBar.setVisibility(View.GONE);

                            }

                            @Override
                            public void onError(Exception e) {
                                holder.progressBar.setVisibility(View.GONE);

                            }
                        });

            }



        }else {

            // No load runs without an image, so the progress bar is hidden at once.
            holder.progressBar.setVisibility(View.GONE);
            // Without an image the placeholder goes into bannerImage, shown in the open layout.
            holder.lockTeamLayout.setVisibility(View.GONE);
            holder.showTeamLayout.setVisibility(View.VISIBLE);
            holder.bannerImage.setImageResource(R.drawable.ic_comminsoon);

        }

        // The link banner is independent of the team image, and its tap opens the same url as the
        // button.
        if (item.getImageBanner() !=null && item.getImageBanner().length()>0){

            holder.linkBannerImage.setVisibility(View.VISIBLE);
            // Both callbacks are empty: banner load errors are ignored, and no progress bar is
            // tied to this load.
            Picasso.get().load(item.getImageBanner())

                    .into(holder.linkBannerImage, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });

            holder.linkBannerImage.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {

                    if (!AppUtils.isNullOrEmpty(item.getUrl())) {
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });

        }else {

            holder.linkBannerImage.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {

        return teams.size();
    }


    /**
     * Static, so one value is shared by every adapter instance for as long as the class is loaded;
     * it is set when a new locked team is tapped and cleared in onAdClosed.
     */
    public static MatchItem pendingTeam;


}
