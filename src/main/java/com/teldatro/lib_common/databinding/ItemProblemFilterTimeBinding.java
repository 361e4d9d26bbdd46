/*
 * Binds the item_problem_filter_time layout to typed fields. These are an icon, a title, a nested
 * LinearLayout with start and end time texts, and four texts: tv_all, tv_week, tv_month and
 * tv_defined. inflate inflates the layout and hands it to bind. bind requires all nine child views
 * and a LinearLayout root before a binding is made. The only constructor is private, so callers
 * receive bindings whose fields are all non-null.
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

public final class ItemProblemFilterTimeBinding implements ViewBinding {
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

  private ItemProblemFilterTimeBinding(@NonNull LinearLayout rootView,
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
  public static ItemProblemFilterTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root has no parent-derived layout params, so the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemFilterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets layout params from it. Attachment is a separate
    // addView call, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_problem_filter_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemFilterTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run top to bottom, and the first null breaks out. id is assigned before each
    // one, so after the break it holds the failing id.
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
      // Typed as LinearLayout, so a view with this id of another type throws ClassCastException
      // here instead of breaking out.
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

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // If every view but tv_week is present, eight lookups succeed and id becomes R.id.tv_week.
      // This check then breaks, and the message ends in the resource name of tv_week, for example
      // package:id/tv_week.
      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups pass. A root of another type
      // therefore surfaces as ClassCastException rather than as the missing-view error.
      return new ItemProblemFilterTimeBinding((LinearLayout) rootView, filterClean, filterTitle,
          linearTime, problemFilterTimeEnd, problemFilterTimeStart, tvAll, tvDefined, tvMonth,
          tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
