/*
 * Resolves the eighteen required views of the activity_task_executor_pic layout into final public
 * fields. Both inflate methods inflate the layout and pass its root to bind. bind checks the views
 * one by one in a fixed order and gives up at the first missing one with a NullPointerException
 * naming it. The private constructor only runs with a complete set, so a returned instance never
 * holds a null field. Nothing here attaches listeners or sets state; all behaviour comes from
 * callers using these fields.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.FlowLayout;
import com.teldatro.widget.StateView;

public final class ActivityTaskExecutorPicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The four checkboxes are independent lookups; each keeps its own checked state, so any rule
     * tying their states together has to be kept by the code that uses these fields.
     */
    @NonNull
    public final CheckBox cbAll;

    @NonNull
    public final CheckBox cbCompleteAlready;

    @NonNull
    public final CheckBox cbRefused;

    @NonNull
    public final CheckBox cbWaitingInspecting;

    @NonNull
    public final ConstraintLayout clTitle;

    /**
     * FlowLayout and StateView are project widgets; the binding only finds them by id and calls
     * none of their methods.
     */
    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final LinearLayout itemTaskDate;

    @NonNull
    public final ImageView itemTaskIvJt;

    @NonNull
    public final ImageView ivBack;

    /**
     * ivLastTask and ivNextTask are plain ImageViews here; no listener is attached, so any click
     * handling is set by callers.
     */
    @NonNull
    public final ImageView ivLastTask;

    @NonNull
    public final ImageView ivNextTask;

    @NonNull
    public final ImageView ivUser;

    @NonNull
    public final RecyclerView rcyList;

    @NonNull
    public final LinearLayout rgFilter;

    @NonNull
    public final StateView stateview;

    @NonNull
    public final TextView tvTaskName;

    @NonNull
    public final TextView tvTaskTimeEnd;

    @NonNull
    public final TextView tvTaskTimeStart;

    /**
     * Private so that every instance comes from bind; it stores the references in the order bind
     * found them.
     */
    private ActivityTaskExecutorPicBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAll,
            @NonNull CheckBox cbCompleteAlready, @NonNull CheckBox cbRefused,
            @NonNull CheckBox cbWaitingInspecting, @NonNull ConstraintLayout clTitle,
            @NonNull FlowLayout flowLayout, @NonNull LinearLayout itemTaskDate,
            @NonNull ImageView itemTaskIvJt, @NonNull ImageView ivBack,
            @NonNull ImageView ivLastTask, @NonNull ImageView ivNextTask, @NonNull ImageView ivUser,
            @NonNull RecyclerView rcyList, @NonNull LinearLayout rgFilter,
            @NonNull StateView stateview, @NonNull TextView tvTaskName,
            @NonNull TextView tvTaskTimeEnd, @NonNull TextView tvTaskTimeStart) {
        this.rootView = rootView;
        this.cbAll = cbAll;
        this.cbCompleteAlready = cbCompleteAlready;
        this.cbRefused = cbRefused;
        this.cbWaitingInspecting = cbWaitingInspecting;
        this.clTitle = clTitle;
        this.flowLayout = flowLayout;
        this.itemTaskDate = itemTaskDate;
        this.itemTaskIvJt = itemTaskIvJt;
        this.ivBack = ivBack;
        this.ivLastTask = ivLastTask;
        this.ivNextTask = ivNextTask;
        this.ivUser = ivUser;
        this.rcyList = rcyList;
        this.rgFilter = rgFilter;
        this.stateview = stateview;
        this.tvTaskName = tvTaskName;
        this.tvTaskTimeEnd = tvTaskTimeEnd;
        this.tvTaskTimeStart = tvTaskTimeStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to bind; the other eighteen fields are views inside it.
        return rootView;
    }

    @NonNull
    public static ActivityTaskExecutorPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskExecutorPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the layout's own root and not parent; a non-null
        // parent only supplies layout parameters here.
        View root = inflater.inflate(R.layout.activity_task_executor_pic, parent, false);
        // Requires a non-null parent when attachToParent is true, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskExecutorPicBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this block, skipping the remaining lookups and the
        // constructor.
        missingId: {
            id = R.id.cb_all;
            // findChildViewById returns null when nothing inside rootView has this id; a view of a
            // different type with this id fails with ClassCastException on assignment instead.
            CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
            if (cbAll == null) {
                break missingId;
            }

            id = R.id.cb_complete_already;
            CheckBox cbCompleteAlready = ViewBindings.findChildViewById(rootView, id);
            if (cbCompleteAlready == null) {
                break missingId;
            }

            id = R.id.cb_refused;
            CheckBox cbRefused = ViewBindings.findChildViewById(rootView, id);
            if (cbRefused == null) {
                break missingId;
            }

            id = R.id.cb_waiting_inspecting;
            CheckBox cbWaitingInspecting = ViewBindings.findChildViewById(rootView, id);
            if (cbWaitingInspecting == null) {
                break missingId;
            }

            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.flow_layout;
            FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.item_task_date;
            LinearLayout itemTaskDate = ViewBindings.findChildViewById(rootView, id);
            if (itemTaskDate == null) {
                break missingId;
            }

            id = R.id.item_task_iv_jt;
            ImageView itemTaskIvJt = ViewBindings.findChildViewById(rootView, id);
            if (itemTaskIvJt == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_last_task;
            ImageView ivLastTask = ViewBindings.findChildViewById(rootView, id);
            if (ivLastTask == null) {
                break missingId;
            }

            id = R.id.iv_next_task;
            ImageView ivNextTask = ViewBindings.findChildViewById(rootView, id);
            if (ivNextTask == null) {
                break missingId;
            }

            id = R.id.iv_user;
            ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.rcy_list;
            RecyclerView rcyList = ViewBindings.findChildViewById(rootView, id);
            if (rcyList == null) {
                break missingId;
            }

            id = R.id.rg_filter;
            LinearLayout rgFilter = ViewBindings.findChildViewById(rootView, id);
            if (rgFilter == null) {
                break missingId;
            }

            // This layout's id is stateview, not the state_view used by the two detail bindings,
            // so a layout that only declared state_view would fail at this lookup.
            id = R.id.stateview;
            StateView stateview = ViewBindings.findChildViewById(rootView, id);
            if (stateview == null) {
                break missingId;
            }

            id = R.id.tv_task_name;
            TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskName == null) {
                break missingId;
            }

            id = R.id.tv_task_time_end;
            TextView tvTaskTimeEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTimeEnd == null) {
                break missingId;
            }

            // Last lookup: if only tv_task_time_start were missing, all seventeen earlier lookups
            // pass and the message ends in id/tv_task_time_start.
            id = R.id.tv_task_time_start;
            TextView tvTaskTimeStart = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTimeStart == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here rather than the missing-view error.
            return new ActivityTaskExecutorPicBinding((LinearLayout) rootView, cbAll,
                    cbCompleteAlready, cbRefused, cbWaitingInspecting, clTitle, flowLayout,
                    itemTaskDate, itemTaskIvJt, ivBack, ivLastTask, ivNextTask, ivUser, rcyList,
                    rgFilter, stateview, tvTaskName, tvTaskTimeEnd, tvTaskTimeStart);
        }
        // getResourceName turns the int id held at the break into its package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
