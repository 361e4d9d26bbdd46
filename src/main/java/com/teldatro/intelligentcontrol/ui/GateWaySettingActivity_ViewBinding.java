/*
 * Binds a gateway-name text view, an edit-name image and a device-info layout into
 * GateWaySettingActivity fields, and clears them on unbind. The one-argument constructor searches
 * from the window's decor view.
 */
package com.teldatro.intelligentcontrol.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.intelligentcontrol.R;

public final class GateWaySettingActivity_ViewBinding implements Unbinder {
  private GateWaySettingActivity target;

  @UiThread
  public GateWaySettingActivity_ViewBinding(GateWaySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GateWaySettingActivity_ViewBinding(GateWaySettingActivity target, View source) {
    this.target = target;

    // GateWayActivity binds the same id, tv_gateway_name. The lookup is scoped to source, so each
    // activity gets the view from its own tree.
    target.tvGatewayName = Utils.findRequiredViewAsType(source, R.id.tv_gateway_name, "field 'tvGatewayName'", TextView.class);
    target.ivEditName = Utils.findRequiredViewAsType(source, R.id.iv_edit_name, "field 'ivEditName'", ImageView.class);
    target.llDeviceInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_info, "field 'llDeviceInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GateWaySettingActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGatewayName = null;
    target.ivEditName = null;
    target.llDeviceInfo = null;
  }
}
