package com.belnoto.cricketlivescore.crick_score_activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.cricteam.cricscore.live.R;

import d.b.a_2;

/**
 * Fills the activity's bound fields from the given root view, one lookup per view id.
 */
public class DCS_IplTeamActivity_ViewBinding implements Unbinder {
    public DCS_IplTeamActivity target;

    public DCS_IplTeamActivity_ViewBinding(DCS_IplTeamActivity target, View source) {
        this.target = target;
        // The string names the field so a missing or wrongly typed view can be reported by name;
        // each id must exist in the activity's layout with an ImageView.
        target.ivBack = a_2.c(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivCsk = a_2.c(source, R.id.ivCsk, "field 'ivCsk'", ImageView.class);
        target.ivDelhi = a_2.c(source, R.id.ivDelhi, "field 'ivDelhi'", ImageView.class);
        target.ivKolkata = a_2.c(source, R.id.ivKolkata, "field 'ivKolkata'", ImageView.class);
        target.ivMumbai = a_2.c(source, R.id.ivMumbai, "field 'ivMumbai'", ImageView.class);
        target.ivPanjab = a_2.c(source, R.id.ivPanjab, "field 'ivPanjab'", ImageView.class);
        target.ivRajasthan = a_2.c(source, R.id.ivRajasthan, "field 'ivRajasthan'", ImageView.class);
        target.ivRcb = a_2.c(source, R.id.ivRcb, "field 'ivRcb'", ImageView.class);
        target.ivSrh = a_2.c(source, R.id.ivSrh, "field 'ivSrh'", ImageView.class);
    }
}
