/*
 * Binds the fragment_calendar_task_type layout, whose root is a LinearLayoutCompat, to twelve
 * typed final fields, among them a third-party CalendarView, a SmartRefreshLayout and a StateView.
 * The inflate overloads build the hierarchy and pass its root to bind. bind resolves every field
 * by ID before calling the private constructor, so a returned binding has no null field. A missing
 * child stops bind with a NullPointerException naming that resource. The binding only holds
 * references and adds no listeners or data.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCalendarTaskTypeBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayoutCompat; a layout with another root type fails the
   * cast in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioGroup calendarTabLayout;

  /**
   * Typed as com.haibin.calendarview.CalendarView. If the view with this ID is of another class,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreviousMonth;

  @NonNull
  public final RadioButton rbFinishTimeType;

  @NonNull
  public final RadioButton rbStartTimeType;

  @NonNull
  public final RecyclerView rvCalendarTaskList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvDayTaskTip;

  @NonNull
  public final TextView tvFolderShop;

  @NonNull
  public final TextView tvYearMonthChoose;

  /**
   * Private and called only from bind after all twelve views were found. Parameters follow field
   * order, and same-typed neighbours such as the two ImageViews would compile even if swapped.
   */
  private FragmentCalendarTaskTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioGroup calendarTabLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView ivNextMonth, @NonNull ImageView ivPreviousMonth,
      @NonNull RadioButton rbFinishTimeType, @NonNull RadioButton rbStartTimeType,
      @NonNull RecyclerView rvCalendarTaskList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvDayTaskTip, @NonNull TextView tvFolderShop,
      @NonNull TextView tvYearMonthChoose) {
    this.rootView = rootView;
    this.calendarTabLayout = calendarTabLayout;
    this.calendarView = calendarView;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
    this.rbFinishTimeType = rbFinishTimeType;
    this.rbStartTimeType = rbStartTimeType;
    this.rvCalendarTaskList = rvCalendarTaskList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvDayTaskTip = tvDayTaskTip;
    this.tvFolderShop = tvFolderShop;
    this.tvYearMonthChoose = tvYearMonthChoose;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no LayoutParams from a
   * container and the view is returned unattached.
   */
  @NonNull
  public static FragmentCalendarTaskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so the inflater returns the layout root rather than the
    // parent. A given parent still supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.fragment_calendar_task_type, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any hierarchy from this layout, whether or not inflate produced it; lookups search
   * only below rootView.
   */
  @NonNull
  public static FragmentCalendarTaskTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup so that a failed check leaves it holding the ID of the
      // missing view.
      id = R.id.calendar_tab_layout;
      RadioGroup calendarTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarTabLayout == null) {
        break missingId;
      }

      // This ID is camelCase, unlike the snake_case IDs around it, so it must match the layout's
      // android:id exactly as written.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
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

      id = R.id.rb_finish_time_type;
      RadioButton rbFinishTimeType = ViewBindings.findChildViewById(rootView, id);
      if (rbFinishTimeType == null) {
        break missingId;
      }

      id = R.id.rb_start_time_type;
      RadioButton rbStartTimeType = ViewBindings.findChildViewById(rootView, id);
      if (rbStartTimeType == null) {
        break missingId;
      }

      id = R.id.rv_calendar_task_list;
      RecyclerView rvCalendarTaskList = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendarTaskList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_day_task_tip;
      TextView tvDayTaskTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTaskTip == null) {
        break missingId;
      }

      id = R.id.tv_folder_shop;
      TextView tvFolderShop = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderShop == null) {
        break missingId;
      }

      id = R.id.tv_year_month_choose;
      TextView tvYearMonthChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonthChoose == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast requires the layout's root to be
      // a LinearLayoutCompat.
      return new FragmentCalendarTaskTypeBinding((LinearLayoutCompat) rootView, calendarTabLayout,
          calendarView, ivNextMonth, ivPreviousMonth, rbFinishTimeType, rbStartTimeType,
          rvCalendarTaskList, smartRefreshLayout, stateview, tvDayTaskTip, tvFolderShop,
          tvYearMonthChoose);
    }
    // For example, if tv_day_task_tip were missing, id would still hold R.id.tv_day_task_tip and
    // the message would end in id/tv_day_task_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
