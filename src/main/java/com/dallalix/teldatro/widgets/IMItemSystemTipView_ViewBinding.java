/*
 * Binds tvSysMsg of IMItemSystemTipView to the tv_sys_msg view inside source, failing if that view
 * is absent or not a TextView. unbind nulls the field and throws on a second call.
 */
package com.dallalix.teldatro.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class IMItemSystemTipView_ViewBinding implements Unbinder {
  private IMItemSystemTipView target;

  @UiThread
  public IMItemSystemTipView_ViewBinding(IMItemSystemTipView target, View source) {
    this.target = target;

    target.tvSysMsg = Utils.findRequiredViewAsType(source, R.id.tv_sys_msg, "field 'tvSysMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMItemSystemTipView target = this.target;
    // A cleared target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSysMsg = null;
  }
}
