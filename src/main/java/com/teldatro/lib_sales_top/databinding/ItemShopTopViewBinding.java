/*
 * Holds references to the rank, shop name, count, money and employee-list views of the
 * item_shop_top_view layout, including a RecyclerView for the shop's employees. Both inflate
 * overloads inflate the layout and hand the root to bind. bind searches for ten required children
 * in a fixed order and returns a binding only if every one is present. A missing child ends the
 * search at once and raises an exception naming that child's resource. getRoot returns the root,
 * which bind requires to be a RelativeLayout.
 */
package com.teldatro.lib_sales_top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sales_top.R;

public final class ItemShopTopViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final ImageView ivTopRank;

  @NonNull
  public final RecyclerView rvShopEmployee;

  @NonNull
  public final TextView tvEmployeeShopCount;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTopRank;

  private ItemShopTopViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flRank,
      @NonNull ImageView ivTopRank, @NonNull RecyclerView rvShopEmployee,
      @NonNull TextView tvEmployeeShopCount, @NonNull TextView tvGoodsCount,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyUnit, @NonNull TextView tvOrderCount,
      @NonNull TextView tvShopName, @NonNull TextView tvTopRank) {
    this.rootView = rootView;
    this.flRank = flRank;
    this.ivTopRank = ivTopRank;
    this.rvShopEmployee = rvShopEmployee;
    this.tvEmployeeShopCount = tvEmployeeShopCount;
    this.tvGoodsCount = tvGoodsCount;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvOrderCount = tvOrderCount;
    this.tvShopName = tvShopName;
    this.tvTopRank = tvTopRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root is created
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching happens in the next step, and
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_shop_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopTopViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and the block is left,
    // id still names that view; for example, if rv_shop_employee is absent, the search stops there
    // and the later text views are never looked up.
    missingId: {
      id = R.id.fl_rank;
      FrameLayout flRank = ViewBindings.findChildViewById(rootView, id);
      if (flRank == null) {
        break missingId;
      }

      id = R.id.iv_top_rank;
      ImageView ivTopRank = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRank == null) {
        break missingId;
      }

      id = R.id.rv_shop_employee;
      RecyclerView rvShopEmployee = ViewBindings.findChildViewById(rootView, id);
      if (rvShopEmployee == null) {
        break missingId;
      }

      id = R.id.tv_employee_shop_count;
      TextView tvEmployeeShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeShopCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_unit;
      TextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_top_rank;
      TextView tvTopRank = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRank == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed; the cast requires the layout root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ItemShopTopViewBinding((RelativeLayout) rootView, flRank, ivTopRank,
          rvShopEmployee, tvEmployeeShopCount, tvGoodsCount, tvMoney, tvMoneyUnit, tvOrderCount,
          tvShopName, tvTopRank);
    }
    // Converts the stored ID into its resource name so the exception message names the missing
    // view, e.g. one ending in id/tv_shop_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
