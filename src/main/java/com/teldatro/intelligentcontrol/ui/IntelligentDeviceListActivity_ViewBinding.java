/*
 * Binds the single RecyclerView of IntelligentDeviceListActivity into its recycleview field and
 * nulls it on unbind. The one-argument constructor uses the window's decor view as the lookup
 * root.
 */
package com.teldatro.intelligentcontrol.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.intelligentcontrol.R;

public final class IntelligentDeviceListActivity_ViewBinding implements Unbinder {
  private IntelligentDeviceListActivity target;

  @UiThread
  public IntelligentDeviceListActivity_ViewBinding(IntelligentDeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentDeviceListActivity_ViewBinding(IntelligentDeviceListActivity target,
      View source) {
    this.target = target;

    // The view with id recycleview must be a RecyclerView, or the cast throws here.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntelligentDeviceListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
  }
}
