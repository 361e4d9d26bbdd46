/*
 * Binds the item_problem_filter_time_new layout to typed fields, and it has no tv_all field. The
 * fields are an icon, a title, a nested LinearLayout with start and end time texts, and the
 * tv_week, tv_month and tv_defined texts. Both inflate overloads inflate this layout and then call
 * bind, which requires all eight child views before it calls the private constructor.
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

public final class ItemProblemFilterTimeNewBinding implements ViewBinding {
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
  public final TextView tvDefined;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so bind is the one caller. It passes the root cast to LinearLayout together with the
   * eight child views it found.
   */
  private ItemProblemFilterTimeNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterClean, @NonNull TextView filterTitle,
      @NonNull LinearLayout linearTime, @NonNull TextView problemFilterTimeEnd,
      @NonNull TextView problemFilterTimeStart, @NonNull TextView tvDefined,
      @NonNull TextView tvMonth, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.filterClean = filterClean;
    this.filterTitle = filterTitle;
    this.linearTime = linearTime;
    this.problemFilterTimeEnd = problemFilterTimeEnd;
    this.problemFilterTimeStart = problemFilterTimeStart;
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
  public static ItemProblemFilterTimeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemFilterTimeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView below does, and it throws NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_problem_filter_time_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemFilterTimeNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in a fixed order. Each writes id before searching, so a break carries the
    // failing id to the error code.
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

      // No tv_all lookup comes before this one, so a missing tv_defined is reported right after
      // problem_filter_time_start passes.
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

      // When only tv_week is absent, seven lookups pass, id becomes R.id.tv_week, and this break
      // sends control to the error code.
      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new ItemProblemFilterTimeNewBinding((LinearLayout) rootView, filterClean, filterTitle,
          linearTime, problemFilterTimeEnd, problemFilterTimeStart, tvDefined, tvMonth, tvWeek);
    }
    // Turns the failing id into a name like package:id/tv_week for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
