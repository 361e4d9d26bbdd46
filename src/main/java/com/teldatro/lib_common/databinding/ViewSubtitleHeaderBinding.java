/*
 * Binds the view_subtitle_header layout: a LinearLayout root with two AppCompatTextView children,
 * device_tv and shop_name_tv. Callers either inflate a fresh tree or pass an existing root to
 * bind, and both paths share the same lookup, cast and failure handling.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ViewSubtitleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView deviceTv;

  @NonNull
  public final AppCompatTextView shopNameTv;

  private ViewSubtitleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView deviceTv, @NonNull AppCompatTextView shopNameTv) {
    this.rootView = rootView;
    this.deviceTv = deviceTv;
    this.shopNameTv = shopNameTv;
  }

  /**
   * Returns the root typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubtitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubtitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, and it needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.view_subtitle_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubtitleHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a failure can name the missing one.
    int id;
    // device_tv is looked up first, so when both ids are absent the exception names device_tv, not
    // shop_name_tv.
    missingId: {
      id = R.id.device_tv;
      AppCompatTextView deviceTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTv == null) {
        break missingId;
      }

      id = R.id.shop_name_tv;
      AppCompatTextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      // Casting to LinearLayout means a root of another type throws ClassCastException after both
      // lookups succeed.
      return new ViewSubtitleHeaderBinding((LinearLayout) rootView, deviceTv, shopNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
