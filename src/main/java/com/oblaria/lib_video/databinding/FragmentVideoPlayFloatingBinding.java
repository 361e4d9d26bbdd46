/*
 * Makes the views of R.layout.fragment_video_play_floating reachable as typed, final public
 * fields, so callers do not have to call findViewById themselves. A caller gets an instance
 * through an inflate overload, which inflates the layout and hands its root to bind. A caller can
 * also call bind directly on a root inflated elsewhere. bind looks up each required child by id in
 * a fixed order and passes them all to the private constructor, which stores them. One child is an
 * included layout and is exposed as its own binding object rather than as a View. If any required
 * child is absent, bind throws instead of returning a partly filled object.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oblaria.lib_video.R;
import com.dallalix.lib_video.widget.DeviceCostView;
import com.dallalix.lib_video.widget.PlayTextureView;
import com.dallalix.lib_video.widget.VideoLoadingView;
import com.teldatro.widget.XEditText;

/**
 * Instances only hold views: every field is assigned once and no method changes them, so a binding
 * stays tied to the one view tree it was built from. To bind a newly inflated tree, create a new
 * instance through inflate or bind rather than reusing an old one.
 */
public final class FragmentVideoPlayFloatingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot(). bind casts its argument to RelativeLayout
   * before storing it here, so a root of any other class fails inside bind with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field below is non-null once construction finishes, because bind returns an
   * instance only after each lookup has succeeded; callers need no null checks on these fields.
   */
  @NonNull
  public final ImageView audioIv;

  @NonNull
  public final ImageView closeHistoryIv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final DeviceCostView deviceCostView;

  @NonNull
  public final TextView horizonTitleTv;

  @NonNull
  public final ImageView ivCameraBottom;

  @NonNull
  public final ImageView ivCameraLeft;

  @NonNull
  public final ImageView ivCameraRight;

  @NonNull
  public final ImageView ivCameraUp;

  @NonNull
  public final ImageView ivRobotForward;

  @NonNull
  public final ImageView ivRobotLeft;

  @NonNull
  public final ImageView ivRobotRight;

  @NonNull
  public final ImageView lastVideoIv;

  @NonNull
  public final RelativeLayout llRobot;

  @NonNull
  public final ImageView nextVideoIv;

  @NonNull
  public final PlayTextureView playTextureView;

  @NonNull
  public final ImageView quickIv;

  @NonNull
  public final TextView recordDateTv;

  @NonNull
  public final TextView recordTimeFormatTv;

  @NonNull
  public final TextView recordTimeSelectTv;

  @NonNull
  public final ConstraintLayout rightOperateCl;

  @NonNull
  public final RelativeLayout rlCameraPtz;

  @NonNull
  public final TextView scaleTv;

  @NonNull
  public final ImageButton showRulerIb;

  @NonNull
  public final ImageView tagRecordTimeIv;

  @NonNull
  public final TextView tvWaterMark;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by a child lookup, so
   * changes made through videoContainer and through getRoot() act on one view.
   */
  @NonNull
  public final RelativeLayout videoContainer;

  @NonNull
  public final RelativeLayout videoContainerBottom;

  @NonNull
  public final ImageButton videoContainerBottomPause;

  @NonNull
  public final TextView videoContainerBottomPicrec;

  @NonNull
  public final ImageButton videoContainerBottomQuickshot;

  @NonNull
  public final TextView videoContainerBottomResolution;

  @NonNull
  public final TextView videoContainerBottomSpeed;

  @NonNull
  public final ImageButton videoContainerBottomTalkback;

  @NonNull
  public final ImageButton videoContainerBottomVolume;

  @NonNull
  public final ImageButton videoContainerBottomZoomin;

  @NonNull
  public final LinearLayout videoContainerPtz;

  @NonNull
  public final RelativeLayout videoContainerRlt;

  @NonNull
  public final RelativeLayout videoContainerTitle;

  @NonNull
  public final ImageButton videoFastForwardBtn;

  @NonNull
  public final FrameLayout videoFrameLayout;

  @NonNull
  public final ImageButton videoHistoryBtn;

  @NonNull
  public final ImageView videoIvPreset;

  @NonNull
  public final VideoLoadingView videoLoading;

  @NonNull
  public final ImageButton videoMbPlay;

  @NonNull
  public final Button videoPasswdCheck;

  @NonNull
  public final LinearLayout videoPasswdContainer;

  @NonNull
  public final XEditText videoPasswdEdit;

  /**
   * Holds a binding object for an included layout instead of a View; reach that layout's root and
   * its own children through this object.
   */
  @NonNull
  public final VideoPlayOfflineBinding videoPlayOfflineLayout;

  @NonNull
  public final ImageButton videoPtzSwitch;

  @NonNull
  public final ImageButton videoQuickCapture;

  @NonNull
  public final ImageButton videoRecordIv;

  @NonNull
  public final ConstraintLayout videoRecordTimeCl;

  @NonNull
  public final TextView videoRecordTimeTv;

  @NonNull
  public final ImageButton videoRewindBtn;

  @NonNull
  public final ImageButton videoSpan;

  @NonNull
  public final ImageButton videoTempPhoto;

  @NonNull
  public final LottieAnimationView waveIv;

  @NonNull
  public final RelativeLayout waveRl;

  @NonNull
  public final TextView waveSecondTv;

  @NonNull
  public final ImageButton zoomBtn;

  /**
   * Private, so bind is the only way to build an instance, and all arguments come from one tree.
   * Many parameters share a type, such as the ImageView and ImageButton ones, so a call that swaps
   * two of them still compiles but wires the wrong views. The parameter order here must match the
   * argument order in bind.
   */
  private FragmentVideoPlayFloatingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioIv, @NonNull ImageView closeHistoryIv, @NonNull ImageView coverIv,
      @NonNull DeviceCostView deviceCostView, @NonNull TextView horizonTitleTv,
      @NonNull ImageView ivCameraBottom, @NonNull ImageView ivCameraLeft,
      @NonNull ImageView ivCameraRight, @NonNull ImageView ivCameraUp,
      @NonNull ImageView ivRobotForward, @NonNull ImageView ivRobotLeft,
      @NonNull ImageView ivRobotRight, @NonNull ImageView lastVideoIv,
      @NonNull RelativeLayout llRobot, @NonNull ImageView nextVideoIv,
      @NonNull PlayTextureView playTextureView, @NonNull ImageView quickIv,
      @NonNull TextView recordDateTv, @NonNull TextView recordTimeFormatTv,
      @NonNull TextView recordTimeSelectTv, @NonNull ConstraintLayout rightOperateCl,
      @NonNull RelativeLayout rlCameraPtz, @NonNull TextView scaleTv,
      @NonNull ImageButton showRulerIb, @NonNull ImageView tagRecordTimeIv,
      @NonNull TextView tvWaterMark, @NonNull RelativeLayout videoContainer,
      @NonNull RelativeLayout videoContainerBottom, @NonNull ImageButton videoContainerBottomPause,
      @NonNull TextView videoContainerBottomPicrec,
      @NonNull ImageButton videoContainerBottomQuickshot,
      @NonNull TextView videoContainerBottomResolution, @NonNull TextView videoContainerBottomSpeed,
      @NonNull ImageButton videoContainerBottomTalkback,
      @NonNull ImageButton videoContainerBottomVolume,
      @NonNull ImageButton videoContainerBottomZoomin, @NonNull LinearLayout videoContainerPtz,
      @NonNull RelativeLayout videoContainerRlt, @NonNull RelativeLayout videoContainerTitle,
      @NonNull ImageButton videoFastForwardBtn, @NonNull FrameLayout videoFrameLayout,
      @NonNull ImageButton videoHistoryBtn, @NonNull ImageView videoIvPreset,
      @NonNull VideoLoadingView videoLoading, @NonNull ImageButton videoMbPlay,
      @NonNull Button videoPasswdCheck, @NonNull LinearLayout videoPasswdContainer,
      @NonNull XEditText videoPasswdEdit,
      @NonNull VideoPlayOfflineBinding videoPlayOfflineLayout,
      @NonNull ImageButton videoPtzSwitch, @NonNull ImageButton videoQuickCapture,
      @NonNull ImageButton videoRecordIv, @NonNull ConstraintLayout videoRecordTimeCl,
      @NonNull TextView videoRecordTimeTv, @NonNull ImageButton videoRewindBtn,
      @NonNull ImageButton videoSpan, @NonNull ImageButton videoTempPhoto,
      @NonNull LottieAnimationView waveIv, @NonNull RelativeLayout waveRl,
      @NonNull TextView waveSecondTv, @NonNull ImageButton zoomBtn) {
    // Plain stores with no checks; the non-null guarantee on every field rests on bind having
    // found each view first.
    this.rootView = rootView;
    this.audioIv = audioIv;
    this.closeHistoryIv = closeHistoryIv;
    this.coverIv = coverIv;
    this.deviceCostView = deviceCostView;
    this.horizonTitleTv = horizonTitleTv;
    this.ivCameraBottom = ivCameraBottom;
    this.ivCameraLeft = ivCameraLeft;
    this.ivCameraRight = ivCameraRight;
    this.ivCameraUp = ivCameraUp;
    this.ivRobotForward = ivRobotForward;
    this.ivRobotLeft = ivRobotLeft;
    this.ivRobotRight = ivRobotRight;
    this.lastVideoIv = lastVideoIv;
    this.llRobot = llRobot;
    this.nextVideoIv = nextVideoIv;
    this.playTextureView = playTextureView;
    this.quickIv = quickIv;
    this.recordDateTv = recordDateTv;
    this.recordTimeFormatTv = recordTimeFormatTv;
    this.recordTimeSelectTv = recordTimeSelectTv;
    this.rightOperateCl = rightOperateCl;
    this.rlCameraPtz = rlCameraPtz;
    this.scaleTv = scaleTv;
    this.showRulerIb = showRulerIb;
    this.tagRecordTimeIv = tagRecordTimeIv;
    this.tvWaterMark = tvWaterMark;
    this.videoContainer = videoContainer;
    this.videoContainerBottom = videoContainerBottom;
    this.videoContainerBottomPause = videoContainerBottomPause;
    this.videoContainerBottomPicrec = videoContainerBottomPicrec;
    this.videoContainerBottomQuickshot = videoContainerBottomQuickshot;
    this.videoContainerBottomResolution = videoContainerBottomResolution;
    this.videoContainerBottomSpeed = videoContainerBottomSpeed;
    this.videoContainerBottomTalkback = videoContainerBottomTalkback;
    this.videoContainerBottomVolume = videoContainerBottomVolume;
    this.videoContainerBottomZoomin = videoContainerBottomZoomin;
    this.videoContainerPtz = videoContainerPtz;
    this.videoContainerRlt = videoContainerRlt;
    this.videoContainerTitle = videoContainerTitle;
    this.videoFastForwardBtn = videoFastForwardBtn;
    this.videoFrameLayout = videoFrameLayout;
    this.videoHistoryBtn = videoHistoryBtn;
    this.videoIvPreset = videoIvPreset;
    this.videoLoading = videoLoading;
    this.videoMbPlay = videoMbPlay;
    this.videoPasswdCheck = videoPasswdCheck;
    this.videoPasswdContainer = videoPasswdContainer;
    this.videoPasswdEdit = videoPasswdEdit;
    this.videoPlayOfflineLayout = videoPlayOfflineLayout;
    this.videoPtzSwitch = videoPtzSwitch;
    this.videoQuickCapture = videoQuickCapture;
    this.videoRecordIv = videoRecordIv;
    this.videoRecordTimeCl = videoRecordTimeCl;
    this.videoRecordTimeTv = videoRecordTimeTv;
    this.videoRewindBtn = videoRewindBtn;
    this.videoSpan = videoSpan;
    this.videoTempPhoto = videoTempPhoto;
    this.waveIv = waveIv;
    this.waveRl = waveRl;
    this.waveSecondTv = waveSecondTv;
    this.zoomBtn = zoomBtn;
  }

  /**
   * Satisfies ViewBinding, so code that holds only the interface can still reach the root, for
   * example to return it as a fragment's content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance as videoContainer, typed as RelativeLayout to match the cast done
    // in bind.
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so any layout_
    // attributes on the layout's root are not applied. Use the three-argument form with a parent
    // when those attributes matter.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout with parent used only for layout params. When attachToParent is true, it
   * then adds the new root to parent as its last child, and binds the result in either case.
   */
  @NonNull
  public static FragmentVideoPlayFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false here: with true, LayoutInflater returns the parent
    // instead of the inflated root, and bind would then search the wrong view. Passing parent
    // still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_video_play_floating, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and parent null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks a required id, bind throws here, after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from a root that already holds the layout's views. Nothing is inflated or
   * attached here: the method only searches under rootView, then either returns a complete binding
   * or throws.
   */
  @NonNull
  public static FragmentVideoPlayFloatingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error message.
    int id;
    // Breaking out of a labeled block keeps each lookup flat, with no if nested inside another for
    // every child. The locals declared inside go out of scope at the closing brace, so after the
    // block only id is visible to the error path.
    missingId: {
      // Set id before every lookup, never after: the error path reports whatever id holds, so a
      // lookup added without its own id assignment would report the previous child's id.
      id = R.id.audio_iv;
      // findChildViewById is generic in its return type, and the result is cast to the declared
      // variable type. A view that has this id but another class fails here with
      // ClassCastException rather than producing null.
      ImageView audioIv = ViewBindings.findChildViewById(rootView, id);
      if (audioIv == null) {
        break missingId;
      }

      id = R.id.close_history_iv;
      ImageView closeHistoryIv = ViewBindings.findChildViewById(rootView, id);
      if (closeHistoryIv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.device_cost_view;
      DeviceCostView deviceCostView = ViewBindings.findChildViewById(rootView, id);
      if (deviceCostView == null) {
        break missingId;
      }

      id = R.id.horizon_title_tv;
      TextView horizonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (horizonTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_camera_bottom;
      ImageView ivCameraBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBottom == null) {
        break missingId;
      }

      id = R.id.iv_camera_left;
      ImageView ivCameraLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraLeft == null) {
        break missingId;
      }

      id = R.id.iv_camera_right;
      ImageView ivCameraRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraRight == null) {
        break missingId;
      }

      id = R.id.iv_camera_up;
      ImageView ivCameraUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraUp == null) {
        break missingId;
      }

      id = R.id.iv_robot_forward;
      ImageView ivRobotForward = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotForward == null) {
        break missingId;
      }

      id = R.id.iv_robot_left;
      ImageView ivRobotLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotLeft == null) {
        break missingId;
      }

      id = R.id.iv_robot_right;
      ImageView ivRobotRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotRight == null) {
        break missingId;
      }

      id = R.id.last_video_iv;
      ImageView lastVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (lastVideoIv == null) {
        break missingId;
      }

      id = R.id.ll_robot;
      RelativeLayout llRobot = ViewBindings.findChildViewById(rootView, id);
      if (llRobot == null) {
        break missingId;
      }

      id = R.id.next_video_iv;
      ImageView nextVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (nextVideoIv == null) {
        break missingId;
      }

      id = R.id.play_texture_view;
      PlayTextureView playTextureView = ViewBindings.findChildViewById(rootView, id);
      if (playTextureView == null) {
        break missingId;
      }

      id = R.id.quick_iv;
      ImageView quickIv = ViewBindings.findChildViewById(rootView, id);
      if (quickIv == null) {
        break missingId;
      }

      id = R.id.record_date_tv;
      TextView recordDateTv = ViewBindings.findChildViewById(rootView, id);
      if (recordDateTv == null) {
        break missingId;
      }

      id = R.id.record_time_format_tv;
      TextView recordTimeFormatTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeFormatTv == null) {
        break missingId;
      }

      id = R.id.record_time_select_tv;
      TextView recordTimeSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeSelectTv == null) {
        break missingId;
      }

      id = R.id.right_operate_cl;
      ConstraintLayout rightOperateCl = ViewBindings.findChildViewById(rootView, id);
      if (rightOperateCl == null) {
        break missingId;
      }

      id = R.id.rl_camera_ptz;
      RelativeLayout rlCameraPtz = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraPtz == null) {
        break missingId;
      }

      id = R.id.scale_tv;
      TextView scaleTv = ViewBindings.findChildViewById(rootView, id);
      if (scaleTv == null) {
        break missingId;
      }

      id = R.id.show_ruler_ib;
      ImageButton showRulerIb = ViewBindings.findChildViewById(rootView, id);
      if (showRulerIb == null) {
        break missingId;
      }

      id = R.id.tag_record_time_iv;
      ImageView tagRecordTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (tagRecordTimeIv == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      // No lookup here, and id is left unchanged: the field comes from rootView itself. The cast
      // succeeds only for a RelativeLayout root, the same type the constructor call below casts
      // to.
      RelativeLayout videoContainer = (RelativeLayout) rootView;

      // Lookups resume here. id is reassigned before this search, so the root step above never
      // shows up in the error message.
      id = R.id.video_container_bottom;
      RelativeLayout videoContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottom == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_pause;
      ImageButton videoContainerBottomPause = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomPause == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_picrec;
      TextView videoContainerBottomPicrec = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomPicrec == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_quickshot;
      ImageButton videoContainerBottomQuickshot = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomQuickshot == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_resolution;
      TextView videoContainerBottomResolution = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomResolution == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_speed;
      TextView videoContainerBottomSpeed = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomSpeed == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_talkback;
      ImageButton videoContainerBottomTalkback = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomTalkback == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_volume;
      ImageButton videoContainerBottomVolume = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomVolume == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_zoomin;
      ImageButton videoContainerBottomZoomin = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomZoomin == null) {
        break missingId;
      }

      id = R.id.video_container_ptz;
      LinearLayout videoContainerPtz = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerPtz == null) {
        break missingId;
      }

      id = R.id.video_container_rlt;
      RelativeLayout videoContainerRlt = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerRlt == null) {
        break missingId;
      }

      id = R.id.video_container_title;
      RelativeLayout videoContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerTitle == null) {
        break missingId;
      }

      id = R.id.video_fast_forward_btn;
      ImageButton videoFastForwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFastForwardBtn == null) {
        break missingId;
      }

      id = R.id.video_frame_layout;
      FrameLayout videoFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameLayout == null) {
        break missingId;
      }

      id = R.id.video_history_btn;
      ImageButton videoHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoHistoryBtn == null) {
        break missingId;
      }

      id = R.id.video_iv_preset;
      ImageView videoIvPreset = ViewBindings.findChildViewById(rootView, id);
      if (videoIvPreset == null) {
        break missingId;
      }

      id = R.id.video_loading;
      VideoLoadingView videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.video_mb_play;
      ImageButton videoMbPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoMbPlay == null) {
        break missingId;
      }

      id = R.id.video_passwd_check;
      Button videoPasswdCheck = ViewBindings.findChildViewById(rootView, id);
      if (videoPasswdCheck == null) {
        break missingId;
      }

      id = R.id.video_passwd_container;
      LinearLayout videoPasswdContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPasswdContainer == null) {
        break missingId;
      }

      id = R.id.video_passwd_edit;
      XEditText videoPasswdEdit = ViewBindings.findChildViewById(rootView, id);
      if (videoPasswdEdit == null) {
        break missingId;
      }

      // Looked up as a plain View, because only the binding class applied next needs the concrete
      // type of the included layout's root.
      id = R.id.video_play_offline_layout;
      View videoPlayOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayOfflineLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the remaining lookups
      // run. If a later lookup fails, this object is discarded along with the views already found.
      VideoPlayOfflineBinding binding_videoPlayOfflineLayout = VideoPlayOfflineBinding.bind(videoPlayOfflineLayout);

      id = R.id.video_ptz_switch;
      ImageButton videoPtzSwitch = ViewBindings.findChildViewById(rootView, id);
      if (videoPtzSwitch == null) {
        break missingId;
      }

      id = R.id.video_quick_capture;
      ImageButton videoQuickCapture = ViewBindings.findChildViewById(rootView, id);
      if (videoQuickCapture == null) {
        break missingId;
      }

      id = R.id.video_record_iv;
      ImageButton videoRecordIv = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordIv == null) {
        break missingId;
      }

      id = R.id.video_record_time_cl;
      ConstraintLayout videoRecordTimeCl = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordTimeCl == null) {
        break missingId;
      }

      id = R.id.video_record_time_tv;
      TextView videoRecordTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordTimeTv == null) {
        break missingId;
      }

      id = R.id.video_rewind_btn;
      ImageButton videoRewindBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoRewindBtn == null) {
        break missingId;
      }

      id = R.id.video_span;
      ImageButton videoSpan = ViewBindings.findChildViewById(rootView, id);
      if (videoSpan == null) {
        break missingId;
      }

      id = R.id.video_temp_photo;
      ImageButton videoTempPhoto = ViewBindings.findChildViewById(rootView, id);
      if (videoTempPhoto == null) {
        break missingId;
      }

      id = R.id.wave_iv;
      LottieAnimationView waveIv = ViewBindings.findChildViewById(rootView, id);
      if (waveIv == null) {
        break missingId;
      }

      id = R.id.wave_rl;
      RelativeLayout waveRl = ViewBindings.findChildViewById(rootView, id);
      if (waveRl == null) {
        break missingId;
      }

      id = R.id.wave_second_tv;
      TextView waveSecondTv = ViewBindings.findChildViewById(rootView, id);
      if (waveSecondTv == null) {
        break missingId;
      }

      // Last required child: once this lookup succeeds, no path through the block leads to the
      // exception below.
      id = R.id.zoom_btn;
      ImageButton zoomBtn = ViewBindings.findChildViewById(rootView, id);
      if (zoomBtn == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The arguments follow the
      // constructor's parameter order one for one. The root is passed twice, once cast as rootView
      // and once as the earlier videoContainer, and the nested binding goes where
      // videoPlayOfflineLayout is expected.
      return new FragmentVideoPlayFloatingBinding((RelativeLayout) rootView, audioIv,
          closeHistoryIv, coverIv, deviceCostView, horizonTitleTv, ivCameraBottom, ivCameraLeft,
          ivCameraRight, ivCameraUp, ivRobotForward, ivRobotLeft, ivRobotRight, lastVideoIv, llRobot,
          nextVideoIv, playTextureView, quickIv, recordDateTv, recordTimeFormatTv,
          recordTimeSelectTv, rightOperateCl, rlCameraPtz, scaleTv, showRulerIb, tagRecordTimeIv,
          tvWaterMark, videoContainer, videoContainerBottom, videoContainerBottomPause,
          videoContainerBottomPicrec, videoContainerBottomQuickshot, videoContainerBottomResolution,
          videoContainerBottomSpeed, videoContainerBottomTalkback, videoContainerBottomVolume,
          videoContainerBottomZoomin, videoContainerPtz, videoContainerRlt, videoContainerTitle,
          videoFastForwardBtn, videoFrameLayout, videoHistoryBtn, videoIvPreset, videoLoading,
          videoMbPlay, videoPasswdCheck, videoPasswdContainer, videoPasswdEdit,
          binding_videoPlayOfflineLayout, videoPtzSwitch, videoQuickCapture, videoRecordIv,
          videoRecordTimeCl, videoRecordTimeTv, videoRewindBtn, videoSpan, videoTempPhoto, waveIv,
          waveRl, waveSecondTv, zoomBtn);
    }
    // id still holds the last id that was tried, which is the first one not found. getResourceName
    // turns it into the package:type/entry form. For example, a missing zoom button gives
    // something like "com.oblaria.lib_video:id/zoom_btn". Use that form to locate the view in the
    // layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, never a null return. For example, if audio_iv is absent,
    // the block breaks right after the first assignment, so id is R.id.audio_iv, the message names
    // that entry, and no later child is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
