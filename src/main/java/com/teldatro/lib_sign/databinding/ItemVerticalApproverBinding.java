/*
 * Binds the item_vertical_approver layout, whose RelativeLayout root holds a FrameLayout, a
 * LinearLayout, three TextViews and two DashLine views. The inflate overloads produce the root and
 * hand it to bind. bind resolves the seven children in a fixed order and builds the binding only
 * if every one is found. Otherwise it throws, naming the first missing id. Callers then read the
 * public final fields, which stay fixed for the life of the instance.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;
import com.teldatro.widget.DashLine;

public final class ItemVerticalApproverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final LinearLayout llApprover;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNameAndApplyState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final DashLine viewDash1;

  @NonNull
  public final DashLine viewDash2;

  /**
   * Parameter order matches the order bind resolves the children, and each argument is stored
   * unchanged.
   */
  private ItemVerticalApproverBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull LinearLayout llApprover, @NonNull TextView tvMore,
      @NonNull TextView tvNameAndApplyState, @NonNull TextView tvTime,
      @NonNull DashLine viewDash1, @NonNull DashLine viewDash2) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.llApprover = llApprover;
    this.tvMore = tvMore;
    this.tvNameAndApplyState = tvNameAndApplyState;
    this.tvTime = tvTime;
    this.viewDash1 = viewDash1;
    this.viewDash2 = viewDash2;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalApproverBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result unattached and without parent-derived layout params, since no container is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalApproverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the call returns the layout root rather than parent. The later addView
    // attaches it only when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vertical_approver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalApproverBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookups run in field order, and the first null breaks out so later ids are never searched.
      // With fl_avatar present but ll_approver absent, id holds ll_approver when the message is
      // built.
      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.ll_approver;
      LinearLayout llApprover = ViewBindings.findChildViewById(rootView, id);
      if (llApprover == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name_and_apply_state;
      TextView tvNameAndApplyState = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndApplyState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_dash_1;
      // The result is cast to DashLine by the assignment. A view with this id but another class
      // fails with ClassCastException, not the missing-view exception.
      DashLine viewDash1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDash1 == null) {
        break missingId;
      }

      id = R.id.view_dash_2;
      DashLine viewDash2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDash2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a RelativeLayout or the
      // cast throws.
      return new ItemVerticalApproverBinding((RelativeLayout) rootView, flAvatar, llApprover,
          tvMore, tvNameAndApplyState, tvTime, viewDash1, viewDash2);
    }
    // getResourceName gives the id's full resource name, so the exception reports a readable id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
