/*
 * Gives typed access to the problem_detail_record_item layout, whose root must be a LinearLayout,
 * through nineteen final child view fields. Callers go through inflate or bind, and inflate always
 * finishes by calling bind. bind looks up every required id below rootView in declaration order.
 * On the first absent one it throws a NullPointerException carrying that id's resource name;
 * otherwise it passes all the views to the private constructor. The fields are set only there, so
 * a returned binding never changes which views it points at.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class ProblemDetailRecordItemBinding implements ViewBinding {
  /**
   * Root of the hierarchy. It is private and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvAutomatic;

  @NonNull
  public final BorderTextView btvForwardName;

  @NonNull
  public final ConstraintLayout cslCopy;

  @NonNull
  public final ConstraintLayout cslDesc;

  @NonNull
  public final ConstraintLayout cslForward;

  @NonNull
  public final ImageView ivFlow;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final RecyclerView rvAttachment;

  @NonNull
  public final RecyclerView rvCopy;

  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDealName;

  @NonNull
  public final TextView tvDealTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final View viewLine;

  /**
   * Private, so only bind creates instances, and only after every lookup succeeded. The arguments
   * follow the field order exactly, and several share a type (three ConstraintLayouts, four
   * RecyclerViews, six TextViews), so a reordering would compile but bind the wrong view.
   */
  private ProblemDetailRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvAutomatic, @NonNull BorderTextView btvForwardName,
      @NonNull ConstraintLayout cslCopy, @NonNull ConstraintLayout cslDesc,
      @NonNull ConstraintLayout cslForward, @NonNull ImageView ivFlow, @NonNull ImageView ivPhone,
      @NonNull RecyclerView rvAttachment, @NonNull RecyclerView rvCopy,
      @NonNull RecyclerView rvDesc, @NonNull RecyclerView rvLabel, @NonNull TextView tvCopy,
      @NonNull TextView tvDealName, @NonNull TextView tvDealTime, @NonNull TextView tvDesc,
      @NonNull TextView tvForward, @NonNull TextView tvStatus, @NonNull TextView tvUpdateTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btvAutomatic = btvAutomatic;
    this.btvForwardName = btvForwardName;
    this.cslCopy = cslCopy;
    this.cslDesc = cslDesc;
    this.cslForward = cslForward;
    this.ivFlow = ivFlow;
    this.ivPhone = ivPhone;
    this.rvAttachment = rvAttachment;
    this.rvCopy = rvCopy;
    this.rvDesc = rvDesc;
    this.rvLabel = rvLabel;
    this.tvCopy = tvCopy;
    this.tvDealName = tvDealName;
    this.tvDealTime = tvDealTime;
    this.tvDesc = tvDesc;
    this.tvForward = tvForward;
    this.tvStatus = tvStatus;
    this.tvUpdateTime = tvUpdateTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProblemDetailRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, which leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProblemDetailRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root that bind expects. The
    // parent still supplies layout params when it is given.
    View root = inflater.inflate(R.layout.problem_detail_record_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProblemDetailRecordItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    // Lookups run in field order. For example, if rv_desc and tv_update_time are both missing, the
    // rv_desc check breaks first with id set to rv_desc, and tv_update_time is never searched.
    missingId: {
      id = R.id.btv_automatic;
      BorderTextView btvAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (btvAutomatic == null) {
        break missingId;
      }

      id = R.id.btv_forward_name;
      BorderTextView btvForwardName = ViewBindings.findChildViewById(rootView, id);
      if (btvForwardName == null) {
        break missingId;
      }

      id = R.id.csl_copy;
      // A view with this id that is not a ConstraintLayout fails this assignment with a
      // ClassCastException rather than the missing-view message.
      ConstraintLayout cslCopy = ViewBindings.findChildViewById(rootView, id);
      if (cslCopy == null) {
        break missingId;
      }

      id = R.id.csl_desc;
      ConstraintLayout cslDesc = ViewBindings.findChildViewById(rootView, id);
      if (cslDesc == null) {
        break missingId;
      }

      id = R.id.csl_forward;
      ConstraintLayout cslForward = ViewBindings.findChildViewById(rootView, id);
      if (cslForward == null) {
        break missingId;
      }

      id = R.id.iv_flow;
      ImageView ivFlow = ViewBindings.findChildViewById(rootView, id);
      if (ivFlow == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.rv_attachment;
      RecyclerView rvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachment == null) {
        break missingId;
      }

      id = R.id.rv_copy;
      RecyclerView rvCopy = ViewBindings.findChildViewById(rootView, id);
      if (rvCopy == null) {
        break missingId;
      }

      id = R.id.rv_desc;
      RecyclerView rvDesc = ViewBindings.findChildViewById(rootView, id);
      if (rvDesc == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_deal_name;
      TextView tvDealName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealName == null) {
        break missingId;
      }

      id = R.id.tv_deal_time;
      TextView tvDealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Typed as a plain View, so any widget with this id passes the lookup.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout. Another root type throws a ClassCastException here
      // after all nineteen children have been found.
      return new ProblemDetailRecordItemBinding((LinearLayout) rootView, btvAutomatic,
          btvForwardName, cslCopy, cslDesc, cslForward, ivFlow, ivPhone, rvAttachment, rvCopy,
          rvDesc, rvLabel, tvCopy, tvDealName, tvDealTime, tvDesc, tvForward, tvStatus, tvUpdateTime,
          viewLine);
    }
    // This is reached only by a break. The message carries the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
