/*
 * Gives typed access to the item_problem_audit layout through ten required child views plus the
 * ConstraintLayout root. Control runs from either inflate overload into bind, which looks up each
 * child by id in a fixed order and builds the binding only when all of them are present. On the
 * first absent view, bind throws a NullPointerException carrying that view's resource name. The
 * fields are final and set only by the private constructor, so callers read a complete set of
 * views.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;
import com.teldatro.widget.BorderTextView;

public final class ItemProblemAuditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvAbnormalResult;

  @NonNull
  public final BorderTextView btvPassAudit;

  @NonNull
  public final ConstraintLayout cslAbnormalResult;

  @NonNull
  public final ConstraintLayout cslItem;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final ImageView ivCc;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvApplicationName;

  @NonNull
  public final TextView tvTime;

  private ItemProblemAuditBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvAbnormalResult, @NonNull BorderTextView btvPassAudit,
      @NonNull ConstraintLayout cslAbnormalResult, @NonNull ConstraintLayout cslItem,
      @NonNull ImageView imgType, @NonNull ImageView ivCc, @NonNull LinearLayout llAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvApplicationName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btvAbnormalResult = btvAbnormalResult;
    this.btvPassAudit = btvPassAudit;
    this.cslAbnormalResult = cslAbnormalResult;
    this.cslItem = cslItem;
    this.imgType = imgType;
    this.ivCc = ivCc;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
    this.tvApplicationName = tvApplicationName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused to the inflater and done with addView afterwards. The parent
    // only shapes the root's layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_problem_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemAuditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error can name the first missing view.
    int id;
    // Lookups run in the order listed below, so when several views are absent only the first in
    // this order, starting with btv_abnormal_result, is named in the error.
    missingId: {
      id = R.id.btv_abnormal_result;
      BorderTextView btvAbnormalResult = ViewBindings.findChildViewById(rootView, id);
      if (btvAbnormalResult == null) {
        break missingId;
      }

      id = R.id.btv_pass_audit;
      BorderTextView btvPassAudit = ViewBindings.findChildViewById(rootView, id);
      if (btvPassAudit == null) {
        break missingId;
      }

      id = R.id.csl_abnormal_result;
      ConstraintLayout cslAbnormalResult = ViewBindings.findChildViewById(rootView, id);
      if (cslAbnormalResult == null) {
        break missingId;
      }

      // csl_item is looked up beneath the root like any other child; it is a separate view from
      // the ConstraintLayout returned by getRoot.
      id = R.id.csl_item;
      ConstraintLayout cslItem = ViewBindings.findChildViewById(rootView, id);
      if (cslItem == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.iv_cc;
      ImageView ivCc = ViewBindings.findChildViewById(rootView, id);
      if (ivCc == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_applicationName;
      TextView tvApplicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all ten checks passed. The root cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new ItemProblemAuditBinding((ConstraintLayout) rootView, btvAbnormalResult,
          btvPassAudit, cslAbnormalResult, cslItem, imgType, ivCc, llAddress, tvAddress,
          tvApplicationName, tvTime);
    }
    // Resolves the id left by the failing check into its full resource name; for example, a
    // missing tv_time yields a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
