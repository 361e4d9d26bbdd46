/*
 * Holds typed references to the views of the activity_camera_tempdb layout, whose root is a
 * FrameLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks up
 * each of the 26 required children by R.id in a fixed order and throws a NullPointerException at
 * the first one it cannot find. When every lookup succeeds, bind hands the root and the found
 * views to the private constructor, so no public field of an instance is ever null. All fields are
 * final, so a binding stays tied to the one view tree it was built from, and another tree needs a
 * new inflate or bind call.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.cameraview.R;
import com.oblaria.cameraview.view.CaptureThreeLayout;
import com.oblaria.cameraview.view.LoopVideoView;
import com.google.android.cameraview.view.FocusMarkerView;
import com.google.android.cameraview.view.RatioRelativeLayout;

public final class ActivityCameraTempdbBinding implements ViewBinding {
  /**
   * Holds the view bind received, after bind casts it to FrameLayout; getRoot returns it with that
   * type, so callers need no cast to use FrameLayout methods.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the child found for the snake_case id of the same words, for example
   * tvOpticalZoom for R.id.tv_optical_zoom; bind has checked each one is non-null before they get
   * here.
   */
  @NonNull
  public final ImageView ayWaterCameraIvShotedpic;

  @NonNull
  public final RatioRelativeLayout ayWaterCameraRlWaterpic;

  @NonNull
  public final ImageView bgResultIv;

  @NonNull
  public final LinearLayout bottomLogoLayout;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final FocusMarkerView recordBeforeView;

  @NonNull
  public final ImageView recordCameraPhoto;

  @NonNull
  public final PreviewView recordCameraView;

  @NonNull
  public final CaptureThreeLayout recordCaptureLayout;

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
   * Private, so instances only come from bind, which has already checked every argument; the
   * constructor itself checks nothing and only stores the references.
   */
  private ActivityCameraTempdbBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ayWaterCameraIvShotedpic,
      @NonNull RatioRelativeLayout ayWaterCameraRlWaterpic, @NonNull ImageView bgResultIv,
      @NonNull LinearLayout bottomLogoLayout, @NonNull ImageView imgFlash,
      @NonNull FocusMarkerView recordBeforeView, @NonNull ImageView recordCameraPhoto,
      @NonNull PreviewView recordCameraView, @NonNull CaptureThreeLayout recordCaptureLayout,
      @NonNull LoopVideoView recordLoopVideoView, @NonNull FrameLayout recordLoopVideoViewLayout,
      @NonNull RadioGroup recordTakeGroup, @NonNull RadioButton recordTakePhoto,
      @NonNull RadioButton recordTakeVideo, @NonNull ImageView recordTestFront,
      @NonNull RelativeLayout rlVideo, @NonNull TextView tvName, @NonNull TextView tvOpticalZoom,
      @NonNull TextView tvShopname, @NonNull TextView tvTime, @NonNull TextView tvVideoName,
      @NonNull TextView tvVideoShopname, @NonNull TextView tvVideoTime,
      @NonNull TextView tvVideoWaterMark, @NonNull TextView tvWaterMark,
      @NonNull ImageView wdzLogoIv) {
    this.rootView = rootView;
    this.ayWaterCameraIvShotedpic = ayWaterCameraIvShotedpic;
    this.ayWaterCameraRlWaterpic = ayWaterCameraRlWaterpic;
    this.bgResultIv = bgResultIv;
    this.bottomLogoLayout = bottomLogoLayout;
    this.imgFlash = imgFlash;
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
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not added anywhere; the
   * caller must place it in a window or parent itself.
   */
  @NonNull
  public static ActivityCameraTempdbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraTempdbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent when parent is non-null, while adding to parent happens below only on request.
    View root = inflater.inflate(R.layout.activity_camera_tempdb, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose tree holds all 26 ids can be bound, not only one from inflate; the cast at the
   * end needs rootView itself to be a FrameLayout, or a ClassCastException follows after all
   * lookups succeed.
   */
  @NonNull
  public static ActivityCameraTempdbBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the last id tried, so one throw site after the block serves every lookup.
    // Example: if the tree lacked tv_time, the first 19 lookups succeed, the 20th returns null, id
    // is still R.id.tv_time at the break, and the message ends with that id's resource name.
    missingId: {
      id = R.id.ay_water_camera_iv_shotedpic;
      // findChildViewById returns null rather than throwing when no view has the id, which the
      // null checks rely on; its generic return is cast to the declared type, so a view of another
      // type under this id fails with ClassCastException instead.
      ImageView ayWaterCameraIvShotedpic = ViewBindings.findChildViewById(rootView, id);
      if (ayWaterCameraIvShotedpic == null) {
        break missingId;
      }

      // The lookup order only decides which id is reported when several are missing; every id is
      // still required.
      id = R.id.ay_water_camera_rl_waterpic;
      RatioRelativeLayout ayWaterCameraRlWaterpic = ViewBindings.findChildViewById(rootView, id);
      if (ayWaterCameraRlWaterpic == null) {
        break missingId;
      }

      id = R.id.bg_result_iv;
      ImageView bgResultIv = ViewBindings.findChildViewById(rootView, id);
      if (bgResultIv == null) {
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
      PreviewView recordCameraView = ViewBindings.findChildViewById(rootView, id);
      if (recordCameraView == null) {
        break missingId;
      }

      id = R.id.record_capture_layout;
      CaptureThreeLayout recordCaptureLayout = ViewBindings.findChildViewById(rootView, id);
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
      ImageView recordTestFront = ViewBindings.findChildViewById(rootView, id);
      if (recordTestFront == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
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
      ImageView wdzLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (wdzLogoIv == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view. The argument order must match the
      // constructor's parameter order: six ImageViews, nine TextViews and two RadioButtons share
      // types, so a swap would still compile but wire the wrong view.
      return new ActivityCameraTempdbBinding((FrameLayout) rootView, ayWaterCameraIvShotedpic,
          ayWaterCameraRlWaterpic, bgResultIv, bottomLogoLayout, imgFlash, recordBeforeView,
          recordCameraPhoto, recordCameraView, recordCaptureLayout, recordLoopVideoView,
          recordLoopVideoViewLayout, recordTakeGroup, recordTakePhoto, recordTakeVideo,
          recordTestFront, rlVideo, tvName, tvOpticalZoom, tvShopname, tvTime, tvVideoName,
          tvVideoShopname, tvVideoTime, tvVideoWaterMark, tvWaterMark, wdzLogoIv);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the missing
    // view rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
