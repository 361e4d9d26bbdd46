/*
 * Binds the five required views of one layout to typed final fields: a title row with a back image
 * and a title text, a CommonTabLayout tab strip, and a ViewPager. inflate inflates the layout and
 * passes the root to bind. bind looks up each id beneath the root in order and either returns a
 * complete instance or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.crm.R;

@SuppressWarnings("all")
public final class ActivityCrmBrandManageDetailBrandListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final CommonTabLayout ctlTab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpList;

  private ActivityCrmBrandManageDetailBrandListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clTitle, @NonNull CommonTabLayout ctlTab, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull ViewPager vpList) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ctlTab = ctlTab;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmBrandManageDetailBrandListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmBrandManageDetailBrandListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the root, not parent, is returned. parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_crm_brand_manage_detail_brand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmBrandManageDetailBrandListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. If both ctl_tab and vp_list are missing, the message names
    // ctl_tab, because the block exits at the first failure.
    missingId: {
      id = R.id.cl_title;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ctl_tab;
      // A view under ctl_tab that is not a CommonTabLayout throws ClassCastException here rather
      // than being reported as missing.
      CommonTabLayout ctlTab = ViewBindings.findChildViewById(rootView, id);
      if (ctlTab == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_list;
      ViewPager vpList = ViewBindings.findChildViewById(rootView, id);
      if (vpList == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a root of another type throws ClassCastException.
      return new ActivityCrmBrandManageDetailBrandListBinding((LinearLayout) rootView, clTitle,
          ctlTab, ivBack, tvTitle, vpList);
    }
    // Converts the numeric id of the first failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
