/*
 * Wraps the dialog_item_data_manage layout, whose whole content is a single BorderTextView root,
 * so the binding exposes no child fields and getRoot is the only way to reach the view.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class DialogItemDataManageBinding implements ViewBinding {
  @NonNull
  private final BorderTextView rootView;

  private DialogItemDataManageBinding(@NonNull BorderTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BorderTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemDataManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemDataManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_item_data_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemDataManageBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the cast below, which
    // throws ClassCastException if the view passed in is not a BorderTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogItemDataManageBinding((BorderTextView) rootView);
  }
}
