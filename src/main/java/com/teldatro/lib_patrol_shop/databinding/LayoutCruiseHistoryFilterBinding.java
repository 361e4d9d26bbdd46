/*
 * Wraps the filter panel layout (layout_cruise_history_filter) so callers get typed references to
 * its two buttons, two image views, two text views and two GridSelectLayout grids. Both inflate
 * overloads build the view tree and then hand the root to bind, which looks up every required
 * child by ID and either returns a fully populated binding or throws. The public view fields are
 * final and set once in the private constructor, so a binding never holds a null view.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.GridSelectLayout;

/**
 * 巡店记录页面的筛选布局
 */
public final class LayoutCruiseHistoryFilterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same view object bind received,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ImageView filterContactClear;

  @NonNull
  public final TextView filterContactLayout;

  @NonNull
  public final GridSelectLayout filterSelectCcperson;

  @NonNull
  public final GridSelectLayout filterSelectLayout;

  @NonNull
  public final ImageView filterTimeClear;

  @NonNull
  public final TextView filterTimeLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument was found.
   */
  private LayoutCruiseHistoryFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCommit, @NonNull Button btnReset, @NonNull ImageView filterContactClear,
      @NonNull TextView filterContactLayout, @NonNull GridSelectLayout filterSelectCcperson,
      @NonNull GridSelectLayout filterSelectLayout, @NonNull ImageView filterTimeClear,
      @NonNull TextView filterTimeLayout) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.filterContactClear = filterContactClear;
    this.filterContactLayout = filterContactLayout;
    this.filterSelectCcperson = filterSelectCcperson;
    this.filterSelectLayout = filterSelectLayout;
    this.filterTimeClear = filterTimeClear;
    this.filterTimeLayout = filterTimeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCruiseHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCruiseHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the same root view
    // reaches bind either way; a non-null parent still supplies the LayoutParams type for the
    // root.
    View root = inflater.inflate(R.layout.layout_cruise_history_filter, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCruiseHistoryFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID in id before searching for it, so a break leaves id naming the first
    // missing view; for example, if btn_commit is found but btn_reset is not, id holds
    // R.id.btn_reset when control reaches the throw.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.filter_contact_clear;
      ImageView filterContactClear = ViewBindings.findChildViewById(rootView, id);
      if (filterContactClear == null) {
        break missingId;
      }

      id = R.id.filter_contact_layout;
      TextView filterContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterContactLayout == null) {
        break missingId;
      }

      id = R.id.filter_select_ccperson;
      GridSelectLayout filterSelectCcperson = ViewBindings.findChildViewById(rootView, id);
      if (filterSelectCcperson == null) {
        break missingId;
      }

      id = R.id.filter_select_layout;
      GridSelectLayout filterSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterSelectLayout == null) {
        break missingId;
      }

      id = R.id.filter_time_clear;
      ImageView filterTimeClear = ViewBindings.findChildViewById(rootView, id);
      if (filterTimeClear == null) {
        break missingId;
      }

      id = R.id.filter_time_layout;
      TextView filterTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterTimeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, even when
      // every child ID was found.
      return new LayoutCruiseHistoryFilterBinding((RelativeLayout) rootView, btnCommit, btnReset,
          filterContactClear, filterContactLayout, filterSelectCcperson, filterSelectLayout,
          filterTimeClear, filterTimeLayout);
    }
    // getResourceName returns the full package:type/entry form of the ID, so the exception message
    // names the missing view, e.g. ending in id/btn_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
