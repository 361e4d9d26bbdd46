/*
 * Attaches the subscription list screen's recycler view and two frame containers to its activity,
 * then detaches them in unbind. The lookups are optional, so an absent id gives a null field
 * rather than an exception. A view of the wrong class still throws.
 */
package com.teldatro.lib_patrol_shop.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;

public final class CruiseSubscribeListActivity_ViewBinding implements Unbinder {
  private CruiseSubscribeListActivity target;

  public CruiseSubscribeListActivity_ViewBinding(CruiseSubscribeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CruiseSubscribeListActivity_ViewBinding(CruiseSubscribeListActivity target, View source) {
    this.target = target;

    target.mSubscribeListRv = Utils.findOptionalViewAsType(source, R.id.ay_cruise_subscribe_list_rv, "field 'mSubscribeListRv'", RecyclerView.class);
    // Neither container gets a listener, so unbind has nothing to detach and only nulls the three
    // fields.
    target.mEmptyFl = Utils.findOptionalViewAsType(source, R.id.ay_cruise_subscribe_empty_fl, "field 'mEmptyFl'", FrameLayout.class);
    target.mListFl = Utils.findOptionalViewAsType(source, R.id.ay_cruise_subscribe_list_fl, "field 'mListFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CruiseSubscribeListActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubscribeListRv = null;
    target.mEmptyFl = null;
    target.mListFl = null;
  }
}
