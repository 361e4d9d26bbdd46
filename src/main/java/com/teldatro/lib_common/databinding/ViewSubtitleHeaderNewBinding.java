/*
 * Binds the view_subtitle_header_new layout, a RelativeLayout root with five required children:
 * two text views, a LinearLayout and two image views. bind checks them one at a time in the order
 * of its id assignments and stops at the first absent one, so a partial instance is never built.
 * Both inflate overloads funnel into bind after an optional addView.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ViewSubtitleHeaderNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private ViewSubtitleHeaderNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView deviceTv, @NonNull LinearLayout llTitle,
      @NonNull ImageView moreIv, @NonNull ImageView rightIv,
      @NonNull AppCompatTextView shopNameTv) {
    this.rootView = rootView;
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
  public static ViewSubtitleHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubtitleHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while giving false lets the inflater size the root for that parent without
    // adding it twice when addView runs below.
    View root = inflater.inflate(R.layout.view_subtitle_header_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubtitleHeaderNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a failure can name the missing one.
    int id;
    // This order sets which id the error names: with more_iv and right_iv both missing, id holds
    // more_iv when the break happens.
    missingId: {
      id = R.id.device_tv;
      AppCompatTextView deviceTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTv == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // The generic lookup is cast to LinearLayout on this assignment, so an ll_title on a
      // different view type throws ClassCastException rather than reaching the null check.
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

      return new ViewSubtitleHeaderNewBinding((RelativeLayout) rootView, deviceTv, llTitle, moreIv,
          rightIv, shopNameTv);
    }
    // getResourceName turns the numeric id back into a readable name for the message. The
    // exception thrown is a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
