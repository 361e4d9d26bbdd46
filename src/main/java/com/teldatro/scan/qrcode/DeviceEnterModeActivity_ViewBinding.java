/*
 * Binds ten views of the activity's form to its fields: two buttons, four XEditText inputs, three
 * linear layouts and one text view. Unbind clears all ten. The binding itself holds only the
 * activity reference; the views stay reachable through the activity's fields until unbind runs.
 */
package com.teldatro.scan.qrcode;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.scan.R;
import com.teldatro.widget.XEditText;

public class DeviceEnterModeActivity_ViewBinding implements Unbinder {
  private DeviceEnterModeActivity target;

  public DeviceEnterModeActivity_ViewBinding(DeviceEnterModeActivity target) {
    // The decor view serves as the search root, so this constructor works only after the layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceEnterModeActivity_ViewBinding(DeviceEnterModeActivity target, View source) {
    // Lookups run in order, and the first missing or mistyped view throws, leaving earlier fields
    // set and later ones null.
    this.target = target;

    target.mRegisterBtn = Utils.findRequiredViewAsType(source, R.id.device_enter_mode_reg_btn, "field 'mRegisterBtn'", Button.class);
    target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.device_enter_mode_next_btn, "field 'mNextBtn'", Button.class);
    target.mMacEdit = Utils.findRequiredViewAsType(source, R.id.device_enter_mode_mac_addr, "field 'mMacEdit'", XEditText.class);
    target.mWifiSSIDEdit = Utils.findRequiredViewAsType(source, R.id.device_enter_mode_wifi_ssid, "field 'mWifiSSIDEdit'", XEditText.class);
    target.mWifiKeyEdit = Utils.findRequiredViewAsType(source, R.id.device_enter_mode_wifi_key, "field 'mWifiKeyEdit'", XEditText.class);
    target.mWifiLayout = Utils.findRequiredViewAsType(source, R.id.device_enter_mode_wifi_layout, "field 'mWifiLayout'", LinearLayout.class);
    target.mSerialLayout = Utils.findRequiredViewAsType(source, R.id.lin_serial, "field 'mSerialLayout'", LinearLayout.class);
    target.mPasswdLayout = Utils.findRequiredViewAsType(source, R.id.lin_passwd, "field 'mPasswdLayout'", LinearLayout.class);
    target.mPasswdEdit = Utils.findRequiredViewAsType(source, R.id.device_enter_mode_passwd, "field 'mPasswdEdit'", XEditText.class);
    target.mSerialTv = Utils.findRequiredViewAsType(source, R.id.device_enter_mode_serial_no, "field 'mSerialTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceEnterModeActivity target = this.target;
    // Reading and clearing target before nulling the fields makes a repeat call throw rather than
    // run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterBtn = null;
    target.mNextBtn = null;
    target.mMacEdit = null;
    target.mWifiSSIDEdit = null;
    target.mWifiKeyEdit = null;
    target.mWifiLayout = null;
    target.mSerialLayout = null;
    target.mPasswdLayout = null;
    target.mPasswdEdit = null;
    target.mSerialTv = null;
  }
}
