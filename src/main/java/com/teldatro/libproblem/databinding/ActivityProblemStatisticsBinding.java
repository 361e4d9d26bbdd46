/*
 * Binds the two FrameLayout children of the activity_problem_statistics layout, whose root is a
 * LinearLayout, to typed fields. inflate passes the inflated root to bind. bind requires both
 * children to exist before constructing the instance; otherwise it throws a NullPointerException
 * naming the first absent one.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class ActivityProblemStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final FrameLayout flStatistics;

  private ActivityProblemStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flList, @NonNull FrameLayout flStatistics) {
    this.rootView = rootView;
    this.flList = flList;
    this.flStatistics = flStatistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; attachment, when requested, happens through the
    // addView call that follows.
    View root = inflater.inflate(R.layout.activity_problem_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // fl_list is checked before fl_statistics, so when both are missing the message names fl_list.
    missingId: {
      id = R.id.fl_list;
      FrameLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.fl_statistics;
      FrameLayout flStatistics = ViewBindings.findChildViewById(rootView, id);
      if (flStatistics == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityProblemStatisticsBinding((LinearLayout) rootView, flList, flStatistics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
