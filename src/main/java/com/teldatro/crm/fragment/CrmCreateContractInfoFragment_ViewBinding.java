/*
 * Binds twenty-three views of CrmCreateContractInfoFragment: fourteen CrmTitleEditImageView rows
 * for contract and first-party details, four CrmPayMethodView panels, and a RadioGroup with four
 * RadioButtons. The constructor resolves them in declaration order from the fragment's view, and
 * unbind nulls the same set and throws if repeated. Adding a field means adding both a lookup here
 * and a matching null assignment in unbind, otherwise the view stays referenced after unbind.
 */
package com.teldatro.crm.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;
import com.teldatro.crm.widgets.CrmPayMethodView;
import com.teldatro.crm.widgets.CrmTitleEditImageView;

public class CrmCreateContractInfoFragment_ViewBinding implements Unbinder {
  private CrmCreateContractInfoFragment target;

  @UiThread
  public CrmCreateContractInfoFragment_ViewBinding(CrmCreateContractInfoFragment target,
      View source) {
    this.target = target;

    // Each row is the project's CrmTitleEditImageView. The lookup checks the concrete class, so
    // replacing the layout element with a plain EditText under the same id would make construction
    // throw.
    target.contractTitleView = Utils.findRequiredViewAsType(source, R.id.view_contract_title, "field 'contractTitleView'", CrmTitleEditImageView.class);
    target.projectContentView = Utils.findRequiredViewAsType(source, R.id.view_project_content, "field 'projectContentView'", CrmTitleEditImageView.class);
    target.firstPartyNameView = Utils.findRequiredViewAsType(source, R.id.view_first_party_name, "field 'firstPartyNameView'", CrmTitleEditImageView.class);
    target.firstPartyRemarkView = Utils.findRequiredViewAsType(source, R.id.view_first_party_remark, "field 'firstPartyRemarkView'", CrmTitleEditImageView.class);
    target.firstPartyPhoneNumView = Utils.findRequiredViewAsType(source, R.id.view_first_party_phone_num, "field 'firstPartyPhoneNumView'", CrmTitleEditImageView.class);
    target.firstPartyPayTaxesNumView = Utils.findRequiredViewAsType(source, R.id.view_first_party_pay_taxes_num, "field 'firstPartyPayTaxesNumView'", CrmTitleEditImageView.class);
    target.firstPartyAddressView = Utils.findRequiredViewAsType(source, R.id.view_first_party_address, "field 'firstPartyAddressView'", CrmTitleEditImageView.class);
    target.firstPartyOpeningBankView = Utils.findRequiredViewAsType(source, R.id.view_first_party_opening_bank, "field 'firstPartyOpeningBankView'", CrmTitleEditImageView.class);
    target.firstPartyOpeningBankAccountView = Utils.findRequiredViewAsType(source, R.id.view_first_party_opening_bank_account, "field 'firstPartyOpeningBankAccountView'", CrmTitleEditImageView.class);
    target.firstPartyRepresentativeView = Utils.findRequiredViewAsType(source, R.id.view_first_party_representative, "field 'firstPartyRepresentativeView'", CrmTitleEditImageView.class);
    target.chargePersonView = Utils.findRequiredViewAsType(source, R.id.view_charge_person, "field 'chargePersonView'", CrmTitleEditImageView.class);
    target.signDateView = Utils.findRequiredViewAsType(source, R.id.view_sign_date, "field 'signDateView'", CrmTitleEditImageView.class);
    target.correspondShopNumView = Utils.findRequiredViewAsType(source, R.id.view_correspond_shop_num, "field 'correspondShopNumView'", CrmTitleEditImageView.class);
    target.warrantyView = Utils.findRequiredViewAsType(source, R.id.view_warranty, "field 'warrantyView'", CrmTitleEditImageView.class);
    // The panels use ids crmpay1 to crmpay4 and the radio buttons use rb_crm_pay1 to rb_crm_pay4.
    // pay1 corresponds to payRadioButton1 only by naming; nothing in this binding links them.
    target.pay1 = Utils.findRequiredViewAsType(source, R.id.crmpay1, "field 'pay1'", CrmPayMethodView.class);
    target.pay2 = Utils.findRequiredViewAsType(source, R.id.crmpay2, "field 'pay2'", CrmPayMethodView.class);
    target.pay3 = Utils.findRequiredViewAsType(source, R.id.crmpay3, "field 'pay3'", CrmPayMethodView.class);
    target.pay4 = Utils.findRequiredViewAsType(source, R.id.crmpay4, "field 'pay4'", CrmPayMethodView.class);
    // The group and its buttons are bound separately. The buttons need not be children of this
    // group, because every lookup searches the whole source tree.
    target.payMethodGroup = Utils.findRequiredViewAsType(source, R.id.rg_crm_payMethod, "field 'payMethodGroup'", RadioGroup.class);
    target.payRadioButton1 = Utils.findRequiredViewAsType(source, R.id.rb_crm_pay1, "field 'payRadioButton1'", RadioButton.class);
    target.payRadioButton2 = Utils.findRequiredViewAsType(source, R.id.rb_crm_pay2, "field 'payRadioButton2'", RadioButton.class);
    target.payRadioButton3 = Utils.findRequiredViewAsType(source, R.id.rb_crm_pay3, "field 'payRadioButton3'", RadioButton.class);
    target.payRadioButton4 = Utils.findRequiredViewAsType(source, R.id.rb_crm_pay4, "field 'payRadioButton4'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrmCreateContractInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From this point any further unbind call throws, even though the view fields below are still
    // being cleared.
    this.target = null;

    // Fields are released in the same order they were bound, so the two lists can be compared line
    // by line when editing.
    target.contractTitleView = null;
    target.projectContentView = null;
    target.firstPartyNameView = null;
    target.firstPartyRemarkView = null;
    target.firstPartyPhoneNumView = null;
    target.firstPartyPayTaxesNumView = null;
    target.firstPartyAddressView = null;
    target.firstPartyOpeningBankView = null;
    target.firstPartyOpeningBankAccountView = null;
    target.firstPartyRepresentativeView = null;
    target.chargePersonView = null;
    target.signDateView = null;
    target.correspondShopNumView = null;
    target.warrantyView = null;
    // The four pay panels and the five radio views are cleared along with the rows, for
    // twenty-three null assignments in total.
    target.pay1 = null;
    target.pay2 = null;
    target.pay3 = null;
    target.pay4 = null;
    target.payMethodGroup = null;
    target.payRadioButton1 = null;
    target.payRadioButton2 = null;
    target.payRadioButton3 = null;
    target.payRadioButton4 = null;
  }
}
