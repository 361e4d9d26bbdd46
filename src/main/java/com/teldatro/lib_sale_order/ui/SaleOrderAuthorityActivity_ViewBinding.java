/*
 * Binds the single return TextView of SaleOrderAuthorityActivity and clears it again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument form
 * searches a given root. The lookup is required, so a missing id or a wrong view type fails at
 * once. unbind nulls the field and may run only once, because a second call throws.
 */
package com.teldatro.lib_sale_order.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_sale_order.R;

public class SaleOrderAuthorityActivity_ViewBinding implements Unbinder {
  private SaleOrderAuthorityActivity target;

  @UiThread
  public SaleOrderAuthorityActivity_ViewBinding(SaleOrderAuthorityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleOrderAuthorityActivity_ViewBinding(SaleOrderAuthorityActivity target, View source) {
    this.target = target;

    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderAuthorityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReturn = null;
  }
}
