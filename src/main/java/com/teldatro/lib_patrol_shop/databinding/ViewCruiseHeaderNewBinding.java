/*
 * Binds the view_cruise_header_new layout: a RelativeLayout root holding four ImageViews, two
 * AppCompatTextViews for shop name and device, a LinearLayout title row and a ConstraintLayout on
 * the right. Callers either inflate the layout or pass an existing root to bind, and both paths
 * end in bind's ordered lookups. Those lookups require all eight children to be present. A
 * successful call returns final, non-null references to every child. The first missing child stops
 * binding with a NullPointerException that names it.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ViewCruiseHeaderNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aiTempIv;

  @NonNull
  public final ImageView aiTempLabelIv;

  @NonNull
  public final ConstraintLayout cslRight;

  @NonNull
  public final AppCompatTextView deviceTv;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final AppCompatTextView shopNameTv;

  private ViewCruiseHeaderNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aiTempIv,
      @NonNull ImageView aiTempLabelIv, @NonNull ConstraintLayout cslRight,
      @NonNull AppCompatTextView deviceTv, @NonNull LinearLayout llTitle,
      @NonNull ImageView moreIv, @NonNull ImageView rightIv,
      @NonNull AppCompatTextView shopNameTv) {
    this.rootView = rootView;
    this.aiTempIv = aiTempIv;
    this.aiTempLabelIv = aiTempLabelIv;
    this.cslRight = cslRight;
    this.deviceTv = deviceTv;
    this.llTitle = llTitle;
    this.moreIv = moreIv;
    this.rightIv = rightIv;
    this.shopNameTv = shopNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCruiseHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCruiseHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params sized for that
    // parent. The addView below then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_cruise_header_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCruiseHeaderNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the fixed order below and stop at the first miss. With device_tv absent, the
    // first three succeed and id is left at R.id.device_tv. The message then becomes "Missing
    // required view with ID: " followed by that id's full resource name.
    missingId: {
      id = R.id.ai_temp_iv;
      ImageView aiTempIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTempIv == null) {
        break missingId;
      }

      id = R.id.ai_temp_label_iv;
      ImageView aiTempLabelIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTempLabelIv == null) {
        break missingId;
      }

      id = R.id.csl_right;
      ConstraintLayout cslRight = ViewBindings.findChildViewById(rootView, id);
      if (cslRight == null) {
        break missingId;
      }

      id = R.id.device_tv;
      AppCompatTextView deviceTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTv == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.shop_name_tv;
      AppCompatTextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException after
      // all lookups have passed.
      return new ViewCruiseHeaderNewBinding((RelativeLayout) rootView, aiTempIv, aiTempLabelIv,
          cslRight, deviceTv, llTitle, moreIv, rightIv, shopNameTv);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message.
    // This line is reached only through a break, so id always holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
