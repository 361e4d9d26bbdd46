/*
 * Binds the activity_image_gallery layout, with a RelativeLayout root, to an ImageButton and a
 * HackyViewPager. inflate builds the tree and passes the root to bind, which looks up both views
 * by ID in order and throws NullPointerException naming the first that is missing.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;
import com.teldatro.widget.HackyViewPager;

public final class ActivityImageGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imageGalleryDownload;

  @NonNull
  public final HackyViewPager imageGalleryPager;

  private ActivityImageGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imageGalleryDownload, @NonNull HackyViewPager imageGalleryPager) {
    this.rootView = rootView;
    this.imageGalleryDownload = imageGalleryDownload;
    this.imageGalleryPager = imageGalleryPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens next and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found.
    missingId: {
      id = R.id.image_gallery_download;
      ImageButton imageGalleryDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageGalleryDownload == null) {
        break missingId;
      }

      id = R.id.image_gallery_pager;
      HackyViewPager imageGalleryPager = ViewBindings.findChildViewById(rootView, id);
      if (imageGalleryPager == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after both lookups succeeded.
      return new ActivityImageGalleryBinding((RelativeLayout) rootView, imageGalleryDownload,
          imageGalleryPager);
    }
    // Converts the missing ID to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
