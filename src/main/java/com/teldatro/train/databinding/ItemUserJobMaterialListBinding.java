/*
 * Gives typed access to the seven child views of the item_user_job_material_list layout, whose
 * root is a RelativeLayout. Both inflate overloads pass the inflated tree into bind. bind resolves
 * each id beneath the root in a fixed order and throws NullPointerException naming the first
 * missing one. Only when all seven resolve does the private constructor store them.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemUserJobMaterialListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAttachmentSuffix;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGoto;

  @NonNull
  public final ImageView ivRemoveUpload;

  @NonNull
  public final TextView tvMaterialName;

  /**
   * Declared as plain View, so callers get no more specific type from this field.
   */
  @NonNull
  public final View viewDivider;

  private ItemUserJobMaterialListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAttachmentSuffix, @NonNull FrameLayout flCover,
      @NonNull ImageView ivCover, @NonNull ImageView ivGoto, @NonNull ImageView ivRemoveUpload,
      @NonNull TextView tvMaterialName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.flAttachmentSuffix = flAttachmentSuffix;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.ivGoto = ivGoto;
    this.ivRemoveUpload = ivRemoveUpload;
    this.tvMaterialName = tvMaterialName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserJobMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserJobMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while attachToRoot
    // false keeps the return value the inflated root. The addView below attaches it only on
    // request.
    View root = inflater.inflate(R.layout.item_user_job_material_list, parent, false);
    // With a null parent this branch throws, so callers who ask to attach must supply the
    // ViewGroup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserJobMaterialListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants and returns null rather than throwing.
      // That is why each result is checked before the next id is tried.
      id = R.id.fl_attachment_suffix;
      FrameLayout flAttachmentSuffix = ViewBindings.findChildViewById(rootView, id);
      if (flAttachmentSuffix == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_goto;
      ImageView ivGoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoto == null) {
        break missingId;
      }

      id = R.id.iv_remove_upload;
      ImageView ivRemoveUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveUpload == null) {
        break missingId;
      }

      id = R.id.tv_material_name;
      TextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast to RelativeLayout is checked only at runtime. A root of another type passes every
      // lookup and then fails here with ClassCastException.
      return new ItemUserJobMaterialListBinding((RelativeLayout) rootView, flAttachmentSuffix,
          flCover, ivCover, ivGoto, ivRemoveUpload, tvMaterialName, viewDivider);
    }
    // id still holds the last value assigned before the break. For example, it is R.id.iv_goto
    // when ivCover was found but ivGoto was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
