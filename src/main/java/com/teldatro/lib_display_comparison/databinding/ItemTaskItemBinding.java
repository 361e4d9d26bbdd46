/*
 * Wraps the item_task_item layout so its ten views are reached through typed final fields. Both
 * inflate overloads build the tree and pass its root to bind. bind finds nine views by id in a
 * fixed order, takes rlLayout from the root itself, and passes all ten to the private constructor.
 * A missing id stops bind with an exception naming that id.
 */
package com.teldatro.lib_display_comparison.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_comparison.R;
import com.teldatro.widget.BorderTextView;

public final class ItemTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvStatus;

  @NonNull
  public final ConstraintLayout cslTakePhoto;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLayerStatus;

  @NonNull
  public final ImageView ivTaskPhoto;

  /**
   * Holds the same object as rootView, so rlLayout and getRoot() return one view and any change
   * made through either affects both.
   */
  @NonNull
  public final ConstraintLayout rlLayout;

  @NonNull
  public final TextView tvItemTaskName;

  /**
   * Typed as BorderTextView despite its tv prefix; the field type, not the name, decides which
   * methods are available.
   */
  @NonNull
  public final BorderTextView tvLookStyle;

  @NonNull
  public final TextView tvOperation;

  private ItemTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvStatus, @NonNull ConstraintLayout cslTakePhoto,
      @NonNull ImageView ivAi, @NonNull ImageView ivDelete, @NonNull ImageView ivLayerStatus,
      @NonNull ImageView ivTaskPhoto, @NonNull ConstraintLayout rlLayout,
      @NonNull TextView tvItemTaskName, @NonNull BorderTextView tvLookStyle,
      @NonNull TextView tvOperation) {
    this.rootView = rootView;
    this.btvStatus = btvStatus;
    this.cslTakePhoto = cslTakePhoto;
    this.ivAi = ivAi;
    this.ivDelete = ivDelete;
    this.ivLayerStatus = ivLayerStatus;
    this.ivTaskPhoto = ivTaskPhoto;
    this.rlLayout = rlLayout;
    this.tvItemTaskName = tvItemTaskName;
    this.tvLookStyle = tvLookStyle;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root itself; attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.item_task_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.btv_status;
      BorderTextView btvStatus = ViewBindings.findChildViewById(rootView, id);
      if (btvStatus == null) {
        break missingId;
      }

      id = R.id.csl_take_photo;
      ConstraintLayout cslTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (cslTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_layer_status;
      ImageView ivLayerStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLayerStatus == null) {
        break missingId;
      }

      id = R.id.iv_task_photo;
      ImageView ivTaskPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskPhoto == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for. This cast runs before the last
      // three lookups, so a root that is not a ConstraintLayout throws ClassCastException even if
      // tv_operation is also missing.
      ConstraintLayout rlLayout = (ConstraintLayout) rootView;

      id = R.id.tv_item_task_name;
      TextView tvItemTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTaskName == null) {
        break missingId;
      }

      id = R.id.tv_look_style;
      BorderTextView tvLookStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvLookStyle == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      return new ItemTaskItemBinding((ConstraintLayout) rootView, btvStatus, cslTakePhoto, ivAi,
          ivDelete, ivLayerStatus, ivTaskPhoto, rlLayout, tvItemTaskName, tvLookStyle, tvOperation);
    }
    // id is the last value assigned, that is, the failed lookup; for example, a missing iv_delete
    // gives a message ending in id/iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
