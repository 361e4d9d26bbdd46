/*
 * Fills the completion screen's six view fields from the activity's view tree and nulls them on
 * unbind. The six are the outer layout, two state views, the parent and detail lists and the add
 * button. Every lookup is optional, so a layout lacking an id leaves that field null rather than
 * failing.
 */
package com.teldatro.lib_patrol_shop.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;

public final class CruiseCompleteActivity_ViewBinding implements Unbinder {
  private CruiseCompleteActivity target;

  /**
   * Searches the window's decor view, so the content view must be set first.
   */
  public CruiseCompleteActivity_ViewBinding(CruiseCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CruiseCompleteActivity_ViewBinding(CruiseCompleteActivity target, View source) {
    this.target = target;

    target.mLayout = Utils.findOptionalViewAsType(source, R.id.cruise_shop_layout, "field 'mLayout'", LinearLayout.class);
    target.mStateView = Utils.findOptionalViewAsType(source, R.id.cruise_shop_layout_stateView, "field 'mStateView'", StateView.class);
    target.mDetailStateView = Utils.findOptionalViewAsType(source, R.id.cruise_shop_layout_detail_stateView, "field 'mDetailStateView'", StateView.class);
    target.mParentList = Utils.findOptionalViewAsType(source, R.id.cruise_shop_list, "field 'mParentList'", RecyclerView.class);
    target.mDetailList = Utils.findOptionalViewAsType(source, R.id.cruise_shop_detail_list, "field 'mDetailList'", RecyclerView.class);
    // The add control is typed as a LinearLayout, so the view at that id must be one or the cast
    // throws.
    target.mAddBtn = Utils.findOptionalViewAsType(source, R.id.cruise_shop_parent_add, "field 'mAddBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The first call clears target, so any later call throws IllegalStateException.
    CruiseCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mStateView = null;
    target.mDetailStateView = null;
    target.mParentList = null;
    target.mDetailList = null;
    target.mAddBtn = null;
  }
}
