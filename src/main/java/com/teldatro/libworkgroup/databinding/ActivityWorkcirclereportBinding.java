/*
 * Wraps the layout activity_workcircletreport, whose root is a DrawerLayout, and exposes typed
 * references to twenty-two of its views, including a PieChart, a ScrollView and two RecyclerViews.
 * Both inflate overloads inflate the layout and pass its root to bind. bind finds 21 children by
 * id in a fixed order, uses the root itself for workcircleReportDrawer, and builds the instance
 * only once every lookup has succeeded. A missing child ends binding with a NullPointerException
 * carrying the absent resource name, so a returned object never holds a null view.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.libworkgroup.R;
import com.teldatro.widget.StateView;

public final class ActivityWorkcirclereportBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the given view to DrawerLayout, so a root of any other
     * class throws ClassCastException instead of being bound.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Each field below is assigned from a generic lookup that is cast on assignment. A view found
     * under the right id but of an incompatible class makes bind throw ClassCastException.
     */
    @NonNull
    public final TextView cruiseRecordContact;

    @NonNull
    public final ImageView cruiseRecordContactClear;

    @NonNull
    public final TextView cruiseRecordEndTime;

    @NonNull
    public final TextView cruiseRecordSortReset;

    @NonNull
    public final TextView cruiseRecordSortSubmit;

    @NonNull
    public final TextView cruiseRecordStartTime;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivShare;

    /**
     * rcyCountList and workcircleReportRecyclerList share one type and differ only by id. If their
     * ids were swapped in the layout, each field would silently bind the other list, because both
     * pass the type check.
     */
    @NonNull
    public final RecyclerView rcyCountList;

    @NonNull
    public final LinearLayout workcircleReportDateSort;

    /**
     * Not looked up by id: bind stores the root itself here, so this is the same DrawerLayout that
     * getRoot returns.
     */
    @NonNull
    public final DrawerLayout workcircleReportDrawer;

    @NonNull
    public final TextView workcircleReportMsgCount;

    @NonNull
    public final TextView workcircleReportPeopleCount;

    /**
     * Typed as the chart library's PieChart, so the view under workcircle_report_pie_chart must be
     * that class or a subclass.
     */
    @NonNull
    public final PieChart workcircleReportPieChart;

    @NonNull
    public final RecyclerView workcircleReportRecyclerList;

    @NonNull
    public final ScrollView workcircleReportScroll;

    @NonNull
    public final StateView workcircleReportStateview;

    @NonNull
    public final LinearLayout workcircleSortViewLayout;

    @NonNull
    public final RelativeLayout workcirclereportLlDrawlayout;

    @NonNull
    public final TextView workcirclereportPerson;

    @NonNull
    public final TextView workcirclereportTvDate;

    /**
     * Private, so instances come only from bind after all null checks have passed. It only stores
     * the references.
     */
    private ActivityWorkcirclereportBinding(@NonNull DrawerLayout rootView,
            @NonNull TextView cruiseRecordContact, @NonNull ImageView cruiseRecordContactClear,
            @NonNull TextView cruiseRecordEndTime, @NonNull TextView cruiseRecordSortReset,
            @NonNull TextView cruiseRecordSortSubmit, @NonNull TextView cruiseRecordStartTime,
            @NonNull ImageView ivBack, @NonNull ImageView ivFilter, @NonNull ImageView ivShare,
            @NonNull RecyclerView rcyCountList, @NonNull LinearLayout workcircleReportDateSort,
            @NonNull DrawerLayout workcircleReportDrawer, @NonNull TextView workcircleReportMsgCount,
            @NonNull TextView workcircleReportPeopleCount, @NonNull PieChart workcircleReportPieChart,
            @NonNull RecyclerView workcircleReportRecyclerList, @NonNull ScrollView workcircleReportScroll,
            @NonNull StateView workcircleReportStateview, @NonNull LinearLayout workcircleSortViewLayout,
            @NonNull RelativeLayout workcirclereportLlDrawlayout, @NonNull TextView workcirclereportPerson,
            @NonNull TextView workcirclereportTvDate) {
        this.rootView = rootView;
        this.cruiseRecordContact = cruiseRecordContact;
        this.cruiseRecordContactClear = cruiseRecordContactClear;
        this.cruiseRecordEndTime = cruiseRecordEndTime;
        this.cruiseRecordSortReset = cruiseRecordSortReset;
        this.cruiseRecordSortSubmit = cruiseRecordSortSubmit;
        this.cruiseRecordStartTime = cruiseRecordStartTime;
        this.ivBack = ivBack;
        this.ivFilter = ivFilter;
        this.ivShare = ivShare;
        this.rcyCountList = rcyCountList;
        this.workcircleReportDateSort = workcircleReportDateSort;
        this.workcircleReportDrawer = workcircleReportDrawer;
        this.workcircleReportMsgCount = workcircleReportMsgCount;
        this.workcircleReportPeopleCount = workcircleReportPeopleCount;
        this.workcircleReportPieChart = workcircleReportPieChart;
        this.workcircleReportRecyclerList = workcircleReportRecyclerList;
        this.workcircleReportScroll = workcircleReportScroll;
        this.workcircleReportStateview = workcircleReportStateview;
        this.workcircleSortViewLayout = workcircleSortViewLayout;
        this.workcirclereportLlDrawlayout = workcirclereportLlDrawlayout;
        this.workcirclereportPerson = workcirclereportPerson;
        this.workcirclereportTvDate = workcirclereportTvDate;
    }

    /**
     * Returns the DrawerLayout passed to bind, the same object as workcircleReportDrawer.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * No parent container: nothing is attached and no parent layout params apply, so the caller
     * places getRoot() itself.
     */
    @NonNull
    public static ActivityWorkcirclereportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkcirclereportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that the layout root, not the parent, is returned.
        // Passing parent still gives the root layout params that fit that container.
        View root = inflater.inflate(R.layout.activity_workcirclereport, parent, false);
        // Manual attach. parent must be non-null whenever attachToParent is true, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any existing tree of this layout. The root must be a DrawerLayout that contains all
     * 21 required ids.
     */
    @NonNull
    public static ActivityWorkcirclereportBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id and is reported below.
        int id;
        // Worked case: if only R.id.workcircle_report_pie_chart is missing, the first 13 lookups
        // and the root cast pass, the pie chart lookup breaks out with that id, and the scroll,
        // state view and later ids are never searched.
        missingId: {
            id = R.id.cruise_record_contact;
            TextView cruiseRecordContact = ViewBindings.findChildViewById(rootView, id);
            if (cruiseRecordContact == null) {
                break missingId;
            }

            id = R.id.cruise_record_contact_clear;
            ImageView cruiseRecordContactClear = ViewBindings.findChildViewById(rootView, id);
            if (cruiseRecordContactClear == null) {
                break missingId;
            }

            id = R.id.cruise_record_end_time;
            TextView cruiseRecordEndTime = ViewBindings.findChildViewById(rootView, id);
            if (cruiseRecordEndTime == null) {
                break missingId;
            }

            id = R.id.cruise_record_sort_reset;
            TextView cruiseRecordSortReset = ViewBindings.findChildViewById(rootView, id);
            if (cruiseRecordSortReset == null) {
                break missingId;
            }

            id = R.id.cruise_record_sort_submit;
            TextView cruiseRecordSortSubmit = ViewBindings.findChildViewById(rootView, id);
            if (cruiseRecordSortSubmit == null) {
                break missingId;
            }

            id = R.id.cruise_record_start_time;
            TextView cruiseRecordStartTime = ViewBindings.findChildViewById(rootView, id);
            if (cruiseRecordStartTime == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.rcy_count_list;
            RecyclerView rcyCountList = ViewBindings.findChildViewById(rootView, id);
            if (rcyCountList == null) {
                break missingId;
            }

            id = R.id.workcircle_report_date_sort;
            LinearLayout workcircleReportDateSort = ViewBindings.findChildViewById(rootView, id);
            if (workcircleReportDateSort == null) {
                break missingId;
            }

            // This step has no null check and does not change id, so id still holds
            // R.id.workcircle_report_date_sort. It can fail only through the cast.
            DrawerLayout workcircleReportDrawer = (DrawerLayout) rootView;

            id = R.id.workcircle_report_msg_count;
            TextView workcircleReportMsgCount = ViewBindings.findChildViewById(rootView, id);
            if (workcircleReportMsgCount == null) {
                break missingId;
            }

            id = R.id.workcircle_report_people_count;
            TextView workcircleReportPeopleCount = ViewBindings.findChildViewById(rootView, id);
            if (workcircleReportPeopleCount == null) {
                break missingId;
            }

            id = R.id.workcircle_report_pie_chart;
            PieChart workcircleReportPieChart = ViewBindings.findChildViewById(rootView, id);
            if (workcircleReportPieChart == null) {
                break missingId;
            }

            id = R.id.workcircle_report_recycler_list;
            RecyclerView workcircleReportRecyclerList = ViewBindings.findChildViewById(rootView, id);
            if (workcircleReportRecyclerList == null) {
                break missingId;
            }

            id = R.id.workcircle_report_scroll;
            ScrollView workcircleReportScroll = ViewBindings.findChildViewById(rootView, id);
            if (workcircleReportScroll == null) {
                break missingId;
            }

            id = R.id.workcircle_report_stateview;
            StateView workcircleReportStateview = ViewBindings.findChildViewById(rootView, id);
            if (workcircleReportStateview == null) {
                break missingId;
            }

            id = R.id.workcircle_sort_view_layout;
            LinearLayout workcircleSortViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (workcircleSortViewLayout == null) {
                break missingId;
            }

            id = R.id.workcirclereport_ll_drawlayout;
            RelativeLayout workcirclereportLlDrawlayout = ViewBindings.findChildViewById(rootView, id);
            if (workcirclereportLlDrawlayout == null) {
                break missingId;
            }

            id = R.id.workcirclereport_person;
            TextView workcirclereportPerson = ViewBindings.findChildViewById(rootView, id);
            if (workcirclereportPerson == null) {
                break missingId;
            }

            id = R.id.workcirclereport_tv_date;
            TextView workcirclereportTvDate = ViewBindings.findChildViewById(rootView, id);
            if (workcirclereportTvDate == null) {
                break missingId;
            }

            // Reached only when all 21 lookups succeed. Casting the root again for rootView makes
            // rootView and workcircleReportDrawer the same object.
            return new ActivityWorkcirclereportBinding((DrawerLayout) rootView, cruiseRecordContact,
                    cruiseRecordContactClear, cruiseRecordEndTime, cruiseRecordSortReset, cruiseRecordSortSubmit,
                    cruiseRecordStartTime, ivBack, ivFilter, ivShare, rcyCountList, workcircleReportDateSort,
                    workcircleReportDrawer, workcircleReportMsgCount, workcircleReportPeopleCount,
                    workcircleReportPieChart, workcircleReportRecyclerList, workcircleReportScroll,
                    workcircleReportStateview, workcircleSortViewLayout, workcirclereportLlDrawlayout,
                    workcirclereportPerson, workcirclereportTvDate);
        }
        // Maps the id of the failed lookup to its resource name in the form package:id/entry, so
        // the message points at the exact view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning a partial binding, which keeps the promise that every
        // public field is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
