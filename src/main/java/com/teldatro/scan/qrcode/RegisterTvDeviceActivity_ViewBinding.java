/*
 * Fills the activity's text view, name input and button fields from its layout and nulls them on
 * unbind. The binding keeps only the activity, so nothing else needs releasing.
 */
package com.teldatro.scan.qrcode;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.scan.R;
import com.teldatro.widget.XEditText;

public class RegisterTvDeviceActivity_ViewBinding implements Unbinder {
  private RegisterTvDeviceActivity target;

  public RegisterTvDeviceActivity_ViewBinding(RegisterTvDeviceActivity target) {
    // The one-argument form searches the decor view and so must follow setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterTvDeviceActivity_ViewBinding(RegisterTvDeviceActivity target, View source) {
    this.target = target;

    // Lookups run text view, input, button; a failure stops there with the remaining fields unset.
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.register_tv_device_tv_mac, "field 'tvMac'", TextView.class);
    target.etDevName = Utils.findRequiredViewAsType(source, R.id.register_tv_device_et_name, "field 'etDevName'", XEditText.class);
    target.btnReg = Utils.findRequiredViewAsType(source, R.id.register_tv_device_btn_reg, "field 'btnReg'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterTvDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMac = null;
    target.etDevName = null;
    target.btnReg = null;
  }
}
