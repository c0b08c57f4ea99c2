/*
 * Lists series, each showing its name and a range built by passing the start and end dates through
 * formatDate.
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

import app.match.model.SeriesInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder> {


    public ArrayList<SeriesInfo> series;
    public Context context;

    public SeriesAdapter(Context context, ArrayList<SeriesInfo> series) {
        this.series = series;
        this.context = context;
    }

    @NonNull
    @Override
    public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeriesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ck_sc_home_series_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesViewHolder holder, int position) {
        SeriesInfo info = series.get(position);
        holder.seriesName.setText(info.getSeriesName() + "");
        // Both ends are reformatted separately and joined with a spaced dash.
        holder.fromTo.setText(formatDate(info.getStartDate()) + " - " + formatDate(info.getEndDate()));
    }

    @Override
    public int getItemCount() {
        return series.size();
    }

    public static class SeriesViewHolder extends RecyclerView.ViewHolder {
        public TextView seriesName;
        public TextView fromTo;

        public SeriesViewHolder(View itemView) {
            super(itemView);
            seriesName = itemView.findViewById(R.id.txtSeriesName);
            fromTo = itemView.findViewById(R.id.txtFromTo);
        }
    }

    /**
     * Parses a dash-separated day-month-year string and prints it again as the day and short month
     * name in the default locale; on a ParseException it prints the trace and returns null, which
     * the caller's concatenation shows as the text null; new formatters are made on each call,
     * none are shared.
     */
    public String formatDate(String date) {
        String output = null;
        try {
            SimpleDateFormat sdfInput = new SimpleDateFormat("dd-MM-yyy");
            SimpleDateFormat sdfOutput = new SimpleDateFormat("dd MMM");
            output = sdfOutput.format(sdfInput.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }
}
