/*
 * Binds the activity_store_home_new layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up each required child by id and builds the holder only after
 * every lookup succeeds. The root must be a DrawerLayout, and that same object is stored both as
 * the root and as drawerLayoutFilter, so that field needs no lookup. When a required id is absent,
 * bind stops at the first one in its fixed order and throws a NullPointerException naming it, so a
 * caller gets either a complete binding or none.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Immutable holder whose fields are all set once in the private constructor; instances come only
 * from bind, either directly or through inflate.
 */
public final class ActivityStoreHomeNewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout clHeaderInfo;

  /**
   * Not found by a child lookup: bind stores the cast root here, so this is the same object
   * getRoot() returns.
   */
  @NonNull
  public final DrawerLayout drawerLayoutFilter;

  @NonNull
  public final LinearLayout llFilterView;

  @NonNull
  public final LinearLayout llStoreTop;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final ImageView storeHomeBack;

  @NonNull
  public final ImageView storeHomeSetting;

  @NonNull
  public final TextView storeHomeTitle;

  @NonNull
  public final TextView tvBaseInfo;

  @NonNull
  public final TextView tvChangeInfo;

  @NonNull
  public final TextView tvStaffInfo;

  @NonNull
  public final TextView tvWaterMark;

  private ActivityStoreHomeNewBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout clHeaderInfo, @NonNull DrawerLayout drawerLayoutFilter,
      @NonNull LinearLayout llFilterView, @NonNull LinearLayout llStoreTop,
      @NonNull RecyclerView recycleview, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull ImageView storeHomeBack,
      @NonNull ImageView storeHomeSetting, @NonNull TextView storeHomeTitle,
      @NonNull TextView tvBaseInfo, @NonNull TextView tvChangeInfo, @NonNull TextView tvStaffInfo,
      @NonNull TextView tvWaterMark) {
    this.rootView = rootView;
    this.clHeaderInfo = clHeaderInfo;
    this.drawerLayoutFilter = drawerLayoutFilter;
    this.llFilterView = llFilterView;
    this.llStoreTop = llStoreTop;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.storeHomeBack = storeHomeBack;
    this.storeHomeSetting = storeHomeSetting;
    this.storeHomeTitle = storeHomeTitle;
    this.tvBaseInfo = tvBaseInfo;
    this.tvChangeInfo = tvChangeInfo;
    this.tvStaffInfo = tvStaffInfo;
    this.tvWaterMark = tvWaterMark;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere;
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when attaching, so a non-null parent only supplies layout
    // params and the inflater returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_store_home_new, parent, false);
    // attachToParent true requires a non-null parent; with a null parent this fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a child is missing the exception is thrown with the
    // view already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStoreHomeNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // The lookup order fixes which id a broken layout reports: if both ll_store_top and
      // tv_water_mark were missing, the message names ll_store_top because it is checked first.
      id = R.id.cl_header_info;
      ConstraintLayout clHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderInfo == null) {
        break missingId;
      }

      // The root is cast instead of searched for; a root that is not a DrawerLayout throws
      // ClassCastException here, before any later id is checked.
      DrawerLayout drawerLayoutFilter = (DrawerLayout) rootView;

      id = R.id.ll_filter_view;
      LinearLayout llFilterView = ViewBindings.findChildViewById(rootView, id);
      if (llFilterView == null) {
        break missingId;
      }

      id = R.id.ll_store_top;
      LinearLayout llStoreTop = ViewBindings.findChildViewById(rootView, id);
      if (llStoreTop == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.store_home_back;
      ImageView storeHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeBack == null) {
        break missingId;
      }

      id = R.id.store_home_setting;
      ImageView storeHomeSetting = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeSetting == null) {
        break missingId;
      }

      id = R.id.store_home_title;
      TextView storeHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_base_info;
      TextView tvBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfo == null) {
        break missingId;
      }

      id = R.id.tv_change_info;
      TextView tvChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeInfo == null) {
        break missingId;
      }

      id = R.id.tv_staff_info;
      TextView tvStaffInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffInfo == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups found their views; the root is passed twice,
      // as rootView and as drawerLayoutFilter.
      return new ActivityStoreHomeNewBinding((DrawerLayout) rootView, clHeaderInfo,
          drawerLayoutFilter, llFilterView, llStoreTop, recycleview, smartRefreshLayout, stateview,
          storeHomeBack, storeHomeSetting, storeHomeTitle, tvBaseInfo, tvChangeInfo, tvStaffInfo,
          tvWaterMark);
    }
    // id still holds the value from the lookup that failed, and getResourceName turns it into a
    // full name of the form package:id/tv_water_mark when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also propagates out of both inflate overloads and no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
