/*
 * Turns an inflated customer management row into a holder of typed references to its root and ten
 * text views. inflate builds the tree from R.layout.item_crm_customer_manage_list, optionally
 * attaches it to a parent, and passes the root to bind, which resolves the text views in id-name
 * order. bind returns a complete holder or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class ItemCrmCustomerManageListBinding implements ViewBinding {
  /**
   * bind stores this same object as llRoot, so getRoot and llRoot return one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAfterSalePerson;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvCustomerLevel;

  @NonNull
  public final TextView tvCustomerState;

  @NonNull
  public final TextView tvCustomerType;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvOperatePerson;

  @NonNull
  public final TextView tvSalePerson;

  /**
   * Private so that instances come only from bind, which has already null-checked every text view
   * and cast the root.
   */
  private ItemCrmCustomerManageListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvAfterSalePerson, @NonNull TextView tvBrand,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyTitle,
      @NonNull TextView tvCustomerLevel, @NonNull TextView tvCustomerState,
      @NonNull TextView tvCustomerType, @NonNull TextView tvIndustry,
      @NonNull TextView tvOperatePerson, @NonNull TextView tvSalePerson) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvAfterSalePerson = tvAfterSalePerson;
    this.tvBrand = tvBrand;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvCustomerLevel = tvCustomerLevel;
    this.tvCustomerState = tvCustomerState;
    this.tvCustomerType = tvCustomerType;
    this.tvIndustry = tvIndustry;
    this.tvOperatePerson = tvOperatePerson;
    this.tvSalePerson = tvSalePerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmCustomerManageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must place the returned root in a hierarchy, and it
    // carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmCustomerManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater only reads layout params from parent; adding the view is
    // done explicitly below.
    View root = inflater.inflate(R.layout.item_crm_customer_manage_list, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers asking to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmCustomerManageListBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a failed lookup can be reported by name.
    int id;
    // A null lookup leaves this labeled block by break, skipping the return so the throw below
    // runs with id holding the failed view.
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any text view is looked up.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_after_sale_person;
      TextView tvAfterSalePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSalePerson == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_title;
      TextView tvCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTitle == null) {
        break missingId;
      }

      id = R.id.tv_customer_level;
      TextView tvCustomerLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerLevel == null) {
        break missingId;
      }

      id = R.id.tv_customer_state;
      TextView tvCustomerState = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerState == null) {
        break missingId;
      }

      id = R.id.tv_customer_type;
      TextView tvCustomerType = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerType == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_operate_person;
      TextView tvOperatePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatePerson == null) {
        break missingId;
      }

      id = R.id.tv_sale_person;
      TextView tvSalePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePerson == null) {
        break missingId;
      }

      // The first argument and llRoot are both casts of the same rootView, so the holder keeps a
      // single root reference under two names.
      return new ItemCrmCustomerManageListBinding((LinearLayout) rootView, llRoot, tvAfterSalePerson,
          tvBrand, tvCompanyName, tvCompanyTitle, tvCustomerLevel, tvCustomerState, tvCustomerType,
          tvIndustry, tvOperatePerson, tvSalePerson);
    }
    // Example: with tv_industry absent and the seven earlier lookups found, id is
    // R.id.tv_industry, and the message ends in its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
