/*
 * Wraps item_problem_submit_tag, a layout for which only the root is bound, so the binding holds
 * no child references and bind does no id lookups; it only checks and casts the root.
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

public final class ItemProblemSubmitTagBinding implements ViewBinding {
  @NonNull
  private final BorderTextView rootView;

  private ItemProblemSubmitTagBinding(@NonNull BorderTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BorderTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemSubmitTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemSubmitTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_problem_submit_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemSubmitTagBinding bind(@NonNull View rootView) {
    // Needed because casting null does not throw, so without this check a null root would be
    // stored and later returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BorderTextView throws ClassCastException here.
    return new ItemProblemSubmitTagBinding((BorderTextView) rootView);
  }
}
