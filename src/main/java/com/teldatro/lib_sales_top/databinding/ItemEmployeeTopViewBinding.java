/*
 * Holds typed references to the views of the item_employee_top_view layout, whose root is a
 * RelativeLayout. Instances come from the inflate overloads, which inflate the layout and hand it
 * to bind, or from bind applied to an existing view tree. bind checks ten children by ID in a
 * fixed order. It either returns the filled binding or throws with the name of the first ID it did
 * not find. After construction, the fields are final and no further lookups happen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sales_top.R;
import com.teldatro.widget.CircleImageView;

public final class ItemEmployeeTopViewBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout, and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first, so a tree without civ_employee_avatar reports that ID whatever else is
   * absent.
   */
  @NonNull
  public final CircleImageView civEmployeeAvatar;

  @NonNull
  public final FrameLayout flRank;

  /**
   * ivTopRank and tvTopRank are both required; bind fails if either ID is missing from the layout.
   */
  @NonNull
  public final ImageView ivTopRank;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvEmployeeShop;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvTopRank;

  private ItemEmployeeTopViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civEmployeeAvatar, @NonNull FrameLayout flRank,
      @NonNull ImageView ivTopRank, @NonNull TextView tvEmployeeName,
      @NonNull TextView tvEmployeeShop, @NonNull TextView tvGoodsCount, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyUnit, @NonNull TextView tvOrderCount, @NonNull TextView tvTopRank) {
    this.rootView = rootView;
    this.civEmployeeAvatar = civEmployeeAvatar;
    this.flRank = flRank;
    this.ivTopRank = ivTopRank;
    this.tvEmployeeName = tvEmployeeName;
    this.tvEmployeeShop = tvEmployeeShop;
    this.tvGoodsCount = tvGoodsCount;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvOrderCount = tvOrderCount;
    this.tvTopRank = tvTopRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: no attachment and no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToParent false gives the root layout parameters from that parent
   * without adding it; passing true also adds it.
   */
  @NonNull
  public static ItemEmployeeTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is this layout's root, which bind
    // casts to RelativeLayout.
    View root = inflater.inflate(R.layout.item_employee_top_view, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeTopViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it holds the ID that was missing.
    int id;
    // Any null result breaks to the throw below. The lookups run in the written order, so if both
    // tv_money and tv_top_rank were missing, only tv_money would be named.
    missingId: {
      id = R.id.civ_employee_avatar;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this ID.
      CircleImageView civEmployeeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civEmployeeAvatar == null) {
        break missingId;
      }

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

      id = R.id.tv_employee_name;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tv_employee_shop;
      TextView tvEmployeeShop = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeShop == null) {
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

      id = R.id.tv_top_rank;
      TextView tvTopRank = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRank == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a wrong root type surfaces here as
      // ClassCastException.
      return new ItemEmployeeTopViewBinding((RelativeLayout) rootView, civEmployeeAvatar, flRank,
          ivTopRank, tvEmployeeName, tvEmployeeShop, tvGoodsCount, tvMoney, tvMoneyUnit,
          tvOrderCount, tvTopRank);
    }
    // Turns the numeric ID into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
