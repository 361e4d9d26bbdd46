/*
 * Wraps the item_subtask_detail layout so callers reach its twenty child views through typed final
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind can also be called on a view that was inflated elsewhere. It looks up every
 * required child by id in a fixed order and passes them all to the private constructor. A layout
 * lacking any listed id, or whose root is not a RelativeLayout, fails inside bind rather than
 * later, when a field is first read.
 */
package com.teldatro.lib_display_comparison.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_comparison.R;
import com.teldatro.widget.DrawableText;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot; once construction
 * succeeds, every field is final and non-null.
 */
public final class ItemSubtaskDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawableText dtAiResultError;

  @NonNull
  public final DrawableText dtPass;

  @NonNull
  public final DrawableText dtRectificationThrough;

  @NonNull
  public final DrawableText dtRefuse;

  @NonNull
  public final DrawableText dtRestartTakePhoto;

  @NonNull
  public final HorizontalScrollView hlScrollView;

  @NonNull
  public final ImageView ivDistinguishResult;

  @NonNull
  public final LinearLayout llActionLayout;

  @NonNull
  public final LinearLayout llExamineLayout;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llLayoutView;

  /**
   * Looked up by id like the other children rather than taken from the root, so it is a separate
   * RelativeLayout from rootView.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvComparisonResult;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvExamineReason;

  @NonNull
  public final TextView tvExamineTime;

  @NonNull
  public final TextView tvResultView;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvStandardStyle;

  @NonNull
  public final TextView tvTaskStatus;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private ItemSubtaskDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull DrawableText dtAiResultError, @NonNull DrawableText dtPass,
      @NonNull DrawableText dtRectificationThrough, @NonNull DrawableText dtRefuse,
      @NonNull DrawableText dtRestartTakePhoto, @NonNull HorizontalScrollView hlScrollView,
      @NonNull ImageView ivDistinguishResult, @NonNull LinearLayout llActionLayout,
      @NonNull LinearLayout llExamineLayout, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout llLayoutView, @NonNull RelativeLayout rlLayout,
      @NonNull TextView tvComparisonResult, @NonNull TextView tvDelete,
      @NonNull TextView tvExamineReason, @NonNull TextView tvExamineTime,
      @NonNull TextView tvResultView, @NonNull TextView tvStandard,
      @NonNull TextView tvStandardStyle, @NonNull TextView tvTaskStatus) {
    this.rootView = rootView;
    this.dtAiResultError = dtAiResultError;
    this.dtPass = dtPass;
    this.dtRectificationThrough = dtRectificationThrough;
    this.dtRefuse = dtRefuse;
    this.dtRestartTakePhoto = dtRestartTakePhoto;
    this.hlScrollView = hlScrollView;
    this.ivDistinguishResult = ivDistinguishResult;
    this.llActionLayout = llActionLayout;
    this.llExamineLayout = llExamineLayout;
    this.llLayout = llLayout;
    this.llLayoutView = llLayoutView;
    this.rlLayout = rlLayout;
    this.tvComparisonResult = tvComparisonResult;
    this.tvDelete = tvDelete;
    this.tvExamineReason = tvExamineReason;
    this.tvExamineTime = tvExamineTime;
    this.tvResultView = tvResultView;
    this.tvStandard = tvStandard;
    this.tvStandardStyle = tvStandardStyle;
    this.tvTaskStatus = tvTaskStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received, narrowed to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ItemSubtaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to be resolved against, and
    // the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubtaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which is what bind needs; the parent is still passed so the root gets matching
    // layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_subtask_detail, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubtaskDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; each step
    // overwrites id before searching, so at the break id holds exactly the id that was not found.
    missingId: {
      id = R.id.dt_ai_result_error;
      // Lookups run in this fixed order and stop at the first failure, so only one missing id is
      // ever reported; for example, if both dt_pass and tv_delete are absent, the block exits at
      // dt_pass and the message names dt_pass.
      DrawableText dtAiResultError = ViewBindings.findChildViewById(rootView, id);
      if (dtAiResultError == null) {
        break missingId;
      }

      id = R.id.dt_pass;
      DrawableText dtPass = ViewBindings.findChildViewById(rootView, id);
      if (dtPass == null) {
        break missingId;
      }

      id = R.id.dt_rectification_through;
      DrawableText dtRectificationThrough = ViewBindings.findChildViewById(rootView, id);
      if (dtRectificationThrough == null) {
        break missingId;
      }

      id = R.id.dt_refuse;
      DrawableText dtRefuse = ViewBindings.findChildViewById(rootView, id);
      if (dtRefuse == null) {
        break missingId;
      }

      id = R.id.dt_restart_take_photo;
      DrawableText dtRestartTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (dtRestartTakePhoto == null) {
        break missingId;
      }

      id = R.id.hl_scroll_view;
      HorizontalScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hlScrollView == null) {
        break missingId;
      }

      id = R.id.iv_distinguish_result;
      ImageView ivDistinguishResult = ViewBindings.findChildViewById(rootView, id);
      if (ivDistinguishResult == null) {
        break missingId;
      }

      id = R.id.ll_action_layout;
      LinearLayout llActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llActionLayout == null) {
        break missingId;
      }

      id = R.id.ll_examine_layout;
      LinearLayout llExamineLayout = ViewBindings.findChildViewById(rootView, id);
      if (llExamineLayout == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_layout_view;
      LinearLayout llLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutView == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      // This lookup goes through findChildViewById, which searches the views under the root rather
      // than checking the root itself.
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tv_comparison_result;
      TextView tvComparisonResult = ViewBindings.findChildViewById(rootView, id);
      if (tvComparisonResult == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_examine_reason;
      TextView tvExamineReason = ViewBindings.findChildViewById(rootView, id);
      if (tvExamineReason == null) {
        break missingId;
      }

      id = R.id.tv_examine_time;
      TextView tvExamineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExamineTime == null) {
        break missingId;
      }

      id = R.id.tv_result_view;
      TextView tvResultView = ViewBindings.findChildViewById(rootView, id);
      if (tvResultView == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_standard_style;
      TextView tvStandardStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardStyle == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups succeed; if the root is not a RelativeLayout,
      // it throws ClassCastException here, so a missing id is reported before a wrong root type.
      return new ItemSubtaskDetailBinding((RelativeLayout) rootView, dtAiResultError, dtPass,
          dtRectificationThrough, dtRefuse, dtRestartTakePhoto, hlScrollView, ivDistinguishResult,
          llActionLayout, llExamineLayout, llLayout, llLayoutView, rlLayout, tvComparisonResult,
          tvDelete, tvExamineReason, tvExamineTime, tvResultView, tvStandard, tvStandardStyle,
          tvTaskStatus);
    }
    // Reached only through a break; getResourceName turns the int id into a readable
    // package:type/entry name, such as one ending in id/dt_pass, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException thrown from bind, not as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
