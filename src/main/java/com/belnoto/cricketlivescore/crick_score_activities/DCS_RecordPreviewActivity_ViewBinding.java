/*
 * Fills DCS_RecordPreviewActivity's ivBack and rvList from an inflated view and clears them again
 * on unbind.
 */
package com.belnoto.cricketlivescore.crick_score_activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cricteam.cricscore.live.R;

public class DCS_RecordPreviewActivity_ViewBinding implements Unbinder {
  public DCS_RecordPreviewActivity target;

  public DCS_RecordPreviewActivity_ViewBinding(DCS_RecordPreviewActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or has another type; the quoted string names the field in that
    // error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DCS_RecordPreviewActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvList = null;
  }
}
