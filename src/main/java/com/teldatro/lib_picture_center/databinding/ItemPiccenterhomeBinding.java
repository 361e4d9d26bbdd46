/*
 * Binds the item_piccenterhome layout, a FrameLayout with three image views, so list-item code can
 * reach them directly. bind first takes the root itself as fmRoot, then finds the three images in
 * order. It builds the binding only if all three are present. inflate just creates the tree and
 * defers to bind.
 */
package com.teldatro.lib_picture_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_picture_center.R;

public final class ItemPiccenterhomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView and getRoot().
   */
  @NonNull
  public final FrameLayout fmRoot;

  @NonNull
  public final ImageView myImageView;

  @NonNull
  public final ImageView picCenterIvPlay;

  @NonNull
  public final ImageView picCenterIvTag;

  /**
   * Callable only from bind, which guarantees non-null arguments.
   */
  private ItemPiccenterhomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fmRoot,
      @NonNull ImageView myImageView, @NonNull ImageView picCenterIvPlay,
      @NonNull ImageView picCenterIvTag) {
    this.rootView = rootView;
    this.fmRoot = fmRoot;
    this.myImageView = myImageView;
    this.picCenterIvPlay = picCenterIvPlay;
    this.picCenterIvTag = picCenterIvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPiccenterhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPiccenterhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_piccenterhome, parent, false);
    // Requires a non-null parent when true; the inflate call above only borrowed the parent for
    // layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPiccenterhomeBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the error below with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view error.
      FrameLayout fmRoot = (FrameLayout) rootView;

      id = R.id.my_image_view;
      ImageView myImageView = ViewBindings.findChildViewById(rootView, id);
      if (myImageView == null) {
        break missingId;
      }

      id = R.id.pic_center_iv_play;
      ImageView picCenterIvPlay = ViewBindings.findChildViewById(rootView, id);
      if (picCenterIvPlay == null) {
        break missingId;
      }

      id = R.id.pic_center_iv_tag;
      ImageView picCenterIvTag = ViewBindings.findChildViewById(rootView, id);
      if (picCenterIvTag == null) {
        break missingId;
      }

      return new ItemPiccenterhomeBinding((FrameLayout) rootView, fmRoot, myImageView,
          picCenterIvPlay, picCenterIvTag);
    }
    // Reached only by a break; id holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
