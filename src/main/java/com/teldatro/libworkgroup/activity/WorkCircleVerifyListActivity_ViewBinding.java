/*
 * Looks up the verify-list screen's recycler view, two buttons and empty-state text in a view
 * tree, stores them in the activity's fields, and clears those fields again on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. Unbind may run only once, because it nulls the stored target and a second call throws.
 */
package com.teldatro.libworkgroup.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libworkgroup.R;

public final class WorkCircleVerifyListActivity_ViewBinding implements Unbinder {
  private WorkCircleVerifyListActivity target;

  @UiThread
  public WorkCircleVerifyListActivity_ViewBinding(WorkCircleVerifyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkCircleVerifyListActivity_ViewBinding(WorkCircleVerifyListActivity target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails here with an
    // exception naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.handover_verify_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLeftButton = Utils.findRequiredViewAsType(source, R.id.handover_verify_list_left_button, "field 'mLeftButton'", Button.class);
    target.mRightButton = Utils.findRequiredViewAsType(source, R.id.handover_verify_list_right_button, "field 'mRightButton'", Button.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.handover_verify_list_empty, "field 'mEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkCircleVerifyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLeftButton = null;
    target.mRightButton = null;
    target.mEmpty = null;
  }
}
