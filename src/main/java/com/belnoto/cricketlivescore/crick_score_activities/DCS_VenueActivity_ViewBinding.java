package com.belnoto.cricketlivescore.crick_score_activities;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cricteam.cricscore.live.R;

import butterknife.internal.Utils;

/**
 * Fills the activity's bound view fields from a root view. unbind() clears them again.
 */
public class DCS_VenueActivity_ViewBinding implements Unbinder {
    public DCS_VenueActivity target;



    public DCS_VenueActivity_ViewBinding(DCS_VenueActivity venueActivity, View view) {

        this.target = venueActivity;
        // Throws if the id is absent or the view is not of the given type. The message names the
        // field.
        venueActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        venueActivity.rvList = Utils.findRequiredViewAsType(view, R.id.rvList, "field 'rvList'", RecyclerView.class);
    }


    @Override
    public void unbind() {

        DCS_VenueActivity venueActivity = this.target;
        // A second unbind() throws instead of passing silently.
        if (venueActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind() hit the check above.
        this.target = null;
        venueActivity.ivBack = null;
        venueActivity.rvList = null;
    }
}
