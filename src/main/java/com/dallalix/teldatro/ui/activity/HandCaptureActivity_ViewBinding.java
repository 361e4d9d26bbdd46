/*
 * Links HandCaptureActivity's state view and recycler view to its fields by resource id, and nulls
 * both fields again on unbind.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public class HandCaptureActivity_ViewBinding implements Unbinder {
  private HandCaptureActivity target;

  public HandCaptureActivity_ViewBinding(HandCaptureActivity target) {
    // Looks the views up in the activity's decor view, which covers its whole window.
    this(target, target.getWindow().getDecorView());
  }

  public HandCaptureActivity_ViewBinding(HandCaptureActivity target, View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.hand_capture_stateview, "field 'mStateView'", StateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.hand_capture_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HandCaptureActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mRecyclerView = null;
  }
}
