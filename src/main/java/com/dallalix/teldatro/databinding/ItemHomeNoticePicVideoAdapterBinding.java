/*
 * Inflates the item_home_notice_pic_video_adapter layout and binds its FrameLayout root and two
 * ImageViews. Both inflate overloads delegate to bind, which returns a complete binding or throws
 * a NullPointerException naming the first absent view.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemHomeNoticePicVideoAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dvImage;

  /**
   * Holds the root itself, cast in bind, so it is the same view that getRoot returns.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivPlay;

  private ItemHomeNoticePicVideoAdapterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dvImage, @NonNull FrameLayout flRoot, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.dvImage = dvImage;
    this.flRoot = flRoot;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNoticePicVideoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNoticePicVideoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root itself is returned. Attaching happens next only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_notice_pic_video_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoticePicVideoAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the id of the view that was not
    // found.
    missingId: {
      id = R.id.dv_image;
      ImageView dvImage = ViewBindings.findChildViewById(rootView, id);
      if (dvImage == null) {
        break missingId;
      }

      // This cast comes after the dvImage lookup, so a missing dv_image is reported before a root
      // of the wrong type would raise ClassCastException.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      return new ItemHomeNoticePicVideoAdapterBinding((FrameLayout) rootView, dvImage, flRoot,
          ivPlay);
    }
    // Converts the leftover id to its resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
