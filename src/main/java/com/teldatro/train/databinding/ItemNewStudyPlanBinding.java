/*
 * Binds the item_new_study_plan layout: a RelativeLayout root with an image, three text views and
 * a plain View, each looked up by id. inflate builds the view tree and hands it to bind, and bind
 * can also be called directly on a root inflated elsewhere. Lookups run in a fixed order and stop
 * at the first id that is missing, so the exception names only that one.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemNewStudyPlanBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivItemHeader;

    @NonNull
    public final TextView tvTaskName;

    @NonNull
    public final TextView tvTaskTime;

    @NonNull
    public final TextView tvTaskType;

    /**
     * Typed as plain View, so callers get only View methods such as visibility and layout params.
     */
    @NonNull
    public final View viewDivide;

    private ItemNewStudyPlanBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivItemHeader,
            @NonNull TextView tvTaskName,
            @NonNull TextView tvTaskTime,
            @NonNull TextView tvTaskType,
            @NonNull View viewDivide) {
        this.rootView = rootView;
        this.ivItemHeader = ivItemHeader;
        this.tvTaskName = tvTaskName;
        this.tvTaskTime = tvTaskTime;
        this.tvTaskType = tvTaskType;
        this.viewDivide = viewDivide;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here even when parent is given, so the inflater only borrows
        // parent's layout params; the optional addView below does the attaching.
        View root = inflater.inflate(R.layout.item_new_study_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewStudyPlanBinding bind(@NonNull View rootView) {
        // One id variable is reused across lookups, so each failure message is built from the id
        // that was just searched.
        int id;

        // iv_item_header
        id = R.id.iv_item_header;
        // findChildViewById walks the children of rootView and calls findViewById on each, so it
        // returns null when rootView is not a ViewGroup or lacks this id.
        ImageView ivItemHeader = ViewBindings.findChildViewById(rootView, id);
        if (ivItemHeader == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tv_task_name
        id = R.id.tv_task_name;
        TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
        if (tvTaskName == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tv_task_time
        id = R.id.tv_task_time;
        TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTaskTime == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tv_task_type
        id = R.id.tv_task_type;
        TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
        if (tvTaskType == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // view_divide
        id = R.id.view_divide;
        // Any view class carrying view_divide satisfies this lookup, because the declared type is
        // View and no narrower cast happens on assignment.
        View viewDivide = ViewBindings.findChildViewById(rootView, id);
        if (viewDivide == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // All five children are known non-null here; the root cast throws ClassCastException if
        // the layout's root is not a RelativeLayout.
        return new ItemNewStudyPlanBinding(
                (RelativeLayout) rootView,
                ivItemHeader,
                tvTaskName,
                tvTaskTime,
                tvTaskType,
                viewDivide);
    }
}
