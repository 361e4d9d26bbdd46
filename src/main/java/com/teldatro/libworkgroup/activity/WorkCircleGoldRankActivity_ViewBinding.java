/*
 * Binds the gold-ranking screen's RecyclerView and StateView to WorkCircleGoldRankActivity by
 * resource ID, and nulls both fields on unbind.
 */
package com.teldatro.libworkgroup.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.StateView;

public final class WorkCircleGoldRankActivity_ViewBinding implements Unbinder {
  private WorkCircleGoldRankActivity target;

  @UiThread
  public WorkCircleGoldRankActivity_ViewBinding(WorkCircleGoldRankActivity target) {
    // Looks up views in the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkCircleGoldRankActivity_ViewBinding(WorkCircleGoldRankActivity target, View source) {
    this.target = target;

    // Both IDs are required; ButterKnife throws IllegalStateException if either is missing or of
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    WorkCircleGoldRankActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStateView = null;
  }
}
