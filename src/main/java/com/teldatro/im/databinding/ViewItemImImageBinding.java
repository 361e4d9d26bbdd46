/*
 * Wraps the view_item_im_image layout, a FrameLayout root holding an ImageView and a
 * ShimmerFrameLayout. bind takes the root itself as flPic and looks up the other two by id,
 * building the holder only when both exist. The same FrameLayout is therefore reachable both
 * through getRoot and through flPic.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.teldatro.im.R;

public final class ViewItemImImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private ViewItemImImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPic,
      @NonNull ImageView ivPic, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.flPic = flPic;
    this.ivPic = ivPic;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemImImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemImImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_im_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemImImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // flPic is the root view cast to FrameLayout, not a looked-up child, so no null check is
      // needed. A root of another type throws ClassCastException here.
      FrameLayout flPic = (FrameLayout) rootView;

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // This is checked after iv_pic, so when both children are absent the error names iv_pic, not
      // shimmer.
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // rootView and flPic are the same object, passed twice so that both getRoot and the field
      // return it.
      return new ViewItemImImageBinding((FrameLayout) rootView, flPic, ivPic, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
