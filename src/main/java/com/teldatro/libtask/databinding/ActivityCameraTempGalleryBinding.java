/*
 * Holds references to the twenty-five required child views of one inflated camera layout whose
 * root is a ConstraintLayout. Both inflate overloads build the tree from
 * R.layout.activity_camera_temp_gallery and pass its root to bind. bind looks up every child id in
 * a fixed order and calls the private constructor only when all of them were found. A missing
 * child stops the lookup and raises a NullPointerException that names the absent resource id. The
 * finished object keeps no state beyond its final references and adds no behaviour to the views it
 * holds.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.camrea.secend.view.CustomGestureDetectorView;
import com.teldatro.libtask.R;
import com.teldatro.widget.CircularProgress;

@SuppressWarnings("all")
public final class ActivityCameraTempGalleryBinding implements ViewBinding {
  /**
   * Private and typed as the layout's root container; callers reach it through getRoot, which
   * returns the very object bind received, so the tree is shared with whoever inflated it rather
   * than copied.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and assigned once in the private constructor, so the
   * references cannot change for this object's lifetime; they are non-null because bind builds an
   * instance only after each lookup has returned a view.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final CircularProgress cp;

  @NonNull
  public final CustomGestureDetectorView customView;

  @NonNull
  public final ImageView ivResultPreview;

  @NonNull
  public final ImageView ivStopVideo;

  @NonNull
  public final ImageView ivSwitchCamera;

  /**
   * Declared as ShapeableImageView rather than ImageView, so the view behind this id must be that
   * class or a subclass; a plain ImageView with the id would be found but then fail the assignment
   * in bind with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final ShapeableImageView ivTakePhoto;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llPhotoVideo;

  @NonNull
  public final LinearLayout llTakePhoto;

  @NonNull
  public final LinearLayout llWatermark;

  @NonNull
  public final ShapeableImageView sivTempAlbum;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCountdownTimer;

  @NonNull
  public final TextView tvDoubleZoom;

  @NonNull
  public final TextView tvHalfZoom;

  @NonNull
  public final TextView tvNormalZoom;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine12;

  @NonNull
  public final View viewLine23;

  /**
   * Private, so bind is the only way to obtain an instance; it runs no checks of its own and
   * relies on bind having found every argument.
   */
  private ActivityCameraTempGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull CircularProgress cp,
      @NonNull CustomGestureDetectorView customView, @NonNull ImageView ivResultPreview,
      @NonNull ImageView ivStopVideo, @NonNull ImageView ivSwitchCamera,
      @NonNull ShapeableImageView ivTakePhoto, @NonNull LinearLayout llAlbum,
      @NonNull LinearLayout llPhotoVideo, @NonNull LinearLayout llTakePhoto,
      @NonNull LinearLayout llWatermark, @NonNull ShapeableImageView sivTempAlbum,
      @NonNull Toolbar toolbar, @NonNull TextView tvCountdownTimer, @NonNull TextView tvDoubleZoom,
      @NonNull TextView tvHalfZoom, @NonNull TextView tvNormalZoom, @NonNull TextView tvPhoto,
      @NonNull TextView tvShopName, @NonNull TextView tvTime, @NonNull TextView tvUser,
      @NonNull TextView tvVideo, @NonNull View viewBottom, @NonNull View viewLine12,
      @NonNull View viewLine23) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.cp = cp;
    this.customView = customView;
    this.ivResultPreview = ivResultPreview;
    this.ivStopVideo = ivStopVideo;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivTakePhoto = ivTakePhoto;
    this.llAlbum = llAlbum;
    this.llPhotoVideo = llPhotoVideo;
    this.llTakePhoto = llTakePhoto;
    this.llWatermark = llWatermark;
    this.sivTempAlbum = sivTempAlbum;
    this.toolbar = toolbar;
    this.tvCountdownTimer = tvCountdownTimer;
    this.tvDoubleZoom = tvDoubleZoom;
    this.tvHalfZoom = tvHalfZoom;
    this.tvNormalZoom = tvNormalZoom;
    this.tvPhoto = tvPhoto;
    this.tvShopName = tvShopName;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
    this.tvVideo = tvVideo;
    this.viewBottom = viewBottom;
    this.viewLine12 = viewLine12;
    this.viewLine23 = viewLine23;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, which holds because bind casts the
   * root to that class before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the tree stands alone; without a parent the inflater cannot
   * turn the root's layout_ attributes into LayoutParams, and whoever later adds getRoot to a
   * container must supply them.
   */
  @NonNull
  public static ActivityCameraTempGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraTempGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: with true, inflate would return the parent instead of the
    // layout's own root, and bind would then search and cast the wrong view. A non-null parent
    // still lets the inflater build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_camera_temp_gallery, parent, false);
    // Attaching by hand keeps the result the layout root either way; attachToParent true with a
    // null parent throws a NullPointerException here, before any child is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraTempGalleryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup stores its id before searching, and the first null leaves the block at once, so
    // only the earliest absent view in this order is reported and later ids are never searched.
    // Example: if the layout lacks iv_stop_video, the four views before it are found, the break
    // fires with id holding R.id.iv_stop_video, and iv_switch_camera onward is skipped.
    missingId: {
      id = R.id.camera_preview;
      // ViewBindings.findChildViewById searches the subtrees below rootView but not rootView
      // itself, so a root carrying this id would not match; the generic result is cast to the
      // local variable's declared type on assignment.
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.cp;
      CircularProgress cp = ViewBindings.findChildViewById(rootView, id);
      if (cp == null) {
        break missingId;
      }

      id = R.id.custom_view;
      CustomGestureDetectorView customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.iv_result_preview;
      ImageView ivResultPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivResultPreview == null) {
        break missingId;
      }

      id = R.id.iv_stop_video;
      ImageView ivStopVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivStopVideo == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ShapeableImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_photo_video;
      LinearLayout llPhotoVideo = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoVideo == null) {
        break missingId;
      }

      id = R.id.ll_take_photo;
      LinearLayout llTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_watermark;
      LinearLayout llWatermark = ViewBindings.findChildViewById(rootView, id);
      if (llWatermark == null) {
        break missingId;
      }

      id = R.id.siv_temp_album;
      ShapeableImageView sivTempAlbum = ViewBindings.findChildViewById(rootView, id);
      if (sivTempAlbum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_countdown_timer;
      TextView tvCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTimer == null) {
        break missingId;
      }

      id = R.id.tv_double_zoom;
      TextView tvDoubleZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleZoom == null) {
        break missingId;
      }

      id = R.id.tv_half_zoom;
      TextView tvHalfZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfZoom == null) {
        break missingId;
      }

      id = R.id.tv_normal_zoom;
      TextView tvNormalZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalZoom == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_line_1_2;
      View viewLine12 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine12 == null) {
        break missingId;
      }

      id = R.id.view_line_2_3;
      View viewLine23 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine23 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeded, so a layout with
      // another root type fails with a ClassCastException only when no child is missing; a missing
      // child is reported first.
      return new ActivityCameraTempGalleryBinding((ConstraintLayout) rootView, cameraPreview, cp,
          customView, ivResultPreview, ivStopVideo, ivSwitchCamera, ivTakePhoto, llAlbum,
          llPhotoVideo, llTakePhoto, llWatermark, sivTempAlbum, toolbar, tvCountdownTimer,
          tvDoubleZoom, tvHalfZoom, tvNormalZoom, tvPhoto, tvShopName, tvTime, tvUser, tvVideo,
          viewBottom, viewLine12, viewLine23);
    }
    // Execution gets here only through a break, since the block ends in a return; getResourceName
    // turns the int id back into a package:type/entry string, so the example above yields a
    // message ending in id/iv_stop_video rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
