/*
 * Binds the item_task_agent layout, a ConstraintLayout root holding seventeen TextViews. inflate
 * turns the layout into views and always passes the root to bind. bind looks up each TextView by
 * id in a fixed order, stops at the first one absent and reports it by resource name. Only bind
 * creates instances, so every public field refers to a view that was present when binding ran.
 * Callers read the final fields directly, and getRoot hands back the root so it can be shown or
 * attached.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemTaskAgentBinding implements ViewBinding {
  /**
   * Root of the inflated row; unlike the TextView fields it is taken from the inflater's result
   * rather than looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAgent;

  @NonNull
  public final TextView tvAgentTitle;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvAuditTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHandoverContent;

  @NonNull
  public final TextView tvHandoverContentTitle;

  @NonNull
  public final TextView tvHandoverReason;

  @NonNull
  public final TextView tvHandoverReasonTitle;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvSeeTask;

  @NonNull
  public final TextView tvSponsor;

  @NonNull
  public final TextView tvSponsorTitle;

  @NonNull
  public final TextView tvStartEndTime;

  @NonNull
  public final TextView tvStartEndTimeTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so callers must go through bind, which ensures that none of the seventeen arguments
   * is null.
   */
  private ItemTaskAgentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAgent,
      @NonNull TextView tvAgentTitle, @NonNull TextView tvAgree, @NonNull TextView tvAudit,
      @NonNull TextView tvAuditTitle, @NonNull TextView tvDate,
      @NonNull TextView tvHandoverContent, @NonNull TextView tvHandoverContentTitle,
      @NonNull TextView tvHandoverReason, @NonNull TextView tvHandoverReasonTitle,
      @NonNull TextView tvRefuse, @NonNull TextView tvSeeTask, @NonNull TextView tvSponsor,
      @NonNull TextView tvSponsorTitle, @NonNull TextView tvStartEndTime,
      @NonNull TextView tvStartEndTimeTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvAgent = tvAgent;
    this.tvAgentTitle = tvAgentTitle;
    this.tvAgree = tvAgree;
    this.tvAudit = tvAudit;
    this.tvAuditTitle = tvAuditTitle;
    this.tvDate = tvDate;
    this.tvHandoverContent = tvHandoverContent;
    this.tvHandoverContentTitle = tvHandoverContentTitle;
    this.tvHandoverReason = tvHandoverReason;
    this.tvHandoverReasonTitle = tvHandoverReasonTitle;
    this.tvRefuse = tvRefuse;
    this.tvSeeTask = tvSeeTask;
    this.tvSponsor = tvSponsor;
    this.tvSponsorTitle = tvSponsorTitle;
    this.tvStartEndTime = tvStartEndTime;
    this.tvStartEndTimeTitle = tvStartEndTimeTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches, and parent only shapes the root's layout
    // params. When attachToParent is true the root is added with addView, so a null parent then
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_task_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskAgentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; breaking out of the labelled block keeps this value, so the
    // code after the block knows which view was missing.
    int id;
    missingId: {
      // Lookups run in this order and the first absent view is the one reported: if tv_agent and
      // tv_status were both missing, only tv_agent would appear in the message.
      id = R.id.tv_agent;
      TextView tvAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgent == null) {
        break missingId;
      }

      id = R.id.tv_agent_title;
      TextView tvAgentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentTitle == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_handover_content;
      TextView tvHandoverContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverContent == null) {
        break missingId;
      }

      id = R.id.tv_handover_content_title;
      TextView tvHandoverContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_handover_reason;
      TextView tvHandoverReason = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverReason == null) {
        break missingId;
      }

      id = R.id.tv_handover_reason_title;
      TextView tvHandoverReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_see_task;
      TextView tvSeeTask = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeTask == null) {
        break missingId;
      }

      id = R.id.tv_sponsor;
      TextView tvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsor == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_title;
      TextView tvSponsorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_end_time;
      TextView tvStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_end_time_title;
      TextView tvStartEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemTaskAgentBinding((ConstraintLayout) rootView, tvAgent, tvAgentTitle, tvAgree,
          tvAudit, tvAuditTitle, tvDate, tvHandoverContent, tvHandoverContentTitle,
          tvHandoverReason, tvHandoverReasonTitle, tvRefuse, tvSeeTask, tvSponsor, tvSponsorTitle,
          tvStartEndTime, tvStartEndTimeTitle, tvStatus);
    }
    // Turns the numeric id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
