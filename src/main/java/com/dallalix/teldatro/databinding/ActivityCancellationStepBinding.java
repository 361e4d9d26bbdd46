/*
 * Collects typed references to the views of the activity_cancellation_step layout, which mixes
 * text views, card views, a RecyclerView, an EditText, nested linear and relative layouts, and
 * plain Views. The static inflate overloads build the tree and pass its LinearLayout root to bind.
 * bind checks twenty-three ids in a fixed sequence and returns an instance only when all are
 * present. If any id is absent, bind stops at that one and throws a NullPointerException naming
 * it, so a layout edit that drops a referenced view fails as soon as the screen is bound.
 */
package com.dallalix.teldatro.databinding;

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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ActivityCancellationStepBinding implements ViewBinding {
  /**
   * The outermost LinearLayout. getRoot returns it, and every public field refers to a view
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn_apply and btn_retry are TextViews, and the field type follows the lookup in bind.
   */
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final CardView cvApplyStatus;

  @NonNull
  public final CardView cvCancelTip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llApplyInspectTip;

  /**
   * Typed as RelativeLayout, as is llCancellationStepPage, regardless of their prefix. The layout
   * must declare those ids on RelativeLayout elements.
   */
  @NonNull
  public final RelativeLayout llCancelApplyView;

  @NonNull
  public final RelativeLayout llCancellationStepPage;

  /**
   * Uses the AppCompat LinearLayoutCompat rather than the framework LinearLayout, so the layout
   * has to use that class for ll_retry.
   */
  @NonNull
  public final LinearLayoutCompat llRetry;

  @NonNull
  public final LinearLayout llStepView;

  @NonNull
  public final RecyclerView rvCancelReason;

  @NonNull
  public final TextView tvApplyInspect;

  @NonNull
  public final TextView tvApplyResult;

  @NonNull
  public final TextView tvApplyText;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvInspectFailReason;

  /**
   * An EditText, so unlike the neighbouring text fields it accepts user input.
   */
  @NonNull
  public final EditText tvOtherReason;

  @NonNull
  public final TextView tvStepStatus;

  /**
   * The five fields from viewApply on are plain View references, so any widget type under those
   * ids satisfies the lookup.
   */
  @NonNull
  public final View viewApply;

  @NonNull
  public final View viewApplyInspect;

  @NonNull
  public final View viewApplyInspectLine;

  @NonNull
  public final View viewApplyLine;

  @NonNull
  public final View viewApplyResult;

  /**
   * Takes all twenty-three child views plus the root. Only bind calls it, after checking each one
   * for null.
   */
  private ActivityCancellationStepBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnApply, @NonNull TextView btnRetry, @NonNull CardView cvApplyStatus,
      @NonNull CardView cvCancelTip, @NonNull ImageView ivBack,
      @NonNull LinearLayout llApplyInspectTip, @NonNull RelativeLayout llCancelApplyView,
      @NonNull RelativeLayout llCancellationStepPage, @NonNull LinearLayoutCompat llRetry,
      @NonNull LinearLayout llStepView, @NonNull RecyclerView rvCancelReason,
      @NonNull TextView tvApplyInspect, @NonNull TextView tvApplyResult,
      @NonNull TextView tvApplyText, @NonNull TextView tvFlag,
      @NonNull TextView tvInspectFailReason, @NonNull EditText tvOtherReason,
      @NonNull TextView tvStepStatus, @NonNull View viewApply, @NonNull View viewApplyInspect,
      @NonNull View viewApplyInspectLine, @NonNull View viewApplyLine,
      @NonNull View viewApplyResult) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnRetry = btnRetry;
    this.cvApplyStatus = cvApplyStatus;
    this.cvCancelTip = cvCancelTip;
    this.ivBack = ivBack;
    this.llApplyInspectTip = llApplyInspectTip;
    this.llCancelApplyView = llCancelApplyView;
    this.llCancellationStepPage = llCancellationStepPage;
    this.llRetry = llRetry;
    this.llStepView = llStepView;
    this.rvCancelReason = rvCancelReason;
    this.tvApplyInspect = tvApplyInspect;
    this.tvApplyResult = tvApplyResult;
    this.tvApplyText = tvApplyText;
    this.tvFlag = tvFlag;
    this.tvInspectFailReason = tvInspectFailReason;
    this.tvOtherReason = tvOtherReason;
    this.tvStepStatus = tvStepStatus;
    this.viewApply = viewApply;
    this.viewApplyInspect = viewApplyInspect;
    this.viewApplyInspectLine = viewApplyInspectLine;
    this.viewApplyLine = viewApplyLine;
    this.viewApplyResult = viewApplyResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when there is no container to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the inflated root layout params from parent but
    // returns the root itself, which bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_cancellation_step, parent, false);
    if (attachToParent) {
      // Attachment happens after inflation and before bind. A null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationStepBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // Lookups follow the order of the fields and the first null wins. With btn_retry and tv_flag
      // both gone, the error names only btn_retry.
      id = R.id.btn_apply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.cv_apply_status;
      CardView cvApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvApplyStatus == null) {
        break missingId;
      }

      id = R.id.cv_cancel_tip;
      CardView cvCancelTip = ViewBindings.findChildViewById(rootView, id);
      if (cvCancelTip == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_apply_inspect_tip;
      LinearLayout llApplyInspectTip = ViewBindings.findChildViewById(rootView, id);
      if (llApplyInspectTip == null) {
        break missingId;
      }

      id = R.id.ll_cancel_apply_view;
      RelativeLayout llCancelApplyView = ViewBindings.findChildViewById(rootView, id);
      if (llCancelApplyView == null) {
        break missingId;
      }

      id = R.id.ll_cancellation_step_page;
      RelativeLayout llCancellationStepPage = ViewBindings.findChildViewById(rootView, id);
      if (llCancellationStepPage == null) {
        break missingId;
      }

      id = R.id.ll_retry;
      LinearLayoutCompat llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.ll_step_view;
      LinearLayout llStepView = ViewBindings.findChildViewById(rootView, id);
      if (llStepView == null) {
        break missingId;
      }

      id = R.id.rv_cancel_reason;
      // The RecyclerView is returned as found; no adapter or layout manager is set here.
      RecyclerView rvCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (rvCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_apply_inspect;
      TextView tvApplyInspect = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyInspect == null) {
        break missingId;
      }

      id = R.id.tv_apply_result;
      TextView tvApplyResult = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyResult == null) {
        break missingId;
      }

      id = R.id.tv_apply_text;
      TextView tvApplyText = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyText == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_inspect_fail_reason;
      TextView tvInspectFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectFailReason == null) {
        break missingId;
      }

      id = R.id.tv_other_reason;
      // A view of the wrong type under tv_other_reason, such as a plain TextView, throws
      // ClassCastException on this assignment instead of taking the missing-view path.
      EditText tvOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherReason == null) {
        break missingId;
      }

      id = R.id.tv_step_status;
      TextView tvStepStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStepStatus == null) {
        break missingId;
      }

      id = R.id.view_apply;
      View viewApply = ViewBindings.findChildViewById(rootView, id);
      if (viewApply == null) {
        break missingId;
      }

      id = R.id.view_apply_inspect;
      View viewApplyInspect = ViewBindings.findChildViewById(rootView, id);
      if (viewApplyInspect == null) {
        break missingId;
      }

      id = R.id.view_apply_inspect_line;
      View viewApplyInspectLine = ViewBindings.findChildViewById(rootView, id);
      if (viewApplyInspectLine == null) {
        break missingId;
      }

      id = R.id.view_apply_line;
      View viewApplyLine = ViewBindings.findChildViewById(rootView, id);
      if (viewApplyLine == null) {
        break missingId;
      }

      id = R.id.view_apply_result;
      View viewApplyResult = ViewBindings.findChildViewById(rootView, id);
      if (viewApplyResult == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The LinearLayout cast throws
      // ClassCastException if the layout's root element is of another type.
      return new ActivityCancellationStepBinding((LinearLayout) rootView, btnApply, btnRetry,
          cvApplyStatus, cvCancelTip, ivBack, llApplyInspectTip, llCancelApplyView,
          llCancellationStepPage, llRetry, llStepView, rvCancelReason, tvApplyInspect,
          tvApplyResult, tvApplyText, tvFlag, tvInspectFailReason, tvOtherReason, tvStepStatus,
          viewApply, viewApplyInspect, viewApplyInspectLine, viewApplyLine, viewApplyResult);
    }
    // id still holds the failing lookup's value. If only view_apply_result is missing, the message
    // reads Missing required view with ID: followed by a name of the form
    // package:id/view_apply_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
