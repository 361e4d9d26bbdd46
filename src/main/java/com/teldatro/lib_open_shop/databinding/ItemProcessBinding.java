/*
 * Binds the item_process layout, a RelativeLayout root holding two ImageViews, a LinearLayout and
 * nine TextViews. The inflate overloads inflate the layout and pass the root to bind. bind first
 * casts the root and also keeps it as clLayout, then resolves each remaining child by id and hands
 * them all to the private constructor. If any lookup returns null, no binding is built and a
 * NullPointerException names that id.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

/**
 * Layout binding cho item_process.xml.
 */
public final class ItemProcessBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, because bind assigns it from the root cast, not from an id lookup.
     */
    @NonNull
    public final RelativeLayout clLayout;
    @NonNull
    public final ImageView ivExecutorPhone;
    @NonNull
    public final ImageView ivPassStatus;
    /**
     * bind requires this container to be present, as it requires every other field.
     */
    @NonNull
    public final LinearLayout llPlanStartTime;
    @NonNull
    public final TextView tvProcessName;
    @NonNull
    public final TextView tvReportExecutor;
    @NonNull
    public final TextView tvReportExecutorName;
    /**
     * 计划开始时间
     */
    @NonNull
    public final TextView tvReportPlanStartTimeTag;
    /**
     * The tag and the value are separate views, and bind needs both ids to be present in the
     * layout.
     */
    @NonNull
    public final TextView tvReportPlanStartTimeValue;
    @NonNull
    public final TextView tvReportStatus;
    @NonNull
    public final TextView tvReportTime;
    @NonNull
    public final TextView tvReportTimeCalculate;
    @NonNull
    public final TextView tvReportTimeValue;

    /**
     * Private, so instances come only from bind, after all thirteen lookups have succeeded.
     */
    private ItemProcessBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clLayout, @NonNull ImageView ivExecutorPhone, @NonNull ImageView ivPassStatus, @NonNull LinearLayout llPlanStartTime, @NonNull TextView tvProcessName, @NonNull TextView tvReportExecutor, @NonNull TextView tvReportExecutorName, @NonNull TextView tvReportPlanStartTimeTag, @NonNull TextView tvReportPlanStartTimeValue, @NonNull TextView tvReportStatus, @NonNull TextView tvReportTime, @NonNull TextView tvReportTimeCalculate, @NonNull TextView tvReportTimeValue) {
        this.rootView = rootView;
        this.clLayout = clLayout;
        this.ivExecutorPhone = ivExecutorPhone;
        this.ivPassStatus = ivPassStatus;
        this.llPlanStartTime = llPlanStartTime;
        this.tvProcessName = tvProcessName;
        this.tvReportExecutor = tvReportExecutor;
        this.tvReportExecutorName = tvReportExecutorName;
        this.tvReportPlanStartTimeTag = tvReportPlanStartTimeTag;
        this.tvReportPlanStartTimeValue = tvReportPlanStartTimeValue;
        this.tvReportStatus = tvReportStatus;
        this.tvReportTime = tvReportTime;
        this.tvReportTimeCalculate = tvReportTimeCalculate;
        this.tvReportTimeValue = tvReportTimeValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProcessBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root has no parent layout params and is not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemProcessBinding inflate(@NonNull LayoutInflater layoutInflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the root is what reaches bind; addView below attaches it when
        // asked and needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.item_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProcessBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // The root cast comes before the first id is assigned. It cannot break out, so every break
        // still leaves id set to an id that was looked up.
        missingId:
        {
            // findChildViewById never returns the root itself, so the root is cast here. A root of
            // another type throws ClassCastException before any child is checked.
            RelativeLayout clLayout = (RelativeLayout) rootView;

            id = R.id.iv_executor_phone;
            // Returns null when no descendant has this id; a view of another class with this id
            // throws ClassCastException on assignment.
            ImageView ivExecutorPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivExecutorPhone == null) {
                break missingId;
            }

            id = R.id.iv_pass_status;
            ImageView ivPassStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivPassStatus == null) {
                break missingId;
            }

            id = R.id.ll_plan_start_time;
            LinearLayout llPlanStartTime = ViewBindings.findChildViewById(rootView, id);
            if (llPlanStartTime == null) {
                break missingId;
            }

            id = R.id.tv_process_name;
            TextView tvProcessName = ViewBindings.findChildViewById(rootView, id);
            if (tvProcessName == null) {
                break missingId;
            }

            id = R.id.tv_report_executor;
            TextView tvReportExecutor = ViewBindings.findChildViewById(rootView, id);
            if (tvReportExecutor == null) {
                break missingId;
            }

            id = R.id.tv_report_executor_name;
            TextView tvReportExecutorName = ViewBindings.findChildViewById(rootView, id);
            if (tvReportExecutorName == null) {
                break missingId;
            }

            id = R.id.tv_report_plan_start_time_tag;
            TextView tvReportPlanStartTimeTag = ViewBindings.findChildViewById(rootView, id);
            if (tvReportPlanStartTimeTag == null) {
                break missingId;
            }

            id = R.id.tv_report_plan_start_time_value;
            TextView tvReportPlanStartTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvReportPlanStartTimeValue == null) {
                break missingId;
            }

            id = R.id.tv_report_status;
            TextView tvReportStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvReportStatus == null) {
                break missingId;
            }

            id = R.id.tv_report_time;
            TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
            if (tvReportTime == null) {
                break missingId;
            }

            id = R.id.tv_report_time_calculate;
            TextView tvReportTimeCalculate = ViewBindings.findChildViewById(rootView, id);
            if (tvReportTimeCalculate == null) {
                break missingId;
            }

            id = R.id.tv_report_time_value;
            TextView tvReportTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvReportTimeValue == null) {
                break missingId;
            }

            // rootView is cast a second time for the root argument; clLayout and rootView end up
            // as the same view.
            return new ItemProcessBinding((RelativeLayout) rootView, clLayout, ivExecutorPhone,
                    ivPassStatus, llPlanStartTime, tvProcessName, tvReportExecutor,
                    tvReportExecutorName, tvReportPlanStartTimeTag, tvReportPlanStartTimeValue,
                    tvReportStatus, tvReportTime, tvReportTimeCalculate, tvReportTimeValue);
        }
        // Only reached by a break; getResourceName turns the id into its full name, e.g. ending
        // ":id/tv_report_status".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's @NonNull return true, so callers never get a partly built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
