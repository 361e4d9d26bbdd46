/*
 * Binds the views of layout_report_filter, whose root must be a FrameLayout, to final public
 * fields. The root holds a commit button, a reset view typed as TextView, ten check boxes, a
 * LinearLayout controller and a mask view. The static inflate overloads inflate the resource and
 * delegate to bind. bind resolves each child by id in a fixed order and stops at the first miss,
 * so a returned instance always has every field set. Callers read and configure the views through
 * these fields and never replace them.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class LayoutReportFilterBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, which declares FrameLayout so callers can use it without
   * casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Typed as TextView, not Button, so the layout entry with this id may be any TextView, and only
   * TextView members are reachable without a cast.
   */
  @NonNull
  public final TextView btnReset;

  @NonNull
  public final CheckBox cbCustomTime;

  @NonNull
  public final CheckBox cbLastMonth;

  /**
   * Named cbLastMonth2Time and bound to cb_last_month_2_time; it is a separate check box from
   * cbLastMonthTime, and both must exist in the layout.
   */
  @NonNull
  public final CheckBox cbLastMonth2Time;

  @NonNull
  public final CheckBox cbLastMonthTime;

  @NonNull
  public final CheckBox cbLastWeek;

  @NonNull
  public final CheckBox cbLastWeekTime;

  @NonNull
  public final CheckBox cbThisMonth;

  @NonNull
  public final CheckBox cbThisWeek;

  @NonNull
  public final CheckBox cbToday;

  @NonNull
  public final CheckBox cbYesterday;

  @NonNull
  public final LinearLayout llFilterController;

  @NonNull
  public final View viewMask;

  /**
   * Reached only from bind, which passes the views in the same order as this parameter list;
   * reordering one without the other would swap same-typed check boxes silently.
   */
  private LayoutReportFilterBinding(@NonNull FrameLayout rootView, @NonNull Button btnCommit,
      @NonNull TextView btnReset, @NonNull CheckBox cbCustomTime, @NonNull CheckBox cbLastMonth,
      @NonNull CheckBox cbLastMonth2Time, @NonNull CheckBox cbLastMonthTime,
      @NonNull CheckBox cbLastWeek, @NonNull CheckBox cbLastWeekTime,
      @NonNull CheckBox cbThisMonth, @NonNull CheckBox cbThisWeek, @NonNull CheckBox cbToday,
      @NonNull CheckBox cbYesterday, @NonNull LinearLayout llFilterController,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.cbCustomTime = cbCustomTime;
    this.cbLastMonth = cbLastMonth;
    this.cbLastMonth2Time = cbLastMonth2Time;
    this.cbLastMonthTime = cbLastMonthTime;
    this.cbLastWeek = cbLastWeek;
    this.cbLastWeekTime = cbLastWeekTime;
    this.cbThisMonth = cbThisMonth;
    this.cbThisWeek = cbThisWeek;
    this.cbToday = cbToday;
    this.cbYesterday = cbYesterday;
    this.llFilterController = llFilterController;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is not in any hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root itself rather than
    // the parent. Attaching is done separately below, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_report_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportFilterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the missing view for
    // the exception message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one here is
      // reported; fixing it may reveal the next on the following run.
      id = R.id.btn_commit;
      // The generic lookup result is assigned to Button, so a view with this id of another type
      // throws ClassCastException at this line.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cb_custom_time;
      CheckBox cbCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (cbCustomTime == null) {
        break missingId;
      }

      id = R.id.cb_last_month;
      CheckBox cbLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (cbLastMonth == null) {
        break missingId;
      }

      id = R.id.cb_last_month_2_time;
      CheckBox cbLastMonth2Time = ViewBindings.findChildViewById(rootView, id);
      if (cbLastMonth2Time == null) {
        break missingId;
      }

      id = R.id.cb_last_month_time;
      CheckBox cbLastMonthTime = ViewBindings.findChildViewById(rootView, id);
      if (cbLastMonthTime == null) {
        break missingId;
      }

      id = R.id.cb_last_week;
      CheckBox cbLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (cbLastWeek == null) {
        break missingId;
      }

      id = R.id.cb_last_week_time;
      CheckBox cbLastWeekTime = ViewBindings.findChildViewById(rootView, id);
      if (cbLastWeekTime == null) {
        break missingId;
      }

      id = R.id.cb_this_month;
      CheckBox cbThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (cbThisMonth == null) {
        break missingId;
      }

      id = R.id.cb_this_week;
      CheckBox cbThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (cbThisWeek == null) {
        break missingId;
      }

      id = R.id.cb_today;
      CheckBox cbToday = ViewBindings.findChildViewById(rootView, id);
      if (cbToday == null) {
        break missingId;
      }

      id = R.id.cb_yesterday;
      CheckBox cbYesterday = ViewBindings.findChildViewById(rootView, id);
      if (cbYesterday == null) {
        break missingId;
      }

      id = R.id.ll_filter_controller;
      LinearLayout llFilterController = ViewBindings.findChildViewById(rootView, id);
      if (llFilterController == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated layout's root is not a FrameLayout,
      // even when every child was found.
      return new LayoutReportFilterBinding((FrameLayout) rootView, btnCommit, btnReset,
          cbCustomTime, cbLastMonth, cbLastMonth2Time, cbLastMonthTime, cbLastWeek, cbLastWeekTime,
          cbThisMonth, cbThisWeek, cbToday, cbYesterday, llFilterController, viewMask);
    }
    // For an absent cb_today, the message reads "Missing required view with ID:
    // com.teldatro.train:id/cb_today".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is an error, not an optional field: this exception ends bind, and no partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
