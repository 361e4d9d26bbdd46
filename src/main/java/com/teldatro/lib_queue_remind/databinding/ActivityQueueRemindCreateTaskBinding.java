/*
 * Binds the activity_queue_remind_create_task layout, rooted in a LinearLayout, to eighteen typed
 * child views, among them an EditText, three RelativeLayouts, three LinearLayouts and a
 * SegmentTabLayout from an imported tab library. inflate creates the tree and passes its root to
 * bind, which can also wrap a tree inflated elsewhere. bind looks up all eighteen IDs in a fixed
 * order and calls the private constructor only after each is found, so a constructed instance
 * never holds a null field. The first ID not found stops the lookups with a NullPointerException
 * naming that ID. The root must be a LinearLayout, because bind casts it.
 */
package com.teldatro.lib_queue_remind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.teldatro.lib_queue_remind.R;

public final class ActivityQueueRemindCreateTaskBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot as a LinearLayout, the same type bind
   * casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAiDelTaskName;

  @NonNull
  public final ImageView imgCircleDel;

  @NonNull
  public final LinearLayout llAiEndTime;

  @NonNull
  public final LinearLayout llAiPeriodTimeContainer;

  @NonNull
  public final LinearLayout llAiStartTime;

  @NonNull
  public final RelativeLayout rlAiAddTime;

  @NonNull
  public final RelativeLayout rlAiPersonLimit;

  @NonNull
  public final RelativeLayout rlAiTraceFrequency;

  /**
   * bind assigns the view found at tablayout_ai_day_rules to this declared type, so the layout
   * must declare a SegmentTabLayout or a subclass there, or bind throws ClassCastException.
   */
  @NonNull
  public final SegmentTabLayout tablayoutAiDayRules;

  @NonNull
  public final TextView tvAiCashierNumber;

  @NonNull
  public final TextView tvAiCreateTask;

  @NonNull
  public final TextView tvAiDays;

  @NonNull
  public final TextView tvAiEfficiencyRule1;

  @NonNull
  public final TextView tvAiEfficiencyRule2;

  @NonNull
  public final TextView tvAiPersonLimit;

  @NonNull
  public final TextView tvAiTraceFrequency;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Takes eighteen positional arguments in field order; many share the TextView or LinearLayout
   * type, so a reordering in bind would compile yet bind the wrong views, which is why bind
   * mirrors the field order exactly.
   */
  private ActivityQueueRemindCreateTaskBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAiDelTaskName, @NonNull ImageView imgCircleDel,
      @NonNull LinearLayout llAiEndTime, @NonNull LinearLayout llAiPeriodTimeContainer,
      @NonNull LinearLayout llAiStartTime, @NonNull RelativeLayout rlAiAddTime,
      @NonNull RelativeLayout rlAiPersonLimit, @NonNull RelativeLayout rlAiTraceFrequency,
      @NonNull SegmentTabLayout tablayoutAiDayRules, @NonNull TextView tvAiCashierNumber,
      @NonNull TextView tvAiCreateTask, @NonNull TextView tvAiDays,
      @NonNull TextView tvAiEfficiencyRule1, @NonNull TextView tvAiEfficiencyRule2,
      @NonNull TextView tvAiPersonLimit, @NonNull TextView tvAiTraceFrequency,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.etAiDelTaskName = etAiDelTaskName;
    this.imgCircleDel = imgCircleDel;
    this.llAiEndTime = llAiEndTime;
    this.llAiPeriodTimeContainer = llAiPeriodTimeContainer;
    this.llAiStartTime = llAiStartTime;
    this.rlAiAddTime = rlAiAddTime;
    this.rlAiPersonLimit = rlAiPersonLimit;
    this.rlAiTraceFrequency = rlAiTraceFrequency;
    this.tablayoutAiDayRules = tablayoutAiDayRules;
    this.tvAiCashierNumber = tvAiCashierNumber;
    this.tvAiCreateTask = tvAiCreateTask;
    this.tvAiDays = tvAiDays;
    this.tvAiEfficiencyRule1 = tvAiEfficiencyRule1;
    this.tvAiEfficiencyRule2 = tvAiEfficiencyRule2;
    this.tvAiPersonLimit = tvAiPersonLimit;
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
  public static ActivityQueueRemindCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params, and attaching it is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueueRemindCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind needs; a given parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_queue_remind_create_task, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueueRemindCreateTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_ai_del_task_name;
      // findChildViewById searches only the children of rootView; if rootView is not a ViewGroup
      // it returns null, and the error names et_ai_del_task_name.
      EditText etAiDelTaskName = ViewBindings.findChildViewById(rootView, id);
      if (etAiDelTaskName == null) {
        break missingId;
      }

      id = R.id.img_circle_del;
      ImageView imgCircleDel = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleDel == null) {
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

      // Example of order: if rl_ai_add_time and tv_end_time are both absent, id still holds
      // rl_ai_add_time when the block is left, so only that ID appears in the message.
      id = R.id.rl_ai_add_time;
      RelativeLayout rlAiAddTime = ViewBindings.findChildViewById(rootView, id);
      if (rlAiAddTime == null) {
        break missingId;
      }

      id = R.id.rl_ai_person_limit;
      RelativeLayout rlAiPersonLimit = ViewBindings.findChildViewById(rootView, id);
      if (rlAiPersonLimit == null) {
        break missingId;
      }

      id = R.id.rl_ai_trace_frequency;
      RelativeLayout rlAiTraceFrequency = ViewBindings.findChildViewById(rootView, id);
      if (rlAiTraceFrequency == null) {
        break missingId;
      }

      id = R.id.tablayout_ai_day_rules;
      SegmentTabLayout tablayoutAiDayRules = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutAiDayRules == null) {
        break missingId;
      }

      id = R.id.tv_ai_cashier_number;
      TextView tvAiCashierNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAiCashierNumber == null) {
        break missingId;
      }

      // The same tv_ai_create_task ID is used in activity_queue_remind_area_setting; the lookup
      // searches only under this rootView, so each binding gets the view from its own layout.
      id = R.id.tv_ai_create_task;
      TextView tvAiCreateTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAiCreateTask == null) {
        break missingId;
      }

      id = R.id.tv_ai_days;
      TextView tvAiDays = ViewBindings.findChildViewById(rootView, id);
      if (tvAiDays == null) {
        break missingId;
      }

      // tv_ai_efficiency_rule1 and tv_ai_efficiency_rule2 are separate IDs, each checked and
      // reported on its own.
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

      // Last check: reaching it means seventeen lookups succeeded, and if only tv_start_time is
      // absent the message names tv_start_time.
      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here,
      // after all eighteen lookups have passed.
      return new ActivityQueueRemindCreateTaskBinding((LinearLayout) rootView, etAiDelTaskName,
          imgCircleDel, llAiEndTime, llAiPeriodTimeContainer, llAiStartTime, rlAiAddTime,
          rlAiPersonLimit, rlAiTraceFrequency, tablayoutAiDayRules, tvAiCashierNumber,
          tvAiCreateTask, tvAiDays, tvAiEfficiencyRule1, tvAiEfficiencyRule2, tvAiPersonLimit,
          tvAiTraceFrequency, tvEndTime, tvStartTime);
    }
    // Gives the missing ID as a package:type/entry resource name so the message identifies the
    // view plainly.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that catches binding failures must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
