/*
 * Gives typed access to the item_problem_detection_rate layout. Either inflate overload feeds the
 * inflated tree into bind, which resolves eight required children by id and passes them to the
 * private constructor together with the ConstraintLayout root. bind stops at the first absent
 * child and throws a NullPointerException naming it, so no partially filled binding is ever
 * returned. ifvType is typed as ImageFilterView from the ConstraintLayout utilities rather than a
 * plain ImageView.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;
import com.teldatro.widget.BorderTextView;

public final class ItemProblemDetectionRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvAbnormalResult;

  @NonNull
  public final BorderTextView btvStatus;

  @NonNull
  public final ConstraintLayout cslAbnormalResult;

  @NonNull
  public final ConstraintLayout cslItem;

  @NonNull
  public final ImageFilterView ifvType;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTime;

  private ItemProblemDetectionRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvAbnormalResult, @NonNull BorderTextView btvStatus,
      @NonNull ConstraintLayout cslAbnormalResult, @NonNull ConstraintLayout cslItem,
      @NonNull ImageFilterView ifvType, @NonNull ImageView ivStatus, @NonNull TextView tvTaskName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btvAbnormalResult = btvAbnormalResult;
    this.btvStatus = btvStatus;
    this.cslAbnormalResult = cslAbnormalResult;
    this.cslItem = cslItem;
    this.ifvType = ifvType;
    this.ivStatus = ivStatus;
    this.tvTaskName = tvTaskName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemDetectionRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemDetectionRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching happens by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_problem_detection_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemDetectionRateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error can name the first missing view.
    int id;
    // The id variable is updated before each lookup, so after a break it identifies the failing
    // view. The order below decides which view is reported when several are absent.
    missingId: {
      id = R.id.btv_abnormal_result;
      BorderTextView btvAbnormalResult = ViewBindings.findChildViewById(rootView, id);
      if (btvAbnormalResult == null) {
        break missingId;
      }

      id = R.id.btv_status;
      BorderTextView btvStatus = ViewBindings.findChildViewById(rootView, id);
      if (btvStatus == null) {
        break missingId;
      }

      id = R.id.csl_abnormal_result;
      ConstraintLayout cslAbnormalResult = ViewBindings.findChildViewById(rootView, id);
      if (cslAbnormalResult == null) {
        break missingId;
      }

      id = R.id.csl_item;
      ConstraintLayout cslItem = ViewBindings.findChildViewById(rootView, id);
      if (cslItem == null) {
        break missingId;
      }

      // ImageFilterView is a subclass of ImageView, so a view with this id that is only a plain
      // ImageView would not match this typed field.
      id = R.id.ifv_type;
      ImageFilterView ifvType = ViewBindings.findChildViewById(rootView, id);
      if (ifvType == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast expects a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new ItemProblemDetectionRateBinding((ConstraintLayout) rootView, btvAbnormalResult,
          btvStatus, cslAbnormalResult, cslItem, ifvType, ivStatus, tvTaskName, tvTime);
    }
    // Converts the failing numeric id into its package:type/entry name; a missing tv_task_name
    // gives a message ending in id/tv_task_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
