/*
 * Binds the dialog_edit_brand layout, a ConstraintLayout root with fourteen child views. They are
 * two TextViews with btn_ ids, a WorkCircleGridView, seven CrmItemView rows, two LinearLayouts and
 * two more text views. inflate builds the tree and passes the root to bind, which resolves every
 * child by id in declaration order and hands the full set to the private constructor. Only a
 * binding with all fourteen views can be created; the first id not found ends the search and
 * raises an exception naming it.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.CrmItemView;
import com.teldatro.widget.WorkCircleGridView;

public final class DialogEditBrandBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; bind throws ClassCastException if handed any
   * other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  /**
   * Typed as the custom WorkCircleGridView; the binding keeps only the reference and configures
   * nothing on it.
   */
  @NonNull
  public final WorkCircleGridView gridView;

  /**
   * Each of the seven CrmItemView fields is looked up separately, and each must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final CrmItemView itemBrandName;

  @NonNull
  public final CrmItemView itemContractAmount;

  @NonNull
  public final CrmItemView itemContractReturnPrice;

  @NonNull
  public final CrmItemView itemIndustry;

  @NonNull
  public final CrmItemView itemSpecificIndustry;

  @NonNull
  public final CrmItemView itemStoreNum;

  @NonNull
  public final CrmItemView itemTagSetting;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBrandLogo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind after all fourteen lookups have succeeded, so none of these
   * arguments is null.
   */
  private DialogEditBrandBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull WorkCircleGridView gridView,
      @NonNull CrmItemView itemBrandName, @NonNull CrmItemView itemContractAmount,
      @NonNull CrmItemView itemContractReturnPrice, @NonNull CrmItemView itemIndustry,
      @NonNull CrmItemView itemSpecificIndustry, @NonNull CrmItemView itemStoreNum,
      @NonNull CrmItemView itemTagSetting, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContent, @NonNull TextView tvBrandLogo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.gridView = gridView;
    this.itemBrandName = itemBrandName;
    this.itemContractAmount = itemContractAmount;
    this.itemContractReturnPrice = itemContractReturnPrice;
    this.itemIndustry = itemIndustry;
    this.itemSpecificIndustry = itemSpecificIndustry;
    this.itemStoreNum = itemStoreNum;
    this.itemTagSetting = itemTagSetting;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.tvBrandLogo = tvBrandLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout parameters for the root; the caller supplies
    // them when placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the inflated ConstraintLayout itself; with true,
    // inflate would return parent instead.
    View root = inflater.inflate(R.layout.dialog_edit_brand, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBrandBinding bind(@NonNull View rootView) {
    // Tracks which id is being resolved so the failure path can report it.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // A null from the first lookup breaks out at once, and none of the remaining thirteen ids
      // are searched.
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.grid_view;
      WorkCircleGridView gridView = (WorkCircleGridView) ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.item_brand_name;
      // The item_ lookups follow the field order. A view found under one of these ids that is not
      // a CrmItemView throws ClassCastException rather than breaking out.
      CrmItemView itemBrandName = (CrmItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemBrandName == null) {
        break missingId;
      }

      id = R.id.item_contract_amount;
      CrmItemView itemContractAmount = (CrmItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemContractAmount == null) {
        break missingId;
      }

      id = R.id.item_contract_return_price;
      CrmItemView itemContractReturnPrice = (CrmItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemContractReturnPrice == null) {
        break missingId;
      }

      id = R.id.item_industry;
      CrmItemView itemIndustry = (CrmItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemIndustry == null) {
        break missingId;
      }

      id = R.id.item_specific_industry;
      CrmItemView itemSpecificIndustry = (CrmItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemSpecificIndustry == null) {
        break missingId;
      }

      id = R.id.item_store_num;
      CrmItemView itemStoreNum = (CrmItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemStoreNum == null) {
        break missingId;
      }

      id = R.id.item_tag_setting;
      CrmItemView itemTagSetting = (CrmItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemTagSetting == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_brand_logo;
      TextView tvBrandLogo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBrandLogo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once every lookup has returned a view; the root cast assumes the top element
      // is a ConstraintLayout.
      return new DialogEditBrandBinding((ConstraintLayout) rootView, btnCancel, btnSure, gridView,
          itemBrandName, itemContractAmount, itemContractReturnPrice, itemIndustry,
          itemSpecificIndustry, itemStoreNum, itemTagSetting, llBottom, llContent, tvBrandLogo,
          tvTitle);
    }
    // For example, with ll_content absent, eleven lookups succeed first and id is R.id.ll_content.
    // The thrown message then ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
