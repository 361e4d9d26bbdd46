/*
 * Wraps the dialog_select_or_take_photo layout, a LinearLayout root holding two ImageViews and
 * four TextViews. Either inflate overload ends in bind, which resolves the six children by id in
 * order and builds the binding only when all are found; otherwise it throws NullPointerException
 * naming the first missing id. The returned object keeps final references, so listeners and text
 * set through it apply to the views of that one inflated tree.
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

public final class DialogSelectOrTakePhotoBinding implements ViewBinding {
  /**
   * The root of the tree, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private DialogSelectOrTakePhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull TextView tvCancel, @NonNull TextView tvGallery,
      @NonNull TextView tvTakePhoto, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvGallery = tvGallery;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectOrTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectOrTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_or_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectOrTakePhotoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order ivBack, ivClose, tvCancel, tvGallery, tvTakePhoto, tvTitle, and
    // id is updated before each one. If both tv_gallery and tv_title are missing, only tv_gallery
    // is reported, because the break happens at the fourth lookup.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogSelectOrTakePhotoBinding((LinearLayout) rootView, ivBack, ivClose, tvCancel,
          tvGallery, tvTakePhoto, tvTitle);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
