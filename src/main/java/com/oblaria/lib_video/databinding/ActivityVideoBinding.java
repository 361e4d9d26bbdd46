package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.dallalix.lib_video.widget.DeviceCostView;
import com.dallalix.lib_video.widget.DisCheckBox;
import com.google.android.material.tabs.TabLayout;
import com.oblaria.lib_video.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.WifiSignalView;
import com.teldatro.widget.cruises.CircleControlView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Holds the views of activity_video. Every public field is set once bind returns; the toolbar views
 * of the included view_toolbar are bound separately by ViewToolbarBinding.
 */
public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout addEventLayout;

  @NonNull
  public final AppCompatCheckBox aiEventCheckBox;

  @NonNull
  public final FrameLayout aiTaskLayout;

  @NonNull
  public final AppCompatImageButton btnVideoAudio;

  @NonNull
  public final BorderTextView btvAdd;

  @NonNull
  public final BorderTextView btvClose;

  @NonNull
  public final CircleControlView circleControlView;

  @NonNull
  public final ImageView closePtzIv;

  @NonNull
  public final ConstraintLayout cslMark;

  @NonNull
  public final ConstraintLayout cslPassenger;

  @NonNull
  public final ConstraintLayout cslTip;

  @NonNull
  public final ConstraintLayout cslWifi;

  @NonNull
  public final DeviceCostView deviceCostView;

  @NonNull
  public final FrameLayout eventLayout;

  @NonNull
  public final FrameLayout flContentContainer;

  @NonNull
  public final FrameLayout flMark;

  @NonNull
  public final FrameLayout flutterContainer;

  @NonNull
  public final IndicatorSeekBar indicatorSeekBar;

  @NonNull
  public final ImageView ivCameraBottom;

  @NonNull
  public final ImageView ivCameraLeft;

  @NonNull
  public final ImageView ivCameraRight;

  @NonNull
  public final ImageView ivCameraUp;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llAiTask;

  @NonNull
  public final LinearLayout llPopwindowArea;

  @NonNull
  public final LinearLayout llTopMark;

  @NonNull
  public final LottieAnimationView lottieAiScanning;

  @NonNull
  public final TextView ptzFlexibilityTv;

  @NonNull
  public final RelativeLayout rlCameraPtz;

  @NonNull
  public final RelativeLayout rlRobot;

  @NonNull
  public final ConstraintLayout rlVideoPtz;

  @NonNull
  public final ViewStub rulerViewStub;

  @NonNull
  public final RecyclerView rvMark;

  @NonNull
  public final ConstraintLayout stepLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEnterStoreNum;

  @NonNull
  public final TextView tvPassThroughStoreNum;

  @NonNull
  public final TextView tvRobotForward;

  @NonNull
  public final TextView tvRobotLeft;

  @NonNull
  public final TextView tvRobotRight;

  @NonNull
  public final TextView tvTipDetection;

  @NonNull
  public final RelativeLayout videoAudioLayout;

  @NonNull
  public final AppCompatCheckBox videoContainerBottomAudio;

  @NonNull
  public final AppCompatTextView videoContainerBottomSnapshot;

  @NonNull
  public final FrameLayout videoContainerLayout;

  @NonNull
  public final LinearLayout videoControlLayout;

  @NonNull
  public final FrameLayout videoDownloadLayout;

  @NonNull
  public final DisCheckBox videoMendianDeviceManager;

  @NonNull
  public final AppCompatCheckBox videoMendianVideoDownload;

  @NonNull
  public final FrameLayout videoPictureLayout;

  @NonNull
  public final AppCompatTextView videoQuickCapture;

  @NonNull
  public final TextView videoRemoteCruise;

  @NonNull
  public final AppCompatCheckBox videoRobotControl;

  @NonNull
  public final FrameLayout videoScanLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final WifiSignalView wifiSignalView;

  private ActivityVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout addEventLayout,
      @NonNull AppCompatCheckBox aiEventCheckBox,
      @NonNull FrameLayout aiTaskLayout,
      @NonNull AppCompatImageButton btnVideoAudio,
      @NonNull BorderTextView btvAdd,
      @NonNull BorderTextView btvClose,
      @NonNull CircleControlView circleControlView,
      @NonNull ImageView closePtzIv,
      @NonNull ConstraintLayout cslMark,
      @NonNull ConstraintLayout cslPassenger,
      @NonNull ConstraintLayout cslTip,
      @NonNull ConstraintLayout cslWifi,
      @NonNull DeviceCostView deviceCostView,
      @NonNull FrameLayout eventLayout,
      @NonNull FrameLayout flContentContainer,
      @NonNull FrameLayout flMark,
      @NonNull FrameLayout flutterContainer,
      @NonNull IndicatorSeekBar indicatorSeekBar,
      @NonNull ImageView ivCameraBottom,
      @NonNull ImageView ivCameraLeft,
      @NonNull ImageView ivCameraRight,
      @NonNull ImageView ivCameraUp,
      @NonNull ImageView ivSwitch,
      @NonNull LinearLayout llAiTask,
      @NonNull LinearLayout llPopwindowArea,
      @NonNull LinearLayout llTopMark,
      @NonNull LottieAnimationView lottieAiScanning,
      @NonNull TextView ptzFlexibilityTv,
      @NonNull RelativeLayout rlCameraPtz,
      @NonNull RelativeLayout rlRobot,
      @NonNull ConstraintLayout rlVideoPtz,
      @NonNull ViewStub rulerViewStub,
      @NonNull RecyclerView rvMark,
      @NonNull ConstraintLayout stepLayout,
      @NonNull TabLayout tabLayout,
      @NonNull TextView tvCount,
      @NonNull TextView tvEnterStoreNum,
      @NonNull TextView tvPassThroughStoreNum,
      @NonNull TextView tvRobotForward,
      @NonNull TextView tvRobotLeft,
      @NonNull TextView tvRobotRight,
      @NonNull TextView tvTipDetection,
      @NonNull RelativeLayout videoAudioLayout,
      @NonNull AppCompatCheckBox videoContainerBottomAudio,
      @NonNull AppCompatTextView videoContainerBottomSnapshot,
      @NonNull FrameLayout videoContainerLayout,
      @NonNull LinearLayout videoControlLayout,
      @NonNull FrameLayout videoDownloadLayout,
      @NonNull DisCheckBox videoMendianDeviceManager,
      @NonNull AppCompatCheckBox videoMendianVideoDownload,
      @NonNull FrameLayout videoPictureLayout,
      @NonNull AppCompatTextView videoQuickCapture,
      @NonNull TextView videoRemoteCruise,
      @NonNull AppCompatCheckBox videoRobotControl,
      @NonNull FrameLayout videoScanLayout,
      @NonNull ViewPager viewPager,
      @NonNull WifiSignalView wifiSignalView) {
    this.rootView = rootView;
    this.addEventLayout = addEventLayout;
    this.aiEventCheckBox = aiEventCheckBox;
    this.aiTaskLayout = aiTaskLayout;
    this.btnVideoAudio = btnVideoAudio;
    this.btvAdd = btvAdd;
    this.btvClose = btvClose;
    this.circleControlView = circleControlView;
    this.closePtzIv = closePtzIv;
    this.cslMark = cslMark;
    this.cslPassenger = cslPassenger;
    this.cslTip = cslTip;
    this.cslWifi = cslWifi;
    this.deviceCostView = deviceCostView;
    this.eventLayout = eventLayout;
    this.flContentContainer = flContentContainer;
    this.flMark = flMark;
    this.flutterContainer = flutterContainer;
    this.indicatorSeekBar = indicatorSeekBar;
    this.ivCameraBottom = ivCameraBottom;
    this.ivCameraLeft = ivCameraLeft;
    this.ivCameraRight = ivCameraRight;
    this.ivCameraUp = ivCameraUp;
    this.ivSwitch = ivSwitch;
    this.llAiTask = llAiTask;
    this.llPopwindowArea = llPopwindowArea;
    this.llTopMark = llTopMark;
    this.lottieAiScanning = lottieAiScanning;
    this.ptzFlexibilityTv = ptzFlexibilityTv;
    this.rlCameraPtz = rlCameraPtz;
    this.rlRobot = rlRobot;
    this.rlVideoPtz = rlVideoPtz;
    this.rulerViewStub = rulerViewStub;
    this.rvMark = rvMark;
    this.stepLayout = stepLayout;
    this.tabLayout = tabLayout;
    this.tvCount = tvCount;
    this.tvEnterStoreNum = tvEnterStoreNum;
    this.tvPassThroughStoreNum = tvPassThroughStoreNum;
    this.tvRobotForward = tvRobotForward;
    this.tvRobotLeft = tvRobotLeft;
    this.tvRobotRight = tvRobotRight;
    this.tvTipDetection = tvTipDetection;
    this.videoAudioLayout = videoAudioLayout;
    this.videoContainerBottomAudio = videoContainerBottomAudio;
    this.videoContainerBottomSnapshot = videoContainerBottomSnapshot;
    this.videoContainerLayout = videoContainerLayout;
    this.videoControlLayout = videoControlLayout;
    this.videoDownloadLayout = videoDownloadLayout;
    this.videoMendianDeviceManager = videoMendianDeviceManager;
    this.videoMendianVideoDownload = videoMendianVideoDownload;
    this.videoPictureLayout = videoPictureLayout;
    this.videoQuickCapture = videoQuickCapture;
    this.videoRemoteCruise = videoRemoteCruise;
    this.videoRobotControl = videoRobotControl;
    this.videoScanLayout = videoScanLayout;
    this.viewPager = viewPager;
    this.wifiSignalView = wifiSignalView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.add_event_layout;
      FrameLayout addEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (addEventLayout == null) {
        break missingId;
      }

      id = R.id.ai_event_check_box;
      AppCompatCheckBox aiEventCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (aiEventCheckBox == null) {
        break missingId;
      }

      id = R.id.ai_task_layout;
      FrameLayout aiTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiTaskLayout == null) {
        break missingId;
      }

      id = R.id.btn_video_audio;
      AppCompatImageButton btnVideoAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoAudio == null) {
        break missingId;
      }

      id = R.id.btv_add;
      BorderTextView btvAdd = ViewBindings.findChildViewById(rootView, id);
      if (btvAdd == null) {
        break missingId;
      }

      id = R.id.btv_close;
      BorderTextView btvClose = ViewBindings.findChildViewById(rootView, id);
      if (btvClose == null) {
        break missingId;
      }

      id = R.id.circle_control_view;
      CircleControlView circleControlView = ViewBindings.findChildViewById(rootView, id);
      if (circleControlView == null) {
        break missingId;
      }

      id = R.id.close_ptz_iv;
      ImageView closePtzIv = ViewBindings.findChildViewById(rootView, id);
      if (closePtzIv == null) {
        break missingId;
      }

      id = R.id.csl_mark;
      ConstraintLayout cslMark = ViewBindings.findChildViewById(rootView, id);
      if (cslMark == null) {
        break missingId;
      }

      id = R.id.csl_passenger;
      ConstraintLayout cslPassenger = ViewBindings.findChildViewById(rootView, id);
      if (cslPassenger == null) {
        break missingId;
      }

      id = R.id.csl_tip;
      ConstraintLayout cslTip = ViewBindings.findChildViewById(rootView, id);
      if (cslTip == null) {
        break missingId;
      }

      id = R.id.csl_wifi;
      ConstraintLayout cslWifi = ViewBindings.findChildViewById(rootView, id);
      if (cslWifi == null) {
        break missingId;
      }

      id = R.id.device_cost_view;
      DeviceCostView deviceCostView = ViewBindings.findChildViewById(rootView, id);
      if (deviceCostView == null) {
        break missingId;
      }

      id = R.id.event_layout;
      FrameLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.fl_content_container;
      FrameLayout flContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContentContainer == null) {
        break missingId;
      }

      id = R.id.fl_mark;
      FrameLayout flMark = ViewBindings.findChildViewById(rootView, id);
      if (flMark == null) {
        break missingId;
      }

      id = R.id.flutter_container;
      FrameLayout flutterContainer = ViewBindings.findChildViewById(rootView, id);
      if (flutterContainer == null) {
        break missingId;
      }

      id = R.id.indicator_seek_bar;
      IndicatorSeekBar indicatorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSeekBar == null) {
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

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_ai_task;
      LinearLayout llAiTask = ViewBindings.findChildViewById(rootView, id);
      if (llAiTask == null) {
        break missingId;
      }

      id = R.id.ll_popwindow_area;
      LinearLayout llPopwindowArea = ViewBindings.findChildViewById(rootView, id);
      if (llPopwindowArea == null) {
        break missingId;
      }

      id = R.id.ll_top_mark;
      LinearLayout llTopMark = ViewBindings.findChildViewById(rootView, id);
      if (llTopMark == null) {
        break missingId;
      }

      id = R.id.lottie_ai_scanning;
      LottieAnimationView lottieAiScanning = ViewBindings.findChildViewById(rootView, id);
      if (lottieAiScanning == null) {
        break missingId;
      }

      id = R.id.ptz_flexibility_tv;
      TextView ptzFlexibilityTv = ViewBindings.findChildViewById(rootView, id);
      if (ptzFlexibilityTv == null) {
        break missingId;
      }

      id = R.id.rl_camera_ptz;
      RelativeLayout rlCameraPtz = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraPtz == null) {
        break missingId;
      }

      id = R.id.rl_robot;
      RelativeLayout rlRobot = ViewBindings.findChildViewById(rootView, id);
      if (rlRobot == null) {
        break missingId;
      }

      id = R.id.rl_video_ptz;
      ConstraintLayout rlVideoPtz = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoPtz == null) {
        break missingId;
      }

      id = R.id.ruler_view_stub;
      ViewStub rulerViewStub = ViewBindings.findChildViewById(rootView, id);
      if (rulerViewStub == null) {
        break missingId;
      }

      id = R.id.rv_mark;
      RecyclerView rvMark = ViewBindings.findChildViewById(rootView, id);
      if (rvMark == null) {
        break missingId;
      }

      id = R.id.step_layout;
      ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_enter_store_num;
      TextView tvEnterStoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterStoreNum == null) {
        break missingId;
      }

      id = R.id.tv_pass_through_store_num;
      TextView tvPassThroughStoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPassThroughStoreNum == null) {
        break missingId;
      }

      id = R.id.tv_robot_forward;
      TextView tvRobotForward = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotForward == null) {
        break missingId;
      }

      id = R.id.tv_robot_left;
      TextView tvRobotLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotLeft == null) {
        break missingId;
      }

      id = R.id.tv_robot_right;
      TextView tvRobotRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotRight == null) {
        break missingId;
      }

      id = R.id.tv_tip_detection;
      TextView tvTipDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDetection == null) {
        break missingId;
      }

      id = R.id.video_audio_layout;
      RelativeLayout videoAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoAudioLayout == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_audio;
      AppCompatCheckBox videoContainerBottomAudio = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomAudio == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_snapshot;
      AppCompatTextView videoContainerBottomSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomSnapshot == null) {
        break missingId;
      }

      id = R.id.video_container_layout;
      FrameLayout videoContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerLayout == null) {
        break missingId;
      }

      id = R.id.video_control_layout;
      LinearLayout videoControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoControlLayout == null) {
        break missingId;
      }

      id = R.id.video_download_layout;
      FrameLayout videoDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoDownloadLayout == null) {
        break missingId;
      }

      id = R.id.video_mendian_device_manager;
      DisCheckBox videoMendianDeviceManager = ViewBindings.findChildViewById(rootView, id);
      if (videoMendianDeviceManager == null) {
        break missingId;
      }

      id = R.id.video_mendian_video_download;
      AppCompatCheckBox videoMendianVideoDownload = ViewBindings.findChildViewById(rootView, id);
      if (videoMendianVideoDownload == null) {
        break missingId;
      }

      id = R.id.video_picture_layout;
      FrameLayout videoPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPictureLayout == null) {
        break missingId;
      }

      id = R.id.video_quick_capture;
      AppCompatTextView videoQuickCapture = ViewBindings.findChildViewById(rootView, id);
      if (videoQuickCapture == null) {
        break missingId;
      }

      id = R.id.video_remote_cruise;
      TextView videoRemoteCruise = ViewBindings.findChildViewById(rootView, id);
      if (videoRemoteCruise == null) {
        break missingId;
      }

      id = R.id.video_robot_control;
      AppCompatCheckBox videoRobotControl = ViewBindings.findChildViewById(rootView, id);
      if (videoRobotControl == null) {
        break missingId;
      }

      id = R.id.video_scan_layout;
      FrameLayout videoScanLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoScanLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wifi_signal_view;
      WifiSignalView wifiSignalView = ViewBindings.findChildViewById(rootView, id);
      if (wifiSignalView == null) {
        break missingId;
      }

      return new ActivityVideoBinding((RelativeLayout) rootView, addEventLayout, aiEventCheckBox, aiTaskLayout, btnVideoAudio, btvAdd, btvClose, circleControlView, closePtzIv, cslMark, cslPassenger, cslTip, cslWifi, deviceCostView, eventLayout, flContentContainer, flMark, flutterContainer, indicatorSeekBar, ivCameraBottom, ivCameraLeft, ivCameraRight, ivCameraUp, ivSwitch, llAiTask, llPopwindowArea, llTopMark, lottieAiScanning, ptzFlexibilityTv, rlCameraPtz, rlRobot, rlVideoPtz, rulerViewStub, rvMark, stepLayout, tabLayout, tvCount, tvEnterStoreNum, tvPassThroughStoreNum, tvRobotForward, tvRobotLeft, tvRobotRight, tvTipDetection, videoAudioLayout, videoContainerBottomAudio, videoContainerBottomSnapshot, videoContainerLayout, videoControlLayout, videoDownloadLayout, videoMendianDeviceManager, videoMendianVideoDownload, videoPictureLayout, videoQuickCapture, videoRemoteCruise, videoRobotControl, videoScanLayout, viewPager, wifiSignalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
