/*
 * Binds four required text views into GateWayInfoActivity fields and clears them on unbind; their
 * ids name a virtual id, IP and MAC addresses, and a time zone. The activity-only constructor
 * delegates with the window's decor view as the root.
 */
package com.teldatro.intelligentcontrol.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.intelligentcontrol.R;

public final class GateWayInfoActivity_ViewBinding implements Unbinder {
  private GateWayInfoActivity target;

  @UiThread
  public GateWayInfoActivity_ViewBinding(GateWayInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GateWayInfoActivity_ViewBinding(GateWayInfoActivity target, View source) {
    this.target = target;

    // Each view must exist and be a TextView, or construction throws with the field named in the
    // message.
    target.tvVirtualId = Utils.findRequiredViewAsType(source, R.id.tv_virtual_id, "field 'tvVirtualId'", TextView.class);
    target.tvIpAddress = Utils.findRequiredViewAsType(source, R.id.tv_ip_address, "field 'tvIpAddress'", TextView.class);
    target.tvMacAddress = Utils.findRequiredViewAsType(source, R.id.tv_mac_address, "field 'tvMacAddress'", TextView.class);
    target.tvDeviceTimeZone = Utils.findRequiredViewAsType(source, R.id.tv_device_time_zone, "field 'tvDeviceTimeZone'", TextView.class);
  }

  @Override
  public void unbind() {
    GateWayInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later call fail the check above.
    this.target = null;

    target.tvVirtualId = null;
    target.tvIpAddress = null;
    target.tvMacAddress = null;
    target.tvDeviceTimeZone = null;
  }
}
