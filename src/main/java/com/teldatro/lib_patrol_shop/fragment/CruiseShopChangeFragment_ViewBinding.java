/*
 * Assigns seven optional views of CruiseShopChangeFragment from one layout: two state views, a
 * parent list and a detail list, plus an add container and its icon. unbind clears all seven
 * again. No click listeners are attached, so unbind only has fields to null. Any id missing from
 * the layout leaves its field null, while a view of the wrong type throws.
 */
package com.teldatro.lib_patrol_shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;

public final class CruiseShopChangeFragment_ViewBinding implements Unbinder {
  private CruiseShopChangeFragment target;

  public CruiseShopChangeFragment_ViewBinding(CruiseShopChangeFragment target, View source) {
    this.target = target;

    // The same three ids are read by CruiseErrorFragment_ViewBinding, so renaming them in the
    // layout resources affects both bindings.
    target.mLayout = Utils.findOptionalViewAsType(source, R.id.cruise_shop_layout, "field 'mLayout'", LinearLayout.class);
    target.mStateView = Utils.findOptionalViewAsType(source, R.id.cruise_shop_layout_stateView, "field 'mStateView'", StateView.class);
    target.mDetailStateView = Utils.findOptionalViewAsType(source, R.id.cruise_shop_layout_detail_stateView, "field 'mDetailStateView'", StateView.class);
    target.mParentList = Utils.findOptionalViewAsType(source, R.id.cruise_shop_list, "field 'mParentList'", RecyclerView.class);
    target.mDetailList = Utils.findOptionalViewAsType(source, R.id.cruise_shop_detail_list, "field 'mDetailList'", RecyclerView.class);
    target.mAddBtn = Utils.findOptionalViewAsType(source, R.id.cruise_shop_parent_add, "field 'mAddBtn'", LinearLayout.class);
    target.mImgAdd = Utils.findOptionalViewAsType(source, R.id.cruise_shop_add, "field 'mImgAdd'", ImageView.class);

  }

  @Override
  public void unbind() {
    // Fails on a second call, because the first call nulls the stored target before it clears the
    // fields.
    CruiseShopChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mStateView = null;
    target.mDetailStateView = null;
    target.mParentList = null;
    target.mDetailList = null;
    target.mAddBtn = null;
    target.mImgAdd = null;
  }
}
