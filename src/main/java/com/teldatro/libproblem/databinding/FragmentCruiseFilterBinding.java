/*
 * Wraps the fragment_cruise_filter layout and keeps the root RelativeLayout plus five child views
 * as final fields. Callers either use an inflate method, which builds the view tree and passes it
 * to bind, or call bind on a view they already have. bind finds each child by id in a fixed order.
 * It throws a NullPointerException naming the first id it cannot find, so a returned instance has
 * every field filled.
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

public final class FragmentCruiseFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to RelativeLayout, so a layout with another
   * root type fails there with a ClassCastException.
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

  private FragmentCruiseFilterBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentCruiseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCruiseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout params suit it; attachment is
    // always deferred to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_cruise_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCruiseFilterBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still holds the failing one; if
    // problem_filter_commit is absent, the message becomes Missing required view with ID: plus
    // that id's package:id/problem_filter_commit resource name.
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

      // Reached only when all five lookups returned a view.
      return new FragmentCruiseFilterBinding((RelativeLayout) rootView, problemFilterBottomLayout,
          problemFilterBottomLine, problemFilterCommit, problemFilterRecyclerview,
          problemFilterReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
