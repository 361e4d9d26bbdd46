/*
 * Wraps the pop_window_cruise_recommend layout, whose only bound view is its LinearLayout root.
 * There are no child fields, so bind performs no id lookups and only checks for null before
 * casting.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_patrol_shop.R;

public final class PopWindowCruiseRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopWindowCruiseRecommendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowCruiseRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowCruiseRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.pop_window_cruise_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowCruiseRecommendBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView before the cast; the message names
    // the parameter, not a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new PopWindowCruiseRecommendBinding((LinearLayout) rootView);
  }
}
