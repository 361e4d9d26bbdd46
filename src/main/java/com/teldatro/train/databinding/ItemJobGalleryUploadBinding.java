/*
 * Holds the inflated item_job_gallery_upload layout together with its three child image views, one
 * of which is a SquareImageView from com.teldatro.widget. Both inflate methods end in bind, which
 * checks each child in turn and builds the object only when all three exist, so the public fields
 * are never null. The layout root must be a RelativeLayout, because bind casts it to that type.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.SquareImageView;

public final class ItemJobGalleryUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCoverVideo;

  @NonNull
  public final ImageView ivRemoveUpload;

  /**
   * Because this field is declared as SquareImageView, the view with this id must be that class or
   * a subclass; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SquareImageView ivUploadContent;

  private ItemJobGalleryUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCoverVideo, @NonNull ImageView ivRemoveUpload,
      @NonNull SquareImageView ivUploadContent) {
    this.rootView = rootView;
    this.ivCoverVideo = ivCoverVideo;
    this.ivRemoveUpload = ivRemoveUpload;
    this.ivUploadContent = ivUploadContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobGalleryUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobGalleryUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent, while
    // the view returned is still the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_job_gallery_upload, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobGalleryUploadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_cover_video;
      ImageView ivCoverVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverVideo == null) {
        break missingId;
      }

      id = R.id.iv_remove_upload;
      ImageView ivRemoveUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveUpload == null) {
        break missingId;
      }

      id = R.id.iv_upload_content;
      SquareImageView ivUploadContent = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadContent == null) {
        break missingId;
      }

      return new ItemJobGalleryUploadBinding((RelativeLayout) rootView, ivCoverVideo, ivRemoveUpload,
          ivUploadContent);
    }
    // At this point id still holds the lookup that failed. For example, if only iv_cover_video was
    // found, id is R.id.iv_remove_upload, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
