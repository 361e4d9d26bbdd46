/*
 * Provides typed references to the activity_camera layout, whose views include a SurfaceView, an
 * ImageView, several ImageButtons and an inner RelativeLayout. The inflate overloads create the
 * tree and call bind. bind looks up eight ids one after another and either returns a fully
 * populated instance or throws for the first id it lacks. The fields are final and set once, so
 * the binding reflects exactly the tree it was built from.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Distinct from rlRoot below: this is the view passed to bind, while rlRoot is found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ayWaterCameraSwitchCamera;

  @NonNull
  public final ImageButton ibDicard;

  @NonNull
  public final ImageButton ibSubmit;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton ivClose;

  /**
   * Same RelativeLayout type as the root, but a separate view. ViewBindings.findChildViewById
   * searches the root's children, not the root itself, so rl_root has to sit inside the tree.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvTakePhoto;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ayWaterCameraSwitchCamera, @NonNull ImageButton ibDicard,
      @NonNull ImageButton ibSubmit, @NonNull ImageView imageView, @NonNull ImageButton ivClose,
      @NonNull RelativeLayout rlRoot, @NonNull SurfaceView surfaceView,
      @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.ayWaterCameraSwitchCamera = ayWaterCameraSwitchCamera;
    this.ibDicard = ibDicard;
    this.ibSubmit = ibSubmit;
    this.imageView = imageView;
    this.ivClose = ivClose;
    this.rlRoot = rlRoot;
    this.surfaceView = surfaceView;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root, which bind then
    // casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent. A null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.ay_water_camera_switch_camera;
      // The assignment implies a cast, so a view under this id that is not an ImageButton throws
      // ClassCastException rather than being reported as missing.
      ImageButton ayWaterCameraSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ayWaterCameraSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ib_dicard;
      ImageButton ibDicard = ViewBindings.findChildViewById(rootView, id);
      if (ibDicard == null) {
        break missingId;
      }

      id = R.id.ib_submit;
      ImageButton ibSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ibSubmit == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.surface_view;
      // SurfaceView must match exactly too. Another view type under surface_view fails the same
      // cast.
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Swapping two ImageButton arguments
      // would still compile but would bind the wrong buttons.
      return new ActivityCameraBinding((RelativeLayout) rootView, ayWaterCameraSwitchCamera,
          ibDicard, ibSubmit, imageView, ivClose, rlRoot, surfaceView, tvTakePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
