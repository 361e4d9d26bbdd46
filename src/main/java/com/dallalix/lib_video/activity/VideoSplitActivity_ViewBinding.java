/*
 * Stores a VideoSplitActivity's recycler view and back image in its fields, found under the decor
 * view or a given root. unbind clears them once and throws on a repeat call.
 */
package com.dallalix.lib_video.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblaria.lib_video.R;

public class VideoSplitActivity_ViewBinding implements Unbinder {
  private VideoSplitActivity target;

  @UiThread
  public VideoSplitActivity_ViewBinding(VideoSplitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSplitActivity_ViewBinding(VideoSplitActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_play_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The back button is looked up under R.id.back, so the layout must contain that id or
    // construction throws.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSplitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBack = null;
  }
}
