/*
 * Binds the item_problem_filter_time_two layout to typed fields for a title and a nested
 * LinearLayout with start and end time texts. inflate inflates the layout and passes it to bind.
 * bind needs those four child views and a LinearLayout root to build the binding.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemProblemFilterTimeTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final LinearLayout linearTime;

  @NonNull
  public final TextView problemFilterTimeEnd;

  @NonNull
  public final TextView problemFilterTimeStart;

  private ItemProblemFilterTimeTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterTitle, @NonNull LinearLayout linearTime,
      @NonNull TextView problemFilterTimeEnd, @NonNull TextView problemFilterTimeStart) {
    this.rootView = rootView;
    this.filterTitle = filterTitle;
    this.linearTime = linearTime;
    this.problemFilterTimeEnd = problemFilterTimeEnd;
    this.problemFilterTimeStart = problemFilterTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemFilterTimeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, so the root is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemFilterTimeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params. addView below attaches it and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_problem_filter_time_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemFilterTimeTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run title, linear_time, end, then start. id is set before each, so the first null
    // breaks out with id naming that view.
    missingId: {
      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.linear_time;
      LinearLayout linearTime = ViewBindings.findChildViewById(rootView, id);
      if (linearTime == null) {
        break missingId;
      }

      id = R.id.problem_filter_time_end;
      TextView problemFilterTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterTimeEnd == null) {
        break missingId;
      }

      // This is the last lookup. If only problem_filter_time_start is missing, id is
      // R.id.problem_filter_time_start and the message names it.
      id = R.id.problem_filter_time_start;
      TextView problemFilterTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterTimeStart == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups, so a root of another
      // type throws ClassCastException.
      return new ItemProblemFilterTimeTwoBinding((LinearLayout) rootView, filterTitle, linearTime,
          problemFilterTimeEnd, problemFilterTimeStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
