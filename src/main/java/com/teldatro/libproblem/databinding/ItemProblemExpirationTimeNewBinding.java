/*
 * Binds the item_problem_expiration_time_new layout to the same seven views, with the same names
 * and types, as ItemProblemExpirationTimeBinding; only the inflated layout resource differs. Both
 * inflate overloads inflate that resource and hand the root to bind. bind resolves filter_clean,
 * filter_title, linear_time, the end and start labels, tv_all and tv_defined in that order. The
 * first id that returns null stops the lookup and becomes the subject of a NullPointerException,
 * and a holder is built only when all seven were found.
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

public final class ItemProblemExpirationTimeNewBinding implements ViewBinding {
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

  /**
   * tvAll and tvDefined are both required, so a layout that lacks either one makes bind throw
   * instead of returning a holder.
   */
  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDefined;

  private ItemProblemExpirationTimeNewBinding(@NonNull LinearLayout rootView,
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
  public static ItemProblemExpirationTimeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemExpirationTimeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build the root's layout params. Attachment is left to the
    // explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_problem_expiration_time_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemExpirationTimeNewBinding bind(@NonNull View rootView) {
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

      // Each value passed here was checked for null above, which is what lets every public field
      // keep its @NonNull promise. The cast further requires the layout root to be a LinearLayout.
      return new ItemProblemExpirationTimeNewBinding((LinearLayout) rootView, filterClean,
          filterTitle, linearTime, problemFilterTimeEnd, problemFilterTimeStart, tvAll, tvDefined);
    }
    // getResourceName turns the numeric id back into a package:type/name string for the message. A
    // missing view is therefore reported as a NullPointerException, not as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
