/*
 * Exposes the views of the item_aicheck_switch_detail layout, whose root must be a
 * ConstraintLayout. inflate creates the tree and passes its root to bind. bind resolves nine
 * required children in a fixed order, among them a BorderTextView and a nested LinearLayout. It
 * returns an instance holding them all, with fields that never change, or throws
 * NullPointerException naming the first absent id.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class ItemAicheckSwitchDetailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvStatus;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llStandard;

  @NonNull
  public final TextView tvAppearTime;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvStandardTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Private, and called only by bind once every child is known to be non-null.
   */
  private ItemAicheckSwitchDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvStatus, @NonNull View line, @NonNull LinearLayout llStandard,
      @NonNull TextView tvAppearTime, @NonNull TextView tvOperation, @NonNull TextView tvStandard,
      @NonNull TextView tvStandardTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.btvStatus = btvStatus;
    this.line = line;
    this.llStandard = llStandard;
    this.tvAppearTime = tvAppearTime;
    this.tvOperation = tvOperation;
    this.tvStandard = tvStandard;
    this.tvStandardTitle = tvStandardTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAicheckSwitchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAicheckSwitchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ConstraintLayout root rather than parent;
    // attaching is done just below instead.
    View root = inflater.inflate(R.layout.item_aicheck_switch_detail, parent, false);
    // If attachToParent is true, parent has to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAicheckSwitchDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btv_status;
      // The assignment decides the type findChildViewById returns, so a btv_status view of another
      // class throws ClassCastException here rather than breaking out.
      BorderTextView btvStatus = ViewBindings.findChildViewById(rootView, id);
      if (btvStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_standard;
      LinearLayout llStandard = ViewBindings.findChildViewById(rootView, id);
      if (llStandard == null) {
        break missingId;
      }

      id = R.id.tv_appear_time;
      TextView tvAppearTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppearTime == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      // Lookups run from btv_status to tv_time_title. If tv_standard and tv_time are both absent,
      // id is R.id.tv_standard at the break and the message names it.
      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_standard_title;
      TextView tvStandardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even though every
      // child was found.
      return new ItemAicheckSwitchDetailBinding((ConstraintLayout) rootView, btvStatus, line,
          llStandard, tvAppearTime, tvOperation, tvStandard, tvStandardTitle, tvTime, tvTimeTitle);
    }
    // Reached only through a break; getResourceName gives the package-qualified name of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
