/*
 * Wraps the fragment_problem_data_filter layout, binding the same five child ids and view types as
 * FragmentCruiseFilterBinding under a RelativeLayout root. The inflate methods inflate that layout
 * and pass its root to bind, and bind can also wrap a view inflated elsewhere. bind resolves the
 * children in a fixed order and stops at the first id it cannot find. It then throws a
 * NullPointerException with that id's resource name, so every field of a built instance refers to
 * a found view.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class FragmentProblemDataFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the root of this layout to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout problemFilterBottomLayout;

  @NonNull
  public final View problemFilterBottomLine;

  @NonNull
  public final TextView problemFilterCommit;

  @NonNull
  public final RecyclerView problemFilterRecyclerview;

  @NonNull
  public final TextView problemFilterReset;

  private FragmentProblemDataFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout problemFilterBottomLayout, @NonNull View problemFilterBottomLine,
      @NonNull TextView problemFilterCommit, @NonNull RecyclerView problemFilterRecyclerview,
      @NonNull TextView problemFilterReset) {
    this.rootView = rootView;
    this.problemFilterBottomLayout = problemFilterBottomLayout;
    this.problemFilterBottomLine = problemFilterBottomLine;
    this.problemFilterCommit = problemFilterCommit;
    this.problemFilterRecyclerview = problemFilterRecyclerview;
    this.problemFilterReset = problemFilterReset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProblemDataFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root keeps only its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemDataFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching is left to addView. A
    // null parent with attachToParent true therefore fails at that call.
    View root = inflater.inflate(R.layout.fragment_problem_data_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProblemDataFilterBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the error names the missing view. If problem_filter_reset
    // alone is absent, four checks pass and the message ends in package:id/problem_filter_reset.
    int id;
    missingId: {
      id = R.id.problem_filter_bottom_layout;
      LinearLayout problemFilterBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterBottomLayout == null) {
        break missingId;
      }

      id = R.id.problem_filter_bottom_line;
      View problemFilterBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterBottomLine == null) {
        break missingId;
      }

      id = R.id.problem_filter_commit;
      TextView problemFilterCommit = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterCommit == null) {
        break missingId;
      }

      id = R.id.problem_filter_recyclerview;
      RecyclerView problemFilterRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterRecyclerview == null) {
        break missingId;
      }

      id = R.id.problem_filter_reset;
      TextView problemFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterReset == null) {
        break missingId;
      }

      // Reached only after all five children were found.
      return new FragmentProblemDataFilterBinding((RelativeLayout) rootView,
          problemFilterBottomLayout, problemFilterBottomLine, problemFilterCommit,
          problemFilterRecyclerview, problemFilterReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
