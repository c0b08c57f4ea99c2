/*
 * Shows one row per MatchDetail, with session figures, rates, overs, score and a time, reading
 * each field through its getter into the matching TextView. The adapter keeps the list it is
 * given. The time is cut out of the detail's date string rather than shown whole.
 */
package app.matches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cricteam.cricscore.live.R;

import app.cricket.model.MatchStatusResponse.MatchDetail;

import java.util.ArrayList;

public class MatchOddsAdapter extends RecyclerView.Adapter<MatchOddsAdapter.OddsViewHolder> {

    public Context context;
    public ArrayList<MatchDetail> matches;

    public MatchOddsAdapter(Context context, ArrayList<MatchDetail> matches) {
        this.matches = matches;
        this.context = context;
    }

    @Override
    public OddsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.ck_sc_adapter_match_odds, viewGroup, false);
        return new OddsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OddsViewHolder holder, int position) {

        MatchDetail match = matches.get(position);

        // TextView shows null text as empty, so a missing field blanks its view on a recycled row
        // instead of keeping the old text.
        holder.sessionA.setText(match.getSessionA());
        holder.sessionB.setText(match.getSessionB());
        holder.battingTeam.setText(match.getBattingTeam());
        holder.rateA.setText(match.getMrateA());
        holder.rateB.setText(match.getMrateB());
        holder.overs.setText(match.getOvers());
        holder.score.setText(match.getScore());

        // Keeps the text from the first space up to the last colon, e.g. "12-03 14:30:00" gives
        // " 14:30"; a date without a colon after a space shows no time.
        String subDate = match.getSubDate();
        // The null check and index order guard the substring call. If there were no colon after
        // the space, lastIndexOf would fall at or before indexOf and substring would throw.
        if (subDate != null && subDate.indexOf(" ") >= 0 && subDate.lastIndexOf(":") > subDate.indexOf(" "))
            holder.time.setText(subDate.substring(subDate.indexOf(" "), subDate.lastIndexOf(":")));
        else
            holder.time.setText("");

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return matches.size();
    }


    /**
     * A static holder that looks up all eight text views once per created row.
     */
    public static class OddsViewHolder extends RecyclerView.ViewHolder {

        public TextView sessionA, sessionB, battingTeam, rateA, rateB, overs, score, time;

        public OddsViewHolder(View view) {
            super(view);
            sessionA = view.findViewById(R.id.SessionA);
            sessionB = view.findViewById(R.id.SessionB);
            battingTeam = view.findViewById(R.id.Battingteam);
            rateA = view.findViewById(R.id.MrateA);
            rateB = view.findViewById(R.id.MrateB);
            overs = view.findViewById(R.id.oversions);
            score = view.findViewById(R.id.Score);
            time = view.findViewById(R.id.time);
        }
    }
}
