/*
 * Binds the age-analysis widget's single RecyclerView field. With no clickable views, there are no
 * listeners to keep or remove.
 */
package com.teldatro.blacklist.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlacklistAgeAnalyseView_ViewBinding implements Unbinder {
  private BlacklistAgeAnalyseView target;

  @UiThread
  public BlacklistAgeAnalyseView_ViewBinding(BlacklistAgeAnalyseView target, View source) {
    this.target = target;

    target.mAgeAnalyseRv = Utils.findRequiredViewAsType(source, R.id.view_blacklist_age_analyse_rv, "field 'mAgeAnalyseRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistAgeAnalyseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first lets a repeated unbind throw instead of nulling the field again.
    this.target = null;

    target.mAgeAnalyseRv = null;
  }
}
