/*
 * Inflates or wraps the activity_camera_mark layout, rooted in a FrameLayout, and exposes thirteen
 * child views. These include the CameraView preview, the FocusMarkerView, the CameraButton capture
 * control and a RatioImageView. inflate builds the tree detached, optionally adds it to a parent,
 * and delegates to bind. bind resolves the ids in declaration order and throws a
 * NullPointerException naming the first one it cannot find, so a constructed binding never holds a
 * null view.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.cameraview.CameraView;
import com.google.android.cameraview.view.FocusMarkerView;
import com.teldatro.lib_good_mark.R;
import com.teldatro.lib_good_mark.widget.CameraButton;
import com.teldatro.lib_good_mark.widget.OverLayerTopView;
import com.teldatro.widget.RatioImageView;

public final class ActivityCameraMarkBinding implements ViewBinding {
  /**
   * Returned by getRoot, with the FrameLayout type coming from the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioImageView ivAlbumPhoto;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlashLight;

  @NonNull
  public final CameraButton ivTakePhoto;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final OverLayerTopView overLayerView;

  @NonNull
  public final FocusMarkerView recordBeforeView;

  @NonNull
  public final CameraView recordCameraView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTakePhoto;

  /**
   * A TextView in this layout, unlike the ImageView of the same name in the continuous-shot
   * binding.
   */
  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvLabelRecord;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, with bind as the only caller, and bind passes only views that have passed its null
   * checks.
   */
  private ActivityCameraMarkBinding(@NonNull FrameLayout rootView,
      @NonNull RatioImageView ivAlbumPhoto, @NonNull ImageView ivBack,
      @NonNull ImageView ivFlashLight, @NonNull CameraButton ivTakePhoto,
      @NonNull RelativeLayout llLayout, @NonNull OverLayerTopView overLayerView,
      @NonNull FocusMarkerView recordBeforeView, @NonNull CameraView recordCameraView,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlTakePhoto,
      @NonNull TextView tvAlbum, @NonNull TextView tvLabelRecord, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAlbumPhoto = ivAlbumPhoto;
    this.ivBack = ivBack;
    this.ivFlashLight = ivFlashLight;
    this.ivTakePhoto = ivTakePhoto;
    this.llLayout = llLayout;
    this.overLayerView = overLayerView;
    this.recordBeforeView = recordBeforeView;
    this.recordCameraView = recordCameraView;
    this.rlRoot = rlRoot;
    this.rlTakePhoto = rlTakePhoto;
    this.tvAlbum = tvAlbum;
    this.tvLabelRecord = tvLabelRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent while keeping the returned view as the layout's root.
    View root = inflater.inflate(R.layout.activity_camera_mark, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraMarkBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the message after the labeled block can name a
    // missing view.
    int id;
    missingId: {
      id = R.id.iv_album_photo;
      // Checked first, so if the root holds none of the expected views the error names
      // iv_album_photo.
      RatioImageView ivAlbumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumPhoto == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_flash_light;
      ImageView ivFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashLight == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      CameraButton ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.over_layer_view;
      OverLayerTopView overLayerView = ViewBindings.findChildViewById(rootView, id);
      if (overLayerView == null) {
        break missingId;
      }

      id = R.id.record_before_view;
      // The view's class is checked only by the cast that follows the lookup. A different class
      // under this id raises ClassCastException, not the missing-view message.
      FocusMarkerView recordBeforeView = ViewBindings.findChildViewById(rootView, id);
      if (recordBeforeView == null) {
        break missingId;
      }

      id = R.id.record_camera_view;
      CameraView recordCameraView = ViewBindings.findChildViewById(rootView, id);
      if (recordCameraView == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rl_take_photo;
      RelativeLayout rlTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_label_record;
      TextView tvLabelRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructing the binding casts rootView to FrameLayout, and none of the child lookups
      // above depend on that type.
      return new ActivityCameraMarkBinding((FrameLayout) rootView, ivAlbumPhoto, ivBack,
          ivFlashLight, ivTakePhoto, llLayout, overLayerView, recordBeforeView, recordCameraView,
          rlRoot, rlTakePhoto, tvAlbum, tvLabelRecord, tvTitle);
    }
    // id still holds the value from the failed step. For example, if tv_label_record is missing,
    // tv_album and every earlier view were found, and the message names tv_label_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
