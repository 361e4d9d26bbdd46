/*
 * Binds the item_global_search_clue layout, a CardView card with a user-name row and nine text
 * views. The inflate overloads create the tree and forward it to bind. bind checks each child in a
 * set order and fails on the first absent one; otherwise it builds a binding whose final fields
 * never change. cvRoot is the root itself, assigned by a cast rather than found by id.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class ItemGlobalSearchClueBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, so getRoot() and cvRoot refer to the same card.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCustomerLevel;

  @NonNull
  public final TextView tvCustomerType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShopCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemGlobalSearchClueBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull LinearLayout llUserName, @NonNull TextView tvArea, @NonNull TextView tvBrand,
      @NonNull TextView tvCompany, @NonNull TextView tvCustomerLevel,
      @NonNull TextView tvCustomerType, @NonNull TextView tvRemark, @NonNull TextView tvShopCount,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.llUserName = llUserName;
    this.tvArea = tvArea;
    this.tvBrand = tvBrand;
    this.tvCompany = tvCompany;
    this.tvCustomerLevel = tvCustomerLevel;
    this.tvCustomerType = tvCustomerType;
    this.tvRemark = tvRemark;
    this.tvShopCount = tvShopCount;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Produces a detached row: the parent is null and attachToParent is false, so no addView runs.
   */
  @NonNull
  public static ItemGlobalSearchClueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalSearchClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout parameters apply to the root, even though attachment is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_global_search_clue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalSearchClueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast needs the root to be a CardView and throws ClassCastException otherwise; it
      // never leads to the missing-view exception.
      CardView cvRoot = (CardView) rootView;

      // Each of the ten lookups below assigns id before searching, which lets the code after the
      // block name the missing view. For example, if only tv_shop_count is absent, the seven views
      // before it are found, id ends as R.id.tv_shop_count, and tv_time and tv_user_name are never
      // searched.
      id = R.id.ll_user_name;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_customer_level;
      TextView tvCustomerLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerLevel == null) {
        break missingId;
      }

      id = R.id.tv_customer_type;
      TextView tvCustomerType = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerType == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_shop_count;
      TextView tvShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reachable only when all ten lookups returned views, so every constructor argument is
      // non-null, as the annotations require.
      return new ItemGlobalSearchClueBinding((CardView) rootView, cvRoot, llUserName, tvArea, tvBrand,
          tvCompany, tvCustomerLevel, tvCustomerType, tvRemark, tvShopCount, tvTime, tvUserName);
    }
    // Reached only through a break, so the exception message names one view: the first that
    // findChildViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
