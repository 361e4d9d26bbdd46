/*
 * Binds 19 views of the report screen to WorkCircleReportActivity: a drawer holding a filter and
 * sort panel, summary counts, a pie chart from the MPAndroidChart library, a state view, a
 * recycler list and a scroll view. The constructor runs every lookup, and unbind clears the same
 * fields in the same order. The target field links the two steps and, once null, makes further
 * unbind calls throw. The activity must have set its content view before the one-argument
 * constructor runs.
 */
package com.teldatro.libworkgroup.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.libworkgroup.R;
import com.teldatro.widget.StateView;

public final class WorkCircleReportActivity_ViewBinding implements Unbinder {
  private WorkCircleReportActivity target;

  @UiThread
  public WorkCircleReportActivity_ViewBinding(WorkCircleReportActivity target) {
    // The root is the decor view, so views inside the DrawerLayout's panels are found as long as
    // they belong to the content that was set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkCircleReportActivity_ViewBinding(WorkCircleReportActivity target, View source) {
    this.target = target;

    // The drawer itself is bound as a field, and the views inside it are looked up from the same
    // root.
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.workcircle_report_drawer, "field 'mDrawer'", DrawerLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.workcirclereport_tv_filter, "field 'tvFilter'", TextView.class);
    target.llDrawlayout = Utils.findRequiredViewAsType(source, R.id.workcirclereport_ll_drawlayout, "field 'llDrawlayout'", RelativeLayout.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.workcirclereport_tv_date, "field 'mDate'", TextView.class);
    target.mPerson = Utils.findRequiredViewAsType(source, R.id.workcirclereport_person, "field 'mPerson'", TextView.class);
    target.mPeopleCount = Utils.findRequiredViewAsType(source, R.id.workcircle_report_people_count, "field 'mPeopleCount'", TextView.class);
    target.mMsgCount = Utils.findRequiredViewAsType(source, R.id.workcircle_report_msg_count, "field 'mMsgCount'", TextView.class);
    // PieChart comes from the charting library; the layout must declare that class at this ID, or
    // the cast fails with IllegalStateException.
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.workcircle_report_pie_chart, "field 'mPieChart'", PieChart.class);
    target.mDateSortLayout = Utils.findRequiredViewAsType(source, R.id.workcircle_report_date_sort, "field 'mDateSortLayout'", LinearLayout.class);
    // These filter views use cruise_record_ IDs rather than workcircle ones, so the layout has to
    // include views with those exact IDs for binding to succeed.
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.cruise_record_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.cruise_record_end_time, "field 'mEndTime'", TextView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.cruise_record_contact, "field 'mContact'", TextView.class);
    target.mClear = Utils.findRequiredViewAsType(source, R.id.cruise_record_contact_clear, "field 'mClear'", ImageView.class);
    target.mReset = Utils.findRequiredViewAsType(source, R.id.cruise_record_sort_reset, "field 'mReset'", TextView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.cruise_record_sort_submit, "field 'mSubmit'", TextView.class);
    target.mSortLayout = Utils.findRequiredViewAsType(source, R.id.workcircle_sort_view_layout, "field 'mSortLayout'", LinearLayout.class);
    // StateView is a project widget and is required like every other view here.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.workcircle_report_stateview, "field 'mStateView'", StateView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.workcircle_report_recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.workcircle_report_scroll, "field 'mScroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    WorkCircleReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields means a repeated call is rejected at the check
    // above.
    this.target = null;

    // After this the activity holds no reference to the drawer, chart or lists, and any later
    // access to these fields yields null.
    target.mDrawer = null;
    target.tvFilter = null;
    target.llDrawlayout = null;
    target.mDate = null;
    target.mPerson = null;
    target.mPeopleCount = null;
    target.mMsgCount = null;
    target.mPieChart = null;
    target.mDateSortLayout = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mContact = null;
    target.mClear = null;
    target.mReset = null;
    target.mSubmit = null;
    target.mSortLayout = null;
    target.mStateView = null;
    target.recyclerView = null;
    target.mScroll = null;
  }
}
