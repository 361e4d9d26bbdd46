/*
 * Hands the activity its RecyclerView from the layout and takes it back on unbind.
 */
package com.teldatro.scan.qrcode;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.scan.R;

public class TvDeviceListActivity_ViewBinding implements Unbinder {
  private TvDeviceListActivity target;

  public TvDeviceListActivity_ViewBinding(TvDeviceListActivity target) {
    // Searches from the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public TvDeviceListActivity_ViewBinding(TvDeviceListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TvDeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field drops the activity's hold on the list view.
    target.recyclerView = null;
  }
}
