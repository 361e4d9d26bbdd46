/*
 * Binds the item_member_ship_purchase_good layout, a LinearLayout root, to typed references for
 * two text views, one for money and one for a name. The inflate overloads both route to bind,
 * which also accepts a view inflated elsewhere. bind checks the money view before the name view
 * and throws a NullPointerException naming the first missing ID, so a returned binding holds no
 * null view.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemMemberShipPurchaseGoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMemberShipPurchaseGoodMoneyTv;

  @NonNull
  public final TextView itemMemberShipPurchaseGoodNameTv;

  private ItemMemberShipPurchaseGoodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemMemberShipPurchaseGoodMoneyTv,
      @NonNull TextView itemMemberShipPurchaseGoodNameTv) {
    this.rootView = rootView;
    this.itemMemberShipPurchaseGoodMoneyTv = itemMemberShipPurchaseGoodMoneyTv;
    this.itemMemberShipPurchaseGoodNameTv = itemMemberShipPurchaseGoodNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberShipPurchaseGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberShipPurchaseGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through the addView below.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_ship_purchase_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberShipPurchaseGoodBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.item_member_ship_purchase_good_money_tv;
      TextView itemMemberShipPurchaseGoodMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMemberShipPurchaseGoodMoneyTv == null) {
        break missingId;
      }

      id = R.id.item_member_ship_purchase_good_name_tv;
      TextView itemMemberShipPurchaseGoodNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMemberShipPurchaseGoodNameTv == null) {
        break missingId;
      }

      // Both children were found by this point; only the cast of the root to LinearLayout can
      // still fail, with ClassCastException.
      return new ItemMemberShipPurchaseGoodBinding((LinearLayout) rootView,
          itemMemberShipPurchaseGoodMoneyTv, itemMemberShipPurchaseGoodNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
