/*
 * Binds the two @BindView fields of DCS_RecordCornerActivity. The constructor finds each view in
 * source by id and casts it, and ButterKnife throws when a required view is missing. unbind nulls
 * both fields and drops the target, so the bindings can be cleared only once.
 */
package com.belnoto.cricketlivescore.crick_score_activities;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cricteam.cricscore.live.R;

public class DCS_RecordCornerActivity_ViewBinding implements Unbinder {
    public DCS_RecordCornerActivity target;

    public DCS_RecordCornerActivity_ViewBinding(DCS_RecordCornerActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DCS_RecordCornerActivity target = this.target;
        // A second call finds target already null and throws, rather than clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rvList = null;
    }
}
