/*
 * Butter Knife binding that looks up the six views of DeviceEnterModeActivity by id and assigns
 * them to its package-private fields, then sets them back to null on unbind.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
 * contain all six ids.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.XEditText;

public class DeviceEnterModeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private DeviceEnterModeActivity target;

  @UiThread
  public DeviceEnterModeActivity_ViewBinding(DeviceEnterModeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceEnterModeActivity_ViewBinding(DeviceEnterModeActivity target, View source) {
    this.target = target;

    target.mRegisterBtn = Utils.findRequiredViewAsType(source, R.id.device_enter_mode_reg_btn, "field 'mRegisterBtn'", Button.class);
    target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.device_enter_mode_next_btn, "field 'mNextBtn'", Button.class);
    target.mMacEdit = Utils.findRequiredViewAsType(source, R.id.device_enter_mode_mac_addr, "field 'mMacEdit'", XEditText.class);
    target.mWifiSSIDEdit = Utils.findRequiredViewAsType(source, R.id.device_enter_mode_wifi_ssid, "field 'mWifiSSIDEdit'", XEditText.class);
    target.mWifiKeyEdit = Utils.findRequiredViewAsType(source, R.id.device_enter_mode_wifi_key, "field 'mWifiKeyEdit'", XEditText.class);
    target.mWifiLayout = Utils.findRequiredViewAsType(source, R.id.device_enter_mode_wifi_layout, "field 'mWifiLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceEnterModeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops this activity's references to its views.
    target.mRegisterBtn = null;
    target.mNextBtn = null;
    target.mMacEdit = null;
    target.mWifiSSIDEdit = null;
    target.mWifiKeyEdit = null;
    target.mWifiLayout = null;
  }
}
