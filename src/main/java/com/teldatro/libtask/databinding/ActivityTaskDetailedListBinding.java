/*
 * Ties the views of the activity_task_detailed_list layout to typed, final fields, so callers
 * reach them without doing their own lookups. Control always ends in bind: the one-argument
 * inflate calls the three-argument inflate, which inflates the layout and passes its root to bind.
 * bind resolves every required child before the private constructor stores them. An instance
 * therefore exists only when all fifteen views were found, and its fields never change afterwards.
 * If a view is absent, construction stops with a NullPointerException naming the first missing id
 * in lookup order.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTaskDetailedListBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private; callers read it through getRoot, which the
     * ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HorizontalScrollView hsvFilter;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RadioGroup popFilterRgStatus;

    /**
     * The four status radio buttons are bound as separate fields, and nothing here links them to
     * popFilterRgStatus or checks one of them, so any grouping or initial selection is left to the
     * layout and to callers.
     */
    @NonNull
    public final RadioButton popFilterTaskRbAll;

    @NonNull
    public final RadioButton popFilterTaskRbDoing;

    @NonNull
    public final RadioButton popFilterTaskRbFinish;

    @NonNull
    public final RadioButton popFilterTaskRbNotwork;

    @NonNull
    public final RecyclerView rcyDetailedList;

    @NonNull
    public final RelativeLayout rlUser;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final StateView stateviewDetailedList;

    /**
     * The image, its FrameLayout and the CircleTextView are three independent lookups, and bind
     * requires all three even if a caller only ever shows one of them.
     */
    @NonNull
    public final AppCompatImageView taskDetailExecutorImage;

    @NonNull
    public final FrameLayout taskDetailExecutorImageLayout;

    @NonNull
    public final CircleTextView taskDetailExecutorImageText;

    @NonNull
    public final TextView tvSelectName;

    /**
     * Private so that every instance passes through bind and its null checks; it only stores the
     * references it is given.
     */
    private ActivityTaskDetailedListBinding(@NonNull LinearLayout rootView,
            @NonNull HorizontalScrollView hsvFilter, @NonNull ImageView ivBack,
            @NonNull RadioGroup popFilterRgStatus, @NonNull RadioButton popFilterTaskRbAll,
            @NonNull RadioButton popFilterTaskRbDoing,
            @NonNull RadioButton popFilterTaskRbFinish,
            @NonNull RadioButton popFilterTaskRbNotwork, @NonNull RecyclerView rcyDetailedList,
            @NonNull RelativeLayout rlUser, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull StateView stateviewDetailedList,
            @NonNull AppCompatImageView taskDetailExecutorImage,
            @NonNull FrameLayout taskDetailExecutorImageLayout,
            @NonNull CircleTextView taskDetailExecutorImageText, @NonNull TextView tvSelectName) {
        this.rootView = rootView;
        this.hsvFilter = hsvFilter;
        this.ivBack = ivBack;
        this.popFilterRgStatus = popFilterRgStatus;
        this.popFilterTaskRbAll = popFilterTaskRbAll;
        this.popFilterTaskRbDoing = popFilterTaskRbDoing;
        this.popFilterTaskRbFinish = popFilterTaskRbFinish;
        this.popFilterTaskRbNotwork = popFilterTaskRbNotwork;
        this.rcyDetailedList = rcyDetailedList;
        this.rlUser = rlUser;
        this.smartRefreshLayout = smartRefreshLayout;
        this.stateviewDetailedList = stateviewDetailedList;
        this.taskDetailExecutorImage = taskDetailExecutorImage;
        this.taskDetailExecutorImageLayout = taskDetailExecutorImageLayout;
        this.taskDetailExecutorImageText = taskDetailExecutorImageText;
        this.tvSelectName = tvSelectName;
    }

    /**
     * Returns the same LinearLayout that bind received; every other field points at a view inside
     * it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout parameters from, so the
     * root's layout attributes are not applied until some container adds it.
     */
    @NonNull
    public static ActivityTaskDetailedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and then adds the root by hand. This lets a non-null parent
     * still supply matching layout parameters, while bind receives the layout's own root rather
     * than the parent that an attached inflate would return.
     */
    @NonNull
    public static ActivityTaskDetailedListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_task_detailed_list, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskDetailedListBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below with one
        // break, skipping the remaining lookups and the constructor.
        missingId: {
            id = R.id.hsv_filter;
            // findChildViewById searches inside rootView and returns null when no view carries
            // this id; the generic result is cast by the assignment, so a view of another type
            // with this id fails with ClassCastException instead.
            HorizontalScrollView hsvFilter = ViewBindings.findChildViewById(rootView, id);
            if (hsvFilter == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.pop_filter_rg_status;
            RadioGroup popFilterRgStatus = ViewBindings.findChildViewById(rootView, id);
            if (popFilterRgStatus == null) {
                break missingId;
            }

            id = R.id.pop_filter_task_rb_all;
            RadioButton popFilterTaskRbAll = ViewBindings.findChildViewById(rootView, id);
            if (popFilterTaskRbAll == null) {
                break missingId;
            }

            id = R.id.pop_filter_task_rb_doing;
            RadioButton popFilterTaskRbDoing = ViewBindings.findChildViewById(rootView, id);
            if (popFilterTaskRbDoing == null) {
                break missingId;
            }

            id = R.id.pop_filter_task_rb_finish;
            RadioButton popFilterTaskRbFinish = ViewBindings.findChildViewById(rootView, id);
            if (popFilterTaskRbFinish == null) {
                break missingId;
            }

            id = R.id.pop_filter_task_rb_notwork;
            RadioButton popFilterTaskRbNotwork = ViewBindings.findChildViewById(rootView, id);
            if (popFilterTaskRbNotwork == null) {
                break missingId;
            }

            id = R.id.rcy_detailed_list;
            RecyclerView rcyDetailedList = ViewBindings.findChildViewById(rootView, id);
            if (rcyDetailedList == null) {
                break missingId;
            }

            id = R.id.rl_user;
            RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
            if (rlUser == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.stateview_detailed_list;
            StateView stateviewDetailedList = ViewBindings.findChildViewById(rootView, id);
            if (stateviewDetailedList == null) {
                break missingId;
            }

            id = R.id.task_detail_executor_image;
            AppCompatImageView taskDetailExecutorImage = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailExecutorImage == null) {
                break missingId;
            }

            id = R.id.task_detail_executor_image_layout;
            FrameLayout taskDetailExecutorImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailExecutorImageLayout == null) {
                break missingId;
            }

            id = R.id.task_detail_executor_image_text;
            CircleTextView taskDetailExecutorImageText = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailExecutorImageText == null) {
                break missingId;
            }

            // Last lookup: if only tv_select_name were absent, all fourteen earlier lookups pass,
            // id still holds its id when the break runs, and the message ends in
            // id/tv_select_name.
            id = R.id.tv_select_name;
            TextView tvSelectName = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectName == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null; the cast requires the
            // layout's root to be a LinearLayout, and any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new ActivityTaskDetailedListBinding((LinearLayout) rootView, hsvFilter, ivBack,
                    popFilterRgStatus, popFilterTaskRbAll, popFilterTaskRbDoing,
                    popFilterTaskRbFinish, popFilterTaskRbNotwork, rcyDetailedList, rlUser,
                    smartRefreshLayout, stateviewDetailedList, taskDetailExecutorImage,
                    taskDetailExecutorImageLayout, taskDetailExecutorImageText, tvSelectName);
        }
        // getResourceName turns the int id into its package:type/entry form, so the message names
        // the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
