/*
 * Binds the pop_problem_filter layout. inflate builds the tree, and bind finds the back view and
 * the GridSelectLayout beneath the root. bind then returns a binding holding both, or throws with
 * the resource name of the first one it could not find.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.GridSelectLayout;

public final class PopProblemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View back;

  @NonNull
  public final GridSelectLayout popProblemFilterLayout;

  /**
   * Reached only from bind, after both children were found.
   */
  private PopProblemFilterBinding(@NonNull LinearLayout rootView, @NonNull View back,
      @NonNull GridSelectLayout popProblemFilterLayout) {
    this.rootView = rootView;
    this.back = back;
    this.popProblemFilterLayout = popProblemFilterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProblemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProblemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_problem_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProblemFilterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // back is checked before the filter grid, so when both are absent the exception names back.
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.pop_problem_filter_layout;
      GridSelectLayout popProblemFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (popProblemFilterLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root fails this cast, and only after both
      // lookups have succeeded.
      return new PopProblemFilterBinding((LinearLayout) rootView, back, popProblemFilterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
