/*
 * Binds the item_upload_map layout, a RelativeLayout holding an add frame, add and remove icons,
 * and a SquareImageView for content. Inflation always creates the tree detached, optionally
 * attaches it, then passes it to bind. bind checks the four children in order and throws a
 * NullPointerException naming the first absent ID, so a returned binding has every field set.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.SquareImageView;

public final class ItemUploadMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as FrameLayout, so the view under fl_add_upload must be one or the generic lookup fails
   * with ClassCastException.
   */
  @NonNull
  public final FrameLayout flAddUpload;

  @NonNull
  public final ImageView ivAddUpload;

  @NonNull
  public final ImageView ivRemoveUpload;

  /**
   * Needs a SquareImageView under iv_upload_content for the same generic-cast reason.
   */
  @NonNull
  public final SquareImageView ivUploadContent;

  private ItemUploadMapBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAddUpload, @NonNull ImageView ivAddUpload,
      @NonNull ImageView ivRemoveUpload, @NonNull SquareImageView ivUploadContent) {
    this.rootView = rootView;
    this.flAddUpload = flAddUpload;
    this.ivAddUpload = ivAddUpload;
    this.ivRemoveUpload = ivRemoveUpload;
    this.ivUploadContent = ivUploadContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, parent must be non-null or the
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_upload_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadMapBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the constructor and reaches the throw with id still set to
    // the lookup that failed.
    missingId: {
      id = R.id.fl_add_upload;
      FrameLayout flAddUpload = ViewBindings.findChildViewById(rootView, id);
      if (flAddUpload == null) {
        break missingId;
      }

      id = R.id.iv_add_upload;
      ImageView ivAddUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivAddUpload == null) {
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

      // Only reached when all four children were found; the root must be a RelativeLayout for this
      // cast.
      return new ItemUploadMapBinding((RelativeLayout) rootView, flAddUpload, ivAddUpload,
          ivRemoveUpload, ivUploadContent);
    }
    // Converts the failing id to its resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
