/*
 * Binds the activity's RecyclerView to its field when built, and clears that field when unbind is
 * called. Unbinding can happen only once.
 */
package com.teldatro.im.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.im.R;

public final class IpcHistoryActivity_ViewBinding implements Unbinder {
  private IpcHistoryActivity target;

  public IpcHistoryActivity_ViewBinding(IpcHistoryActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public IpcHistoryActivity_ViewBinding(IpcHistoryActivity target, View source) {
    this.target = target;

    // This is a required lookup, so a missing or wrongly typed view fails at bind time rather than
    // later.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IpcHistoryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
  }
}
