/*
 * Binds the views of the activity_new_product_task_detail layout, rooted at a LinearLayout, into
 * six typed fields. inflate builds the tree and calls bind, which can also be applied to a tree
 * inflated elsewhere. bind looks up each required descendant by id. It stops at the first one
 * missing and throws with its resource name; otherwise it passes all of them to the private
 * constructor.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.teldatro.lib_new_product.R;
import com.teldatro.widget.CustomViewPager;

public final class ActivityNewProductTaskDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final SlidingTabLayout stlProcessList;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvUrging;

  @NonNull
  public final CustomViewPager vpProcessContainer;

  private ActivityNewProductTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlHeader,
      @NonNull SlidingTabLayout stlProcessList, @NonNull TextView tvShopName,
      @NonNull TextView tvUrging, @NonNull CustomViewPager vpProcessContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.stlProcessList = stlProcessList;
    this.tvShopName = tvShopName;
    this.tvUrging = tvUrging;
    this.vpProcessContainer = vpProcessContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewProductTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewProductTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, because attaching during inflation would make
    // LayoutInflater return the parent instead of the view bind needs.
    View root = inflater.inflate(R.layout.activity_new_product_task_detail, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewProductTaskDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the id that was being searched, which the error message then
    // names.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.stl_process_list;
      // The generic result is cast to SlidingTabLayout on assignment, so a view with this id of
      // another class throws ClassCastException rather than breaking out.
      SlidingTabLayout stlProcessList = ViewBindings.findChildViewById(rootView, id);
      if (stlProcessList == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_urging;
      TextView tvUrging = ViewBindings.findChildViewById(rootView, id);
      if (tvUrging == null) {
        break missingId;
      }

      id = R.id.vp_process_container;
      CustomViewPager vpProcessContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpProcessContainer == null) {
        break missingId;
      }

      // Only a LinearLayout root is accepted; any other type throws ClassCastException at this
      // cast.
      return new ActivityNewProductTaskDetailBinding((LinearLayout) rootView, ivBack, rlHeader,
          stlProcessList, tvShopName, tvUrging, vpProcessContainer);
    }
    // For example, a missing tv_urging view gives a message ending in :id/tv_urging.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
