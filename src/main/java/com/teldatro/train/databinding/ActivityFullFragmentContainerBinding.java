/*
 * Wraps the activity_full_fragment_container layout, whose root FrameLayout is both the binding
 * root and its only field. bind therefore performs no child lookups and fails only on a null or
 * wrongly typed view.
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

public final class ActivityFullFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFullFragmentContainer;

  private ActivityFullFragmentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFullFragmentContainer) {
    this.rootView = rootView;
    this.flFullFragmentContainer = flFullFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_full_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullFragmentContainerBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check bind would return a binding whose fields are
    // null; the exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; a root that is not a FrameLayout throws ClassCastException here.
    FrameLayout flFullFragmentContainer = (FrameLayout) rootView;

    return new ActivityFullFragmentContainerBinding((FrameLayout) rootView,
        flFullFragmentContainer);
  }
}
