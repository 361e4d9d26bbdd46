/*
 * Binds the activity_task_agent_apply layout: its root LinearLayout plus twelve required child
 * views, including an EditText, an ImageView, three LinearLayouts, six TextViews and one plain
 * View. inflate builds the tree without attaching it itself and then calls bind. bind checks every
 * id in turn and builds the instance only when all of them are found. If any view is absent, bind
 * throws a NullPointerException that names the first absent id.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ActivityTaskAgentApplyBinding implements ViewBinding {
  /**
   * The root passed to bind, which bind casts to LinearLayout; getRoot returns this same object on
   * every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivAgentPerson;

  @NonNull
  public final LinearLayout llAuditPerson;

  @NonNull
  public final LinearLayout llDateSelect;

  @NonNull
  public final LinearLayout llSeeAgentTask;

  @NonNull
  public final TextView tvAgentPerson;

  @NonNull
  public final TextView tvAgentTaskCount;

  @NonNull
  public final TextView tvAuditPerson;

  @NonNull
  public final TextView tvDateLength;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Declared as plain View, so any view class carrying the view_line id is accepted, with no
   * narrower type check.
   */
  @NonNull
  public final View viewLine;

  private ActivityTaskAgentApplyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRemark, @NonNull ImageView ivAgentPerson,
      @NonNull LinearLayout llAuditPerson, @NonNull LinearLayout llDateSelect,
      @NonNull LinearLayout llSeeAgentTask, @NonNull TextView tvAgentPerson,
      @NonNull TextView tvAgentTaskCount, @NonNull TextView tvAuditPerson,
      @NonNull TextView tvDateLength, @NonNull TextView tvEndDate, @NonNull TextView tvStartDate,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivAgentPerson = ivAgentPerson;
    this.llAuditPerson = llAuditPerson;
    this.llDateSelect = llDateSelect;
    this.llSeeAgentTask = llSeeAgentTask;
    this.tvAgentPerson = tvAgentPerson;
    this.tvAgentTaskCount = tvAgentTaskCount;
    this.tvAuditPerson = tvAuditPerson;
    this.tvDateLength = tvDateLength;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskAgentApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskAgentApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attaching is done
    // separately below so that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_task_agent_apply, parent, false);
    // With attachToParent true, parent must not be null, or addView fails with a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskAgentApplyBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with id set to that view's id.
    int id;
    // Each step sets id before its lookup, so whichever lookup fails first leaves its own id
    // behind. For example, if et_remark is present but ll_date_select is absent, the block exits
    // after four lookups and the message names ll_date_select.
    missingId: {
      id = R.id.et_remark;
      // findChildViewById is generic, so the assignment checks the found view's class; a view of a
      // different class under this id throws ClassCastException instead of returning null.
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_agent_person;
      ImageView ivAgentPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentPerson == null) {
        break missingId;
      }

      id = R.id.ll_audit_person;
      LinearLayout llAuditPerson = ViewBindings.findChildViewById(rootView, id);
      if (llAuditPerson == null) {
        break missingId;
      }

      id = R.id.ll_date_select;
      LinearLayout llDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (llDateSelect == null) {
        break missingId;
      }

      id = R.id.ll_see_agent_task;
      LinearLayout llSeeAgentTask = ViewBindings.findChildViewById(rootView, id);
      if (llSeeAgentTask == null) {
        break missingId;
      }

      id = R.id.tv_agent_person;
      TextView tvAgentPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentPerson == null) {
        break missingId;
      }

      id = R.id.tv_agent_task_count;
      TextView tvAgentTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_audit_person;
      TextView tvAuditPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditPerson == null) {
        break missingId;
      }

      id = R.id.tv_date_length;
      TextView tvDateLength = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLength == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Runs only once all twelve lookups have returned non-null, which is what lets every public
      // field be marked NonNull.
      return new ActivityTaskAgentApplyBinding((LinearLayout) rootView, etRemark, ivAgentPerson,
          llAuditPerson, llDateSelect, llSeeAgentTask, tvAgentPerson, tvAgentTaskCount,
          tvAuditPerson, tvDateLength, tvEndDate, tvStartDate, viewLine);
    }
    // The String local shares its name with the block label; Java keeps labels and variables in
    // separate namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
