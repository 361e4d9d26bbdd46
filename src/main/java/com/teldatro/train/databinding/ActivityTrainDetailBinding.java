/*
 * Wraps the activity_train_detail layout, whose root is a single FrameLayout that is itself the
 * container. bind therefore does no child lookups: it checks the root for null and stores that one
 * view as both the root and flTrainPlanContainer.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;

public final class ActivityTrainDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTrainPlanContainer;

  private ActivityTrainDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTrainPlanContainer) {
    this.rootView = rootView;
    this.flTrainPlanContainer = flTrainPlanContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_train_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainDetailBinding bind(@NonNull View rootView) {
    // Needed because casting null does not throw. Without this check, a null root would be stored
    // in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to one view, so anything added to flTrainPlanContainer also appears under
    // getRoot().
    FrameLayout flTrainPlanContainer = (FrameLayout) rootView;

    return new ActivityTrainDetailBinding((FrameLayout) rootView, flTrainPlanContainer);
  }
}
