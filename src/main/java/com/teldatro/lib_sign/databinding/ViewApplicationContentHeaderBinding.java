/*
 * Binds view_application_content_header, a LinearLayout root holding seventeen required children:
 * two LinearLayouts, an EditText, a WorkCircleGridView, five SettingViews and eight TextViews. The
 * inflate overloads produce the tree and hand it to bind. bind resolves each id in a fixed
 * sequence and calls the constructor only after all seventeen are found. An absent child ends the
 * search and becomes a NullPointerException naming that id. Every field is final and set once, so
 * it keeps pointing at the view found during bind.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;
import com.teldatro.widget.WorkCircleGridView;
import com.teldatro.widget.settingview.SettingView;

/** A view binding class for the layout 'view_application_content_header.xml'. */
public final class ViewApplicationContentHeaderBinding implements ViewBinding {
    /**
     * Private and returned by getRoot typed as LinearLayout; bind fills it by casting the view
     * passed in.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llApplyDes;

    @NonNull
    public final LinearLayout llRemainTime;

    @NonNull
    public final EditText sedtApplyDes;

    @NonNull
    public final WorkCircleGridView sedtApplyGrid;

    @NonNull
    public final SettingView svAttendanceSwitch;

    @NonNull
    public final SettingView svAttendanceSwitchType;

    @NonNull
    public final SettingView svDate;

    @NonNull
    public final SettingView svLeaveAddress;

    @NonNull
    public final SettingView svLeaveType;

    @NonNull
    public final TextView tvAnnualLeaveTime;

    @NonNull
    public final TextView tvApplied;

    @NonNull
    public final TextView tvApplyPaidLeaveTime;

    @NonNull
    public final TextView tvCanUse;

    @NonNull
    public final TextView tvGetting;

    @NonNull
    public final TextView tvLeaveDescribe;

    @NonNull
    public final TextView tvOvertimeTotalTime;

    @NonNull
    public final TextView tvRemainPaidLeaveTime;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ViewApplicationContentHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llApplyDes, @NonNull LinearLayout llRemainTime,
            @NonNull EditText sedtApplyDes, @NonNull WorkCircleGridView sedtApplyGrid,
            @NonNull SettingView svAttendanceSwitch,
            @NonNull SettingView svAttendanceSwitchType, @NonNull SettingView svDate,
            @NonNull SettingView svLeaveAddress, @NonNull SettingView svLeaveType,
            @NonNull TextView tvAnnualLeaveTime, @NonNull TextView tvApplied,
            @NonNull TextView tvApplyPaidLeaveTime, @NonNull TextView tvCanUse,
            @NonNull TextView tvGetting, @NonNull TextView tvLeaveDescribe,
            @NonNull TextView tvOvertimeTotalTime, @NonNull TextView tvRemainPaidLeaveTime) {
        this.rootView = rootView;
        this.llApplyDes = llApplyDes;
        this.llRemainTime = llRemainTime;
        this.sedtApplyDes = sedtApplyDes;
        this.sedtApplyGrid = sedtApplyGrid;
        this.svAttendanceSwitch = svAttendanceSwitch;
        this.svAttendanceSwitchType = svAttendanceSwitchType;
        this.svDate = svDate;
        this.svLeaveAddress = svLeaveAddress;
        this.svLeaveType = svLeaveType;
        this.tvAnnualLeaveTime = tvAnnualLeaveTime;
        this.tvApplied = tvApplied;
        this.tvApplyPaidLeaveTime = tvApplyPaidLeaveTime;
        this.tvCanUse = tvCanUse;
        this.tvGetting = tvGetting;
        this.tvLeaveDescribe = tvLeaveDescribe;
        this.tvOvertimeTotalTime = tvOvertimeTotalTime;
        this.tvRemainPaidLeaveTime = tvRemainPaidLeaveTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewApplicationContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so no container layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewApplicationContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so the value handed to bind is always the inflated
        // LinearLayout root, never parent. Parent only shapes layout params, and must be non-null
        // when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.view_application_content_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewApplicationContentHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first missing view.
        int id;
        missingId: {
            // The ids are checked in alphabetical order, and only the first missing one is
            // reported. For example, if sv_date and tv_applied are both absent, the message names
            // sv_date and the TextViews after it are never looked up.
            id = R.id.ll_apply_des;
            LinearLayout llApplyDes = ViewBindings.findChildViewById(rootView, id);
            if (llApplyDes == null) {
                break missingId;
            }

            id = R.id.ll_remain_time;
            LinearLayout llRemainTime = ViewBindings.findChildViewById(rootView, id);
            if (llRemainTime == null) {
                break missingId;
            }

            id = R.id.sedt_apply_des;
            // findChildViewById takes its return type from this variable. A view with id
            // sedt_apply_des that is not an EditText therefore fails here with ClassCastException
            // rather than the missing-view error; the same holds for each typed lookup below.
            EditText sedtApplyDes = ViewBindings.findChildViewById(rootView, id);
            if (sedtApplyDes == null) {
                break missingId;
            }

            id = R.id.sedt_apply_grid;
            // The view with this id must be a WorkCircleGridView, or the assignment throws
            // ClassCastException.
            WorkCircleGridView sedtApplyGrid = ViewBindings.findChildViewById(rootView, id);
            if (sedtApplyGrid == null) {
                break missingId;
            }

            // sv_attendance_switch and sv_attendance_switch_type are separate required ids.
            // Removing either one from the layout makes every call to bind throw.
            id = R.id.sv_attendance_switch;
            SettingView svAttendanceSwitch = ViewBindings.findChildViewById(rootView, id);
            if (svAttendanceSwitch == null) {
                break missingId;
            }

            id = R.id.sv_attendance_switch_type;
            SettingView svAttendanceSwitchType = ViewBindings.findChildViewById(rootView, id);
            if (svAttendanceSwitchType == null) {
                break missingId;
            }

            id = R.id.sv_date;
            SettingView svDate = ViewBindings.findChildViewById(rootView, id);
            if (svDate == null) {
                break missingId;
            }

            id = R.id.sv_leave_address;
            SettingView svLeaveAddress = ViewBindings.findChildViewById(rootView, id);
            if (svLeaveAddress == null) {
                break missingId;
            }

            id = R.id.sv_leave_type;
            SettingView svLeaveType = ViewBindings.findChildViewById(rootView, id);
            if (svLeaveType == null) {
                break missingId;
            }

            id = R.id.tv_annual_leave_time;
            TextView tvAnnualLeaveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnualLeaveTime == null) {
                break missingId;
            }

            id = R.id.tv_applied;
            TextView tvApplied = ViewBindings.findChildViewById(rootView, id);
            if (tvApplied == null) {
                break missingId;
            }

            id = R.id.tv_apply_paid_leave_time;
            TextView tvApplyPaidLeaveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyPaidLeaveTime == null) {
                break missingId;
            }

            id = R.id.tv_can_use;
            TextView tvCanUse = ViewBindings.findChildViewById(rootView, id);
            if (tvCanUse == null) {
                break missingId;
            }

            id = R.id.tv_getting;
            TextView tvGetting = ViewBindings.findChildViewById(rootView, id);
            if (tvGetting == null) {
                break missingId;
            }

            id = R.id.tv_leave_describe;
            TextView tvLeaveDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvLeaveDescribe == null) {
                break missingId;
            }

            id = R.id.tv_overtime_total_time;
            TextView tvOvertimeTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOvertimeTotalTime == null) {
                break missingId;
            }

            id = R.id.tv_remain_paid_leave_time;
            TextView tvRemainPaidLeaveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainPaidLeaveTime == null) {
                break missingId;
            }

            // The cast happens only after all seventeen lookups succeed. A root of another type
            // throws ClassCastException even when every child exists.
            return new ViewApplicationContentHeaderBinding((LinearLayout) rootView, llApplyDes,
                    llRemainTime, sedtApplyDes, sedtApplyGrid, svAttendanceSwitch,
                    svAttendanceSwitchType, svDate, svLeaveAddress, svLeaveType, tvAnnualLeaveTime,
                    tvApplied, tvApplyPaidLeaveTime, tvCanUse, tvGetting, tvLeaveDescribe,
                    tvOvertimeTotalTime, tvRemainPaidLeaveTime);
        }
        // id holds the id that caused the break, e.g. R.id.tv_can_use when that view is absent,
        // and getResourceName turns it into a package:type/entry name ending in id/tv_can_use.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
