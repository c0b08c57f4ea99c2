/*
 * Binds one batting scorecard row per PlayerScore: name, dismissal text, runs, balls, fours,
 * sixes, strike rate and photo. The context supplies colours and the Glide request, and the base
 * URL prefixes each image path. Each bind sets text, colour and visibility in both branches, so a
 * recycled holder carries nothing over from the previous player. Errors during binding are caught
 * and printed, which can leave the row partly filled.
 */
package app.matches;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cricteam.cricscore.live.R;

import app.match.model.PlayersResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PlayerScoreAdapter extends RecyclerView.Adapter<PlayerScoreAdapter.PlayerViewHolder> {


    public ArrayList<PlayersResponse.PlayerScore> players;
    public Context context;
    public String baseUrl;

    public PlayerScoreAdapter(Context context, ArrayList<PlayersResponse.PlayerScore> players, String baseUrl) {
        this.players = players;
        this.context = context;
        this.baseUrl = baseUrl;
    }

    @NonNull
    @Override
    public PlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlayerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ck_sc_adapter_player_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerViewHolder holder, int position) {
        PlayersResponse.PlayerScore score;
        try {
            score = players.get(position);

            // A value of 1 marks a not-out batsman: the name gets a trailing asterisk and every
            // stat column turns accent-coloured; any other value resets the name to the primary
            // colour and the numbers to black.
            if (score.getIsNotOut() == 1) {
                holder.playerName.setText(score.getPlayerName() + "*");
                holder.playerName.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.playerScore.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.playerBalls.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.playerFours.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.playerSixes.setTextColor(context.getResources().getColor(R.color.colorAccent));
            } else {
                holder.playerName.setText(score.getPlayerName());
                holder.playerName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.playerScore.setTextColor(context.getResources().getColor(R.color.black));
                holder.playerBalls.setTextColor(context.getResources().getColor(R.color.black));
                holder.playerFours.setTextColor(context.getResources().getColor(R.color.black));
                holder.playerSixes.setTextColor(context.getResources().getColor(R.color.black));
            }

            // Whitespace-only dismissal text counts as empty and hides the line; GONE collapses it
            // so no blank gap is left.
            if (score.getOutBy() != null && score.getOutBy().trim().length() > 0) {
                holder.outBy.setText("" + score.getOutBy());
                holder.outBy.setVisibility(View.VISIBLE);
            } else {
                holder.outBy.setVisibility(View.GONE);
            }

            // Prefixing "" turns each value into a String, so setText shows the number and never
            // treats a bare int as a string resource id.
            holder.playerScore.setText("" + score.getRuns());
            holder.playerBalls.setText("" + score.getBalls());
            holder.playerFours.setText("" + score.getFours());
            holder.playerSixes.setText("" + score.getSixes());

            // Zero runs returns "0.00" directly without dividing, so zero runs off zero balls
            // never reaches the division.
            if (score.getRuns() == 0) {
                holder.playerStrikeRate.setText("0.00");
            } else {
                // Strike rate is runs per 100 balls, with both values converted to double first;
                // the default DecimalFormat keeps at most three decimals, so with a dot decimal
                // separator 37 off 29 shows 127.586 and 45 off 30 shows 150.
                holder.playerStrikeRate.setText(new DecimalFormat().format((Double.valueOf(score.getRuns()) / Double.valueOf(score.getBalls())) * 100) + "");
            }

            // The image is fetched only when the path is non-empty, and the path is appended to
            // baseUrl as is; an empty path clears a recycled row's photo.
            try {
                if (!TextUtils.isEmpty(score.getPlayerImage())) {
                    Glide.with(context).load(baseUrl + score.getPlayerImage()).apply((new RequestOptions()).placeholder(R.mipmap.ic_launcher).centerCrop()).error(R.mipmap.ic_launcher).into(holder.playerImage);
                } else {
                    Glide.with(context).clear(holder.playerImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    /**
     * Static holder caching the row's views, found once when the row is inflated.
     */
    public static class PlayerViewHolder extends RecyclerView.ViewHolder {
        public ImageView playerImage;
        public TextView playerName;
        public TextView outBy;
        public TextView playerScore;
        public TextView playerBalls;
        public TextView playerFours;
        public TextView playerSixes;
        public TextView playerStrikeRate;

        public PlayerViewHolder(View itemView) {
            super(itemView);
            playerName = itemView.findViewById(R.id.txtPlayerName);
            playerScore = itemView.findViewById(R.id.txtPlayerScore);
            playerBalls = itemView.findViewById(R.id.txtPlayerBalls);
            playerFours = itemView.findViewById(R.id.txtPlayerFours);
            playerSixes = itemView.findViewById(R.id.txtPlayerSix);
            playerStrikeRate = itemView.findViewById(R.id.txtPlayerSR);
            outBy = itemView.findViewById(R.id.outBy);
            playerImage = itemView.findViewById(R.id.img_player);
        }
    }
}
