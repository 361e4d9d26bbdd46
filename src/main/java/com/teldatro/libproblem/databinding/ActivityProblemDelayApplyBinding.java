/*
 * Binds the views of the activity_problem_delay_apply layout, whose root is a LinearLayout, to
 * final fields of one binding object. Instances come from inflate, which inflates the layout and
 * passes the root to bind, or from bind directly on an existing tree. bind checks nineteen child
 * ids one after another and calls the private constructor only once all are present; the first
 * absent id ends the search with a NullPointerException naming it.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class ActivityProblemDelayApplyBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; it is the view passed to bind and is never found by a
   * child lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and assigned once, so each keeps pointing at the view found during
   * bind.
   */
  @NonNull
  public final BorderTextView btvSave;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final ConstraintLayout scrollContainerAudit;

  @NonNull
  public final NestedScrollView scrollViewAudit;

  @NonNull
  public final TextView starChangeDate;

  @NonNull
  public final TextView starDueDate;

  @NonNull
  public final TextView starRemark;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvAuditTitle;

  @NonNull
  public final TextView tvChangeDate;

  @NonNull
  public final TextView tvChangeDateTitle;

  @NonNull
  public final TextView tvDescribeNum;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvDueDateTitle;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final View viewAudit;

  @NonNull
  public final View viewChangeDate;

  @NonNull
  public final View viewDueDate;

  /**
   * Private, so the only way to get an instance is through bind, which passes non-null views for
   * all nineteen view parameters.
   */
  private ActivityProblemDelayApplyBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvSave, @NonNull EditText etRemark, @NonNull RelativeLayout rlInput,
      @NonNull ConstraintLayout scrollContainerAudit, @NonNull NestedScrollView scrollViewAudit,
      @NonNull TextView starChangeDate, @NonNull TextView starDueDate,
      @NonNull TextView starRemark, @NonNull TextView tvAudit, @NonNull TextView tvAuditTitle,
      @NonNull TextView tvChangeDate, @NonNull TextView tvChangeDateTitle,
      @NonNull TextView tvDescribeNum, @NonNull TextView tvDueDate,
      @NonNull TextView tvDueDateTitle, @NonNull TextView tvRemarkTitle, @NonNull View viewAudit,
      @NonNull View viewChangeDate, @NonNull View viewDueDate) {
    this.rootView = rootView;
    this.btvSave = btvSave;
    this.etRemark = etRemark;
    this.rlInput = rlInput;
    this.scrollContainerAudit = scrollContainerAudit;
    this.scrollViewAudit = scrollViewAudit;
    this.starChangeDate = starChangeDate;
    this.starDueDate = starDueDate;
    this.starRemark = starRemark;
    this.tvAudit = tvAudit;
    this.tvAuditTitle = tvAuditTitle;
    this.tvChangeDate = tvChangeDate;
    this.tvChangeDateTitle = tvChangeDateTitle;
    this.tvDescribeNum = tvDescribeNum;
    this.tvDueDate = tvDueDate;
    this.tvDueDateTitle = tvDueDateTitle;
    this.tvRemarkTitle = tvRemarkTitle;
    this.viewAudit = viewAudit;
    this.viewChangeDate = viewChangeDate;
    this.viewDueDate = viewDueDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemDelayApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated without parent layout params and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemDelayApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params for that parent; attaching, if asked, happens just below.
    View root = inflater.inflate(R.layout.activity_problem_delay_apply, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemDelayApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported; with both btv_save and view_due_date missing, the message names btv_save.
      id = R.id.btv_save;
      BorderTextView btvSave = ViewBindings.findChildViewById(rootView, id);
      if (btvSave == null) {
        break missingId;
      }

      id = R.id.et_remark;
      // The result is typed by the assignment, so a view found under et_remark that is not an
      // EditText throws ClassCastException rather than breaking out.
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.scroll_container_audit;
      ConstraintLayout scrollContainerAudit = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainerAudit == null) {
        break missingId;
      }

      id = R.id.scroll_view_audit;
      NestedScrollView scrollViewAudit = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewAudit == null) {
        break missingId;
      }

      id = R.id.star_change_date;
      TextView starChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (starChangeDate == null) {
        break missingId;
      }

      id = R.id.star_due_date;
      TextView starDueDate = ViewBindings.findChildViewById(rootView, id);
      if (starDueDate == null) {
        break missingId;
      }

      id = R.id.star_remark;
      TextView starRemark = ViewBindings.findChildViewById(rootView, id);
      if (starRemark == null) {
        break missingId;
      }

      id = R.id.tv_audit;
      TextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tv_audit_title;
      TextView tvAuditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_date;
      TextView tvChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDate == null) {
        break missingId;
      }

      id = R.id.tv_change_date_title;
      TextView tvChangeDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_describe_num;
      TextView tvDescribeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeNum == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_due_date_title;
      TextView tvDueDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.view_audit;
      View viewAudit = ViewBindings.findChildViewById(rootView, id);
      if (viewAudit == null) {
        break missingId;
      }

      id = R.id.view_change_date;
      View viewChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeDate == null) {
        break missingId;
      }

      id = R.id.view_due_date;
      View viewDueDate = ViewBindings.findChildViewById(rootView, id);
      // view_due_date is the last check; passing it means all nineteen child views exist.
      if (viewDueDate == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException after every child was found.
      return new ActivityProblemDelayApplyBinding((LinearLayout) rootView, btvSave, etRemark,
          rlInput, scrollContainerAudit, scrollViewAudit, starChangeDate, starDueDate, starRemark,
          tvAudit, tvAuditTitle, tvChangeDate, tvChangeDateTitle, tvDescribeNum, tvDueDate,
          tvDueDateTitle, tvRemarkTitle, viewAudit, viewChangeDate, viewDueDate);
    }
    // getResourceName maps id back to a name of the form package:id/entry, which the message
    // carries so the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so both inflate overloads pass it on unchanged to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
