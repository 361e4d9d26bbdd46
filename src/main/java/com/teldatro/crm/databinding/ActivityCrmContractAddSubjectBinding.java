/*
 * Binds the layout activity_crm_contract_add_subject to fourteen required child views, among them
 * a RecyclerView, a SmartRefreshLayout from the scwang refresh library, a StateView and seven
 * CrmItemView fields. Callers obtain an instance from inflate, which inflates the layout and
 * delegates to bind, or from bind on an existing root. bind looks the views up one after another
 * and builds the object only if every one exists. Otherwise it throws a NullPointerException that
 * carries the resource name of the first missing view. The cast in bind requires the root to be a
 * LinearLayout.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.CrmItemView;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCrmContractAddSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CrmItemView itemInvoiceAddress;

  @NonNull
  public final CrmItemView itemInvoicePhone;

  @NonNull
  public final CrmItemView itemOpeningBank;

  @NonNull
  public final CrmItemView itemOpeningBankAccount;

  @NonNull
  public final CrmItemView itemSubjectName;

  @NonNull
  public final CrmItemView itemSubjectType;

  @NonNull
  public final CrmItemView itemTaxpayerNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, which guarantees that none of these arguments is null.
   */
  private ActivityCrmContractAddSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull CrmItemView itemInvoiceAddress, @NonNull CrmItemView itemInvoicePhone,
      @NonNull CrmItemView itemOpeningBank, @NonNull CrmItemView itemOpeningBankAccount,
      @NonNull CrmItemView itemSubjectName, @NonNull CrmItemView itemSubjectType,
      @NonNull CrmItemView itemTaxpayerNumber, @NonNull ImageView ivBack,
      @NonNull RecyclerView recycleview, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvConfirm, @NonNull TextView tvReset,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemInvoiceAddress = itemInvoiceAddress;
    this.itemInvoicePhone = itemInvoicePhone;
    this.itemOpeningBank = itemOpeningBank;
    this.itemOpeningBankAccount = itemOpeningBankAccount;
    this.itemSubjectName = itemSubjectName;
    this.itemSubjectType = itemSubjectType;
    this.itemTaxpayerNumber = itemTaxpayerNumber;
    this.ivBack = ivBack;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmContractAddSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmContractAddSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching is done explicitly below so that bind
    // works on the inflated root either way. A non-null parent is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_crm_contract_add_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmContractAddSubjectBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block to the error below.
    int id;
    // The order of the lookups decides which ID is reported when several are missing. For example,
    // if both recycleview and tv_title are absent, recycleview is named, because it is searched
    // earlier.
    missingId: {
      // Each step stores the ID in id before searching, so the error path below always names the
      // lookup that just failed.
      id = R.id.item_invoice_address;
      CrmItemView itemInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.item_invoice_phone;
      CrmItemView itemInvoicePhone = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoicePhone == null) {
        break missingId;
      }

      id = R.id.item_opening_bank;
      CrmItemView itemOpeningBank = ViewBindings.findChildViewById(rootView, id);
      if (itemOpeningBank == null) {
        break missingId;
      }

      id = R.id.item_opening_bank_account;
      CrmItemView itemOpeningBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemOpeningBankAccount == null) {
        break missingId;
      }

      id = R.id.item_subject_name;
      CrmItemView itemSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (itemSubjectName == null) {
        break missingId;
      }

      id = R.id.item_subject_type;
      CrmItemView itemSubjectType = ViewBindings.findChildViewById(rootView, id);
      if (itemSubjectType == null) {
        break missingId;
      }

      id = R.id.item_taxpayer_number;
      CrmItemView itemTaxpayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemTaxpayerNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      // The refresh layout is resolved by ID like any other child. Its presence is required even
      // though nothing else in bind uses it.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // stateview is required in the same way as the others; a layout lacking it cannot be bound
      // at all.
      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All fourteen views exist at this point. The cast throws ClassCastException if the root
      // element is not a LinearLayout.
      return new ActivityCrmContractAddSubjectBinding((LinearLayout) rootView, itemInvoiceAddress,
          itemInvoicePhone, itemOpeningBank, itemOpeningBankAccount, itemSubjectName,
          itemSubjectType, itemTaxpayerNumber, ivBack, recycleview, smartRefreshLayout, stateview,
          tvConfirm, tvReset, tvTitle);
    }
    // getResourceName gives a package:id/entry string, such as one ending in id/stateview, which
    // is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
