/*
 * Binds the fragment_crm_add_contract_base_info layout to one object holding its root LinearLayout
 * and twenty-one required descendants: a SwitchButton, nineteen CrmItemView rows and one more
 * LinearLayout. Both inflate overloads end in bind. bind looks the views up in the same order the
 * fields are declared and builds the binding only once every lookup has succeeded. All fields are
 * final and set once in the private constructor, so a binding always refers to the single view
 * tree it was made from. A newly inflated tree needs its own call to bind.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.CrmItemView;
import com.teldatro.widget.SwitchButton;

public final class FragmentCrmAddContractBaseInfoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which meets the ViewBinding contract with the
   * narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the twenty-one lookups in bind. A layout lacking btn_bill_no fails before any other
   * view is searched.
   */
  @NonNull
  public final SwitchButton btnBillNo;

  @NonNull
  public final CrmItemView itemAgent;

  @NonNull
  public final CrmItemView itemAssociatedContract;

  @NonNull
  public final CrmItemView itemBrandName;

  @NonNull
  public final CrmItemView itemCompanyName;

  @NonNull
  public final CrmItemView itemContactTemplate;

  @NonNull
  public final CrmItemView itemContractSource;

  @NonNull
  public final CrmItemView itemEffectiveDate;

  @NonNull
  public final CrmItemView itemEffectiveMonth;

  @NonNull
  public final CrmItemView itemExpirationMonth;

  @NonNull
  public final CrmItemView itemFirstPartyName;

  @NonNull
  public final CrmItemView itemFirstPartyRepresentative;

  @NonNull
  public final CrmItemView itemPayType;

  @NonNull
  public final CrmItemView itemRelatedBillNumber;

  @NonNull
  public final CrmItemView itemSaleMan;

  @NonNull
  public final CrmItemView itemSaleRemark;

  @NonNull
  public final CrmItemView itemShopCount;

  @NonNull
  public final CrmItemView itemShopName;

  @NonNull
  public final CrmItemView itemSignedSubject;

  @NonNull
  public final CrmItemView itemSignedWdz;

  /**
   * Last lookup in bind. A layout that has every other id but not ll_related_bill_switch still
   * fails, after twenty searches have already run.
   */
  @NonNull
  public final LinearLayout llRelatedBillSwitch;

  /**
   * Private, so instances come only from bind, which passes only non-null views found under the
   * same root.
   */
  private FragmentCrmAddContractBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton btnBillNo, @NonNull CrmItemView itemAgent,
      @NonNull CrmItemView itemAssociatedContract, @NonNull CrmItemView itemBrandName,
      @NonNull CrmItemView itemCompanyName, @NonNull CrmItemView itemContactTemplate,
      @NonNull CrmItemView itemContractSource, @NonNull CrmItemView itemEffectiveDate,
      @NonNull CrmItemView itemEffectiveMonth, @NonNull CrmItemView itemExpirationMonth,
      @NonNull CrmItemView itemFirstPartyName,
      @NonNull CrmItemView itemFirstPartyRepresentative, @NonNull CrmItemView itemPayType,
      @NonNull CrmItemView itemRelatedBillNumber, @NonNull CrmItemView itemSaleMan,
      @NonNull CrmItemView itemSaleRemark, @NonNull CrmItemView itemShopCount,
      @NonNull CrmItemView itemShopName, @NonNull CrmItemView itemSignedSubject,
      @NonNull CrmItemView itemSignedWdz, @NonNull LinearLayout llRelatedBillSwitch) {
    this.rootView = rootView;
    this.btnBillNo = btnBillNo;
    this.itemAgent = itemAgent;
    this.itemAssociatedContract = itemAssociatedContract;
    this.itemBrandName = itemBrandName;
    this.itemCompanyName = itemCompanyName;
    this.itemContactTemplate = itemContactTemplate;
    this.itemContractSource = itemContractSource;
    this.itemEffectiveDate = itemEffectiveDate;
    this.itemEffectiveMonth = itemEffectiveMonth;
    this.itemExpirationMonth = itemExpirationMonth;
    this.itemFirstPartyName = itemFirstPartyName;
    this.itemFirstPartyRepresentative = itemFirstPartyRepresentative;
    this.itemPayType = itemPayType;
    this.itemRelatedBillNumber = itemRelatedBillNumber;
    this.itemSaleMan = itemSaleMan;
    this.itemSaleRemark = itemSaleRemark;
    this.itemShopCount = itemShopCount;
    this.itemShopName = itemShopName;
    this.itemSignedSubject = itemSignedSubject;
    this.itemSignedWdz = itemSignedWdz;
    this.llRelatedBillSwitch = llRelatedBillSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmAddContractBaseInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached root. The caller must add getRoot() to a container itself, for
    // example when returning it from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmAddContractBaseInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the container's type without adding it. Attaching, when requested, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_crm_add_contract_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmAddContractBaseInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search. When a search returns null, the break skips straight
    // to the error and id still holds that view's resource id. For example, if item_pay_type is
    // missing, the twelve earlier lookups succeed and the remaining eight never run.
    missingId: {
      id = R.id.btn_bill_no;
      SwitchButton btnBillNo = ViewBindings.findChildViewById(rootView, id);
      if (btnBillNo == null) {
        break missingId;
      }

      id = R.id.item_agent;
      CrmItemView itemAgent = ViewBindings.findChildViewById(rootView, id);
      if (itemAgent == null) {
        break missingId;
      }

      id = R.id.item_associated_contract;
      CrmItemView itemAssociatedContract = ViewBindings.findChildViewById(rootView, id);
      if (itemAssociatedContract == null) {
        break missingId;
      }

      id = R.id.item_brand_name;
      CrmItemView itemBrandName = ViewBindings.findChildViewById(rootView, id);
      if (itemBrandName == null) {
        break missingId;
      }

      id = R.id.item_company_name;
      CrmItemView itemCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyName == null) {
        break missingId;
      }

      id = R.id.item_contact_template;
      CrmItemView itemContactTemplate = ViewBindings.findChildViewById(rootView, id);
      if (itemContactTemplate == null) {
        break missingId;
      }

      id = R.id.item_contract_source;
      CrmItemView itemContractSource = ViewBindings.findChildViewById(rootView, id);
      if (itemContractSource == null) {
        break missingId;
      }

      id = R.id.item_effective_date;
      CrmItemView itemEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (itemEffectiveDate == null) {
        break missingId;
      }

      id = R.id.item_effective_month;
      CrmItemView itemEffectiveMonth = ViewBindings.findChildViewById(rootView, id);
      if (itemEffectiveMonth == null) {
        break missingId;
      }

      id = R.id.item_expiration_month;
      CrmItemView itemExpirationMonth = ViewBindings.findChildViewById(rootView, id);
      if (itemExpirationMonth == null) {
        break missingId;
      }

      id = R.id.item_first_party_name;
      CrmItemView itemFirstPartyName = ViewBindings.findChildViewById(rootView, id);
      if (itemFirstPartyName == null) {
        break missingId;
      }

      id = R.id.item_first_party_representative;
      CrmItemView itemFirstPartyRepresentative = ViewBindings.findChildViewById(rootView, id);
      if (itemFirstPartyRepresentative == null) {
        break missingId;
      }

      id = R.id.item_pay_type;
      CrmItemView itemPayType = ViewBindings.findChildViewById(rootView, id);
      if (itemPayType == null) {
        break missingId;
      }

      id = R.id.item_related_bill_number;
      CrmItemView itemRelatedBillNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemRelatedBillNumber == null) {
        break missingId;
      }

      id = R.id.item_sale_man;
      CrmItemView itemSaleMan = ViewBindings.findChildViewById(rootView, id);
      if (itemSaleMan == null) {
        break missingId;
      }

      id = R.id.item_sale_remark;
      CrmItemView itemSaleRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemSaleRemark == null) {
        break missingId;
      }

      id = R.id.item_shop_count;
      CrmItemView itemShopCount = ViewBindings.findChildViewById(rootView, id);
      if (itemShopCount == null) {
        break missingId;
      }

      id = R.id.item_shop_name;
      CrmItemView itemShopName = ViewBindings.findChildViewById(rootView, id);
      if (itemShopName == null) {
        break missingId;
      }

      id = R.id.item_signed_subject;
      CrmItemView itemSignedSubject = ViewBindings.findChildViewById(rootView, id);
      if (itemSignedSubject == null) {
        break missingId;
      }

      id = R.id.item_signed_wdz;
      CrmItemView itemSignedWdz = ViewBindings.findChildViewById(rootView, id);
      if (itemSignedWdz == null) {
        break missingId;
      }

      id = R.id.ll_related_bill_switch;
      LinearLayout llRelatedBillSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llRelatedBillSwitch == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly. Two CrmItemView arguments swapped here
      // would still compile but expose the wrong rows. The cast requires the layout root to be a
      // LinearLayout.
      return new FragmentCrmAddContractBaseInfoBinding((LinearLayout) rootView, btnBillNo,
          itemAgent, itemAssociatedContract, itemBrandName, itemCompanyName, itemContactTemplate,
          itemContractSource, itemEffectiveDate, itemEffectiveMonth, itemExpirationMonth,
          itemFirstPartyName, itemFirstPartyRepresentative, itemPayType, itemRelatedBillNumber,
          itemSaleMan, itemSaleRemark, itemShopCount, itemShopName, itemSignedSubject,
          itemSignedWdz, llRelatedBillSwitch);
    }
    // Turns the int id left by the break into its full resource name for the exception message,
    // such as one ending in id/item_pay_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
