/*
 * Wires the nine ImageView fields of DCS_IplTeamActivity to views under a given root, as the class
 * ButterKnife.bind uses for that activity, and clears them again on unbind. The constructor does
 * all lookups at once; unbind may run only once per instance.
 */
package com.belnoto.cricketlivescore.crick_score_activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.cricteam.cricscore.live.R;

import butterknife.internal.Utils;

public class DCS_IplTeamActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity; null after unbind marks the bindings as cleared.
     */
    public DCS_IplTeamActivity target;

    public DCS_IplTeamActivity_ViewBinding(DCS_IplTeamActivity target, View source) {
        this.target = target;
        // Each lookup fails with an exception naming the quoted field if the id is missing or not
        // an ImageView, so a layout change surfaces here.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivCsk = Utils.findRequiredViewAsType(source, R.id.ivCsk, "field 'ivCsk'", ImageView.class);
        target.ivDelhi = Utils.findRequiredViewAsType(source, R.id.ivDelhi, "field 'ivDelhi'", ImageView.class);
        target.ivKolkata = Utils.findRequiredViewAsType(source, R.id.ivKolkata, "field 'ivKolkata'", ImageView.class);
        target.ivMumbai = Utils.findRequiredViewAsType(source, R.id.ivMumbai, "field 'ivMumbai'", ImageView.class);
        target.ivPanjab = Utils.findRequiredViewAsType(source, R.id.ivPanjab, "field 'ivPanjab'", ImageView.class);
        target.ivRajasthan = Utils.findRequiredViewAsType(source, R.id.ivRajasthan, "field 'ivRajasthan'", ImageView.class);
        target.ivRcb = Utils.findRequiredViewAsType(source, R.id.ivRcb, "field 'ivRcb'", ImageView.class);
        target.ivSrh = Utils.findRequiredViewAsType(source, R.id.ivSrh, "field 'ivSrh'", ImageView.class);
    }

    @Override
    public void unbind() {
        DCS_IplTeamActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind hit the check above.
        this.target = null;

        target.ivBack = null;
        target.ivCsk = null;
        target.ivDelhi = null;
        target.ivKolkata = null;
        target.ivMumbai = null;
        target.ivPanjab = null;
        target.ivRajasthan = null;
        target.ivRcb = null;
        target.ivSrh = null;
    }
}
