/*
 * Binds the activity_report_subscription layout, whose LinearLayout root has no child views picked
 * out by id, so the binding holds only the root. inflate builds the tree and passes it to bind,
 * which rejects a null root and casts it.
 */
package com.teldatro.lib_report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_report.R;

public final class ActivityReportSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityReportSubscriptionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching happens in addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportSubscriptionBinding bind(@NonNull View rootView) {
    // There are no child lookups whose id could be named in an error, so a null root is reported
    // by the parameter name alone; a root that is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityReportSubscriptionBinding((LinearLayout) rootView);
  }
}
