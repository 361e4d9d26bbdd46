/*
 * Binds a DeviceSnapshotMoreFragment's recycler view and state view from the root view the caller
 * passes. unbind nulls both and throws if it has already run.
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

public class DeviceSnapshotMoreFragment_ViewBinding implements Unbinder {
  private DeviceSnapshotMoreFragment target;

  /**
   * There is no single-argument form here: a fragment has no window of its own, so the caller must
   * supply the inflated root as source.
   */
  @UiThread
  public DeviceSnapshotMoreFragment_ViewBinding(DeviceSnapshotMoreFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSnapshotMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateView = null;
  }
}
