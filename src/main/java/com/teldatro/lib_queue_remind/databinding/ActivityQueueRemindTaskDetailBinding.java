/*
 * Binds the activity_queue_remind_task_detail layout to twenty typed child views plus its
 * LinearLayout root. inflate builds the tree from the layout and passes the root to bind. bind
 * looks up every view by id in a fixed order, stops at the first one that is absent, and either
 * returns a fully populated holder or throws naming that id. The fields are final and set once by
 * the private constructor, so a holder never has an unbound view. Callers that already have an
 * inflated tree can call bind directly instead of inflate.
 */
package com.teldatro.lib_queue_remind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_queue_remind.R;

public final class ActivityQueueRemindTaskDetailBinding implements ViewBinding {
    /**
     * The root is held privately and exposed only through getRoot, which returns it typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as Button, so the view with this id in the layout must be a Button or a subclass, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final Button btnStartStopCheck;

    @NonNull
    public final ImageView ivAiDelete;

    @NonNull
    public final ImageView ivAiModify;

    /**
     * Five of the child fields are typed LinearLayout, and bind checks each layout view against
     * that type on assignment.
     */
    @NonNull
    public final LinearLayout llAiEndTime;

    @NonNull
    public final LinearLayout llAiPeriodTimeContainer;

    @NonNull
    public final LinearLayout llAiStartTime;

    /**
     * Despite the rl prefix, this field and rlAiTraceFrequency are typed LinearLayout. The layout
     * must therefore use a LinearLayout, or a subclass, for these ids.
     */
    @NonNull
    public final LinearLayout rlAiPersonLimit;

    @NonNull
    public final LinearLayout rlAiTraceFrequency;

    /**
     * This is the only RelativeLayout field, so a LinearLayout under this id would fail bind with
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout rlBottomStartStopCheck;

    /**
     * Eleven fields, from here to tvStartTime, share the TextView type, so the compiler cannot
     * tell them apart.
     */
    @NonNull
    public final TextView tvAiDays;

    @NonNull
    public final TextView tvAiDelTaskName;

    @NonNull
    public final TextView tvAiDeptName;

    @NonNull
    public final TextView tvAiEfficiencyRule1;

    @NonNull
    public final TextView tvAiEfficiencyRule2;

    @NonNull
    public final TextView tvAiPersonLimit;

    @NonNull
    public final TextView tvAiSceneName;

    @NonNull
    public final TextView tvAiStatisticalCycle;

    @NonNull
    public final TextView tvAiTraceFrequency;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvStartTime;

    /**
     * The argument order in bind's call must match this parameter list exactly. Eleven parameters
     * are TextViews and five others besides the root are LinearLayouts, so swapping two of them
     * compiles but puts the wrong view in a field.
     */
    private ActivityQueueRemindTaskDetailBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnStartStopCheck, @NonNull ImageView ivAiDelete,
            @NonNull ImageView ivAiModify, @NonNull LinearLayout llAiEndTime,
            @NonNull LinearLayout llAiPeriodTimeContainer, @NonNull LinearLayout llAiStartTime,
            @NonNull LinearLayout rlAiPersonLimit, @NonNull LinearLayout rlAiTraceFrequency,
            @NonNull RelativeLayout rlBottomStartStopCheck, @NonNull TextView tvAiDays,
            @NonNull TextView tvAiDelTaskName, @NonNull TextView tvAiDeptName,
            @NonNull TextView tvAiEfficiencyRule1, @NonNull TextView tvAiEfficiencyRule2,
            @NonNull TextView tvAiPersonLimit, @NonNull TextView tvAiSceneName,
            @NonNull TextView tvAiStatisticalCycle, @NonNull TextView tvAiTraceFrequency,
            @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.btnStartStopCheck = btnStartStopCheck;
        this.ivAiDelete = ivAiDelete;
        this.ivAiModify = ivAiModify;
        this.llAiEndTime = llAiEndTime;
        this.llAiPeriodTimeContainer = llAiPeriodTimeContainer;
        this.llAiStartTime = llAiStartTime;
        this.rlAiPersonLimit = rlAiPersonLimit;
        this.rlAiTraceFrequency = rlAiTraceFrequency;
        this.rlBottomStartStopCheck = rlBottomStartStopCheck;
        this.tvAiDays = tvAiDays;
        this.tvAiDelTaskName = tvAiDelTaskName;
        this.tvAiDeptName = tvAiDeptName;
        this.tvAiEfficiencyRule1 = tvAiEfficiencyRule1;
        this.tvAiEfficiencyRule2 = tvAiEfficiencyRule2;
        this.tvAiPersonLimit = tvAiPersonLimit;
        this.tvAiSceneName = tvAiSceneName;
        this.tvAiStatisticalCycle = tvAiStatisticalCycle;
        this.tvAiTraceFrequency = tvAiTraceFrequency;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQueueRemindTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, which suits a root that will later be passed to
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQueueRemindTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater, so root is always the layout's own root, which
        // bind requires.
        View root = inflater.inflate(R.layout.activity_queue_remind_task_detail, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching first and binding after means a missing id still throws, but only after root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Each lookup assigns id before searching, so id always holds the resource that failed when a
     * break leaves the block.
     */
    @NonNull
    public static ActivityQueueRemindTaskDetailBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource id that was not found.
        int id;
        missingId: {
            // The order of the lookups decides which id is reported. If both tv_ai_days and
            // tv_end_time are missing, the loop stops at tv_ai_days because it is checked first,
            // and the exception names only that one.
            id = R.id.btn_start_stop_check;
            Button btnStartStopCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnStartStopCheck == null) {
                break missingId;
            }

            id = R.id.iv_ai_delete;
            ImageView ivAiDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivAiDelete == null) {
                break missingId;
            }

            id = R.id.iv_ai_modify;
            ImageView ivAiModify = ViewBindings.findChildViewById(rootView, id);
            if (ivAiModify == null) {
                break missingId;
            }

            id = R.id.ll_ai_end_time;
            LinearLayout llAiEndTime = ViewBindings.findChildViewById(rootView, id);
            if (llAiEndTime == null) {
                break missingId;
            }

            id = R.id.ll_ai_period_time_container;
            LinearLayout llAiPeriodTimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (llAiPeriodTimeContainer == null) {
                break missingId;
            }

            id = R.id.ll_ai_start_time;
            LinearLayout llAiStartTime = ViewBindings.findChildViewById(rootView, id);
            if (llAiStartTime == null) {
                break missingId;
            }

            id = R.id.rl_ai_person_limit;
            // The result of findChildViewById is cast on assignment to the declared type, here
            // LinearLayout.
            LinearLayout rlAiPersonLimit = ViewBindings.findChildViewById(rootView, id);
            if (rlAiPersonLimit == null) {
                break missingId;
            }

            id = R.id.rl_ai_trace_frequency;
            LinearLayout rlAiTraceFrequency = ViewBindings.findChildViewById(rootView, id);
            if (rlAiTraceFrequency == null) {
                break missingId;
            }

            id = R.id.rl_bottom_start_stop_check;
            // The result of findChildViewById is cast on assignment to RelativeLayout.
            RelativeLayout rlBottomStartStopCheck = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomStartStopCheck == null) {
                break missingId;
            }

            id = R.id.tv_ai_days;
            TextView tvAiDays = ViewBindings.findChildViewById(rootView, id);
            if (tvAiDays == null) {
                break missingId;
            }

            id = R.id.tv_ai_del_task_name;
            TextView tvAiDelTaskName = ViewBindings.findChildViewById(rootView, id);
            if (tvAiDelTaskName == null) {
                break missingId;
            }

            id = R.id.tv_ai_dept_name;
            TextView tvAiDeptName = ViewBindings.findChildViewById(rootView, id);
            if (tvAiDeptName == null) {
                break missingId;
            }

            id = R.id.tv_ai_efficiency_rule1;
            TextView tvAiEfficiencyRule1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAiEfficiencyRule1 == null) {
                break missingId;
            }

            id = R.id.tv_ai_efficiency_rule2;
            TextView tvAiEfficiencyRule2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAiEfficiencyRule2 == null) {
                break missingId;
            }

            id = R.id.tv_ai_person_limit;
            TextView tvAiPersonLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvAiPersonLimit == null) {
                break missingId;
            }

            id = R.id.tv_ai_scene_name;
            TextView tvAiSceneName = ViewBindings.findChildViewById(rootView, id);
            if (tvAiSceneName == null) {
                break missingId;
            }

            id = R.id.tv_ai_statistical_cycle;
            TextView tvAiStatisticalCycle = ViewBindings.findChildViewById(rootView, id);
            if (tvAiStatisticalCycle == null) {
                break missingId;
            }

            id = R.id.tv_ai_trace_frequency;
            TextView tvAiTraceFrequency = ViewBindings.findChildViewById(rootView, id);
            if (tvAiTraceFrequency == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            // This is the last lookup, and only after it succeeds does control reach the return
            // below.
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // The layout root must itself be a LinearLayout, or this cast throws
            // ClassCastException even when all twenty children were found.
            return new ActivityQueueRemindTaskDetailBinding((LinearLayout) rootView,
                    btnStartStopCheck, ivAiDelete, ivAiModify, llAiEndTime,
                    llAiPeriodTimeContainer, llAiStartTime, rlAiPersonLimit, rlAiTraceFrequency,
                    rlBottomStartStopCheck, tvAiDays, tvAiDelTaskName, tvAiDeptName,
                    tvAiEfficiencyRule1, tvAiEfficiencyRule2, tvAiPersonLimit, tvAiSceneName,
                    tvAiStatisticalCycle, tvAiTraceFrequency, tvEndTime, tvStartTime);
        }
        // Reached only by a break. getResourceName gives the full name of the missing id and
        // throws Resources.NotFoundException if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name. A missing tv_end_time,
        // for example, yields a message ending in tv_end_time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
