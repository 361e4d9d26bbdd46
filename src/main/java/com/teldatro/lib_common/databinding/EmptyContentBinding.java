/*
 * Wraps the empty_content layout, whose root must be a ConstraintLayout, and exposes only that
 * root because the binding holds no child views. Both inflate overloads end in bind, which does
 * the cast.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_common.R;

public final class EmptyContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EmptyContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent only supplies layout params. Attaching is
    // done by hand below, so a true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.empty_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyContentBinding((ConstraintLayout) rootView);
  }
}
