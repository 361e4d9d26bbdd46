/*
 * Binds the views of the drawer_open_shop_static_data_filter layout, whose root is a
 * RelativeLayout, to typed final fields so callers can reach them without their own findViewById
 * calls. Either inflate overload builds the view hierarchy and hands its root to bind. bind looks
 * up twenty-seven required children by ID and calls the private constructor only after every
 * lookup succeeds. bind can also be called directly on a hierarchy inflated elsewhere. Because
 * construction waits for all lookups, a binding object never has a null field. A missing child
 * aborts bind with a NullPointerException naming the absent resource.
 */
package com.teldatro.lib_open_shop.databinding;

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

import com.teldatro.lib_open_shop.R;

public final class DrawerOpenShopStaticDataFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every child field is public final and set once by the constructor, and each refers to a view
   * that bind found under rootView.
   */
  @NonNull
  public final Button btnCommit;

  /**
   * Declared as a TextView, unlike btnCommit, so code using it gets only TextView methods without
   * a cast.
   */
  @NonNull
  public final TextView btnReset;

  @NonNull
  public final LinearLayoutCompat llFilterController;

  @NonNull
  public final LinearLayout llOpenTimeCustomLayout;

  @NonNull
  public final LinearLayoutCompat llOpenTimeSelectLayout;

  @NonNull
  public final LinearLayout llPrepareTimeCustomLayout;

  @NonNull
  public final LinearLayoutCompat llShopOverTimeStatus;

  @NonNull
  public final RadioButton rbOpenTimeAll;

  @NonNull
  public final RadioButton rbOpenTimeCustom;

  @NonNull
  public final RadioButton rbPrepareTimeAll;

  @NonNull
  public final RadioButton rbPrepareTimeCustom;

  @NonNull
  public final RadioButton rbShopAreaAll;

  @NonNull
  public final RadioButton rbShopAreaCustom;

  @NonNull
  public final RadioButton rbShopOverTimeAllStatus;

  @NonNull
  public final RadioButton rbShopOverTimeAlreadyStatus;

  @NonNull
  public final RadioButton rbShopOverTimeNotYetStatus;

  /**
   * The four RadioGroup fields are looked up separately from the RadioButton fields, and bind
   * never checks which group a button sits in.
   */
  @NonNull
  public final RadioGroup rgOpenTime;

  @NonNull
  public final RadioGroup rgPrepareTime;

  @NonNull
  public final RadioGroup rgShopArea;

  @NonNull
  public final RadioGroup rgShopOverTimeStatus;

  @NonNull
  public final TextView tvCustomShopArea;

  /**
   * The custom start and end times are bound as plain TextViews; the binding sets no text and
   * holds no time values itself.
   */
  @NonNull
  public final TextView tvOpenTimeCustomEndTime;

  @NonNull
  public final TextView tvOpenTimeCustomStartTime;

  @NonNull
  public final TextView tvPrepareTimeCustomEndTime;

  @NonNull
  public final TextView tvPrepareTimeCustomStartTime;

  @NonNull
  public final TextView tvShopNames;

  @NonNull
  public final TextView tvTaskTemplate;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only with non-null
   * views. Many parameters share a type, so swapping two of them in bind's call would compile and
   * silently bind the wrong view.
   */
  private DrawerOpenShopStaticDataFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCommit, @NonNull TextView btnReset,
      @NonNull LinearLayoutCompat llFilterController,
      @NonNull LinearLayout llOpenTimeCustomLayout,
      @NonNull LinearLayoutCompat llOpenTimeSelectLayout,
      @NonNull LinearLayout llPrepareTimeCustomLayout,
      @NonNull LinearLayoutCompat llShopOverTimeStatus, @NonNull RadioButton rbOpenTimeAll,
      @NonNull RadioButton rbOpenTimeCustom, @NonNull RadioButton rbPrepareTimeAll,
      @NonNull RadioButton rbPrepareTimeCustom, @NonNull RadioButton rbShopAreaAll,
      @NonNull RadioButton rbShopAreaCustom, @NonNull RadioButton rbShopOverTimeAllStatus,
      @NonNull RadioButton rbShopOverTimeAlreadyStatus,
      @NonNull RadioButton rbShopOverTimeNotYetStatus, @NonNull RadioGroup rgOpenTime,
      @NonNull RadioGroup rgPrepareTime, @NonNull RadioGroup rgShopArea,
      @NonNull RadioGroup rgShopOverTimeStatus, @NonNull TextView tvCustomShopArea,
      @NonNull TextView tvOpenTimeCustomEndTime, @NonNull TextView tvOpenTimeCustomStartTime,
      @NonNull TextView tvPrepareTimeCustomEndTime, @NonNull TextView tvPrepareTimeCustomStartTime,
      @NonNull TextView tvShopNames, @NonNull TextView tvTaskTemplate) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.llFilterController = llFilterController;
    this.llOpenTimeCustomLayout = llOpenTimeCustomLayout;
    this.llOpenTimeSelectLayout = llOpenTimeSelectLayout;
    this.llPrepareTimeCustomLayout = llPrepareTimeCustomLayout;
    this.llShopOverTimeStatus = llShopOverTimeStatus;
    this.rbOpenTimeAll = rbOpenTimeAll;
    this.rbOpenTimeCustom = rbOpenTimeCustom;
    this.rbPrepareTimeAll = rbPrepareTimeAll;
    this.rbPrepareTimeCustom = rbPrepareTimeCustom;
    this.rbShopAreaAll = rbShopAreaAll;
    this.rbShopAreaCustom = rbShopAreaCustom;
    this.rbShopOverTimeAllStatus = rbShopOverTimeAllStatus;
    this.rbShopOverTimeAlreadyStatus = rbShopOverTimeAlreadyStatus;
    this.rbShopOverTimeNotYetStatus = rbShopOverTimeNotYetStatus;
    this.rgOpenTime = rgOpenTime;
    this.rgPrepareTime = rgPrepareTime;
    this.rgShopArea = rgShopArea;
    this.rgShopOverTimeStatus = rgShopOverTimeStatus;
    this.tvCustomShopArea = tvCustomShopArea;
    this.tvOpenTimeCustomEndTime = tvOpenTimeCustomEndTime;
    this.tvOpenTimeCustomStartTime = tvOpenTimeCustomStartTime;
    this.tvPrepareTimeCustomEndTime = tvPrepareTimeCustomEndTime;
    this.tvPrepareTimeCustomStartTime = tvPrepareTimeCustomStartTime;
    this.tvShopNames = tvShopNames;
    this.tvTaskTemplate = tvTaskTemplate;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout; this is the view to
   * add to a container or set as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build LayoutParams from, so the root's
   * layout_* attributes are dropped until the view is added somewhere.
   */
  @NonNull
  public static DrawerOpenShopStaticDataFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerOpenShopStaticDataFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always using false for attachment lets the inflater build LayoutParams
    // that match the parent's type. Because nothing is attached yet, inflate returns the layout
    // root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.drawer_open_shop_static_data_filter, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating, so it also works on a view inflated elsewhere from this layout.
   * ViewBindings.findChildViewById searches rootView's descendants, so each required ID must
   * appear below rootView.
   */
  @NonNull
  public static DrawerOpenShopStaticDataFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets any failed check jump past the constructor call straight to the error
    // code. id keeps the value tried last.
    missingId: {
      // Assigning id before each lookup is what makes the error name the right view; a lookup
      // added without its own assignment would report the previous ID on failure.
      id = R.id.btn_commit;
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

      id = R.id.ll_shop_over_time_status;
      LinearLayoutCompat llShopOverTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (llShopOverTimeStatus == null) {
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

      id = R.id.rb_shop_area_all;
      RadioButton rbShopAreaAll = ViewBindings.findChildViewById(rootView, id);
      if (rbShopAreaAll == null) {
        break missingId;
      }

      id = R.id.rb_shop_area_custom;
      RadioButton rbShopAreaCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbShopAreaCustom == null) {
        break missingId;
      }

      id = R.id.rb_shop_over_time_all_status;
      RadioButton rbShopOverTimeAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbShopOverTimeAllStatus == null) {
        break missingId;
      }

      id = R.id.rb_shop_over_time_already_status;
      RadioButton rbShopOverTimeAlreadyStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbShopOverTimeAlreadyStatus == null) {
        break missingId;
      }

      id = R.id.rb_shop_over_time_not_yet_status;
      RadioButton rbShopOverTimeNotYetStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbShopOverTimeNotYetStatus == null) {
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

      id = R.id.rg_shop_area;
      RadioGroup rgShopArea = ViewBindings.findChildViewById(rootView, id);
      if (rgShopArea == null) {
        break missingId;
      }

      id = R.id.rg_shop_over_time_status;
      RadioGroup rgShopOverTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgShopOverTimeStatus == null) {
        break missingId;
      }

      id = R.id.tv_custom_shop_area;
      TextView tvCustomShopArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomShopArea == null) {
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

      id = R.id.tv_shop_names;
      TextView tvShopNames = ViewBindings.findChildViewById(rootView, id);
      if (tvShopNames == null) {
        break missingId;
      }

      id = R.id.tv_task_template;
      TextView tvTaskTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTemplate == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned views. The cast assumes the layout's
      // root is a RelativeLayout; any other root type throws ClassCastException here.
      return new DrawerOpenShopStaticDataFilterBinding((RelativeLayout) rootView, btnCommit,
          btnReset, llFilterController, llOpenTimeCustomLayout, llOpenTimeSelectLayout,
          llPrepareTimeCustomLayout, llShopOverTimeStatus, rbOpenTimeAll, rbOpenTimeCustom,
          rbPrepareTimeAll, rbPrepareTimeCustom, rbShopAreaAll, rbShopAreaCustom,
          rbShopOverTimeAllStatus, rbShopOverTimeAlreadyStatus, rbShopOverTimeNotYetStatus,
          rgOpenTime, rgPrepareTime, rgShopArea, rgShopOverTimeStatus, tvCustomShopArea,
          tvOpenTimeCustomEndTime, tvOpenTimeCustomStartTime, tvPrepareTimeCustomEndTime,
          tvPrepareTimeCustomStartTime, tvShopNames, tvTaskTemplate);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name. For example, if
    // btn_reset were absent, id would still hold R.id.btn_reset and the message would end in
    // id/btn_reset.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when the layout lacks a required view, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
