/*
 * Binds the two TextView fields of a PosListAdapterGoodView to the views with ids tv_goodtype and
 * tv_goodprice, and unbind sets them back to null.
 */
package com.teldatro.lib_pos.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_pos.R;

public class PosListAdapterGoodView_ViewBinding implements Unbinder {
  private PosListAdapterGoodView target;

  @UiThread
  public PosListAdapterGoodView_ViewBinding(PosListAdapterGoodView target) {
    // The view searches its own hierarchy for both ids.
    this(target, target);
  }

  @UiThread
  public PosListAdapterGoodView_ViewBinding(PosListAdapterGoodView target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_goodtype, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodprice, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosListAdapterGoodView target = this.target;
    // Throws on a repeat call, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvPrice = null;
  }
}
