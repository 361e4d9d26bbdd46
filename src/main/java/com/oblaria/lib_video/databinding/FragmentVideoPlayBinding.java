/*
 * Inflates or wraps the fragment_video_play layout, whose root is a DrawerLayout, and exposes its
 * identified views as typed final fields. Both inflate overloads end in bind, and bind resolves
 * each required ID under the root with ViewBindings.findChildViewById. If any lookup returns null,
 * bind throws a NullPointerException naming that ID. If all succeed, it hands every reference to
 * the private constructor, which stores them once. The view under video_play_offline_layout is
 * wrapped in its own VideoPlayOfflineBinding instead of being kept as a plain View. No state is
 * changed after construction.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oblaria.lib_video.R;
import com.dallalix.lib_video.widget.VideoLoadingView;
import com.dallalix.lib_video.widget.VideoPlayView;
import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.ScreenShotQuickView;
import com.teldatro.widget.ScreenshotNotifyView;
import com.teldatro.widget.XEditText;
import com.teldatro.widget.cruises.CircleControlView;
import com.teldatro.widget.cruises.CirclePtzView;

/**
 * Implements ViewBinding so generic callers can reach the root through getRoot. The root is typed
 * as DrawerLayout rather than View, so callers that know this class get drawer methods without a
 * cast.
 */
public final class FragmentVideoPlayBinding implements ViewBinding {
  /**
   * Backing field for getRoot. It is the same object as drawableLayout, because bind passes the
   * same rootView reference, cast to DrawerLayout, for both constructor arguments.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * None of these fields can be null once an instance exists. bind only reaches the constructor
   * after every lookup has returned non-null, so callers need no null checks on any field.
   */
  @NonNull
  public final ImageView audioIv;

  @NonNull
  public final RelativeLayout circleControlRl;

  @NonNull
  public final CircleControlView circleControlView;

  @NonNull
  public final ImageView circleTurnLeftIv;

  @NonNull
  public final ImageView circleTurnRightIv;

  @NonNull
  public final ImageView closeHistoryIv;

  /**
   * Unlike the other view fields, this one is not found by ID. bind casts the root view itself
   * into it, so it is the same reference as rootView and getRoot().
   */
  @NonNull
  public final DrawerLayout drawableLayout;

  @NonNull
  public final ImageView flowIv;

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
  public final ScrollView presetScrollView;

  @NonNull
  public final TextView ptzFlexibilityTv;

  @NonNull
  public final ImageView quickIv;

  @NonNull
  public final RelativeLayout quickRl;

  @NonNull
  public final ImageView quickTempIv;

  @NonNull
  public final TextView recordDateTv;

  @NonNull
  public final TextView recordTimeFormatTv;

  @NonNull
  public final BorderTextView recordTimeSelectTv;

  @NonNull
  public final TextView recordingTv;

  @NonNull
  public final ConstraintLayout rightOperateCl;

  @NonNull
  public final RelativeLayout rlCameraPtz;

  @NonNull
  public final TextView scaleTv;

  @NonNull
  public final ScreenShotQuickView screenQuickView;

  @NonNull
  public final ImageButton showRulerIb;

  @NonNull
  public final ScreenshotNotifyView snvview;

  @NonNull
  public final ImageView tagRecordTimeIv;

  /**
   * The field name keeps the spelling of its layout ID, textture_preset_grid. Renaming the field
   * without renaming the ID would break the R.id reference that bind uses.
   */
  @NonNull
  public final NoneScrollGridView textturePresetGrid;

  @NonNull
  public final TextView tvWaterMark;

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
  public final RelativeLayout videoContainerTitle;

  @NonNull
  public final ImageButton videoFastForwardBtn;

  @NonNull
  public final ImageButton videoHistoryBtn;

  @NonNull
  public final ImageView videoIvPreset;

  @NonNull
  public final VideoLoadingView videoLoading;

  @NonNull
  public final LinearLayout videoLoadingView;

  @NonNull
  public final AppCompatImageView videoMbPlay;

  @NonNull
  public final Button videoPasswdCheck;

  @NonNull
  public final LinearLayout videoPasswdContainer;

  @NonNull
  public final XEditText videoPasswdEdit;

  @NonNull
  public final VideoPlayView videoPlPlayView;

  /**
   * Holds a nested binding, not a View. Views inside the included offline layout are reached
   * through this object's own fields, not through fields of this class.
   */
  @NonNull
  public final VideoPlayOfflineBinding videoPlayOfflineLayout;

  @NonNull
  public final TextView videoPtzSpeed;

  @NonNull
  public final ImageButton videoPtzSwitch;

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

  /**
   * Last of the required views. It is also the last ID that bind checks before it builds the
   * binding.
   */
  @NonNull
  public final CirclePtzView zoomPtzView;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate overloads. This
   * ensures every argument has already passed a non-null check. Parameters follow the same
   * ascending-by-ID-name order as the fields and the lookups in bind. A new view has to be added
   * to all three in matching positions, or a positional argument will land in the wrong field.
   */
  private FragmentVideoPlayBinding(@NonNull DrawerLayout rootView, @NonNull ImageView audioIv,
      @NonNull RelativeLayout circleControlRl, @NonNull CircleControlView circleControlView,
      @NonNull ImageView circleTurnLeftIv, @NonNull ImageView circleTurnRightIv,
      @NonNull ImageView closeHistoryIv, @NonNull DrawerLayout drawableLayout,
      @NonNull ImageView flowIv, @NonNull TextView horizonTitleTv, @NonNull ImageView ivCameraBottom,
      @NonNull ImageView ivCameraLeft, @NonNull ImageView ivCameraRight,
      @NonNull ImageView ivCameraUp, @NonNull ImageView ivRobotForward,
      @NonNull ImageView ivRobotLeft, @NonNull ImageView ivRobotRight,
      @NonNull ImageView lastVideoIv, @NonNull RelativeLayout llRobot,
      @NonNull ImageView nextVideoIv, @NonNull ScrollView presetScrollView,
      @NonNull TextView ptzFlexibilityTv, @NonNull ImageView quickIv,
      @NonNull RelativeLayout quickRl, @NonNull ImageView quickTempIv,
      @NonNull TextView recordDateTv, @NonNull TextView recordTimeFormatTv,
      @NonNull BorderTextView recordTimeSelectTv, @NonNull TextView recordingTv,
      @NonNull ConstraintLayout rightOperateCl, @NonNull RelativeLayout rlCameraPtz,
      @NonNull TextView scaleTv, @NonNull ScreenShotQuickView screenQuickView,
      @NonNull ImageButton showRulerIb, @NonNull ScreenshotNotifyView snvview,
      @NonNull ImageView tagRecordTimeIv, @NonNull NoneScrollGridView textturePresetGrid,
      @NonNull TextView tvWaterMark, @NonNull RelativeLayout videoContainerBottom,
      @NonNull ImageButton videoContainerBottomPause,
      @NonNull TextView videoContainerBottomPicrec,
      @NonNull ImageButton videoContainerBottomQuickshot,
      @NonNull TextView videoContainerBottomResolution,
      @NonNull TextView videoContainerBottomSpeed,
      @NonNull ImageButton videoContainerBottomTalkback,
      @NonNull ImageButton videoContainerBottomVolume,
      @NonNull ImageButton videoContainerBottomZoomin, @NonNull LinearLayout videoContainerPtz,
      @NonNull RelativeLayout videoContainerTitle, @NonNull ImageButton videoFastForwardBtn,
      @NonNull ImageButton videoHistoryBtn, @NonNull ImageView videoIvPreset,
      @NonNull VideoLoadingView videoLoading, @NonNull LinearLayout videoLoadingView,
      @NonNull AppCompatImageView videoMbPlay, @NonNull Button videoPasswdCheck,
      @NonNull LinearLayout videoPasswdContainer, @NonNull XEditText videoPasswdEdit,
      @NonNull VideoPlayView videoPlPlayView, @NonNull VideoPlayOfflineBinding videoPlayOfflineLayout,
      @NonNull TextView videoPtzSpeed, @NonNull ImageButton videoPtzSwitch,
      @NonNull ImageButton videoRecordIv, @NonNull ConstraintLayout videoRecordTimeCl,
      @NonNull TextView videoRecordTimeTv, @NonNull ImageButton videoRewindBtn,
      @NonNull ImageButton videoSpan, @NonNull ImageButton videoTempPhoto,
      @NonNull LottieAnimationView waveIv, @NonNull RelativeLayout waveRl,
      @NonNull TextView waveSecondTv, @NonNull CirclePtzView zoomPtzView) {
    // Plain field stores with no logic. Because every field is final, this constructor is the only
    // place any of them can be set.
    this.rootView = rootView;
    this.audioIv = audioIv;
    this.circleControlRl = circleControlRl;
    this.circleControlView = circleControlView;
    this.circleTurnLeftIv = circleTurnLeftIv;
    this.circleTurnRightIv = circleTurnRightIv;
    this.closeHistoryIv = closeHistoryIv;
    // Receives the same DrawerLayout instance that was just stored in rootView.
    this.drawableLayout = drawableLayout;
    this.flowIv = flowIv;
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
    this.presetScrollView = presetScrollView;
    this.ptzFlexibilityTv = ptzFlexibilityTv;
    this.quickIv = quickIv;
    this.quickRl = quickRl;
    this.quickTempIv = quickTempIv;
    this.recordDateTv = recordDateTv;
    this.recordTimeFormatTv = recordTimeFormatTv;
    this.recordTimeSelectTv = recordTimeSelectTv;
    this.recordingTv = recordingTv;
    this.rightOperateCl = rightOperateCl;
    this.rlCameraPtz = rlCameraPtz;
    this.scaleTv = scaleTv;
    this.screenQuickView = screenQuickView;
    this.showRulerIb = showRulerIb;
    this.snvview = snvview;
    this.tagRecordTimeIv = tagRecordTimeIv;
    this.textturePresetGrid = textturePresetGrid;
    this.tvWaterMark = tvWaterMark;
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
    this.videoContainerTitle = videoContainerTitle;
    this.videoFastForwardBtn = videoFastForwardBtn;
    this.videoHistoryBtn = videoHistoryBtn;
    this.videoIvPreset = videoIvPreset;
    this.videoLoading = videoLoading;
    this.videoLoadingView = videoLoadingView;
    this.videoMbPlay = videoMbPlay;
    this.videoPasswdCheck = videoPasswdCheck;
    this.videoPasswdContainer = videoPasswdContainer;
    this.videoPasswdEdit = videoPasswdEdit;
    this.videoPlPlayView = videoPlPlayView;
    // Stores the nested binding that bind built from the offline layout's root view, not the raw
    // view itself.
    this.videoPlayOfflineLayout = videoPlayOfflineLayout;
    this.videoPtzSpeed = videoPtzSpeed;
    this.videoPtzSwitch = videoPtzSwitch;
    this.videoRecordIv = videoRecordIv;
    this.videoRecordTimeCl = videoRecordTimeCl;
    this.videoRecordTimeTv = videoRecordTimeTv;
    this.videoRewindBtn = videoRewindBtn;
    this.videoSpan = videoSpan;
    this.videoTempPhoto = videoTempPhoto;
    this.waveIv = waveIv;
    this.waveRl = waveRl;
    this.waveSecondTv = waveSecondTv;
    this.zoomPtzView = zoomPtzView;
  }

  /**
   * Covariant override of ViewBinding.getRoot. It returns the stored DrawerLayout, so callers can
   * pass it straight to setContentView or return it from a fragment's view-creation step.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent. With a null parent, LayoutInflater cannot build
   * layout params for the root from a parent type, so the root's XML layout attributes are not
   * turned into params until the view is added somewhere.
   */
  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToParent must be false here. The three-argument form calls parent.addView when it is
    // true, and parent is null in this call.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call goes through
   * it. When it is false, parent may be null and is only used to shape the root's layout params.
   */
  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for the inflater's own attach flag. The root view itself is therefore
    // returned, never the parent, which is what bind needs to look up children and cast to
    // DrawerLayout. Passing parent still lets the inflater create layout params that match the
    // parent's type.
    View root = inflater.inflate(R.layout.fragment_video_play, parent, false);
    // Attaching is done by hand after inflation. addView appends the root as the last child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment. A missing view therefore throws only after the root has already
    // been added to parent. The lookups search under root, so the parent's other children are
    // never matched.
    return bind(root);
  }

  /**
   * Wraps a view that was already inflated from this layout, such as the one a fragment receives.
   * rootView must be a DrawerLayout, or the cast throws ClassCastException. Every listed ID must
   * be present beneath rootView, or a NullPointerException is thrown. Lookups run in ascending
   * order of ID name, so the error always names the alphabetically first missing ID. For example,
   * if both quick_rl and wave_rl are absent, the lookups stop at quick_rl and the message names
   * it, never reaching wave_rl.
   */
  @NonNull
  public static FragmentVideoPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // Labeled block used as a single failure exit. Each break jumps past the return to the shared
    // error code after the block, so the success path and the error path never mix.
    missingId: {
      id = R.id.audio_iv;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the ID. Its generic return is cast at this assignment, so a view with the right ID but an
      // unrelated widget type would fail here with ClassCastException rather than null.
      ImageView audioIv = ViewBindings.findChildViewById(rootView, id);
      // A null result means the ID is absent under rootView. id still holds R.id.audio_iv at this
      // point, so the error names this view.
      if (audioIv == null) {
        break missingId;
      }

      id = R.id.circle_control_rl;
      RelativeLayout circleControlRl = ViewBindings.findChildViewById(rootView, id);
      if (circleControlRl == null) {
        break missingId;
      }

      id = R.id.circle_control_view;
      CircleControlView circleControlView = ViewBindings.findChildViewById(rootView, id);
      if (circleControlView == null) {
        break missingId;
      }

      id = R.id.circle_turn_left_iv;
      ImageView circleTurnLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (circleTurnLeftIv == null) {
        break missingId;
      }

      id = R.id.circle_turn_right_iv;
      ImageView circleTurnRightIv = ViewBindings.findChildViewById(rootView, id);
      if (circleTurnRightIv == null) {
        break missingId;
      }

      id = R.id.close_history_iv;
      ImageView closeHistoryIv = ViewBindings.findChildViewById(rootView, id);
      if (closeHistoryIv == null) {
        break missingId;
      }

      // The root is cast here rather than found by ID, so no null check or id update is needed. If
      // rootView is not a DrawerLayout, ClassCastException is thrown, but only after the six
      // earlier lookups have succeeded. Otherwise their NullPointerException comes first.
      DrawerLayout drawableLayout = (DrawerLayout) rootView;

      // Lookups resume in the same alphabetical order. Inserting a new ID out of order would still
      // work, but it would change which ID is reported when several are missing.
      id = R.id.flow_iv;
      ImageView flowIv = ViewBindings.findChildViewById(rootView, id);
      if (flowIv == null) {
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

      // Despite the ll prefix in its name, this ID is read as a RelativeLayout. The assignment
      // cast checks the real widget type, not the name.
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

      id = R.id.preset_scroll_view;
      ScrollView presetScrollView = ViewBindings.findChildViewById(rootView, id);
      if (presetScrollView == null) {
        break missingId;
      }

      id = R.id.ptz_flexibility_tv;
      TextView ptzFlexibilityTv = ViewBindings.findChildViewById(rootView, id);
      if (ptzFlexibilityTv == null) {
        break missingId;
      }

      id = R.id.quick_iv;
      ImageView quickIv = ViewBindings.findChildViewById(rootView, id);
      if (quickIv == null) {
        break missingId;
      }

      id = R.id.quick_rl;
      RelativeLayout quickRl = ViewBindings.findChildViewById(rootView, id);
      if (quickRl == null) {
        break missingId;
      }

      id = R.id.quick_temp_iv;
      ImageView quickTempIv = ViewBindings.findChildViewById(rootView, id);
      if (quickTempIv == null) {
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
      BorderTextView recordTimeSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeSelectTv == null) {
        break missingId;
      }

      id = R.id.recording_tv;
      TextView recordingTv = ViewBindings.findChildViewById(rootView, id);
      if (recordingTv == null) {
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

      id = R.id.screen_quick_view;
      ScreenShotQuickView screenQuickView = ViewBindings.findChildViewById(rootView, id);
      if (screenQuickView == null) {
        break missingId;
      }

      id = R.id.show_ruler_ib;
      ImageButton showRulerIb = ViewBindings.findChildViewById(rootView, id);
      if (showRulerIb == null) {
        break missingId;
      }

      id = R.id.snvview;
      ScreenshotNotifyView snvview = ViewBindings.findChildViewById(rootView, id);
      if (snvview == null) {
        break missingId;
      }

      id = R.id.tag_record_time_iv;
      ImageView tagRecordTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (tagRecordTimeIv == null) {
        break missingId;
      }

      // Read as NoneScrollGridView. The layout must declare this custom class, or a subclass of
      // it, at this ID, or the assignment cast fails.
      id = R.id.textture_preset_grid;
      NoneScrollGridView textturePresetGrid = ViewBindings.findChildViewById(rootView, id);
      if (textturePresetGrid == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      // Start of the video_container_bottom group. The container is checked first because its name
      // is a prefix of its children's IDs, not because it must be found before them. Each ID is
      // searched independently from rootView.
      id = R.id.video_container_bottom;
      RelativeLayout videoContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottom == null) {
        break missingId;
      }

      // Each control ID is searched from rootView, not from videoContainerBottom. The lookup
      // succeeds as long as the view is anywhere under the root, whichever container holds it.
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

      // The ptz and title containers sort after every video_container_bottom ID because b comes
      // before p and t. That is why they are checked here, after the bottom controls.
      id = R.id.video_container_ptz;
      LinearLayout videoContainerPtz = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerPtz == null) {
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

      id = R.id.video_loading_view;
      LinearLayout videoLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingView == null) {
        break missingId;
      }

      id = R.id.video_mb_play;
      AppCompatImageView videoMbPlay = ViewBindings.findChildViewById(rootView, id);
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

      // video_pl_play_view sorts before video_play_offline_layout because underscore precedes the
      // letter a in character order. This keeps the main play view ahead of the offline layout in
      // both the lookups and the constructor arguments.
      id = R.id.video_pl_play_view;
      VideoPlayView videoPlPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlPlayView == null) {
        break missingId;
      }

      // Looked up as a plain View, since its only use is as the root for the nested binding built
      // just below. The null check still routes through missingId, so an absent include gives the
      // same error format as any other view.
      id = R.id.video_play_offline_layout;
      View videoPlayOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayOfflineLayout == null) {
        break missingId;
      }
      // Resolves the included layout's own views through VideoPlayOfflineBinding.bind. Anything
      // that call throws propagates out of this method directly, bypassing the error path here. It
      // happens before video_ptz_speed and the later IDs are checked.
      VideoPlayOfflineBinding binding_videoPlayOfflineLayout = VideoPlayOfflineBinding.bind(videoPlayOfflineLayout);

      // Only reached if the nested binding was created. From here to the end, the remaining
      // lookups follow the same find, null-check and break pattern.
      id = R.id.video_ptz_speed;
      TextView videoPtzSpeed = ViewBindings.findChildViewById(rootView, id);
      if (videoPtzSpeed == null) {
        break missingId;
      }

      id = R.id.video_ptz_switch;
      ImageButton videoPtzSwitch = ViewBindings.findChildViewById(rootView, id);
      if (videoPtzSwitch == null) {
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

      // Final lookup. Once zoom_ptz_view is found, every required ID has been resolved, so nothing
      // else can hit the missingId exit.
      id = R.id.zoom_ptz_view;
      CirclePtzView zoomPtzView = ViewBindings.findChildViewById(rootView, id);
      if (zoomPtzView == null) {
        break missingId;
      }

      // Casts rootView to DrawerLayout a second time for the rootView field. It is the same object
      // already held in drawableLayout, so the two fields refer to one view. Arguments must stay
      // in the constructor's parameter order, because most share a type and a swap would still
      // compile.
      return new FragmentVideoPlayBinding((DrawerLayout) rootView, audioIv, circleControlRl,
          circleControlView, circleTurnLeftIv, circleTurnRightIv, closeHistoryIv, drawableLayout,
          flowIv, horizonTitleTv, ivCameraBottom, ivCameraLeft, ivCameraRight, ivCameraUp,
          ivRobotForward, ivRobotLeft, ivRobotRight, lastVideoIv, llRobot, nextVideoIv,
          presetScrollView, ptzFlexibilityTv, quickIv, quickRl, quickTempIv, recordDateTv,
          recordTimeFormatTv, recordTimeSelectTv, recordingTv, rightOperateCl, rlCameraPtz, scaleTv,
          screenQuickView, showRulerIb, snvview, tagRecordTimeIv, textturePresetGrid, tvWaterMark,
          videoContainerBottom, videoContainerBottomPause, videoContainerBottomPicrec,
          videoContainerBottomQuickshot, videoContainerBottomResolution, videoContainerBottomSpeed,
          videoContainerBottomTalkback, videoContainerBottomVolume, videoContainerBottomZoomin,
          videoContainerPtz, videoContainerTitle, videoFastForwardBtn, videoHistoryBtn,
          videoIvPreset, videoLoading, videoLoadingView, videoMbPlay, videoPasswdCheck,
          videoPasswdContainer, videoPasswdEdit, videoPlPlayView, binding_videoPlayOfflineLayout,
          videoPtzSpeed, videoPtzSwitch, videoRecordIv, videoRecordTimeCl, videoRecordTimeTv,
          videoRewindBtn, videoSpan, videoTempPhoto, waveIv, waveRl, waveSecondTv, zoomPtzView);
    }
    // Reached only through a break, so id holds the R.id value of the view that was not found.
    // getResourceName turns that number into a readable name of the form package:id/entry. For
    // example, a missing video_span gives a name ending in id/video_span. Because id always comes
    // from an R.id constant, the lookup refers to a resource declared in the app.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding. No instance exists with a null field,
    // and both inflate overloads fail the same way because they end in this method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
