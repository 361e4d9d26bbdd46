/*
 * Gives typed access to the nine child views of the item_salerank_list layout and to its
 * LinearLayout root. The inflate overloads create the tree and send it to bind. bind walks the IDs
 * one after another and keeps going only while each lookup returns a view. The first null jumps
 * out of the labelled block to a single exit that turns the last tried ID into a readable resource
 * name for the NullPointerException. A successful pass hands every found view to the private
 * constructor.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemSalerankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibCamera;

  @NonNull
  public final ImageButton ibFavor;

  @NonNull
  public final ImageButton ibGotoShop;

  @NonNull
  public final RelativeLayout rlGotoshop;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNumberPerDay;

  @NonNull
  public final TextView tvRanknumber;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvShopname;

  /**
   * Reached only from bind, after all nine lookups have returned non-null views, so every public
   * field is set and non-null.
   */
  private ItemSalerankListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibCamera,
      @NonNull ImageButton ibFavor, @NonNull ImageButton ibGotoShop,
      @NonNull RelativeLayout rlGotoshop, @NonNull TextView tvAddress,
      @NonNull TextView tvNumberPerDay, @NonNull TextView tvRanknumber, @NonNull TextView tvSales,
      @NonNull TextView tvShopname) {
    this.rootView = rootView;
    this.ibCamera = ibCamera;
    this.ibFavor = ibFavor;
    this.ibGotoShop = ibGotoShop;
    this.rlGotoshop = rlGotoshop;
    this.tvAddress = tvAddress;
    this.tvNumberPerDay = tvNumberPerDay;
    this.tvRanknumber = tvRanknumber;
    this.tvSales = tvSales;
    this.tvShopname = tvShopname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalerankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalerankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params while attachToRoot stays false. This keeps the
    // return value as the item root and leaves attaching to addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_salerank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalerankListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path can name exactly the view that broke out.
    int id;
    missingId: {
      id = R.id.ib_camera;
      ImageButton ibCamera = ViewBindings.findChildViewById(rootView, id);
      if (ibCamera == null) {
        break missingId;
      }

      id = R.id.ib_favor;
      ImageButton ibFavor = ViewBindings.findChildViewById(rootView, id);
      if (ibFavor == null) {
        break missingId;
      }

      id = R.id.ib_goto_shop;
      ImageButton ibGotoShop = ViewBindings.findChildViewById(rootView, id);
      if (ibGotoShop == null) {
        break missingId;
      }

      id = R.id.rl_gotoshop;
      // findChildViewById is generic, so the result is cast to RelativeLayout on assignment. A
      // view with this ID but of another type throws ClassCastException, not the missing-view
      // error.
      RelativeLayout rlGotoshop = ViewBindings.findChildViewById(rootView, id);
      if (rlGotoshop == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_number_per_day;
      TextView tvNumberPerDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPerDay == null) {
        break missingId;
      }

      id = R.id.tv_ranknumber;
      TextView tvRanknumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRanknumber == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_shopname;
      TextView tvShopname = ViewBindings.findChildViewById(rootView, id);
      if (tvShopname == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; a different root type throws ClassCastException even
      // after all children were found.
      return new ItemSalerankListBinding((LinearLayout) rootView, ibCamera, ibFavor, ibGotoShop,
          rlGotoshop, tvAddress, tvNumberPerDay, tvRanknumber, tvSales, tvShopname);
    }
    // For example, if the first four lookups succeed but tv_address is absent, id still equals
    // R.id.tv_address, and the message ends with that ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
