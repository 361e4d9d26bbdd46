/*
 * Inflates item_cruise_plan_list, or wraps an inflated copy, and holds typed references to its
 * LinearLayout root and seven children: two image views, a CircleTextView and four TextViews. The
 * root is exposed twice, through getRoot() and through llPlanRoot, both the same object. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order and calls the
 * private constructor only when all seven are found.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.CircleTextView;

public final class ItemCruisePlanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgReadState;

  @NonNull
  public final AppCompatImageView ivPlanHead;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout llPlanRoot;

  @NonNull
  public final TextView tvPlanContent;

  @NonNull
  public final CircleTextView tvPlanHead;

  @NonNull
  public final TextView tvPlanMsg;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvReadStatus;

  private ItemCruisePlanListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgReadState, @NonNull AppCompatImageView ivPlanHead,
      @NonNull LinearLayout llPlanRoot, @NonNull TextView tvPlanContent,
      @NonNull CircleTextView tvPlanHead, @NonNull TextView tvPlanMsg, @NonNull TextView tvPlanTime,
      @NonNull TextView tvReadStatus) {
    this.rootView = rootView;
    this.imgReadState = imgReadState;
    this.ivPlanHead = ivPlanHead;
    this.llPlanRoot = llPlanRoot;
    this.tvPlanContent = tvPlanContent;
    this.tvPlanHead = tvPlanHead;
    this.tvPlanMsg = tvPlanMsg;
    this.tvPlanTime = tvPlanTime;
    this.tvReadStatus = tvReadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruisePlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root that is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruisePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the step below does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_cruise_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruisePlanListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_read_state;
      ImageView imgReadState = ViewBindings.findChildViewById(rootView, id);
      if (imgReadState == null) {
        break missingId;
      }

      id = R.id.iv_plan_head;
      // Assigning to AppCompatImageView checks the found view's class, so a plain ImageView under
      // iv_plan_head throws ClassCastException instead of being reported missing.
      AppCompatImageView ivPlanHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanHead == null) {
        break missingId;
      }

      // Bound by casting the root instead of by lookup, and no id is set for it, so it is never
      // the reported missing view; a root that is not a LinearLayout throws ClassCastException
      // here, before the remaining five lookups.
      LinearLayout llPlanRoot = (LinearLayout) rootView;

      id = R.id.tv_plan_content;
      TextView tvPlanContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanContent == null) {
        break missingId;
      }

      id = R.id.tv_plan_head;
      CircleTextView tvPlanHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanHead == null) {
        break missingId;
      }

      id = R.id.tv_plan_msg;
      TextView tvPlanMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanMsg == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_read_status;
      TextView tvReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReadStatus == null) {
        break missingId;
      }

      return new ItemCruisePlanListBinding((LinearLayout) rootView, imgReadState, ivPlanHead,
          llPlanRoot, tvPlanContent, tvPlanHead, tvPlanMsg, tvPlanTime, tvReadStatus);
    }
    // E.g. if every view through tv_plan_time is found but tv_read_status is not, id is still the
    // tv_read_status id and the message names package:id/tv_read_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
