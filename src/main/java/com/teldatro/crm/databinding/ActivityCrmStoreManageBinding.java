/*
 * Binds the store-management list screen to typed fields. inflate builds
 * R.layout.activity_crm_store_manage and hands the root to bind, which looks up eight required
 * child ids in order. bind then builds the binding, or throws naming the first absent id. The
 * clueDrawerLayout field is not looked up; it is the root view itself, so it and getRoot refer to
 * one object.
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
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCrmStoreManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final LinearLayout clueDrawerLayout;

  @NonNull
  public final XEditText crmSearchEdittext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvTitle;

  private ActivityCrmStoreManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clTitle, @NonNull LinearLayout clueDrawerLayout,
      @NonNull XEditText crmSearchEdittext, @NonNull ImageView ivBack, @NonNull ImageView ivFilter,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.clueDrawerLayout = clueDrawerLayout;
    this.crmSearchEdittext = crmSearchEdittext;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmStoreManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmStoreManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only shapes the LayoutParams; attaching happens by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crm_store_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmStoreManageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id is set before each search so a break leaves it on the failed view; e.g. if iv_filter is
    // absent after iv_back is found, the message names iv_filter and recyclerview onward are never
    // searched.
    missingId: {
      id = R.id.cl_title;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast and reused, so this view can never be
      // reported missing, and id still holds cl_title here. A root that is not a LinearLayout
      // throws ClassCastException at this point, before any later lookup.
      LinearLayout clueDrawerLayout = (LinearLayout) rootView;

      id = R.id.crm_search_edittext;
      // The declared type decides the cast of the generic lookup result, so a view with this id
      // that is not an XEditText throws ClassCastException instead of the missing-view error.
      XEditText crmSearchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (crmSearchEdittext == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as clueDrawerLayout; both arguments are
      // the same LinearLayout.
      return new ActivityCrmStoreManageBinding((LinearLayout) rootView, clTitle, clueDrawerLayout,
          crmSearchEdittext, ivBack, ivFilter, recyclerview, smartRefreshLayout, stateview,
          tvTitle);
    }
    // Converts the id of the failed lookup into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
