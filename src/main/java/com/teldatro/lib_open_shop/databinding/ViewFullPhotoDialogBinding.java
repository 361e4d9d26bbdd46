/*
 * Wraps the view_full_photo_dialog layout: a close image, a loading-progress image and a
 * SubsamplingScaleImageView for the photo under a FrameLayout root. inflate creates the tree and
 * delegates to bind, and bind checks the three children in field order before constructing. A
 * missing child ends binding with an exception that names it, so holders never see a null field.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.teldatro.lib_open_shop.R;

public final class ViewFullPhotoDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoadingProgress;

  @NonNull
  public final SubsamplingScaleImageView longImageView;

  /**
   * Private; bind calls it only after all three lookups have succeeded.
   */
  private ViewFullPhotoDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLoadingProgress, @NonNull SubsamplingScaleImageView longImageView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLoadingProgress = ivLoadingProgress;
    this.longImageView = longImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the dialog's root; the optional addView below
    // attaches it, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_full_photo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullPhotoDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup jumps past the constructor with id still set. If iv_close is present but
    // iv_loading_progress is not, id is R.id.iv_loading_progress and long_image_view is never
    // searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_loading_progress;
      ImageView ivLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingProgress == null) {
        break missingId;
      }

      id = R.id.long_image_view;
      // The generic lookup result is cast to SubsamplingScaleImageView on assignment, so a
      // different view class with this id throws ClassCastException rather than returning null.
      SubsamplingScaleImageView longImageView = ViewBindings.findChildViewById(rootView, id);
      if (longImageView == null) {
        break missingId;
      }

      return new ViewFullPhotoDialogBinding((FrameLayout) rootView, ivClose, ivLoadingProgress,
          longImageView);
    }
    // Resolves the failed id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
