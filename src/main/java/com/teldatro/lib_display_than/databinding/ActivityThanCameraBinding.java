/*
 * Holds typed references to the views of the activity_than_camera layout: a FrameLayout root and
 * sixteen required descendants. A caller either calls inflate, which inflates the layout and
 * passes its root to bind, or calls bind on a root it already has. bind looks up every id in a
 * fixed order and builds the object only when all of them are found. Otherwise it throws and names
 * the first missing id, so an instance never holds a null view. Nothing beyond these final
 * references is kept.
 */
package com.teldatro.lib_display_than.databinding;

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
import com.teldatro.lib_display_than.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.polygonview.NewDragPolygonView;

public final class ActivityThanCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is the descendant found under the matching id when bind ran. Its type comes
   * from the assignment in bind, so a layout with another view class under that id fails there.
   */
  @NonNull
  public final BorderTextView dtConfirm;

  @NonNull
  public final TextView dtResetFlagBox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlashLight;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final NewDragPolygonView polygonView;

  @NonNull
  public final FocusMarkerView recordBeforeView;

  @NonNull
  public final ImageView recordCameraPhoto;

  @NonNull
  public final CameraView recordCameraView;

  @NonNull
  public final RelativeLayout rlPhotoOperation;

  @NonNull
  public final RelativeLayout rlTakePhoto;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhotoAlbum;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and it calls only after every lookup gave a non-null
   * view; the NonNull marks on the fields rest on that.
   */
  private ActivityThanCameraBinding(@NonNull FrameLayout rootView,
      @NonNull BorderTextView dtConfirm, @NonNull TextView dtResetFlagBox,
      @NonNull ImageView ivBack, @NonNull ImageView ivFlashLight, @NonNull ImageView ivTakePhoto,
      @NonNull RelativeLayout llLayout, @NonNull NewDragPolygonView polygonView,
      @NonNull FocusMarkerView recordBeforeView, @NonNull ImageView recordCameraPhoto,
      @NonNull CameraView recordCameraView, @NonNull RelativeLayout rlPhotoOperation,
      @NonNull RelativeLayout rlTakePhoto, @NonNull TextView tvCancel,
      @NonNull TextView tvPhotoAlbum, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dtConfirm = dtConfirm;
    this.dtResetFlagBox = dtResetFlagBox;
    this.ivBack = ivBack;
    this.ivFlashLight = ivFlashLight;
    this.ivTakePhoto = ivTakePhoto;
    this.llLayout = llLayout;
    this.polygonView = polygonView;
    this.recordBeforeView = recordBeforeView;
    this.recordCameraPhoto = recordCameraPhoto;
    this.recordCameraView = recordCameraView;
    this.rlPhotoOperation = rlPhotoOperation;
    this.rlTakePhoto = rlTakePhoto;
    this.tvCancel = tvCancel;
    this.tvPhotoAlbum = tvPhotoAlbum;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThanCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent and
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThanCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. The inflater never attaches; the
    // addView below does, so the root is added at most once. With attachToParent true, parent must
    // not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_than_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attachToParent is true a layout missing a view throws while
    // its root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityThanCameraBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing; id then names that view.
    int id;
    // Lookups stop at the first null, so when dt_confirm and tv_title are both missing only
    // dt_confirm is reported. findChildViewById searches below rootView, never rootView itself. It
    // returns null for a root that is not a ViewGroup, which makes the first lookup fail.
    missingId: {
      id = R.id.dt_confirm;
      // The assignment casts to BorderTextView, so a view of another class under dt_confirm throws
      // ClassCastException here instead of reaching the missing-id path.
      BorderTextView dtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dtConfirm == null) {
        break missingId;
      }

      id = R.id.dt_reset_flag_box;
      TextView dtResetFlagBox = ViewBindings.findChildViewById(rootView, id);
      if (dtResetFlagBox == null) {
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
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.polygonView;
      NewDragPolygonView polygonView = ViewBindings.findChildViewById(rootView, id);
      if (polygonView == null) {
        break missingId;
      }

      id = R.id.record_before_view;
      FocusMarkerView recordBeforeView = ViewBindings.findChildViewById(rootView, id);
      if (recordBeforeView == null) {
        break missingId;
      }

      id = R.id.record_camera_photo;
      ImageView recordCameraPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recordCameraPhoto == null) {
        break missingId;
      }

      id = R.id.record_camera_view;
      CameraView recordCameraView = ViewBindings.findChildViewById(rootView, id);
      if (recordCameraView == null) {
        break missingId;
      }

      id = R.id.rl_photo_operation;
      RelativeLayout rlPhotoOperation = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoOperation == null) {
        break missingId;
      }

      id = R.id.rl_take_photo;
      RelativeLayout rlTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_photo_album;
      TextView tvPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast still throws ClassCastException
      // when rootView is not a FrameLayout.
      return new ActivityThanCameraBinding((FrameLayout) rootView, dtConfirm, dtResetFlagBox,
          ivBack, ivFlashLight, ivTakePhoto, llLayout, polygonView, recordBeforeView,
          recordCameraPhoto, recordCameraView, rlPhotoOperation, rlTakePhoto, tvCancel,
          tvPhotoAlbum, tvTip, tvTitle);
    }
    // id holds the lookup that failed, so a missing tv_tip gives a message ending in its resource
    // name, of the form package:id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
