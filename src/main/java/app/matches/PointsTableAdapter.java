/*
 * Shows a points table with one row per TeamPoints: team name, matches played, wins, losses, no
 * results, points and net run rate. Rows hold only text and each bind refills every field from the
 * entry at that position, so nothing carries over between recycled holders.
 */
package app.matches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cricteam.cricscore.live.R;

import app.match.model.PointsTableResponse;

import java.util.ArrayList;

public class PointsTableAdapter extends RecyclerView.Adapter<PointsTableAdapter.PointsTableViewHolder> {


    /**
     * Kept by reference from the constructor and read at bind time, so the owner must notify the
     * adapter after changing it.
     */
    public ArrayList<PointsTableResponse.TeamPoints> teams;
    public Context context;
    public String baseUrl;

    public PointsTableAdapter(Context context, ArrayList<PointsTableResponse.TeamPoints> teams, String baseUrl) {
        this.teams = teams;
        this.context = context;
        this.baseUrl = baseUrl;
    }

    @NonNull
    @Override
    public PointsTableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PointsTableViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ck_sc_adapter_points_table, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PointsTableViewHolder holder, int position) {
        PointsTableResponse.TeamPoints team = teams.get(position);
        // Appending "" turns each value into a String, so numbers are shown as text and never
        // passed to setText(int) as a resource id; a null value shows as the text null.
        holder.teamName.setText(team.getTeamName() + "");
        holder.teamPoints.setText(team.getPoints() + "");
        holder.teamWins.setText(team.getWon() + "");
        holder.teamLoss.setText(team.getLost() + "");
        holder.teamNoResult.setText(team.getNoResult() + "");
        holder.teamPlayed.setText(team.getMatches() + "");
        holder.teamNrr.setText(team.getNetRunRate() + "");
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    public static class PointsTableViewHolder extends RecyclerView.ViewHolder {

        public TextView teamName;
        public TextView teamWins;
        public TextView teamLoss;
        public TextView teamNoResult;
        public TextView teamPlayed;
        public TextView teamPoints;
        public TextView teamNrr;

        public PointsTableViewHolder(View itemView) {
            super(itemView);
            teamName = itemView.findViewById(R.id.teamName);
            teamPoints = itemView.findViewById(R.id.teamPoints);
            teamWins = itemView.findViewById(R.id.teamWins);
            teamLoss = itemView.findViewById(R.id.teamLoss);
            // The ids differ from the field names here: no results go to teamNrs and matches
            // played to teamPlay.
            teamNoResult = itemView.findViewById(R.id.teamNrs);
            teamPlayed = itemView.findViewById(R.id.teamPlay);
            teamNrr = itemView.findViewById(R.id.teamNRR);
        }
    }
}
