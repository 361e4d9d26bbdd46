/*
 * Holds typed references to the 27 required child views of the fragment_train_media_player layout,
 * whose root is a ConstraintLayout. These include an ExoPlayer PlayerView, several custom player
 * views and seek and progress bars. inflate turns the layout resource into views and passes the
 * root to bind. bind resolves every child by id in a fixed order and constructs the holder only if
 * all of them are found. The holder just stores these references: it sets no listeners, text or
 * player state, so callers must wire up behaviour after obtaining it.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.teldatro.train.R;
import com.teldatro.train.player.helper.AudioAnimationView;
import com.teldatro.train.player.helper.GestureView;
import com.teldatro.train.player.helper.PlayerResolutionRatePopView;
import com.teldatro.train.player.helper.PlayerSpeedRatePopView;
import com.teldatro.widget.SimpleProgressBar;

public final class FragmentTrainMediaPlayerBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioAnimationView audioAnimationView;

  @NonNull
  public final TextView btnContinuePlay;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final FrameLayout flControlFeedback;

  @NonNull
  public final GestureView gestureView;

  @NonNull
  public final ImageView ibZoom;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final ImageView ivLoadingProgress;

  @NonNull
  public final TextView ivResolution;

  @NonNull
  public final TextView ivSpeed;

  @NonNull
  public final ConstraintLayout llMediaController;

  @NonNull
  public final LinearLayout llVideoLightLayout;

  @NonNull
  public final LinearLayout llVideoProgressLayout;

  @NonNull
  public final LinearLayout llVideoSoundLayout;

  /**
   * ExoPlayer's PlayerView, found like any other child; this class attaches no player to it.
   */
  @NonNull
  public final PlayerView playSurface;

  @NonNull
  public final PlayerResolutionRatePopView popResolutionRateChange;

  @NonNull
  public final PlayerSpeedRatePopView popSpeedRateChange;

  @NonNull
  public final LinearLayout rlNetTips;

  /**
   * A ConstraintLayout found below the root, so it is always a different view from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rlPlayContainer;

  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final SimpleProgressBar spbProgressBrightness;

  @NonNull
  public final SimpleProgressBar spbProgressSound;

  @NonNull
  public final SimpleProgressBar spbProgressVideo;

  @NonNull
  public final TextView tvMaterialTicketDown;

  @NonNull
  public final TextView tvPlayCur;

  @NonNull
  public final TextView tvPlayTotal;

  @NonNull
  public final TextView tvProgressChangeDisplay;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view; this is
   * what lets all fields be non-null.
   */
  private FragmentTrainMediaPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioAnimationView audioAnimationView, @NonNull TextView btnContinuePlay,
      @NonNull Button btnPlay, @NonNull FrameLayout flControlFeedback,
      @NonNull GestureView gestureView, @NonNull ImageView ibZoom, @NonNull ImageView ivCourseCover,
      @NonNull ImageView ivLoadingProgress, @NonNull TextView ivResolution,
      @NonNull TextView ivSpeed, @NonNull ConstraintLayout llMediaController,
      @NonNull LinearLayout llVideoLightLayout, @NonNull LinearLayout llVideoProgressLayout,
      @NonNull LinearLayout llVideoSoundLayout, @NonNull PlayerView playSurface,
      @NonNull PlayerResolutionRatePopView popResolutionRateChange,
      @NonNull PlayerSpeedRatePopView popSpeedRateChange, @NonNull LinearLayout rlNetTips,
      @NonNull ConstraintLayout rlPlayContainer, @NonNull AppCompatSeekBar sbProgress,
      @NonNull SimpleProgressBar spbProgressBrightness, @NonNull SimpleProgressBar spbProgressSound,
      @NonNull SimpleProgressBar spbProgressVideo, @NonNull TextView tvMaterialTicketDown,
      @NonNull TextView tvPlayCur, @NonNull TextView tvPlayTotal,
      @NonNull TextView tvProgressChangeDisplay) {
    this.rootView = rootView;
    this.audioAnimationView = audioAnimationView;
    this.btnContinuePlay = btnContinuePlay;
    this.btnPlay = btnPlay;
    this.flControlFeedback = flControlFeedback;
    this.gestureView = gestureView;
    this.ibZoom = ibZoom;
    this.ivCourseCover = ivCourseCover;
    this.ivLoadingProgress = ivLoadingProgress;
    this.ivResolution = ivResolution;
    this.ivSpeed = ivSpeed;
    this.llMediaController = llMediaController;
    this.llVideoLightLayout = llVideoLightLayout;
    this.llVideoProgressLayout = llVideoProgressLayout;
    this.llVideoSoundLayout = llVideoSoundLayout;
    this.playSurface = playSurface;
    this.popResolutionRateChange = popResolutionRateChange;
    this.popSpeedRateChange = popSpeedRateChange;
    this.rlNetTips = rlNetTips;
    this.rlPlayContainer = rlPlayContainer;
    this.sbProgress = sbProgress;
    this.spbProgressBrightness = spbProgressBrightness;
    this.spbProgressSound = spbProgressSound;
    this.spbProgressVideo = spbProgressVideo;
    this.tvMaterialTicketDown = tvMaterialTicketDown;
    this.tvPlayCur = tvPlayCur;
    this.tvPlayTotal = tvPlayTotal;
    this.tvProgressChangeDisplay = tvProgressChangeDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding the view. Attaching happens below only when asked. attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_train_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainMediaPlayerBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the failing id is still available after a break.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first one that returns null ends the block. If
      // several views are absent, only the earliest in this order is reported.
      id = R.id.audio_animation_view;
      // The view type comes from the assignment target, so a view that has this id but a class
      // other than AudioAnimationView causes a ClassCastException, not the missing-view exception.
      AudioAnimationView audioAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (audioAnimationView == null) {
        break missingId;
      }

      id = R.id.btn_continue_play;
      TextView btnContinuePlay = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuePlay == null) {
        break missingId;
      }

      id = R.id.btn_play;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.fl_control_feedback;
      FrameLayout flControlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (flControlFeedback == null) {
        break missingId;
      }

      id = R.id.gesture_view;
      GestureView gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.ib_zoom;
      ImageView ibZoom = ViewBindings.findChildViewById(rootView, id);
      if (ibZoom == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.iv_loading_progress;
      ImageView ivLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingProgress == null) {
        break missingId;
      }

      id = R.id.iv_resolution;
      TextView ivResolution = ViewBindings.findChildViewById(rootView, id);
      if (ivResolution == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      TextView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.ll_media_controller;
      ConstraintLayout llMediaController = ViewBindings.findChildViewById(rootView, id);
      if (llMediaController == null) {
        break missingId;
      }

      id = R.id.ll_video_light_layout;
      LinearLayout llVideoLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (llVideoLightLayout == null) {
        break missingId;
      }

      id = R.id.ll_video_progress_layout;
      LinearLayout llVideoProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (llVideoProgressLayout == null) {
        break missingId;
      }

      id = R.id.ll_video_sound_layout;
      LinearLayout llVideoSoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (llVideoSoundLayout == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView and returns null when no descendant has the
      // id, which sends control to the break.
      id = R.id.play_surface;
      PlayerView playSurface = ViewBindings.findChildViewById(rootView, id);
      if (playSurface == null) {
        break missingId;
      }

      id = R.id.pop_resolution_rate_change;
      PlayerResolutionRatePopView popResolutionRateChange = ViewBindings.findChildViewById(rootView, id);
      if (popResolutionRateChange == null) {
        break missingId;
      }

      id = R.id.pop_speed_rate_change;
      PlayerSpeedRatePopView popSpeedRateChange = ViewBindings.findChildViewById(rootView, id);
      if (popSpeedRateChange == null) {
        break missingId;
      }

      id = R.id.rl_net_tips;
      LinearLayout rlNetTips = ViewBindings.findChildViewById(rootView, id);
      if (rlNetTips == null) {
        break missingId;
      }

      // The id must belong to a descendant; if it were set on the root itself, this lookup would
      // return null and bind would throw.
      id = R.id.rl_play_container;
      ConstraintLayout rlPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayContainer == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      // The three SimpleProgressBar fields differ only by id, so the layout's ids decide which bar
      // each field refers to.
      id = R.id.spb_progress_brightness;
      SimpleProgressBar spbProgressBrightness = ViewBindings.findChildViewById(rootView, id);
      if (spbProgressBrightness == null) {
        break missingId;
      }

      id = R.id.spb_progress_sound;
      SimpleProgressBar spbProgressSound = ViewBindings.findChildViewById(rootView, id);
      if (spbProgressSound == null) {
        break missingId;
      }

      id = R.id.spb_progress_video;
      SimpleProgressBar spbProgressVideo = ViewBindings.findChildViewById(rootView, id);
      if (spbProgressVideo == null) {
        break missingId;
      }

      id = R.id.tv_material_ticket_down;
      TextView tvMaterialTicketDown = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTicketDown == null) {
        break missingId;
      }

      id = R.id.tv_play_cur;
      TextView tvPlayCur = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCur == null) {
        break missingId;
      }

      id = R.id.tv_play_total;
      TextView tvPlayTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTotal == null) {
        break missingId;
      }

      id = R.id.tv_progress_change_display;
      TextView tvProgressChangeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressChangeDisplay == null) {
        break missingId;
      }

      // Reached only when all 27 lookups have succeeded. A root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new FragmentTrainMediaPlayerBinding((ConstraintLayout) rootView, audioAnimationView,
          btnContinuePlay, btnPlay, flControlFeedback, gestureView, ibZoom, ivCourseCover,
          ivLoadingProgress, ivResolution, ivSpeed, llMediaController, llVideoLightLayout,
          llVideoProgressLayout, llVideoSoundLayout, playSurface, popResolutionRateChange,
          popSpeedRateChange, rlNetTips, rlPlayContainer, sbProgress, spbProgressBrightness,
          spbProgressSound, spbProgressVideo, tvMaterialTicketDown, tvPlayCur, tvPlayTotal,
          tvProgressChangeDisplay);
    }
    // Reached only through a break. For example, if pop_speed_rate_change is absent, the sixteen
    // earlier lookups succeed and id is R.id.pop_speed_rate_change. The message then ends with
    // that id's full name in package:id/pop_speed_rate_change form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
