/*
 * Holds direct references to the views of the item_process_new_product layout, so callers can fill
 * a process row without looking views up again. An instance comes from one of the inflate methods,
 * which build the view tree from the layout resource, or from bind when the tree already exists.
 * Both paths end in bind, which finds each required child by ID in a fixed order and passes them
 * to the private constructor. Once an instance exists, every public field is final and non-null,
 * and getRoot returns the top RelativeLayout for placing on screen.
 */
package com.teldatro.lib_new_product.databinding;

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

import com.teldatro.lib_new_product.R;

public final class ItemProcessNewProductBinding implements ViewBinding {
    /**
     * Top view of the inflated tree; it is private and reached only through getRoot, which returns
     * it as the concrete RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;
  
    /**
     * Same object as rootView, because bind uses the root itself here instead of looking up a
     * child; a change made through either field affects one view.
     */
    @NonNull
    public final RelativeLayout clLayout;
    @NonNull
    public final ImageView ivExecutorPhone;
    @NonNull
    public final ImageView ivPassStatus;
    @NonNull
    public final LinearLayout llPlanStartTime;
    @NonNull
    public final TextView tvProcessName;
    @NonNull
    public final TextView tvReportExecutor;
    @NonNull
    public final TextView tvReportExecutorName;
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
    @NonNull
    public final TextView tvReportTimeValue;
    
    /**
     * Private so that every instance comes through bind, which has already checked that each
     * argument was found in the tree.
     */
    private ItemProcessNewProductBinding(@NonNull RelativeLayout rootView,
                @NonNull RelativeLayout clLayout, @NonNull ImageView ivExecutorPhone, @NonNull ImageView ivPassStatus, @NonNull LinearLayout llPlanStartTime, @NonNull TextView tvProcessName, @NonNull TextView tvReportExecutor, @NonNull TextView tvReportExecutorName, @NonNull TextView tvReportPlanStartTimeTag, @NonNull TextView tvReportPlanStartTimeValue, @NonNull TextView tvReportStatus, @NonNull TextView tvReportTime, @NonNull TextView tvReportTimeCalculate, @NonNull TextView tvReportTimeValue) {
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
        return rootView;
    }

    @NonNull
    public static ItemProcessNewProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against any container,
        // and the returned view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProcessNewProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the item's own root; with true it would
        // return parent, and bind would then search and cast the wrong view. Passing parent still
        // lets the root's layout parameters be built for that container.
        View root = inflater.inflate(R.layout.item_process_new_product, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProcessNewProductBinding bind(@NonNull View rootView) {
                // id always holds the ID of the most recent lookup, so after a break it names the
                // view that was not found.
                int id;
                // A failed lookup breaks out of this labeled block to the throw below; reaching
                // the return means all twelve children were found.
                missingId:
        {
                // Casting the root throws ClassCastException if the layout's top view is not a
                // RelativeLayout.
                RelativeLayout clLayout = (RelativeLayout) rootView;

            id = R.id.iv_executor_phone;
            // findChildViewById casts its result to the declared type, so a view of another class
            // under this ID throws ClassCastException rather than returning null.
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

            return new ItemProcessNewProductBinding((RelativeLayout) rootView, clLayout, ivExecutorPhone, ivPassStatus, llPlanStartTime, tvProcessName, tvReportExecutor, tvReportExecutorName, tvReportPlanStartTimeTag, tvReportPlanStartTimeValue, tvReportStatus, tvReportTime, tvReportTimeCalculate, tvReportTimeValue);
        }
                // getResourceName gives the package:type/entry form, so a missing tv_process_name
                // yields a message ending in :id/tv_process_name.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
