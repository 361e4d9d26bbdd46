/*
 * Wires the activity's two buttons, found by id, into its fields and nulls them again on unbind.
 */
package com.teldatro.scan.qrcode;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.scan.R;

public class DeviceEnterApModeActivity_ViewBinding implements Unbinder {
  private DeviceEnterApModeActivity target;

  public DeviceEnterApModeActivity_ViewBinding(DeviceEnterApModeActivity target) {
    // Uses the decor view as the search root, so it needs the layout set first.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceEnterApModeActivity_ViewBinding(DeviceEnterApModeActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not a Button, naming the field in the
    // message.
    target.mRegButton = Utils.findRequiredViewAsType(source, R.id.device_enter_ap_mode_reg_btn, "field 'mRegButton'", Button.class);
    target.mOpenWifiButton = Utils.findRequiredViewAsType(source, R.id.device_enter_ap_mode_open_wifi_btn, "field 'mOpenWifiButton'", Button.class);
  }

  @Override
  public void unbind() {
    DeviceEnterApModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegButton = null;
    target.mOpenWifiButton = null;
  }
}
