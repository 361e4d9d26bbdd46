/*
 * Wires three views of the device-registration screen so that a click on any of them calls the
 * activity's doClick with the clicked view, and removes those listeners on unbind. No activity
 * field is set. Each view is kept in a field of this binding only so unbind can reach it later.
 * The listeners are ButterKnife debouncing listeners, which filter out repeated clicks in quick
 * succession.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class DeviceRegisterActivity_ViewBinding implements Unbinder {
  private DeviceRegisterActivity target;

  private View viewIvNumber;

  private View viewIvQrcode;

  private View viewO2mini;

  public DeviceRegisterActivity_ViewBinding(DeviceRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceRegisterActivity_ViewBinding(final DeviceRegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description names the bound method rather than a field; a missing id makes this lookup
    // throw.
    view = Utils.findRequiredView(source, R.id.dev_register_iv_number, "method 'doClick'");
    viewIvNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_register_iv_qrcode, "method 'doClick'");
    viewIvQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_register_o2mini, "method 'doClick'");
    viewO2mini = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind throws here instead of calling
    // setOnClickListener on the already nulled view fields.
    target = null;

    // Removing the listener drops the anonymous class that holds the activity, so the view no
    // longer keeps the activity reachable.
    viewIvNumber.setOnClickListener(null);
    viewIvNumber = null;
    viewIvQrcode.setOnClickListener(null);
    viewIvQrcode = null;
    viewO2mini.setOnClickListener(null);
    viewO2mini = null;
  }
}
