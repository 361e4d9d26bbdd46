/*
 * Binds RegisterTvDeviceActivity's MAC label, device-name editor and register button to views
 * looked up by id in a view tree, and sets those fields back to null on unbind.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.XEditText;

public class RegisterTvDeviceActivity_ViewBinding implements Unbinder {
  private RegisterTvDeviceActivity target;

  @UiThread
  public RegisterTvDeviceActivity_ViewBinding(RegisterTvDeviceActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterTvDeviceActivity_ViewBinding(RegisterTvDeviceActivity target, View source) {
    this.target = target;

    target.tvMac = Utils.findRequiredViewAsType(source, R.id.register_tv_device_tv_mac, "field 'tvMac'", TextView.class);
    target.etDevName = Utils.findRequiredViewAsType(source, R.id.register_tv_device_et_name, "field 'etDevName'", XEditText.class);
    target.btnReg = Utils.findRequiredViewAsType(source, R.id.register_tv_device_btn_reg, "field 'btnReg'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterTvDeviceActivity target = this.target;
    // target is cleared right after this check, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMac = null;
    target.etDevName = null;
    target.btnReg = null;
  }
}
