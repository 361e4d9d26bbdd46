/*
 * Holds typed references to the card and eight text views of the item_global_search_customer
 * layout, so callers can fill them without repeated id lookups. Both inflate overloads build the
 * layout and hand its root to bind. bind finds each required child by id and either returns a
 * filled binding or throws, naming the first id it could not find. The layout root is itself the
 * card, so getRoot and cvRoot return the same view.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class ItemGlobalSearchCustomerBinding implements ViewBinding {
  /**
   * Same object as cvRoot, because bind casts the one root view for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvRoot;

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
  public final TextView tvShopCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked that no lookup returned
   * null.
   */
  private ItemGlobalSearchCustomerBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull TextView tvArea, @NonNull TextView tvBrand, @NonNull TextView tvCompany,
      @NonNull TextView tvCustomerLevel, @NonNull TextView tvCustomerType,
      @NonNull TextView tvShopCount, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.tvArea = tvArea;
    this.tvBrand = tvBrand;
    this.tvCompany = tvCompany;
    this.tvCustomerLevel = tvCustomerLevel;
    this.tvCustomerType = tvCustomerType;
    this.tvShopCount = tvShopCount;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalSearchCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalSearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the view by
    // hand; parent only supplies layout params here, so a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_global_search_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView, or the cast below throws ClassCastException. Children are checked
   * in a fixed order, so if tv_area is found but tv_brand is absent, the message names tv_brand
   * and the later ids are never checked.
   */
  @NonNull
  public static ItemGlobalSearchCustomerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id.
    CardView cvRoot = (CardView) rootView;

    int id;
    missingId: {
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

      return new ItemGlobalSearchCustomerBinding((CardView) rootView, cvRoot, tvArea, tvBrand,
          tvCompany, tvCustomerLevel, tvCustomerType, tvShopCount, tvTime, tvUserName);
    }
    // Reached only by a break; id still holds the failed lookup, and getResourceName turns it into
    // a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
