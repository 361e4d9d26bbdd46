/*
 * Finds the single RecyclerView of TvDeviceListActivity by R.id.recycleview and sets it on the
 * activity's field. unbind nulls that field, and a second unbind throws.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class TvDeviceListActivity_ViewBinding implements Unbinder {
  private TvDeviceListActivity target;

  @UiThread
  public TvDeviceListActivity_ViewBinding(TvDeviceListActivity target) {
    // With no root given, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvDeviceListActivity_ViewBinding(TvDeviceListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvDeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
