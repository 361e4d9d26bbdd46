/*
 * Binds the item_report_list_new_product layout to typed fields so a report list row can be filled
 * directly. inflate builds the view tree, optionally adds it to a parent, and hands it to bind;
 * bind can also be called alone on a tree that already exists. bind resolves thirteen children in
 * sequence, and the first one absent stops the call with an exception naming its ID. A returned
 * instance therefore always has every field set, and getRoot exposes the top ConstraintLayout.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;

public final class ItemReportListNewProductBinding implements ViewBinding {
    /**
     * Top ConstraintLayout of the row, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
  
    /**
     * Refers to the same view as rootView; bind fills it from the root rather than from a child
     * lookup.
     */
    @NonNull
    public final ConstraintLayout clLayout;
    @NonNull
    public final ImageView ivExecutorPhone;
    @NonNull
    public final LinearLayout llFinishDate;
    @NonNull
    public final LinearLayout llPlanStartTime;
    @NonNull
    public final TextView tvFinishTime;
    @NonNull
    public final TextView tvFinishTimeValue;
    @NonNull
    public final TextView tvReportAddress;
    @NonNull
    public final TextView tvReportExecutor;
    @NonNull
    public final TextView tvReportName;
    @NonNull
    public final TextView tvReportPlanStartTimeTag;
    @NonNull
    public final TextView tvReportPlanStartTimeValue;
    @NonNull
    public final TextView tvReportStatus;
    @NonNull
    public final TextView tvReportTime;
    @NonNull
    public final TextView tvReportTimeCalculate;
    
    /**
     * Reached only from bind, after every lookup has succeeded, so no field can be null.
     */
    private ItemReportListNewProductBinding(@NonNull ConstraintLayout rootView,
                @NonNull ConstraintLayout clLayout, @NonNull ImageView ivExecutorPhone, @NonNull LinearLayout llFinishDate, @NonNull LinearLayout llPlanStartTime, @NonNull TextView tvFinishTime, @NonNull TextView tvFinishTimeValue, @NonNull TextView tvReportAddress, @NonNull TextView tvReportExecutor, @NonNull TextView tvReportName, @NonNull TextView tvReportPlanStartTimeTag, @NonNull TextView tvReportPlanStartTimeValue, @NonNull TextView tvReportStatus, @NonNull TextView tvReportTime, @NonNull TextView tvReportTimeCalculate) {
        this.rootView = rootView;
    
        this.clLayout = clLayout;
        this.ivExecutorPhone = ivExecutorPhone;
        this.llFinishDate = llFinishDate;
        this.llPlanStartTime = llPlanStartTime;
        this.tvFinishTime = tvFinishTime;
        this.tvFinishTimeValue = tvFinishTimeValue;
        this.tvReportAddress = tvReportAddress;
        this.tvReportExecutor = tvReportExecutor;
        this.tvReportName = tvReportName;
        this.tvReportPlanStartTimeTag = tvReportPlanStartTimeTag;
        this.tvReportPlanStartTimeValue = tvReportPlanStartTimeValue;
        this.tvReportStatus = tvReportStatus;
        this.tvReportTime = tvReportTime;
        this.tvReportTimeCalculate = tvReportTimeCalculate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportListNewProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root's layout_ attributes have nothing to resolve
        // against and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReportListNewProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true the inflater would return parent, not the row
        // root, and bind would run against the container. Passing parent still sizes the root's
        // layout parameters for it.
        View root = inflater.inflate(R.layout.item_report_list_new_product, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportListNewProductBinding bind(@NonNull View rootView) {
                // Updated before each lookup, so the throw after the block can report exactly
                // which ID was missing.
                int id;
                // Any break skips straight to the throw; falling through to the return requires
                // all thirteen lookups to succeed.
                missingId:
        {
                // Throws ClassCastException if the inflated root is not a ConstraintLayout.
                ConstraintLayout clLayout = (ConstraintLayout) rootView;

            id = R.id.iv_executor_phone;
            // Checks stop at the first absent ID in this order, so if both ll_finish_date and
            // tv_report_name are missing, only ll_finish_date is reported.
            ImageView ivExecutorPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivExecutorPhone == null) {
                                break missingId;
                            }

            id = R.id.ll_finish_date;
            LinearLayout llFinishDate = ViewBindings.findChildViewById(rootView, id);
            if (llFinishDate == null) {
                                break missingId;
                            }

            id = R.id.ll_plan_start_time;
            LinearLayout llPlanStartTime = ViewBindings.findChildViewById(rootView, id);
            if (llPlanStartTime == null) {
                                break missingId;
                            }

            id = R.id.tv_finish_time;
            TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFinishTime == null) {
                                break missingId;
                            }

            id = R.id.tv_finish_time_value;
            TextView tvFinishTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFinishTimeValue == null) {
                                break missingId;
                            }

            id = R.id.tv_report_address;
            TextView tvReportAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvReportAddress == null) {
                                break missingId;
                            }

            id = R.id.tv_report_executor;
            TextView tvReportExecutor = ViewBindings.findChildViewById(rootView, id);
            if (tvReportExecutor == null) {
                                break missingId;
                            }

            id = R.id.tv_report_name;
            TextView tvReportName = ViewBindings.findChildViewById(rootView, id);
            if (tvReportName == null) {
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

            // The root is cast a second time for the private rootView field; both casts yield the
            // same object.
            return new ItemReportListNewProductBinding((ConstraintLayout) rootView, clLayout, ivExecutorPhone, llFinishDate, llPlanStartTime, tvFinishTime, tvFinishTimeValue, tvReportAddress, tvReportExecutor, tvReportName, tvReportPlanStartTimeTag, tvReportPlanStartTimeValue, tvReportStatus, tvReportTime, tvReportTimeCalculate);
        }
                // The resource name has the package:type/entry form, for example ending in
                // :id/tv_report_address when that view is absent.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
