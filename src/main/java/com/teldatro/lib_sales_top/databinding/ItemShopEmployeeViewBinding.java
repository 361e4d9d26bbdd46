/*
 * Holds direct references to the avatar, name, count, money and divider views of the
 * item_shop_employee_view layout, so callers avoid repeated lookups. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each required child by ID and builds
 * the binding only when all seven are found; otherwise it throws, naming the first missing ID. The
 * root is kept for getRoot and must be a RelativeLayout, because bind casts it.
 */
package com.teldatro.lib_sales_top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sales_top.R;
import com.teldatro.widget.CircleImageView;

public final class ItemShopEmployeeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civEmployeeAvatar;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final View viewDivider;

  private ItemShopEmployeeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civEmployeeAvatar, @NonNull TextView tvEmployeeName,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvMoney, @NonNull TextView tvMoneyUnit,
      @NonNull TextView tvOrderCount, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.civEmployeeAvatar = civEmployeeAvatar;
    this.tvEmployeeName = tvEmployeeName;
    this.tvGoodsCount = tvGoodsCount;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvOrderCount = tvOrderCount;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopEmployeeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopEmployeeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params while attaching is done separately
    // below; when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_shop_employee_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopEmployeeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so breaking out of the labeled block leaves
    // id holding the first view that was not found, checked in the order shown.
    missingId: {
      id = R.id.civ_employee_avatar;
      CircleImageView civEmployeeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civEmployeeAvatar == null) {
        break missingId;
      }

      id = R.id.tv_employee_name;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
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

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all seven children exist; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ItemShopEmployeeViewBinding((RelativeLayout) rootView, civEmployeeAvatar,
          tvEmployeeName, tvGoodsCount, tvMoney, tvMoneyUnit, tvOrderCount, viewDivider);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so a missing tv_money
    // view is reported by that name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
