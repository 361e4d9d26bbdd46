/*
 * Looks up the two views that the activity marks with @BindView by id and assigns them to its
 * fields, failing if either is missing or has the wrong type. unbind clears those fields, and the
 * one-argument constructor searches the window's decor view.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class ApplicationContentActivity_ViewBinding implements Unbinder {
  private ApplicationContentActivity target;

  @UiThread
  public ApplicationContentActivity_ViewBinding(ApplicationContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationContentActivity_ViewBinding(ApplicationContentActivity target, View source) {
    this.target = target;

    target.rvApprovers = Utils.findRequiredViewAsType(source, R.id.rv_approvers, "field 'rvApprovers'", RecyclerView.class);
    target.tvCommitApply = Utils.findRequiredViewAsType(source, R.id.tv_commit_apply, "field 'tvCommitApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationContentActivity target = this.target;
    // A second unbind throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvApprovers = null;
    target.tvCommitApply = null;
  }
}
