/*
 * Gives typed access to the tab_manager_change layout: a RelativeLayout root plus sixteen views
 * under it, among them a Banner, two RecyclerViews, an edit field and a StateView. inflate creates
 * the layout and passes its root to bind. bind resolves each id under that root in the order the
 * fields are declared, then returns a fully populated instance or throws NullPointerException
 * naming the first id it could not find. Instances hold no state beyond these final references,
 * whose views belong to the inflated hierarchy.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;
import com.youth.banner.Banner;

public final class TabManagerChangeBinding implements ViewBinding {
  /**
   * Unlike the header binding, the root is not also kept in a public field, so getRoot is the only
   * way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView itemManagerTopImage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llNoSearchData;

  @NonNull
  public final LinearLayout llRecentlyUsed;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RecyclerView rvRecentlyUsed;

  @NonNull
  public final StateView stateview;

  /**
   * Kept apart from rvRecentlyUsed only by its id; both have the same type, so a swap of the two
   * ids in the layout would pass bind unnoticed.
   */
  @NonNull
  public final RecyclerView tabManagerList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSaveModel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only once all sixteen
   * views are non-null.
   */
  private TabManagerChangeBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatEditText etSearch, @NonNull ImageView itemManagerTopImage,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llNoSearchData, @NonNull LinearLayout llRecentlyUsed,
      @NonNull RelativeLayout rlBanner, @NonNull RecyclerView rvRecentlyUsed,
      @NonNull StateView stateview, @NonNull RecyclerView tabManagerList,
      @NonNull TextView tvCancel, @NonNull TextView tvSaveModel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.clSearch = clSearch;
    this.clTitle = clTitle;
    this.etSearch = etSearch;
    this.itemManagerTopImage = itemManagerTopImage;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.llNoSearchData = llNoSearchData;
    this.llRecentlyUsed = llRecentlyUsed;
    this.rlBanner = rlBanner;
    this.rvRecentlyUsed = rvRecentlyUsed;
    this.stateview = stateview;
    this.tabManagerList = tabManagerList;
    this.tvCancel = tvCancel;
    this.tvSaveModel = tvSaveModel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabManagerChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root is neither given container layout params nor attached; the
    // caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabManagerChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below, so this call returns the layout root itself,
    // which is what bind expects to receive.
    View root = inflater.inflate(R.layout.tab_manager_change, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabManagerChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The root is only cast at the constructor call, so a root of the wrong type is caught after
    // all sixteen lookups succeed, as a ClassCastException rather than the missing-view message.
    missingId: {
      id = R.id.banner;
      // Each lookup is assigned to its declared type, so a view found under the id but of another
      // class fails here with ClassCastException.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        // Checks stop at the first null in alphabetical id order: with et_search and tv_title both
        // absent, only et_search is reported, and the second gap shows only once the first is
        // fixed.
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.item_manager_top_image;
      ImageView itemManagerTopImage = ViewBindings.findChildViewById(rootView, id);
      if (itemManagerTopImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_no_search_data;
      LinearLayout llNoSearchData = ViewBindings.findChildViewById(rootView, id);
      if (llNoSearchData == null) {
        break missingId;
      }

      id = R.id.ll_recently_used;
      LinearLayout llRecentlyUsed = ViewBindings.findChildViewById(rootView, id);
      if (llRecentlyUsed == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rv_recently_used;
      RecyclerView rvRecentlyUsed = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentlyUsed == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tab_manager_list;
      RecyclerView tabManagerList = ViewBindings.findChildViewById(rootView, id);
      if (tabManagerList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save_model;
      TextView tvSaveModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveModel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local passed here has already been checked for null, so each public field is set to
      // a real view.
      return new TabManagerChangeBinding((RelativeLayout) rootView, banner, clSearch, clTitle,
          etSearch, itemManagerTopImage, ivSearch, ivSetting, llNoSearchData, llRecentlyUsed,
          rlBanner, rvRecentlyUsed, stateview, tabManagerList, tvCancel, tvSaveModel, tvTitle);
    }
    // id holds the id of the lookup that returned null, and getResourceName turns it into the
    // package:id/entry form, for instance ending in id/et_search, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
