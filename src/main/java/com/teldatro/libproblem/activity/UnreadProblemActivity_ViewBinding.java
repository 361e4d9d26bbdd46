/*
 * Binds the RecyclerView and StateView of the unread problem screen into UnreadProblemActivity and
 * nulls both on unbind. A missing id throws during construction, and a second unbind throws.
 */
package com.teldatro.libproblem.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libproblem.R;
import com.teldatro.widget.StateView;

public class UnreadProblemActivity_ViewBinding implements Unbinder {
  private UnreadProblemActivity target;

  /**
   * Searches from the window's decor view, so the layout with both ids must already be set as
   * content.
   */
  public UnreadProblemActivity_ViewBinding(UnreadProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnreadProblemActivity_ViewBinding(UnreadProblemActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    UnreadProblemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.stateView = null;
  }
}
