/*
 * Fills DCS_SquardListActivity's ivBack and rvList from the given view, throwing if either view is
 * missing or has another type, and sets both back to null on unbind.
 */
package com.belnoto.cricketlivescore.crick_score_activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cricteam.cricscore.live.R;

public class DCS_SquardListActivity_ViewBinding implements Unbinder {
  public DCS_SquardListActivity target;

  public DCS_SquardListActivity_ViewBinding(DCS_SquardListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DCS_SquardListActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvList = null;
  }
}
