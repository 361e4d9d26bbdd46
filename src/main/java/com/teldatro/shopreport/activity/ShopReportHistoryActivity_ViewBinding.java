/*
 * Binds a ShopReportHistoryActivity to its single RecyclerView, from the window or a given tree,
 * and releases it on unbind.
 */
package com.teldatro.shopreport.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.shopreport.R;

public class ShopReportHistoryActivity_ViewBinding implements Unbinder {
  private ShopReportHistoryActivity target;

  @UiThread
  public ShopReportHistoryActivity_ViewBinding(ShopReportHistoryActivity target) {
    // This uses the decor view, so call it only once the activity's layout is attached to the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopReportHistoryActivity_ViewBinding(ShopReportHistoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets target be cleared before the field is nulled, so a repeated unbind fails
    // the check.
    ShopReportHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
