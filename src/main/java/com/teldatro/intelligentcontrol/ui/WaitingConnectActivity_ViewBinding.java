/*
 * Binds a connection-tip text view and a loading layout into WaitingConnectActivity fields and
 * nulls them on unbind. The one-argument constructor looks the views up under the window's decor
 * view.
 */
package com.teldatro.intelligentcontrol.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.intelligentcontrol.R;

public final class WaitingConnectActivity_ViewBinding implements Unbinder {
  private WaitingConnectActivity target;

  @UiThread
  public WaitingConnectActivity_ViewBinding(WaitingConnectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitingConnectActivity_ViewBinding(WaitingConnectActivity target, View source) {
    this.target = target;

    // Both lookups are required, and a missing id throws with the field named.
    target.tvConnectTip = Utils.findRequiredViewAsType(source, R.id.tv_connect_tip, "field 'tvConnectTip'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaitingConnectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.tvConnectTip = null;
    target.llLoading = null;
  }
}
