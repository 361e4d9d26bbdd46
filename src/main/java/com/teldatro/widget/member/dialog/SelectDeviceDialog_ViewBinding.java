/*
 * Connects SelectDeviceDialog's four annotated view fields to the views in its window and
 * disconnects them again. The one-argument constructor searches the window's decor view, and
 * unbind clears the fields and can run only once.
 */
package com.teldatro.widget.member.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_common.R;

public class SelectDeviceDialog_ViewBinding implements Unbinder {
  private SelectDeviceDialog target;

  public SelectDeviceDialog_ViewBinding(SelectDeviceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectDeviceDialog_ViewBinding(SelectDeviceDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // one of these views fails at bind time instead of leaving a null field.
    target.mSelectRg = Utils.findRequiredViewAsType(source, R.id.pop_member_ship_select_rg, "field 'mSelectRg'", RadioGroup.class);
    target.mShipInfoRv = Utils.findRequiredViewAsType(source, R.id.pop_member_ship_info_rv, "field 'mShipInfoRv'", RecyclerView.class);
    target.mZoneRb = Utils.findRequiredViewAsType(source, R.id.pop_member_ship_zone_rb, "field 'mZoneRb'", RadioButton.class);
    target.mDeviceRb = Utils.findRequiredViewAsType(source, R.id.pop_member_ship_device_rb, "field 'mDeviceRb'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SelectDeviceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectRg = null;
    target.mShipInfoRv = null;
    target.mZoneRb = null;
    target.mDeviceRb = null;
  }
}
