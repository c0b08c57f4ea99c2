/*
 * Binds DCS_IplWinnerActivity's ivBack ImageView and rvList RecyclerView from a root view, and
 * nulls both when unbound.
 */
package com.belnoto.cricketlivescore.crick_score_activities;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cricteam.cricscore.live.R;

import butterknife.internal.Utils;

public class DCS_IplWinnerActivity_ViewBinding implements Unbinder {
    public DCS_IplWinnerActivity target;

    public DCS_IplWinnerActivity_ViewBinding(DCS_IplWinnerActivity target, View source) {
        this.target = target;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // rvList must be a RecyclerView in the layout; any other type or a missing id makes this
        // lookup throw.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DCS_IplWinnerActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rvList = null;
    }
}
