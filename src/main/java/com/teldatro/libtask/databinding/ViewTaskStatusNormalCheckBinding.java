/*
 * Binds the view_task_status_normal_check layout, whose root is a LinearLayout, exposing five
 * children: an ImageView, a nested LinearLayout and three TextViews. Control runs from either
 * inflate overload through inflation into bind. bind finds the five ids one after another and
 * either builds the binding or throws for the first id it cannot find. Every field is final and
 * set once in the private constructor, so a binding never changes after bind returns it.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ViewTaskStatusNormalCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditNormal;

  @NonNull
  public final LinearLayout llReviseDateLayoutNormal;

  @NonNull
  public final TextView tvCheckStr;

  @NonNull
  public final TextView tvDateNormal;

  @NonNull
  public final TextView tvNormalOperationConfirm;

  private ViewTaskStatusNormalCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEditNormal, @NonNull LinearLayout llReviseDateLayoutNormal,
      @NonNull TextView tvCheckStr, @NonNull TextView tvDateNormal,
      @NonNull TextView tvNormalOperationConfirm) {
    this.rootView = rootView;
    this.ivEditNormal = ivEditNormal;
    this.llReviseDateLayoutNormal = llReviseDateLayoutNormal;
    this.tvCheckStr = tvCheckStr;
    this.tvDateNormal = tvDateNormal;
    this.tvNormalOperationConfirm = tvNormalOperationConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskStatusNormalCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskStatusNormalCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the layout's own LinearLayout; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.view_task_status_normal_check, parent, false);
    if (attachToParent) {
      // parent is annotated Nullable but is dereferenced here, so callers passing true must also
      // pass a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskStatusNormalCheckBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.iv_edit_normal;
      // The lookup yields null when no view under rootView has this id, which routes control to
      // the exception below.
      ImageView ivEditNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivEditNormal == null) {
        break missingId;
      }

      id = R.id.ll_revise_date_layout_normal;
      LinearLayout llReviseDateLayoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (llReviseDateLayoutNormal == null) {
        break missingId;
      }

      id = R.id.tv_check_str;
      TextView tvCheckStr = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStr == null) {
        break missingId;
      }

      id = R.id.tv_date_normal;
      TextView tvDateNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNormal == null) {
        break missingId;
      }

      // Last lookup; reaching past it means all five children were found.
      id = R.id.tv_normal_operation_confirm;
      TextView tvNormalOperationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalOperationConfirm == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast throws ClassCastException otherwise, after all
      // five lookups have succeeded.
      return new ViewTaskStatusNormalCheckBinding((LinearLayout) rootView, ivEditNormal,
          llReviseDateLayoutNormal, tvCheckStr, tvDateNormal, tvNormalOperationConfirm);
    }
    // Example: if tv_date_normal is missing, id was last set to R.id.tv_date_normal before the
    // break, so the message names that resource and tv_normal_operation_confirm is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
