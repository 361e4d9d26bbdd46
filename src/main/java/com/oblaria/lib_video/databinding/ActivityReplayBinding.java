/*
 * Binds the replay screen's back icon and IjkPlayView to typed fields. inflate builds the tree
 * from the layout resource and passes its root to bind. bind checks each ID in turn and throws a
 * NullPointerException naming the first missing one; otherwise it returns a binding with the root
 * cast to RelativeLayout.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.dallalix.lib_video.widget.IjkPlayView;

public final class ActivityReplayBinding implements ViewBinding {
  /**
   * Any root that is not a RelativeLayout makes the cast in bind fail after both children are
   * found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView replayBack;

  /**
   * 播放界面布局
   */
  @NonNull
  public final IjkPlayView videoPlPlayView;

  private ActivityReplayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView replayBack,
      @NonNull IjkPlayView videoPlPlayView) {
    this.rootView = rootView;
    this.replayBack = replayBack;
    this.videoPlPlayView = videoPlPlayView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies LayoutParams. Attaching is done by
    // hand, and a null parent with attachToParent set throws.
    View root = inflater.inflate(R.layout.activity_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block gives one exit for any missing view; the return inside it runs only when
   * both lookups succeed.
   */
  @NonNull
  public static ActivityReplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.replay_back;
      ImageView replayBack = ViewBindings.findChildViewById(rootView, id);
      if (replayBack == null) {
        break missingId;
      }

      id = R.id.video_pl_play_view;
      IjkPlayView videoPlPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlPlayView == null) {
        break missingId;
      }

      return new ActivityReplayBinding((RelativeLayout) rootView, replayBack, videoPlPlayView);
    }
    // id still holds the failed lookup's value, rendered here as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
