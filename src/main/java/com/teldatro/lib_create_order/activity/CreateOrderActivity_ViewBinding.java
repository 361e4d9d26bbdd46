/*
 * Wires twelve fields of a CreateOrderActivity to views in its layout: text views, one input
 * field, two buttons and five linear layouts. Construction runs all lookups in the order listed
 * and stops at the first id that is missing or of the wrong type. Unbind nulls the same twelve
 * fields, and it throws if the binding was already cleared. Subclasses that override unbind must
 * call this one.
 */
package com.teldatro.lib_create_order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_create_order.R;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  private CreateOrderActivity target;

  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    // The decor view covers the whole window, so it is searched only once the activity's content
    // view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target, View source) {
    this.target = target;

    // Bound as a TextView, although its sibling id with the layout suffix is bound separately as a
    // LinearLayout.
    target.llOrderStore = Utils.findRequiredViewAsType(source, R.id.ll_order_store, "field 'llOrderStore'", TextView.class);
    // The only editable field here; an EditText is required at this id.
    target.llInputCarNumber = Utils.findRequiredViewAsType(source, R.id.ll_input_car_number, "field 'llInputCarNumber'", EditText.class);
    target.llAdmissionTime = Utils.findRequiredViewAsType(source, R.id.ll_admission_time, "field 'llAdmissionTime'", TextView.class);
    target.llServiceMember = Utils.findRequiredViewAsType(source, R.id.ll_service_member, "field 'llServiceMember'", TextView.class);
    // Two Buttons are bound here, and each id must hold a Button or Butter Knife throws.
    target.llCloseOrder = Utils.findRequiredViewAsType(source, R.id.ll_close_order, "field 'llCloseOrder'", Button.class);
    target.llCreateOrder = Utils.findRequiredViewAsType(source, R.id.ll_create_order, "field 'llCreateOrder'", Button.class);
    target.llOrderStationName = Utils.findRequiredViewAsType(source, R.id.ll_order_station_name, "field 'llOrderStationName'", TextView.class);
    // Each remaining id ends in the layout suffix and must hold a LinearLayout, which this code
    // keeps apart from the TextView or EditText bound under the shorter id.
    target.llOrderStoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_order_store_layout, "field 'llOrderStoreLayout'", LinearLayout.class);
    target.llInputCarNumberLayout = Utils.findRequiredViewAsType(source, R.id.ll_input_car_number_layout, "field 'llInputCarNumberLayout'", LinearLayout.class);
    target.llOrderStationNameLayout = Utils.findRequiredViewAsType(source, R.id.ll_order_station_name_layout, "field 'llOrderStationNameLayout'", LinearLayout.class);
    target.llAdmissionTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_admission_time_layout, "field 'llAdmissionTimeLayout'", LinearLayout.class);
    target.llServiceMemberLayout = Utils.findRequiredViewAsType(source, R.id.ll_service_member_layout, "field 'llServiceMemberLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderActivity target = this.target;
    // Guard against a second call; this.target is nulled just after, so the next unbind always
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOrderStore = null;
    target.llInputCarNumber = null;
    target.llAdmissionTime = null;
    target.llServiceMember = null;
    target.llCloseOrder = null;
    target.llCreateOrder = null;
    target.llOrderStationName = null;
    target.llOrderStoreLayout = null;
    target.llInputCarNumberLayout = null;
    target.llOrderStationNameLayout = null;
    target.llAdmissionTimeLayout = null;
    target.llServiceMemberLayout = null;
  }
}
