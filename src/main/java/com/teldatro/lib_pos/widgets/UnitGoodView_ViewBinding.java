/*
 * Fills five fields of a UnitGoodView with child views found by id in the given source, and unbind
 * sets them back to null. Any missing id makes binding fail immediately, so the layout must
 * contain all five.
 */
package com.teldatro.lib_pos.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_pos.R;

public class UnitGoodView_ViewBinding implements Unbinder {
  private UnitGoodView target;

  @UiThread
  public UnitGoodView_ViewBinding(UnitGoodView target) {
    this(target, target);
  }

  @UiThread
  public UnitGoodView_ViewBinding(UnitGoodView target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_goodnum, "field 'tvNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_goodtype, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodprice, "field 'tvPrice'", TextView.class);
    // The divider is bound as a plain View, so nothing beyond its existence is checked.
    target.viewBottomDivider = Utils.findRequiredView(source, R.id.divider_good, "field 'viewBottomDivider'");
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unitprice, "field 'tvUnitPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitGoodView target = this.target;
    // Rejects a repeat unbind because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvType = null;
    target.tvPrice = null;
    target.viewBottomDivider = null;
    target.tvUnitPrice = null;
  }
}
