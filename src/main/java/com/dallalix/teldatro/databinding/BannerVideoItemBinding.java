/*
 * Binds the banner_video_item layout, a LinearLayout root holding an IjkPlayView and an ImageView,
 * to typed fields. inflate builds the tree and passes its root to bind. bind finds both children
 * by id and throws if either is missing, so a returned binding never holds a null view.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.lib_video.widget.IjkPlayView;
import com.dallalix.teldatro.R;

public final class BannerVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IjkPlayView bannerItemVideo;

  @NonNull
  public final ImageView imageView;

  private BannerVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull IjkPlayView bannerItemVideo, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.bannerItemVideo = bannerItemVideo;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the LinearLayout root itself; parent only provides layout
    // params here, and the optional addView below is the only attach step.
    View root = inflater.inflate(R.layout.banner_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // The video view is looked up before the image view; id is updated before each lookup, so the
    // message after a break names the first view not found.
    missingId: {
      id = R.id.banner_item_video;
      IjkPlayView bannerItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemVideo == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a LinearLayout.
      return new BannerVideoItemBinding((LinearLayout) rootView, bannerItemVideo, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
