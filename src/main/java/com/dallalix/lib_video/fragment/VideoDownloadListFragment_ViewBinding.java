/*
 * Binds a VideoDownloadListFragment's recycler view and state view from the given root view into
 * its fields. unbind nulls them and throws if it runs twice.
 */
package com.dallalix.lib_video.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblaria.lib_video.R;
import com.teldatro.widget.StateView;

public class VideoDownloadListFragment_ViewBinding implements Unbinder {
  private VideoDownloadListFragment target;

  @UiThread
  public VideoDownloadListFragment_ViewBinding(VideoDownloadListFragment target, View source) {
    this.target = target;

    // The ids looked up here are fragment_cruise_template_recyclerview and
    // fragment_cruise_template_stateview, so whatever layout the fragment inflates must define
    // them or the required lookups throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_cruise_template_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.fragment_cruise_template_stateview, "field 'mStateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDownloadListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStateView = null;
  }
}
