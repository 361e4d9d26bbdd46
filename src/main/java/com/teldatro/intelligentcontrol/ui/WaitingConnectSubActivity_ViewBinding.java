/*
 * Binds a connection-tip text view and a loading layout into WaitingConnectSubActivity fields and
 * nulls them on unbind. These are the same ids that WaitingConnectActivity binds, so the layouts
 * must share them.
 */
package com.teldatro.intelligentcontrol.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.intelligentcontrol.R;

public final class WaitingConnectSubActivity_ViewBinding implements Unbinder {
  private WaitingConnectSubActivity target;

  @UiThread
  public WaitingConnectSubActivity_ViewBinding(WaitingConnectSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitingConnectSubActivity_ViewBinding(WaitingConnectSubActivity target, View source) {
    this.target = target;

    // Either view missing or of another class makes construction throw, naming the field.
    target.tvConnectTip = Utils.findRequiredViewAsType(source, R.id.tv_connect_tip, "field 'tvConnectTip'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaitingConnectSubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail the check above.
    this.target = null;

    target.tvConnectTip = null;
    target.llLoading = null;
  }
}
