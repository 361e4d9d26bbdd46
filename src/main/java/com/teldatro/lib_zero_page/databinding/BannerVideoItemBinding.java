/*
 * Binds the banner video item layout. inflate loads it, and bind finds the video view and the
 * image view by id beneath a LinearLayout root. If a view is absent, bind throws an exception
 * naming the first one it could not find.
 */
package com.teldatro.lib_zero_page.databinding;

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
import com.teldatro.lib_zero_page.R;

public final class BannerVideoItemBinding implements ViewBinding {
  /**
   * Outer view of the item, returned by getRoot typed as LinearLayout.
   */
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
    // Inflated detached, so the call returns the item's own root; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.banner_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerVideoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labelled block; id then names the missing view.
    int id;
    // bannerItemVideo is checked before imageView, so when both are missing the exception names
    // banner_item_video.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new BannerVideoItemBinding((LinearLayout) rootView, bannerItemVideo, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
