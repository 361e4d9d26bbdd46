/*
 * Wraps the root of the activity_data_center_push_list layout and binds no child views. Both
 * inflate overloads build the layout and pass it to bind, which only checks for null and casts.
 * getRoot returns the root LinearLayout.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallalix.teldatro.R;

public final class ActivityDataCenterPushListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDataCenterPushListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataCenterPushListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataCenterPushListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_data_center_push_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataCenterPushListBinding bind(@NonNull View rootView) {
    // With no child lookups here, nothing else would touch rootView before the cast. A cast of
    // null succeeds, so this check is what stops a null root from producing a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ActivityDataCenterPushListBinding((LinearLayout) rootView);
  }
}
