/*
 * Binds the knowledge player layout, which has a TXCloudVideoView surface, play button, mode icon,
 * loading spinner, seek bar and current and total time texts. inflate creates the tree from the
 * layout resource and delegates to bind. bind fetches nine children in declared order, stopping at
 * the first that is absent. The holder's fields are final and public, so callers read the views
 * directly instead of looking them up again. The root is a RelativeLayout, which sets this layout
 * apart from the other player binding that uses the same child ids under a LinearLayout root.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class LayoutTrainKnowledgePlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final ImageView ivMusicPlayMode;

  @NonNull
  public final LinearLayout llMediaController;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RelativeLayout rlPlayContainer;

  /**
   * Typed as AppCompatSeekBar, so the view under sb_progress must be that class or a subclass, or
   * the cast in bind fails.
   */
  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final TextView tvPlayCur;

  @NonNull
  public final TextView tvPlayTotal;

  @NonNull
  public final TXCloudVideoView txViewPlayer;

  /**
   * Arguments are positional. tvPlayCur and tvPlayTotal share a type, so swapping them at the call
   * site would compile and silently exchange the two texts.
   */
  private LayoutTrainKnowledgePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPlay, @NonNull ImageView ivMusicPlayMode,
      @NonNull LinearLayout llMediaController, @NonNull ProgressBar loadingProgress,
      @NonNull RelativeLayout rlPlayContainer, @NonNull AppCompatSeekBar sbProgress,
      @NonNull TextView tvPlayCur, @NonNull TextView tvPlayTotal,
      @NonNull TXCloudVideoView txViewPlayer) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivMusicPlayMode = ivMusicPlayMode;
    this.llMediaController = llMediaController;
    this.loadingProgress = loadingProgress;
    this.rlPlayContainer = rlPlayContainer;
    this.sbProgress = sbProgress;
    this.tvPlayCur = tvPlayCur;
    this.tvPlayTotal = tvPlayTotal;
    this.txViewPlayer = txViewPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainKnowledgePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes are not applied until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainKnowledgePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_train_knowledge_player, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainKnowledgePlayerBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    String missingId;
    // Checks run in the order below, so the first missing view is the one reported. If both
    // btn_play and sb_progress are absent, the message names btnPlay.
    missingId: {
      missingId = "btnPlay";
      Button btnPlay = (Button) rootView.findViewById(R.id.btn_play);
      if (btnPlay == null) {
        break missingId;
      }

      missingId = "ivMusicPlayMode";
      ImageView ivMusicPlayMode = (ImageView) rootView.findViewById(R.id.iv_music_play_mode);
      if (ivMusicPlayMode == null) {
        break missingId;
      }

      missingId = "llMediaController";
      LinearLayout llMediaController = (LinearLayout) rootView.findViewById(R.id.ll_media_controller);
      if (llMediaController == null) {
        break missingId;
      }

      missingId = "loadingProgress";
      ProgressBar loadingProgress = (ProgressBar) rootView.findViewById(R.id.loading_progress);
      if (loadingProgress == null) {
        break missingId;
      }

      missingId = "rlPlayContainer";
      RelativeLayout rlPlayContainer = (RelativeLayout) rootView.findViewById(R.id.rl_play_container);
      if (rlPlayContainer == null) {
        break missingId;
      }

      missingId = "sbProgress";
      AppCompatSeekBar sbProgress = (AppCompatSeekBar) rootView.findViewById(R.id.sb_progress);
      if (sbProgress == null) {
        break missingId;
      }

      missingId = "tvPlayCur";
      TextView tvPlayCur = (TextView) rootView.findViewById(R.id.tv_play_cur);
      if (tvPlayCur == null) {
        break missingId;
      }

      missingId = "tvPlayTotal";
      TextView tvPlayTotal = (TextView) rootView.findViewById(R.id.tv_play_total);
      if (tvPlayTotal == null) {
        break missingId;
      }

      missingId = "txViewPlayer";
      // A view found here with a type other than TXCloudVideoView throws ClassCastException, not
      // the missing-view exception.
      TXCloudVideoView txViewPlayer = (TXCloudVideoView) rootView.findViewById(R.id.tx_view_player);
      if (txViewPlayer == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException if bind is pointed at a
      // different root type.
      return new LayoutTrainKnowledgePlayerBinding((RelativeLayout) rootView, btnPlay,
          ivMusicPlayMode, llMediaController, loadingProgress, rlPlayContainer, sbProgress,
          tvPlayCur, tvPlayTotal, txViewPlayer);
    }
    // Reached only through a break. A layout without tv_play_total yields "Missing required view
    // with ID: tvPlayTotal".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
