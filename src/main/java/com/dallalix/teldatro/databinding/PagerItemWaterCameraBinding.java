/*
 * Binds pager_item_water_camera, a RelativeLayout root holding one required PhotoView. inflate
 * builds the view, optionally attaches it, and passes it to bind. bind fetches that PhotoView and
 * throws a NullPointerException naming its id when it is absent.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.framework.photoview.PhotoView;

public final class PagerItemWaterCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a com.teldatro.framework.photoview.PhotoView or a subclass; otherwise the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final PhotoView pagerItemWaterCameraImage;

  private PagerItemWaterCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView pagerItemWaterCameraImage) {
    this.rootView = rootView;
    this.pagerItemWaterCameraImage = pagerItemWaterCameraImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemWaterCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemWaterCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters only; adding the view is handled by the
    // attachToParent check.
    View root = inflater.inflate(R.layout.pager_item_water_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemWaterCameraBinding bind(@NonNull View rootView) {
    // A single lookup, so a direct null check replaces the labeled-block pattern and the message
    // uses the fixed id.
    PhotoView pagerItemWaterCameraImage = (PhotoView) ViewBindings.findChildViewById(rootView, R.id.pager_item_water_camera_image);
    if (pagerItemWaterCameraImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.pager_item_water_camera_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires a RelativeLayout root; any other root class fails here with ClassCastException.
    return new PagerItemWaterCameraBinding((RelativeLayout) rootView,
        pagerItemWaterCameraImage);
  }
}
