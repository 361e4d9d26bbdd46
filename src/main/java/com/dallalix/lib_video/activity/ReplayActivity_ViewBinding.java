/*
 * Connects a ReplayActivity to its video player view and back button by looking both up under a
 * root view and storing them in the activity's fields. unbind later clears those fields and can
 * run only once.
 */
package com.dallalix.lib_video.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblaria.lib_video.R;

import tv.danmaku.ijk.media.ijkplayerview.widget.media.IjkVideoView;

public class ReplayActivity_ViewBinding implements Unbinder {
  private ReplayActivity target;

  @UiThread
  public ReplayActivity_ViewBinding(ReplayActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplayActivity_ViewBinding(ReplayActivity target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_pl_play_view, "field 'mVideoView'", IjkVideoView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.replay_back, "field 'mBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mBack = null;
  }
}
