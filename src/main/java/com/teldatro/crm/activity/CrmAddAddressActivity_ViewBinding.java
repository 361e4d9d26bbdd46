/*
 * Looks up the address-entry screen's three text inputs, two save buttons and province and city
 * labels, and stores them on CrmAddAddressActivity; unbind nulls the same seven fields.
 * Construction must come after the layout is inflated, and unbind may run only once.
 */
package com.teldatro.crm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;

public class CrmAddAddressActivity_ViewBinding implements Unbinder {
  private CrmAddAddressActivity target;

  /**
   * Searches from the decor view, which holds the content only after setContentView.
   */
  @UiThread
  public CrmAddAddressActivity_ViewBinding(CrmAddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrmAddAddressActivity_ViewBinding(CrmAddAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // naming the quoted field in the message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_crm_contract_input_name, "field 'etName'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_crm_contract_input_phonenum, "field 'etPhoneNum'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_crm_contract_input_address, "field 'etAddress'", EditText.class);
    target.btnSaveAddressFirst = Utils.findRequiredViewAsType(source, R.id.btn_save_address_first, "field 'btnSaveAddressFirst'", Button.class);
    target.btnSaveAndContinueAddAddress = Utils.findRequiredViewAsType(source, R.id.btn_save_and_continue_add_address, "field 'btnSaveAndContinueAddAddress'", Button.class);
    target.selectProvinecTv = Utils.findRequiredViewAsType(source, R.id.tv_crm_select_province, "field 'selectProvinecTv'", TextView.class);
    target.selectCityTv = Utils.findRequiredViewAsType(source, R.id.tv_crm_select_city, "field 'selectCityTv'", TextView.class);
  }

  /**
   * A second call throws, because the first call set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CrmAddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the views, so the activity holds no reference into a torn-down layout.
    target.etName = null;
    target.etPhoneNum = null;
    target.etAddress = null;
    target.btnSaveAddressFirst = null;
    target.btnSaveAndContinueAddAddress = null;
    target.selectProvinecTv = null;
    target.selectCityTv = null;
  }
}
