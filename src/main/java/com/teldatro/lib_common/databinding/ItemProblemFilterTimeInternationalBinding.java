/*
 * Binds the item_problem_filter_time_international layout to typed fields, looking up the same
 * nine ids as ItemProblemFilterTimeBinding. These are an icon, a title, a nested LinearLayout with
 * start and end time texts, and tv_all, tv_week, tv_month and tv_defined. inflate inflates this
 * layout and delegates to bind. bind either returns a binding with every field set or throws,
 * naming the first absent view. It is a distinct class, so it cannot be assigned to the
 * non-international binding type.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;

public final class ItemProblemFilterTimeInternationalBinding implements ViewBinding {
  /**
   * Root returned by getRoot, and the bound views sit below it.
   */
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

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWeek;

  private ItemProblemFilterTimeInternationalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterClean, @NonNull TextView filterTitle,
      @NonNull LinearLayout linearTime, @NonNull TextView problemFilterTimeEnd,
      @NonNull TextView problemFilterTimeStart, @NonNull TextView tvAll,
      @NonNull TextView tvDefined, @NonNull TextView tvMonth, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.filterClean = filterClean;
    this.filterTitle = filterTitle;
    this.linearTime = linearTime;
    this.problemFilterTimeEnd = problemFilterTimeEnd;
    this.problemFilterTimeStart = problemFilterTimeStart;
    this.tvAll = tvAll;
    this.tvDefined = tvDefined;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemFilterTimeInternationalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate, in which the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemFilterTimeInternationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The explicit addView below requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_problem_filter_time_international, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemFilterTimeInternationalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the id that failed.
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
      // A view under linear_time that is not a LinearLayout throws ClassCastException here instead
      // of reaching the missing-view error.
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

      // If tv_defined is the first absent view, the lookups from filter_clean through tv_all have
      // all passed. id then equals R.id.tv_defined, and tv_month and tv_week are never searched.
      id = R.id.tv_defined;
      TextView tvDefined = ViewBindings.findChildViewById(rootView, id);
      if (tvDefined == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, after every child lookup has succeeded.
      return new ItemProblemFilterTimeInternationalBinding((LinearLayout) rootView, filterClean,
          filterTitle, linearTime, problemFilterTimeEnd, problemFilterTimeStart, tvAll, tvDefined,
          tvMonth, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
