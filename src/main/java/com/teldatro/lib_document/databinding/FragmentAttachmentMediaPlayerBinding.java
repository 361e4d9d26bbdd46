package com.teldatro.lib_document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.teldatro.lib_document.R;

/**
 * Holds the views of fragment_attachment_media_player.
 */
public final class FragmentAttachmentMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView ivMusicPlayMode;

  @NonNull
  public final ImageView ivVideoModeCover;

  @NonNull
  public final LinearLayout llMediaController;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final PlayerView playSurface;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvPlayCur;

  @NonNull
  public final TextView tvPlayTotal;

  private FragmentAttachmentMediaPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnPlay, @NonNull ImageView ivMusicPlayMode, @NonNull ImageView ivVideoModeCover, @NonNull LinearLayout llMediaController, @NonNull ProgressBar loadingProgress, @NonNull PlayerView playSurface, @NonNull SeekBar sbProgress, @NonNull TextView tvPlayCur, @NonNull TextView tvPlayTotal) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivMusicPlayMode = ivMusicPlayMode;
    this.ivVideoModeCover = ivVideoModeCover;
    this.llMediaController = llMediaController;
    this.loadingProgress = loadingProgress;
    this.playSurface = playSurface;
    this.sbProgress = sbProgress;
    this.tvPlayCur = tvPlayCur;
    this.tvPlayTotal = tvPlayTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attachment_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentMediaPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_music_play_mode;
      ImageView ivMusicPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayMode == null) {
        break missingId;
      }

      id = R.id.iv_video_mode_cover;
      ImageView ivVideoModeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoModeCover == null) {
        break missingId;
      }

      id = R.id.ll_media_controller;
      LinearLayout llMediaController = ViewBindings.findChildViewById(rootView, id);
      if (llMediaController == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.play_surface;
      PlayerView playSurface = ViewBindings.findChildViewById(rootView, id);
      if (playSurface == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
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

      return new FragmentAttachmentMediaPlayerBinding((FrameLayout) rootView, btnPlay, ivMusicPlayMode, ivVideoModeCover, llMediaController, loadingProgress, playSurface, sbProgress, tvPlayCur, tvPlayTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
