/*
 * Binds the dialog_tag_list layout by exposing only its ConstraintLayout root, since no child
 * views are bound. inflate creates the layout, and bind wraps whatever root it is given.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libtask.R;

public final class DialogTagListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogTagListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached through addView below,
    // when asked.
    View root = inflater.inflate(R.layout.dialog_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTagListBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard. A null root throws a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The unchecked cast requires the layout's root to be a ConstraintLayout; any other type
    // raises a ClassCastException.
    return new DialogTagListBinding((ConstraintLayout) rootView);
  }
}
