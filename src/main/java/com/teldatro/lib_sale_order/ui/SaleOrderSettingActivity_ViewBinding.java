/*
 * Binds the reminder switch of the settings layout to SaleOrderSettingActivity.voiceBtn and clears
 * it again on unbind. A missing or wrongly typed view fails the lookup at construction.
 */
package com.teldatro.lib_sale_order.ui;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_sale_order.R;

public class SaleOrderSettingActivity_ViewBinding implements Unbinder {
  private SaleOrderSettingActivity target;

  public SaleOrderSettingActivity_ViewBinding(SaleOrderSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaleOrderSettingActivity_ViewBinding(SaleOrderSettingActivity target, View source) {
    this.target = target;

    target.voiceBtn = Utils.findRequiredViewAsType(source, R.id.sw_voice_btn, "field 'voiceBtn'", Switch.class);
  }

  @Override
  public void unbind() {
    SaleOrderSettingActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceBtn = null;
  }
}
