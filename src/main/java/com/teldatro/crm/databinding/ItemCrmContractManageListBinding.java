/*
 * Turns an inflated contract list row into a holder of typed view references, so callers reach
 * each child without repeated lookups. inflate builds the tree from
 * R.layout.item_crm_contract_manage_list, optionally attaches it to a parent, and hands the root
 * to bind, which resolves the child ids one by one. bind either returns a fully populated holder
 * or throws an exception naming the first id it could not find, so no instance exists with a
 * missing view. The root must be a LinearLayout, and it is exposed both by getRoot and as llRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

/**
 * All fields are final and set once by the private constructor, so a holder's views never change
 * after bind returns it.
 */
public final class ItemCrmContractManageListBinding implements ViewBinding {
  /**
   * bind passes this same object as llRoot, so the two fields always name one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvContractCategory;

  @NonNull
  public final TextView tvContractDate;

  @NonNull
  public final TextView tvContractLimitPrice;

  @NonNull
  public final TextView tvContractNo;

  @NonNull
  public final TextView tvContractPrice;

  @NonNull
  public final TextView tvContractState;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvRespUser;

  @NonNull
  public final TextView tvReturnPrice;

  @NonNull
  public final TextView tvSignName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemCrmContractManageListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCopy,
      @NonNull LinearLayout llRoot, @NonNull TextView tvCompany, @NonNull TextView tvCompanyTitle,
      @NonNull TextView tvContractCategory, @NonNull TextView tvContractDate,
      @NonNull TextView tvContractLimitPrice, @NonNull TextView tvContractNo,
      @NonNull TextView tvContractPrice, @NonNull TextView tvContractState,
      @NonNull TextView tvDeptName, @NonNull TextView tvRespUser, @NonNull TextView tvReturnPrice,
      @NonNull TextView tvSignName) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.llRoot = llRoot;
    this.tvCompany = tvCompany;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvContractCategory = tvContractCategory;
    this.tvContractDate = tvContractDate;
    this.tvContractLimitPrice = tvContractLimitPrice;
    this.tvContractNo = tvContractNo;
    this.tvContractPrice = tvContractPrice;
    this.tvContractState = tvContractState;
    this.tvDeptName = tvDeptName;
    this.tvRespUser = tvRespUser;
    this.tvReturnPrice = tvReturnPrice;
    this.tvSignName = tvSignName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmContractManageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container, and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmContractManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can derive layout params from it,
    // while attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_crm_contract_manage_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the row already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCrmContractManageListBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a failed lookup can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling to the
    // throw with id still set to the view that was not found.
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      // The root doubles as llRoot by a cast, not a lookup; a root of another class throws
      // ClassCastException here, after iv_copy has been checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_title;
      TextView tvCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTitle == null) {
        break missingId;
      }

      id = R.id.tv_contract_category;
      TextView tvContractCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvContractCategory == null) {
        break missingId;
      }

      id = R.id.tv_contract_date;
      TextView tvContractDate = ViewBindings.findChildViewById(rootView, id);
      if (tvContractDate == null) {
        break missingId;
      }

      id = R.id.tv_contract_limit_price;
      TextView tvContractLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvContractLimitPrice == null) {
        break missingId;
      }

      id = R.id.tv_contract_no;
      TextView tvContractNo = ViewBindings.findChildViewById(rootView, id);
      if (tvContractNo == null) {
        break missingId;
      }

      id = R.id.tv_contract_price;
      TextView tvContractPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvContractPrice == null) {
        break missingId;
      }

      id = R.id.tv_contract_state;
      TextView tvContractState = ViewBindings.findChildViewById(rootView, id);
      if (tvContractState == null) {
        break missingId;
      }

      id = R.id.tv_dept_name;
      TextView tvDeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tv_resp_user;
      TextView tvRespUser = ViewBindings.findChildViewById(rootView, id);
      if (tvRespUser == null) {
        break missingId;
      }

      id = R.id.tv_return_price;
      TextView tvReturnPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnPrice == null) {
        break missingId;
      }

      id = R.id.tv_sign_name;
      TextView tvSignName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignName == null) {
        break missingId;
      }

      return new ItemCrmContractManageListBinding((LinearLayout) rootView, ivCopy, llRoot,
          tvCompany, tvCompanyTitle, tvContractCategory, tvContractDate, tvContractLimitPrice,
          tvContractNo, tvContractPrice, tvContractState, tvDeptName, tvRespUser, tvReturnPrice,
          tvSignName);
    }
    // Example: if tv_contract_no is absent but the six lookups before it succeed, id still holds
    // R.id.tv_contract_no, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
