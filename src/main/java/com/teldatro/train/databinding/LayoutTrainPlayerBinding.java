/*
 * Binds a player layout with a LinearLayout root, holding a TXCloudVideoView, course cover image,
 * play and zoom controls, a live-entry container, a loading spinner, a seek bar and the time
 * texts. inflate creates the view tree from the layout resource and delegates to bind, which can
 * also be used on an existing root. bind resolves twelve children in declared order and builds the
 * holder only when every one is found. Otherwise it throws, naming the first missing field. Many
 * ids match the knowledge player binding, but the root type and the seek bar type differ.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class LayoutTrainPlayerBinding implements ViewBinding {
  /**
   * Unlike the knowledge player binding, the root here is a LinearLayout, and getRoot returns that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final ImageButton ibMbPlay;

  @NonNull
  public final ImageButton ibZoom;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final LinearLayout llMediaController;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RelativeLayout rlLiveEntry;

  @NonNull
  public final RelativeLayout rlPlayContainer;

  /**
   * Declared as the framework SeekBar. AppCompatSeekBar extends SeekBar, so either class under
   * sb_progress passes the cast in bind.
   */
  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvPlayCur;

  @NonNull
  public final TextView tvPlayTotal;

  @NonNull
  public final TXCloudVideoView txViewPlayer;

  /**
   * Arguments are positional, and several share a type: two ImageButtons, two RelativeLayouts and
   * two TextViews. A swapped pair at the call site would compile and bind the wrong views.
   */
  private LayoutTrainPlayerBinding(@NonNull LinearLayout rootView, @NonNull Button btnPlay,
      @NonNull ImageButton ibMbPlay, @NonNull ImageButton ibZoom, @NonNull ImageView ivCourseCover,
      @NonNull LinearLayout llMediaController, @NonNull ProgressBar loadingProgress,
      @NonNull RelativeLayout rlLiveEntry, @NonNull RelativeLayout rlPlayContainer,
      @NonNull SeekBar sbProgress, @NonNull TextView tvPlayCur, @NonNull TextView tvPlayTotal,
      @NonNull TXCloudVideoView txViewPlayer) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ibMbPlay = ibMbPlay;
    this.ibZoom = ibZoom;
    this.ivCourseCover = ivCourseCover;
    this.llMediaController = llMediaController;
    this.loadingProgress = loadingProgress;
    this.rlLiveEntry = rlLiveEntry;
    this.rlPlayContainer = rlPlayContainer;
    this.sbProgress = sbProgress;
    this.tvPlayCur = tvPlayCur;
    this.tvPlayTotal = tvPlayTotal;
    this.txViewPlayer = txViewPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, and false keeps the root detached so bind sees
    // it before any attach.
    View root = inflater.inflate(R.layout.layout_train_player, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    String missingId;
    // A break on any null skips the return and lands on the throw. Lookups run top to bottom, so
    // with both ib_zoom and tv_play_cur missing the report names ibZoom.
    missingId: {
      missingId = "btnPlay";
      Button btnPlay = (Button) rootView.findViewById(R.id.btn_play);
      if (btnPlay == null) {
        break missingId;
      }

      missingId = "ibMbPlay";
      // The cast requires an ImageButton under ib_mb_play. A plain ImageView there would throw
      // ClassCastException instead of the missing-view exception.
      ImageButton ibMbPlay = (ImageButton) rootView.findViewById(R.id.ib_mb_play);
      if (ibMbPlay == null) {
        break missingId;
      }

      missingId = "ibZoom";
      ImageButton ibZoom = (ImageButton) rootView.findViewById(R.id.ib_zoom);
      if (ibZoom == null) {
        break missingId;
      }

      missingId = "ivCourseCover";
      ImageView ivCourseCover = (ImageView) rootView.findViewById(R.id.iv_course_cover);
      if (ivCourseCover == null) {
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

      missingId = "rlLiveEntry";
      RelativeLayout rlLiveEntry = (RelativeLayout) rootView.findViewById(R.id.rl_live_entry);
      if (rlLiveEntry == null) {
        break missingId;
      }

      missingId = "rlPlayContainer";
      RelativeLayout rlPlayContainer = (RelativeLayout) rootView.findViewById(R.id.rl_play_container);
      if (rlPlayContainer == null) {
        break missingId;
      }

      missingId = "sbProgress";
      SeekBar sbProgress = (SeekBar) rootView.findViewById(R.id.sb_progress);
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
      TXCloudVideoView txViewPlayer = (TXCloudVideoView) rootView.findViewById(R.id.tx_view_player);
      if (txViewPlayer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view passed to bind is a LinearLayout.
      return new LayoutTrainPlayerBinding((LinearLayout) rootView, btnPlay, ibMbPlay, ibZoom,
          ivCourseCover, llMediaController, loadingProgress, rlLiveEntry, rlPlayContainer,
          sbProgress, tvPlayCur, tvPlayTotal, txViewPlayer);
    }
    // The message uses the field name. A layout lacking rl_live_entry gives "Missing required view
    // with ID: rlLiveEntry".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
