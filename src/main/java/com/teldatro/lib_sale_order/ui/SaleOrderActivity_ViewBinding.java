/*
 * Connects SaleOrderActivity's two RecyclerViews and its StateView to views from its layout, and
 * clears them again. The one-argument constructor looks them up in the activity window's decor
 * view, and the two-argument one searches any given root view. Each lookup is required, so a
 * missing id or a view of the wrong type fails at bind time instead of later.
 */
package com.teldatro.lib_sale_order.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_sale_order.R;
import com.teldatro.widget.StateView;

public class SaleOrderActivity_ViewBinding implements Unbinder {
  private SaleOrderActivity target;

  @UiThread
  public SaleOrderActivity_ViewBinding(SaleOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleOrderActivity_ViewBinding(SaleOrderActivity target, View source) {
    this.target = target;

    target.mTypeRv = Utils.findRequiredViewAsType(source, R.id.ay_sale_order_type_rv, "field 'mTypeRv'", RecyclerView.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_sale_order_list_rv, "field 'mListRv'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateview1, "field 'stateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderActivity target = this.target;
    // unbind works once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeRv = null;
    target.mListRv = null;
    target.stateView = null;
  }
}
