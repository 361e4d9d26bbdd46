/*
 * Stores a VideoSplitAllActivity's recycler view and back image in its fields, found under the
 * window decor view or a given root. unbind clears both once and throws if called again.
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

public class VideoSplitAllActivity_ViewBinding implements Unbinder {
  private VideoSplitAllActivity target;

  @UiThread
  public VideoSplitAllActivity_ViewBinding(VideoSplitAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSplitAllActivity_ViewBinding(VideoSplitAllActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_play_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // This activity's back button uses R.id.back_iv, while the recycler id is the same one
    // VideoSplitActivity's binding uses.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSplitAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBack = null;
  }
}
