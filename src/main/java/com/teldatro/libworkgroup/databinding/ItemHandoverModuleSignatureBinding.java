/*
 * Wraps the item_handover_module_signature layout, whose root is a LinearLayout, and holds its
 * seven required children as public final fields. inflate produces the root and bind resolves each
 * child by id in a fixed order. The binding is built only when none is missing; otherwise bind
 * throws with the name of the first missing id. The fields are set once in the constructor, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.teldatro.libworkgroup.databinding;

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

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.WorkCircleGridView;

public final class ItemHandoverModuleSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView handoverSubModuleCamera;

  @NonNull
  public final View handoverSubModuleDivider;

  @NonNull
  public final WorkCircleGridView handoverSubModuleGridview;

  @NonNull
  public final TextView handoverSubModuleTitle;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final TextView tvSignClickBtn;

  private ItemHandoverModuleSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView handoverSubModuleCamera, @NonNull View handoverSubModuleDivider,
      @NonNull WorkCircleGridView handoverSubModuleGridview,
      @NonNull TextView handoverSubModuleTitle, @NonNull ImageView ivClear,
      @NonNull ImageView ivShow, @NonNull TextView tvSignClickBtn) {
    this.rootView = rootView;
    this.handoverSubModuleCamera = handoverSubModuleCamera;
    this.handoverSubModuleDivider = handoverSubModuleDivider;
    this.handoverSubModuleGridview = handoverSubModuleGridview;
    this.handoverSubModuleTitle = handoverSubModuleTitle;
    this.ivClear = ivClear;
    this.ivShow = ivShow;
    this.tvSignClickBtn = tvSignClickBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandoverModuleSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent supplies layout params and the view is added
    // nowhere, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandoverModuleSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it; the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.item_handover_module_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandoverModuleSignatureBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with break,
    // skipping the constructor, and id always names the last lookup tried.
    missingId: {
      id = R.id.handover_sub_module_camera;
      ImageView handoverSubModuleCamera = ViewBindings.findChildViewById(rootView, id);
      if (handoverSubModuleCamera == null) {
        break missingId;
      }

      id = R.id.handover_sub_module_divider;
      View handoverSubModuleDivider = ViewBindings.findChildViewById(rootView, id);
      if (handoverSubModuleDivider == null) {
        break missingId;
      }

      id = R.id.handover_sub_module_gridview;
      WorkCircleGridView handoverSubModuleGridview = ViewBindings.findChildViewById(rootView, id);
      if (handoverSubModuleGridview == null) {
        break missingId;
      }

      id = R.id.handover_sub_module_title;
      TextView handoverSubModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (handoverSubModuleTitle == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.tv_sign_click_btn;
      TextView tvSignClickBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignClickBtn == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Several share a type (three
      // ImageViews and two TextViews), so a swap would still compile.
      return new ItemHandoverModuleSignatureBinding((LinearLayout) rootView,
          handoverSubModuleCamera, handoverSubModuleDivider, handoverSubModuleGridview,
          handoverSubModuleTitle, ivClear, ivShow, tvSignClickBtn);
    }
    // Example: if every view up to iv_clear is found but iv_show is not, id equals R.id.iv_show
    // and its resource name ends the message; tv_sign_click_btn is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
