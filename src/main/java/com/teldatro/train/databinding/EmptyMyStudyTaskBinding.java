/*
 * Wraps the empty_my_study_task layout, whose FrameLayout root is the only view this binding
 * keeps. Both inflate methods inflate the layout, attach it on request, and pass the root to bind.
 * bind only checks for null and casts, because no child lookups are needed.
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

public final class EmptyMyStudyTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EmptyMyStudyTaskBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMyStudyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMyStudyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.empty_my_study_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMyStudyTaskBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here, and a cast of null succeeds, so without this
    // check a null input would build a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new EmptyMyStudyTaskBinding((FrameLayout) rootView);
  }
}
