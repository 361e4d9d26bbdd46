/*
 * Binds the twelve views of one layout to typed final fields. These are a title row with back and
 * search images, a sort row, several labels, a SmartRefreshLayout container, a RecyclerView and a
 * StateView. inflate inflates the layout and hands the root to bind, which resolves each id
 * beneath the root in a fixed order. bind returns an instance only when every view is found;
 * otherwise it throws, naming the first missing id.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and non-null once constructed, because the private constructor is reached
 * only after bind has found each view.
 */
@SuppressWarnings("all")
public final class ActivityCrmBrandManageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RecyclerView rcyBrandList;

  /**
   * The field type is the library's SmartRefreshLayout, so a view of another class with this id
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * StateView is a project widget; here only its presence and type are checked.
   */
  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvSignStatus;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ActivityCrmBrandManageListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clTitle, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llSort, @NonNull RecyclerView rcyBrandList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvIndustry, @NonNull TextView tvSignStatus, @NonNull TextView tvSort,
      @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llSort = llSort;
    this.rcyBrandList = rcyBrandList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvIndustry = tvIndustry;
    this.tvSignStatus = tvSignStatus;
    this.tvSort = tvSort;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, which is the inflated layout root whether or not it was
    // attached to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityCrmBrandManageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root's XML layout params unresolved and the view
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmBrandManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned instead of parent; attaching happens
    // below.
    View root = inflater.inflate(R.layout.activity_crm_brand_manage_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing id still throws even though the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCrmBrandManageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first failing lookup in this order decides the message. For example, if ll_sort and
    // tv_tag are both absent, only ll_sort is reported.
    missingId: {
      id = R.id.cl_title;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.rcy_brand_list;
      RecyclerView rcyBrandList = ViewBindings.findChildViewById(rootView, id);
      if (rcyBrandList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // A null result sends control to the throw below with id still set to smart_refresh_layout.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_sign_status;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ActivityCrmBrandManageListBinding((LinearLayout) rootView, clTitle, ivBack, ivSearch,
          llSort, rcyBrandList, smartRefreshLayout, stateview, tvIndustry, tvSignStatus, tvSort,
          tvTag, tvTitle);
    }
    // getResourceName gives the readable package:type/entry form of the failed id; an id with no
    // name makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
