/*
 * Binds the item_problem_expiration_time layout, a LinearLayout root, to seven typed views: a
 * clear icon, a title, a LinearLayout named linearTime, start and end time labels, and TextViews
 * named tvAll and tvDefined. Callers get an instance from inflate or bind, and inflate always ends
 * in bind. bind resolves the seven child ids in field order before calling the private
 * constructor. The lookup stops at the first missing id and puts its resource name into a
 * NullPointerException, so a layout with several absent views reports only the earliest in that
 * order.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class ItemProblemExpirationTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterClean;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final LinearLayout linearTime;

  @NonNull
  public final TextView problemFilterTimeEnd;

  @NonNull
  public final TextView problemFilterTimeStart;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDefined;

  private ItemProblemExpirationTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterClean, @NonNull TextView filterTitle,
      @NonNull LinearLayout linearTime, @NonNull TextView problemFilterTimeEnd,
      @NonNull TextView problemFilterTimeStart, @NonNull TextView tvAll, @NonNull TextView tvDefined) {
    this.rootView = rootView;
    this.filterClean = filterClean;
    this.filterTitle = filterTitle;
    this.linearTime = linearTime;
    this.problemFilterTimeEnd = problemFilterTimeEnd;
    this.problemFilterTimeStart = problemFilterTimeStart;
    this.tvAll = tvAll;
    this.tvDefined = tvDefined;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemExpirationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemExpirationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // adding it. Adding happens only in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_problem_expiration_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemExpirationTimeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.filter_clean;
      ImageView filterClean = ViewBindings.findChildViewById(rootView, id);
      if (filterClean == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.linear_time;
      // findChildViewById is generic, so the LinearLayout type is checked only by the implicit
      // cast on assignment. A view with this id but of another class throws ClassCastException
      // rather than the missing-view error.
      LinearLayout linearTime = ViewBindings.findChildViewById(rootView, id);
      if (linearTime == null) {
        break missingId;
      }

      id = R.id.problem_filter_time_end;
      TextView problemFilterTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterTimeEnd == null) {
        break missingId;
      }

      id = R.id.problem_filter_time_start;
      TextView problemFilterTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_defined;
      TextView tvDefined = ViewBindings.findChildViewById(rootView, id);
      if (tvDefined == null) {
        break missingId;
      }

      return new ItemProblemExpirationTimeBinding((LinearLayout) rootView, filterClean, filterTitle,
          linearTime, problemFilterTimeEnd, problemFilterTimeStart, tvAll, tvDefined);
    }
    // This line is reached only through a break, so id holds whichever lookup returned null. For
    // example, if problem_filter_time_end is absent, the three earlier views were found and the
    // message names problem_filter_time_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
