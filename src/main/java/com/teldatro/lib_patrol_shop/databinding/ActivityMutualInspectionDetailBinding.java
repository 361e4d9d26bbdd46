/*
 * Wraps the views of the mutual inspection detail layout in one object, so callers reach each
 * widget through a typed final field instead of repeated id lookups. Both inflate overloads turn
 * the layout resource into a view tree and pass its root to bind. bind looks up all eighteen child
 * views by id and hands them to the private constructor. An instance therefore exists only when
 * every required view was found; otherwise bind throws before any object is built.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class ActivityMutualInspectionDetailBinding implements ViewBinding {
  /**
   * The layout's top view, typed as ConstraintLayout because bind casts the inflated root to that
   * type; it stays private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAgree;

  @NonNull
  public final LinearLayout btnReject;

  @NonNull
  public final BorderTextView btvStatus;

  @NonNull
  public final CardView cvDetail;

  @NonNull
  public final ImageView ivApplicant;

  @NonNull
  public final ImageView ivApplyTime;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final ImageView ivValidity;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvApplicantLabel;

  @NonNull
  public final TextView tvApplicantValue;

  @NonNull
  public final TextView tvApplyTimeLabel;

  @NonNull
  public final TextView tvApplyTimeValue;

  @NonNull
  public final TextView tvShopLabel;

  @NonNull
  public final TextView tvShopValue;

  @NonNull
  public final TextView tvValidityLabel;

  @NonNull
  public final TextView tvValidityValue;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null
   * before it is stored unchanged in its field.
   */
  private ActivityMutualInspectionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAgree, @NonNull LinearLayout btnReject,
      @NonNull BorderTextView btvStatus, @NonNull CardView cvDetail, @NonNull ImageView ivApplicant,
      @NonNull ImageView ivApplyTime, @NonNull ImageView ivPlan, @NonNull ImageView ivValidity,
      @NonNull LinearLayout llActions, @NonNull NestedScrollView nsvContent,
      @NonNull TextView tvApplicantLabel, @NonNull TextView tvApplicantValue,
      @NonNull TextView tvApplyTimeLabel, @NonNull TextView tvApplyTimeValue,
      @NonNull TextView tvShopLabel, @NonNull TextView tvShopValue,
      @NonNull TextView tvValidityLabel, @NonNull TextView tvValidityValue) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnReject = btnReject;
    this.btvStatus = btvStatus;
    this.cvDetail = cvDetail;
    this.ivApplicant = ivApplicant;
    this.ivApplyTime = ivApplyTime;
    this.ivPlan = ivPlan;
    this.ivValidity = ivValidity;
    this.llActions = llActions;
    this.nsvContent = nsvContent;
    this.tvApplicantLabel = tvApplicantLabel;
    this.tvApplicantValue = tvApplicantValue;
    this.tvApplyTimeLabel = tvApplyTimeLabel;
    this.tvApplyTimeValue = tvApplyTimeValue;
    this.tvShopLabel = tvShopLabel;
    this.tvShopValue = tvShopValue;
    this.tvValidityLabel = tvValidityLabel;
    this.tvValidityValue = tvValidityValue;
  }

  /**
   * Returns the same view that was passed to bind, so every public field refers to a view found
   * beneath this root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller places getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityMutualInspectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params for the inflated root, and attachment happens
   * separately below; when attachToParent is true, parent must be non-null because addView is
   * called on it.
   */
  @NonNull
  public static ActivityMutualInspectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which is
    // the view bind must search; the view is then added by hand only if requested.
    View root = inflater.inflate(R.layout.activity_mutual_inspection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and reports only the first one that is absent; once one
   * lookup fails, the remaining lookups and the constructor are skipped.
   */
  @NonNull
  public static ActivityMutualInspectionDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id still names the
    // view that was not found. For example, if btn_agree is present but btn_reject is not, id ends
    // as R.id.btn_reject and the search stops there.
    missingId: {
      id = R.id.btn_agree;
      // findChildViewById searches among rootView's descendants and returns null when no view
      // carries the id; the check below turns that null into a break.
      LinearLayout btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      LinearLayout btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btv_status;
      BorderTextView btvStatus = ViewBindings.findChildViewById(rootView, id);
      if (btvStatus == null) {
        break missingId;
      }

      id = R.id.cv_detail;
      CardView cvDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvDetail == null) {
        break missingId;
      }

      id = R.id.iv_applicant;
      ImageView ivApplicant = ViewBindings.findChildViewById(rootView, id);
      if (ivApplicant == null) {
        break missingId;
      }

      id = R.id.iv_apply_time;
      ImageView ivApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyTime == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.iv_validity;
      ImageView ivValidity = ViewBindings.findChildViewById(rootView, id);
      if (ivValidity == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.tv_applicant_label;
      TextView tvApplicantLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicantLabel == null) {
        break missingId;
      }

      id = R.id.tv_applicant_value;
      TextView tvApplicantValue = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicantValue == null) {
        break missingId;
      }

      id = R.id.tv_apply_time_label;
      TextView tvApplyTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_apply_time_value;
      TextView tvApplyTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_shop_label;
      TextView tvShopLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShopLabel == null) {
        break missingId;
      }

      id = R.id.tv_shop_value;
      TextView tvShopValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShopValue == null) {
        break missingId;
      }

      id = R.id.tv_validity_label;
      TextView tvValidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityLabel == null) {
        break missingId;
      }

      id = R.id.tv_validity_value;
      TextView tvValidityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityValue == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout, so a layout with another root type fails here rather
      // than with the missing-view error.
      return new ActivityMutualInspectionDetailBinding((ConstraintLayout) rootView, btnAgree,
          btnReject, btvStatus, cvDetail, ivApplicant, ivApplyTime, ivPlan, ivValidity, llActions,
          nsvContent, tvApplicantLabel, tvApplicantValue, tvApplyTimeLabel, tvApplyTimeValue,
          tvShopLabel, tvShopValue, tvValidityLabel, tvValidityValue);
    }
    // getResourceName expands the numeric id into package:type/entry form, for the case above a
    // name ending in :id/btn_reject, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
