/*
 * Binds the views of the activity_camera_stupid layout to typed final fields, so callers reach
 * them without their own id lookups. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds each required child by id in a fixed order and hands them all to the private
 * constructor, and getRoot returns the root afterwards. The only ways to get a binding are inflate
 * and bind, and bind either returns one with every field set or throws on the first missing view.
 */
package com.oblaria.cameraview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.cameraview.R;
import com.oblaria.cameraview.view.CaptureTwoLayout;
import com.oblaria.cameraview.view.LoopVideoView;
import com.google.android.cameraview.CameraView;
import com.google.android.cameraview.view.FocusMarkerView;
import com.google.android.cameraview.view.RatioRelativeLayout;

/**
 * Each public field holds the descendant found under the matching layout id, typed as the view
 * class the layout is expected to use there. The fields are final and set once by the constructor,
 * so a binding stays tied to the view tree it was made from.
 */
public final class ActivityCameraStupidBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns it, so it is what a caller adds
   * to a window or parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ayWaterCameraIvShotedpic;

  @NonNull
  public final RatioRelativeLayout ayWaterCameraRlWaterpic;

  @NonNull
  public final LinearLayout bottomLogoLayout;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FocusMarkerView recordBeforeView;

  @NonNull
  public final ImageView recordCameraPhoto;

  @NonNull
  public final CameraView recordCameraView;

  @NonNull
  public final CaptureTwoLayout recordCaptureLayout;

  @NonNull
  public final LoopVideoView recordLoopVideoView;

  @NonNull
  public final FrameLayout recordLoopVideoViewLayout;

  @NonNull
  public final RadioGroup recordTakeGroup;

  @NonNull
  public final RadioButton recordTakePhoto;

  @NonNull
  public final RadioButton recordTakeVideo;

  @NonNull
  public final ImageView recordTestFront;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChooseVideo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpticalZoom;

  @NonNull
  public final TextView tvShopname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoShopname;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView tvVideoWaterMark;

  @NonNull
  public final TextView tvWaterMark;

  @NonNull
  public final ImageView wdzLogoIv;

  /**
   * Only bind calls this constructor, and it stores each argument as given with no checks of its
   * own. The non-null promise on the fields therefore rests on bind having checked every lookup
   * before getting here.
   */
  private ActivityCameraStupidBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ayWaterCameraIvShotedpic,
      @NonNull RatioRelativeLayout ayWaterCameraRlWaterpic,
      @NonNull LinearLayout bottomLogoLayout, @NonNull ImageView imgFlash, @NonNull ImageView ivBack,
      @NonNull FocusMarkerView recordBeforeView, @NonNull ImageView recordCameraPhoto,
      @NonNull CameraView recordCameraView, @NonNull CaptureTwoLayout recordCaptureLayout,
      @NonNull LoopVideoView recordLoopVideoView, @NonNull FrameLayout recordLoopVideoViewLayout,
      @NonNull RadioGroup recordTakeGroup, @NonNull RadioButton recordTakePhoto,
      @NonNull RadioButton recordTakeVideo, @NonNull ImageView recordTestFront,
      @NonNull RelativeLayout rlVideo, @NonNull TextView tvAddress,
      @NonNull TextView tvChooseVideo, @NonNull TextView tvName, @NonNull TextView tvOpticalZoom,
      @NonNull TextView tvShopname, @NonNull TextView tvTime, @NonNull TextView tvVideoName,
      @NonNull TextView tvVideoShopname, @NonNull TextView tvVideoTime,
      @NonNull TextView tvVideoWaterMark, @NonNull TextView tvWaterMark,
      @NonNull ImageView wdzLogoIv) {
    this.rootView = rootView;
    this.ayWaterCameraIvShotedpic = ayWaterCameraIvShotedpic;
    this.ayWaterCameraRlWaterpic = ayWaterCameraRlWaterpic;
    this.bottomLogoLayout = bottomLogoLayout;
    this.imgFlash = imgFlash;
    this.ivBack = ivBack;
    this.recordBeforeView = recordBeforeView;
    this.recordCameraPhoto = recordCameraPhoto;
    this.recordCameraView = recordCameraView;
    this.recordCaptureLayout = recordCaptureLayout;
    this.recordLoopVideoView = recordLoopVideoView;
    this.recordLoopVideoViewLayout = recordLoopVideoViewLayout;
    this.recordTakeGroup = recordTakeGroup;
    this.recordTakePhoto = recordTakePhoto;
    this.recordTakeVideo = recordTakeVideo;
    this.recordTestFront = recordTestFront;
    this.rlVideo = rlVideo;
    this.tvAddress = tvAddress;
    this.tvChooseVideo = tvChooseVideo;
    this.tvName = tvName;
    this.tvOpticalZoom = tvOpticalZoom;
    this.tvShopname = tvShopname;
    this.tvTime = tvTime;
    this.tvVideoName = tvVideoName;
    this.tvVideoShopname = tvVideoShopname;
    this.tvVideoTime = tvVideoTime;
    this.tvVideoWaterMark = tvVideoWaterMark;
    this.tvWaterMark = tvWaterMark;
    this.wdzLogoIv = wdzLogoIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root instance on every call, never a copy or a fresh inflation.
    return rootView;
  }

  @NonNull
  public static ActivityCameraStupidBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params against, so the root's own
    // layout attributes are not turned into params, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraStupidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it; the parent is
    // passed only so the root gets layout params matching the parent's type. Attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_camera_stupid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so if a required view is missing, the exception
    // is thrown while the root is already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCameraStupidBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path
    // below, with id still holding the id of the lookup that failed. For example, if img_flash is
    // absent, the first three lookups succeed, id is set to R.id.img_flash, its lookup returns
    // null, and the break leads to a message naming that id.
    missingId: {
      id = R.id.ay_water_camera_iv_shotedpic;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null if rootView is not a ViewGroup. The result type is inferred from
      // the variable, so a view with this id but an incompatible class fails with a
      // ClassCastException here rather than reaching the null check.
      ImageView ayWaterCameraIvShotedpic = ViewBindings.findChildViewById(rootView, id);
      if (ayWaterCameraIvShotedpic == null) {
        break missingId;
      }

      id = R.id.ay_water_camera_rl_waterpic;
      RatioRelativeLayout ayWaterCameraRlWaterpic = ViewBindings.findChildViewById(rootView, id);
      if (ayWaterCameraRlWaterpic == null) {
        break missingId;
      }

      id = R.id.bottom_logo_layout;
      LinearLayout bottomLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLogoLayout == null) {
        break missingId;
      }

      id = R.id.img_flash;
      ImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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
      // The lookups run in a fixed order and stop at the first null. When several views are
      // missing, only the earliest one in this sequence is reported.
      CameraView recordCameraView = ViewBindings.findChildViewById(rootView, id);
      if (recordCameraView == null) {
        break missingId;
      }

      id = R.id.record_capture_layout;
      CaptureTwoLayout recordCaptureLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordCaptureLayout == null) {
        break missingId;
      }

      id = R.id.record_loop_video_view;
      LoopVideoView recordLoopVideoView = ViewBindings.findChildViewById(rootView, id);
      if (recordLoopVideoView == null) {
        break missingId;
      }

      id = R.id.record_loop_video_view_layout;
      FrameLayout recordLoopVideoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLoopVideoViewLayout == null) {
        break missingId;
      }

      id = R.id.record_take_group;
      RadioGroup recordTakeGroup = ViewBindings.findChildViewById(rootView, id);
      if (recordTakeGroup == null) {
        break missingId;
      }

      id = R.id.record_take_photo;
      RadioButton recordTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (recordTakePhoto == null) {
        break missingId;
      }

      id = R.id.record_take_video;
      RadioButton recordTakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (recordTakeVideo == null) {
        break missingId;
      }

      id = R.id.record_test_front;
      // Views are only checked for presence here; nothing about their visibility or state is read,
      // so the layout may hide any of them and binding still succeeds.
      ImageView recordTestFront = ViewBindings.findChildViewById(rootView, id);
      if (recordTestFront == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_choose_video;
      TextView tvChooseVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseVideo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_optical_zoom;
      TextView tvOpticalZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvOpticalZoom == null) {
        break missingId;
      }

      id = R.id.tv_shopname;
      TextView tvShopname = ViewBindings.findChildViewById(rootView, id);
      if (tvShopname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_shopname;
      TextView tvVideoShopname = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoShopname == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_video_water_mark;
      TextView tvVideoWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoWaterMark == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      id = R.id.wdz_logo_iv;
      // Last required lookup; reaching past its check means all twenty-eight children were found.
      ImageView wdzLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (wdzLogoIv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child lookup has passed. A layout whose
      // root is another ViewGroup type therefore finds all children and then fails here with a
      // ClassCastException instead of the missing-view error.
      return new ActivityCameraStupidBinding((FrameLayout) rootView, ayWaterCameraIvShotedpic,
          ayWaterCameraRlWaterpic, bottomLogoLayout, imgFlash, ivBack, recordBeforeView,
          recordCameraPhoto, recordCameraView, recordCaptureLayout, recordLoopVideoView,
          recordLoopVideoViewLayout, recordTakeGroup, recordTakePhoto, recordTakeVideo,
          recordTestFront, rlVideo, tvAddress, tvChooseVideo, tvName, tvOpticalZoom, tvShopname,
          tvTime, tvVideoName, tvVideoShopname, tvVideoTime, tvVideoWaterMark, tvWaterMark,
          wdzLogoIv);
    }
    // Reached only through a break, so id is the failing lookup's id. getResourceName turns it
    // into the package:type/entry form, so the message reads like <package>:id/img_flash instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, which matches the
    // non-null contract the fields declare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
