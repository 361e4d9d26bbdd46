/*
 * Binds six required views of a gateway screen into GateWayActivity fields and nulls them in
 * unbind: two text views, a device RecyclerView, a StateView, an add button and a content layout.
 * The one-argument constructor searches from the window's decor view. Lookups run in order, and
 * the first missing or mistyped view throws, leaving the rest unset.
 */
package com.teldatro.intelligentcontrol.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.intelligentcontrol.R;
import com.teldatro.widget.StateView;

public final class GateWayActivity_ViewBinding implements Unbinder {
  private GateWayActivity target;

  @UiThread
  public GateWayActivity_ViewBinding(GateWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GateWayActivity_ViewBinding(GateWayActivity target, View source) {
    this.target = target;

    target.tvGatewayName = Utils.findRequiredViewAsType(source, R.id.tv_gateway_name, "field 'tvGatewayName'", TextView.class);
    target.tvOnlineDevices = Utils.findRequiredViewAsType(source, R.id.tv_online_devices, "field 'tvOnlineDevices'", TextView.class);
    target.rvGatewayDevices = Utils.findRequiredViewAsType(source, R.id.rv_gateway_devices, "field 'rvGatewayDevices'", RecyclerView.class);
    // If the view with id stateview is not a StateView, the cast fails here and the message names
    // stateView.
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateView'", StateView.class);
    target.btnAddChildDevice = Utils.findRequiredViewAsType(source, R.id.btn_add_child_device, "field 'btnAddChildDevice'", Button.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GateWayActivity target = this.target;
    // The first unbind sets target to null, so any later call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGatewayName = null;
    target.tvOnlineDevices = null;
    target.rvGatewayDevices = null;
    target.stateView = null;
    target.btnAddChildDevice = null;
    target.llContent = null;
  }
}
