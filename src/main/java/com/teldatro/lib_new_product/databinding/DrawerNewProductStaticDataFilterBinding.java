/*
 * Binds the views of drawer_new_product_static_data_filter to typed fields. That layout shares
 * most ids with the one bound by DrawerNewProductFilterBinding, but it has no shop-status group
 * and adds ll_open_time_select_layout. Both inflate overloads end in bind, which finds each of 18
 * ids below the root and stops at the first missing one with a NullPointerException naming it.
 * Otherwise bind passes the views to the private constructor, so every field of an instance is
 * non-null and fixed.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;

public final class DrawerNewProductStaticDataFilterBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after the RelativeLayout cast, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final LinearLayoutCompat llFilterController;

  @NonNull
  public final LinearLayout llOpenTimeCustomLayout;

  /**
   * The one view this layout adds over the other filter layout; like ll_filter_controller it must
   * be a LinearLayoutCompat or a subclass, not a plain LinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat llOpenTimeSelectLayout;

  @NonNull
  public final LinearLayout llPrepareTimeCustomLayout;

  @NonNull
  public final RadioButton rbOpenTimeAll;

  @NonNull
  public final RadioButton rbOpenTimeCustom;

  @NonNull
  public final RadioButton rbPrepareTimeAll;

  @NonNull
  public final RadioButton rbPrepareTimeCustom;

  @NonNull
  public final RadioGroup rgOpenTime;

  @NonNull
  public final RadioGroup rgPrepareTime;

  @NonNull
  public final TextView tvNewProductNames;

  @NonNull
  public final TextView tvOpenTimeCustomEndTime;

  @NonNull
  public final TextView tvOpenTimeCustomStartTime;

  @NonNull
  public final TextView tvPrepareTimeCustomEndTime;

  @NonNull
  public final TextView tvPrepareTimeCustomStartTime;

  @NonNull
  public final TextView tvTaskTemplate;

  /**
   * Reachable only through bind, so callers never see a partly filled instance.
   */
  private DrawerNewProductStaticDataFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCommit, @NonNull TextView btnReset,
      @NonNull LinearLayoutCompat llFilterController, @NonNull LinearLayout llOpenTimeCustomLayout,
      @NonNull LinearLayoutCompat llOpenTimeSelectLayout,
      @NonNull LinearLayout llPrepareTimeCustomLayout, @NonNull RadioButton rbOpenTimeAll,
      @NonNull RadioButton rbOpenTimeCustom, @NonNull RadioButton rbPrepareTimeAll,
      @NonNull RadioButton rbPrepareTimeCustom, @NonNull RadioGroup rgOpenTime,
      @NonNull RadioGroup rgPrepareTime, @NonNull TextView tvNewProductNames,
      @NonNull TextView tvOpenTimeCustomEndTime, @NonNull TextView tvOpenTimeCustomStartTime,
      @NonNull TextView tvPrepareTimeCustomEndTime, @NonNull TextView tvPrepareTimeCustomStartTime,
      @NonNull TextView tvTaskTemplate) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.llFilterController = llFilterController;
    this.llOpenTimeCustomLayout = llOpenTimeCustomLayout;
    this.llOpenTimeSelectLayout = llOpenTimeSelectLayout;
    this.llPrepareTimeCustomLayout = llPrepareTimeCustomLayout;
    this.rbOpenTimeAll = rbOpenTimeAll;
    this.rbOpenTimeCustom = rbOpenTimeCustom;
    this.rbPrepareTimeAll = rbPrepareTimeAll;
    this.rbPrepareTimeCustom = rbPrepareTimeCustom;
    this.rgOpenTime = rgOpenTime;
    this.rgPrepareTime = rgPrepareTime;
    this.tvNewProductNames = tvNewProductNames;
    this.tvOpenTimeCustomEndTime = tvOpenTimeCustomEndTime;
    this.tvOpenTimeCustomStartTime = tvOpenTimeCustomStartTime;
    this.tvPrepareTimeCustomEndTime = tvPrepareTimeCustomEndTime;
    this.tvPrepareTimeCustomStartTime = tvPrepareTimeCustomStartTime;
    this.tvTaskTemplate = tvTaskTemplate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerNewProductStaticDataFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no layout params from its layout_ attributes until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerNewProductStaticDataFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; passing false keeps the returned view the layout
    // root instead of the parent, which bind relies on.
    View root = inflater.inflate(R.layout.drawer_new_product_static_data_filter, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerNewProductStaticDataFilterBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // id always holds the value being searched, so when a lookup breaks out, the code after the
    // block reports exactly that view. For example, if only ll_open_time_select_layout is absent,
    // the five views before it are found and the error names it.
    missingId: {
      id = R.id.btn_commit;
      // Looks only below rootView, so rootView's own id is never matched; a view of the wrong
      // class under an id fails the assignment with ClassCastException.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ll_filter_controller;
      LinearLayoutCompat llFilterController = ViewBindings.findChildViewById(rootView, id);
      if (llFilterController == null) {
        break missingId;
      }

      id = R.id.ll_open_time_custom_layout;
      LinearLayout llOpenTimeCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOpenTimeCustomLayout == null) {
        break missingId;
      }

      id = R.id.ll_open_time_select_layout;
      LinearLayoutCompat llOpenTimeSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOpenTimeSelectLayout == null) {
        break missingId;
      }

      id = R.id.ll_prepare_time_custom_layout;
      LinearLayout llPrepareTimeCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPrepareTimeCustomLayout == null) {
        break missingId;
      }

      id = R.id.rb_open_time_all;
      RadioButton rbOpenTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (rbOpenTimeAll == null) {
        break missingId;
      }

      id = R.id.rb_open_time_custom;
      RadioButton rbOpenTimeCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbOpenTimeCustom == null) {
        break missingId;
      }

      id = R.id.rb_prepare_time_all;
      RadioButton rbPrepareTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (rbPrepareTimeAll == null) {
        break missingId;
      }

      id = R.id.rb_prepare_time_custom;
      RadioButton rbPrepareTimeCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbPrepareTimeCustom == null) {
        break missingId;
      }

      id = R.id.rg_open_time;
      RadioGroup rgOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (rgOpenTime == null) {
        break missingId;
      }

      id = R.id.rg_prepare_time;
      RadioGroup rgPrepareTime = ViewBindings.findChildViewById(rootView, id);
      if (rgPrepareTime == null) {
        break missingId;
      }

      id = R.id.tv_new_product_names;
      TextView tvNewProductNames = ViewBindings.findChildViewById(rootView, id);
      if (tvNewProductNames == null) {
        break missingId;
      }

      id = R.id.tv_open_time_custom_end_time;
      TextView tvOpenTimeCustomEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeCustomEndTime == null) {
        break missingId;
      }

      id = R.id.tv_open_time_custom_start_time;
      TextView tvOpenTimeCustomStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeCustomStartTime == null) {
        break missingId;
      }

      id = R.id.tv_prepare_time_custom_end_time;
      TextView tvPrepareTimeCustomEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareTimeCustomEndTime == null) {
        break missingId;
      }

      id = R.id.tv_prepare_time_custom_start_time;
      TextView tvPrepareTimeCustomStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareTimeCustomStartTime == null) {
        break missingId;
      }

      id = R.id.tv_task_template;
      TextView tvTaskTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTemplate == null) {
        break missingId;
      }

      // Reached only when all 18 views exist; a root that is not a RelativeLayout still fails here
      // with ClassCastException.
      return new DrawerNewProductStaticDataFilterBinding((RelativeLayout) rootView, btnCommit,
          btnReset, llFilterController, llOpenTimeCustomLayout, llOpenTimeSelectLayout,
          llPrepareTimeCustomLayout, rbOpenTimeAll, rbOpenTimeCustom, rbPrepareTimeAll,
          rbPrepareTimeCustom, rgOpenTime, rgPrepareTime, tvNewProductNames,
          tvOpenTimeCustomEndTime, tvOpenTimeCustomStartTime, tvPrepareTimeCustomEndTime,
          tvPrepareTimeCustomStartTime, tvTaskTemplate);
    }
    // Converts the numeric id back into its package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first absent id, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
