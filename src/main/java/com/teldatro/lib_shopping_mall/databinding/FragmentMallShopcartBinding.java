/*
 * Binds the mall shopping-cart layout, whose root is a RelativeLayout, to typed fields for its
 * list, refresh container, state view, select-all, total-price and commit controls. inflate always
 * inflates without attaching, optionally adds the view to a parent, then delegates to bind. bind
 * resolves each required id in sequence and constructs the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first one not found. One field,
 * rlCartContainer, is the root view itself rather than a looked-up child.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_shopping_mall.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Like the other bindings, all references are final and assigned only through bind, so a live
 * instance never has a null view field.
 */
public final class FragmentMallShopcartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCommitOrder;

  @NonNull
  public final ImageView ivCartSelectAll;

  @NonNull
  public final RelativeLayout llMallHomeHead;

  @NonNull
  public final RelativeLayout rlCalculate;

  @NonNull
  public final RelativeLayout rlCartContainer;

  @NonNull
  public final RecyclerView rvCategoryGoodsList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final ImageView tvMallClose;

  /**
   * Private, and called only at the end of bind after every lookup has passed. rootView and
   * rlCartContainer arrive as the same object.
   */
  private FragmentMallShopcartBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCommitOrder, @NonNull ImageView ivCartSelectAll,
      @NonNull RelativeLayout llMallHomeHead, @NonNull RelativeLayout rlCalculate,
      @NonNull RelativeLayout rlCartContainer, @NonNull RecyclerView rvCategoryGoodsList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvAllPrice, @NonNull TextView tvAllSelect, @NonNull ImageView tvMallClose) {
    this.rootView = rootView;
    this.btnCommitOrder = btnCommitOrder;
    this.ivCartSelectAll = ivCartSelectAll;
    this.llMallHomeHead = llMallHomeHead;
    this.rlCalculate = rlCalculate;
    this.rlCartContainer = rlCartContainer;
    this.rvCategoryGoodsList = rvCategoryGoodsList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvAllPrice = tvAllPrice;
    this.tvAllSelect = tvAllSelect;
    this.tvMallClose = tvMallClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallShopcartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallShopcartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, which bind casts
    // to RelativeLayout. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mall_shopcart, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers must pass a parent
    // whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallShopcartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks here to the throw below, with id left at the failing resource.
    missingId: {
      id = R.id.btn_commit_order;
      TextView btnCommitOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCommitOrder == null) {
        break missingId;
      }

      id = R.id.iv_cart_select_all;
      ImageView ivCartSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCartSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_mall_home_head;
      RelativeLayout llMallHomeHead = ViewBindings.findChildViewById(rootView, id);
      if (llMallHomeHead == null) {
        break missingId;
      }

      id = R.id.rl_calculate;
      RelativeLayout rlCalculate = ViewBindings.findChildViewById(rootView, id);
      if (rlCalculate == null) {
        break missingId;
      }

      // No lookup and no id update here: the root view is itself the cart container.
      // rlCartContainer and getRoot() therefore refer to the same object, and this step can never
      // trigger the exception path.
      RelativeLayout rlCartContainer = (RelativeLayout) rootView;

      id = R.id.rv_category_goods_list;
      RecyclerView rvCategoryGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryGoodsList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      TextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_mall_close;
      ImageView tvMallClose = ViewBindings.findChildViewById(rootView, id);
      if (tvMallClose == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout root is some
      // other type.
      return new FragmentMallShopcartBinding((RelativeLayout) rootView, btnCommitOrder,
          ivCartSelectAll, llMallHomeHead, rlCalculate, rlCartContainer, rvCategoryGoodsList,
          smartRefreshLayout, stateview, tvAllPrice, tvAllSelect, tvMallClose);
    }
    // id still holds the last id assigned before the break, so getResourceName reports that view
    // by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
