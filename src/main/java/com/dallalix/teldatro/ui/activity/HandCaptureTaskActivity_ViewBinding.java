/*
 * Links HandCaptureTaskActivity's coordinator layout, recycler view, state view and progress text
 * to its fields by resource id. Each lookup throws if its id is missing or the view has another
 * type. unbind nulls all four fields, and it may be called once per binding.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public class HandCaptureTaskActivity_ViewBinding implements Unbinder {
  private HandCaptureTaskActivity target;

  public HandCaptureTaskActivity_ViewBinding(HandCaptureTaskActivity target) {
    // Uses the activity's decor view as the root that all four ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  public HandCaptureTaskActivity_ViewBinding(HandCaptureTaskActivity target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.hand_capture_task_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.hand_capture_task_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.hand_capture_task_state, "field 'mStateView'", StateView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.hand_capture_task_progress, "field 'mProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    HandCaptureTaskActivity target = this.target;
    // After the first unbind target is null, so any further call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.mRecyclerView = null;
    target.mStateView = null;
    target.mProgress = null;
  }
}
