/*
 * Wraps the fragment_problem_data_manage_quick_filter layout, whose root LinearLayout is the only
 * view this binding exposes. The inflate methods inflate the layout and call bind, which checks
 * the root for null and wraps it without looking up any child.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libproblem.R;

public final class FragmentProblemDataManageQuickFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentProblemDataManageQuickFilterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProblemDataManageQuickFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemDataManageQuickFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_problem_data_manage_quick_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProblemDataManageQuickFilterBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a LinearLayout.
    return new FragmentProblemDataManageQuickFilterBinding((LinearLayout) rootView);
  }
}
