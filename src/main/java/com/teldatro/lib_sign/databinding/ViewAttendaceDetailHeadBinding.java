/*
 * Holds typed references to the children of the view_attendace_detail_head layout, whose root must
 * be a LinearLayout. An instance comes from one of the two inflate overloads, which build the
 * layout and pass its root to bind, or from calling bind directly on a root the caller already
 * has. bind resolves every required child id in a fixed order and either returns a binding with
 * all 18 child fields set or throws. The constructor is private, so these static methods are the
 * only way to get a binding, and no binding is ever left with a missing view.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.teldatro.lib_sign.R;
import com.teldatro.widget.StateView;

public final class ViewAttendaceDetailHeadBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; bind obtains it by casting the view it was given,
   * so it is the exact object the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child whose id matches its name, found once in bind; the fields
   * are final, so a binding keeps the same view objects for its whole lifetime.
   */
  @NonNull
  public final TextView btnSchedule;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout flApplyLayout;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreviousMonth;

  @NonNull
  public final View lineLong;

  @NonNull
  public final LinearLayout llDateLayout;

  @NonNull
  public final LinearLayout llHeadLayout;

  @NonNull
  public final StateView monthCalendarListStateview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDoApply;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYearMonthChoose;

  /**
   * Only stores its arguments; every lookup and null check has already happened in bind.
   */
  private ViewAttendaceDetailHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSchedule, @NonNull CalendarView calendarView,
      @NonNull FrameLayout flApplyLayout, @NonNull ImageView ivNextMonth,
      @NonNull ImageView ivPreviousMonth, @NonNull View lineLong,
      @NonNull LinearLayout llDateLayout, @NonNull LinearLayout llHeadLayout,
      @NonNull StateView monthCalendarListStateview, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlLayout, @NonNull TextView tvDay, @NonNull TextView tvDoApply,
      @NonNull TextView tvMonth, @NonNull TextView tvNoRecord, @NonNull TextView tvSchedule,
      @NonNull TextView tvWeek, @NonNull TextView tvYearMonthChoose) {
    this.rootView = rootView;
    this.btnSchedule = btnSchedule;
    this.calendarView = calendarView;
    this.flApplyLayout = flApplyLayout;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
    this.lineLong = lineLong;
    this.llDateLayout = llDateLayout;
    this.llHeadLayout = llHeadLayout;
    this.monthCalendarListStateview = monthCalendarListStateview;
    this.recyclerView = recyclerView;
    this.rlLayout = rlLayout;
    this.tvDay = tvDay;
    this.tvDoApply = tvDoApply;
    this.tvMonth = tvMonth;
    this.tvNoRecord = tvNoRecord;
    this.tvSchedule = tvSchedule;
    this.tvWeek = tvWeek;
    this.tvYearMonthChoose = tvYearMonthChoose;
  }

  /**
   * Returns the root handed to bind, so adding this view to a container or using it as content
   * shows every view the fields refer to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static ViewAttendaceDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ViewAttendaceDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for it, and passing false
    // leaves attaching to the explicit addView below. Because of this, the returned view is the
    // layout's own root rather than the parent, and bind can cast it.
    View root = inflater.inflate(R.layout.view_attendace_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView and fails on the first one that is absent.
   * rootView must be a LinearLayout, or the cast in the return statement throws
   * ClassCastException.
   */
  @NonNull
  public static ViewAttendaceDetailHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so breaking out of this block leaves it holding the first
    // missing id. For example, if btn_schedule is found but calendarView is not, the search stops
    // there, btnSchedule is discarded and the exception names calendarView.
    missingId: {
      id = R.id.btn_schedule;
      // The lookup result is cast to the local's type on assignment, so a child with this id but a
      // different view class throws ClassCastException instead of breaking out.
      TextView btnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.fl_apply_layout;
      FrameLayout flApplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (flApplyLayout == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.iv_previous_month;
      ImageView ivPreviousMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousMonth == null) {
        break missingId;
      }

      id = R.id.line_long;
      View lineLong = ViewBindings.findChildViewById(rootView, id);
      if (lineLong == null) {
        break missingId;
      }

      id = R.id.ll_date_layout;
      LinearLayout llDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDateLayout == null) {
        break missingId;
      }

      id = R.id.ll_head_layout;
      LinearLayout llHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHeadLayout == null) {
        break missingId;
      }

      id = R.id.month_calendar_list_stateview;
      StateView monthCalendarListStateview = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendarListStateview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_do_apply;
      TextView tvDoApply = ViewBindings.findChildViewById(rootView, id);
      if (tvDoApply == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_no_record;
      TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_year_month_choose;
      TextView tvYearMonthChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonthChoose == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned a view.
      return new ViewAttendaceDetailHeadBinding((LinearLayout) rootView, btnSchedule, calendarView,
          flApplyLayout, ivNextMonth, ivPreviousMonth, lineLong, llDateLayout, llHeadLayout,
          monthCalendarListStateview, recyclerView, rlLayout, tvDay, tvDoApply, tvMonth, tvNoRecord,
          tvSchedule, tvWeek, tvYearMonthChoose);
    }
    // Converts the numeric id into its full resource name, so the message says which view the
    // layout lacks. Throwing here, instead of returning null, means callers never receive a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
