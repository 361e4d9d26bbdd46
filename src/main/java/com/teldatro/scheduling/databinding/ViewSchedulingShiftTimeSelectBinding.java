/*
 * Gives typed access to the views of the view_scheduling_shift_time_select layout: two
 * FrameLayouts, two ImageViews and four TextViews under a LinearLayout root. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up the eight children one by
 * one and constructs the binding only if every lookup succeeds, so no public field is ever null.
 * The fields are final, so they keep pointing at the same views for the life of the binding.
 */
package com.teldatro.scheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.scheduling.R;

public final class ViewSchedulingShiftTimeSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flSchedulingEndWork;

    @NonNull
    public final FrameLayout flSchedulingStartWork;

    @NonNull
    public final ImageView ivSchedulingDeleteEnd;

    @NonNull
    public final ImageView ivSchedulingDeleteStart;

    @NonNull
    public final TextView tvSchedulingEndWorkTime;

    @NonNull
    public final TextView tvSchedulingEndWorkTitle;

    @NonNull
    public final TextView tvSchedulingStartWorkTime;

    @NonNull
    public final TextView tvSchedulingStartWorkTitle;

    /**
     * Private, and reached only from bind once all eight children are found. It stores the
     * references as given, in the same parameter order bind passes them.
     */
    private ViewSchedulingShiftTimeSelectBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flSchedulingEndWork, @NonNull FrameLayout flSchedulingStartWork,
            @NonNull ImageView ivSchedulingDeleteEnd, @NonNull ImageView ivSchedulingDeleteStart,
            @NonNull TextView tvSchedulingEndWorkTime, @NonNull TextView tvSchedulingEndWorkTitle,
            @NonNull TextView tvSchedulingStartWorkTime,
            @NonNull TextView tvSchedulingStartWorkTitle) {
        this.rootView = rootView;
        this.flSchedulingEndWork = flSchedulingEndWork;
        this.flSchedulingStartWork = flSchedulingStartWork;
        this.ivSchedulingDeleteEnd = ivSchedulingDeleteEnd;
        this.ivSchedulingDeleteStart = ivSchedulingDeleteStart;
        this.tvSchedulingEndWorkTime = tvSchedulingEndWorkTime;
        this.tvSchedulingEndWorkTitle = tvSchedulingEndWorkTitle;
        this.tvSchedulingStartWorkTime = tvSchedulingStartWorkTime;
        this.tvSchedulingStartWorkTitle = tvSchedulingStartWorkTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSchedulingShiftTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view tree without a parent and without attaching it. Layout params that
        // depend on a container are therefore not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSchedulingShiftTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so root is this layout's LinearLayout and not
        // the parent. Attaching happens by hand below and requires a non-null parent.
        View root = inflater.inflate(R.layout.view_scheduling_shift_time_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSchedulingShiftTimeSelectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the order written, end before start within each kind of view. With
        // several views missing, only the first in this order is reported. For example, if both
        // iv_scheduling_delete_start and tv_scheduling_start_work_time are absent, the break fires
        // at iv_scheduling_delete_start and the message names only that id.
        missingId: {
            id = R.id.fl_scheduling_end_work;
            FrameLayout flSchedulingEndWork = ViewBindings.findChildViewById(rootView, id);
            if (flSchedulingEndWork == null) {
                break missingId;
            }

            id = R.id.fl_scheduling_start_work;
            FrameLayout flSchedulingStartWork = ViewBindings.findChildViewById(rootView, id);
            if (flSchedulingStartWork == null) {
                break missingId;
            }

            id = R.id.iv_scheduling_delete_end;
            ImageView ivSchedulingDeleteEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivSchedulingDeleteEnd == null) {
                break missingId;
            }

            id = R.id.iv_scheduling_delete_start;
            ImageView ivSchedulingDeleteStart = ViewBindings.findChildViewById(rootView, id);
            if (ivSchedulingDeleteStart == null) {
                break missingId;
            }

            id = R.id.tv_scheduling_end_work_time;
            TextView tvSchedulingEndWorkTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSchedulingEndWorkTime == null) {
                break missingId;
            }

            id = R.id.tv_scheduling_end_work_title;
            TextView tvSchedulingEndWorkTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSchedulingEndWorkTitle == null) {
                break missingId;
            }

            id = R.id.tv_scheduling_start_work_time;
            TextView tvSchedulingStartWorkTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSchedulingStartWorkTime == null) {
                break missingId;
            }

            id = R.id.tv_scheduling_start_work_title;
            TextView tvSchedulingStartWorkTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSchedulingStartWorkTitle == null) {
                break missingId;
            }

            // All eight children were found. The root must be a LinearLayout, or the cast throws
            // ClassCastException.
            return new ViewSchedulingShiftTimeSelectBinding((LinearLayout) rootView,
                    flSchedulingEndWork, flSchedulingStartWork, ivSchedulingDeleteEnd,
                    ivSchedulingDeleteStart, tvSchedulingEndWorkTime, tvSchedulingEndWorkTitle,
                    tvSchedulingStartWorkTime, tvSchedulingStartWorkTitle);
        }
        // Reached only by a break, with id set to the view that was not found. The resource name
        // is looked up for the message, and a NullPointerException is thrown instead of returning
        // a binding with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
