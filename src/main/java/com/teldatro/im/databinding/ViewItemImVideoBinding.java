/*
 * Wraps the view_item_im_video layout, a FrameLayout root with two ImageViews, a
 * ShimmerFrameLayout and a TextView below it. inflate builds the tree and hands its root to bind,
 * which looks up all four by id and creates the holder only if every lookup returns a view. Unlike
 * ViewItemImImageBinding, whose root doubles as a field, here the shimmer is a child found by id
 * and the root is exposed only through getRoot.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.teldatro.im.R;

public final class ViewItemImVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView tvTime;

  private ViewItemImVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ImageView ivThumb, @NonNull ShimmerFrameLayout shimmer, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.shimmer = shimmer;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemImVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemImVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the new root. Asking it to attach would
    // return parent instead, which bind would then try to use as this layout's root.
    View root = inflater.inflate(R.layout.view_item_im_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemImVideoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Children are checked as iv_play, iv_thumb, shimmer, tv_time. With iv_play and iv_thumb
      // present but shimmer absent, id is R.id.shimmer when the block is left, and that name
      // appears in the error.
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ViewItemImVideoBinding((FrameLayout) rootView, ivPlay, ivThumb, shimmer, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the fixed prefix joined to the full resource name from
    // getResourceName, and no holder is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
