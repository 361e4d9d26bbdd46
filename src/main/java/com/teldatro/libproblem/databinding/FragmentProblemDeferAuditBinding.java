/*
 * Inflates or wraps the fragment_problem_defer_audit layout; the binding exposes only the root
 * RelativeLayout and no child views. Both inflate methods end in bind, which checks the root and
 * casts it.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libproblem.R;

public final class FragmentProblemDeferAuditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentProblemDeferAuditBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProblemDeferAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemDeferAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; when requested,
    // attachment happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_problem_defer_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProblemDeferAuditBinding bind(@NonNull View rootView) {
    // With no child views to look up, the root is the only thing checked; a root that is not a
    // RelativeLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentProblemDeferAuditBinding((RelativeLayout) rootView);
  }
}
