/*
 * Holds typed references to the child views of the activity_order_confirm layout, whose root is a
 * RelativeLayout, so callers do not look them up again. Either inflate overload builds the view
 * tree and passes its root to bind. A caller that already has an inflated root can call bind
 * directly. bind looks up twenty ids in a fixed order and gives them, with the root, to the
 * private constructor. If any lookup returns null it throws a NullPointerException naming the
 * first missing id, so a returned binding has every public field set.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_shopping_mall.R;

/**
 * Implements ViewBinding so code that only needs the root can reach it through getRoot without
 * knowing this concrete type.
 */
public final class ActivityOrderConfirmBinding implements ViewBinding {
  /**
   * Root of the bound layout, typed RelativeLayout because bind casts the view it is given to that
   * type; a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etOrderGoodsRemark;

  @NonNull
  public final ImageView ivAcceptGoodsAddressChange;

  @NonNull
  public final ImageView ivMallClose;

  @NonNull
  public final RelativeLayout llAddressHead;

  @NonNull
  public final LinearLayout llAddressInfor;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout lvOrderGoodsInfor;

  @NonNull
  public final RelativeLayout rvAcceptGoodsAddressHint;

  /**
   * Only the view is bound here; which items it shows depends on the adapter and layout manager
   * the caller sets on it.
   */
  @NonNull
  public final RecyclerView rvOrderGoodsInfor;

  @NonNull
  public final RelativeLayout rvPayStyleHint;

  @NonNull
  public final TextView tvAcceptGoodsAddress;

  @NonNull
  public final TextView tvAcceptGoodsAddressDetail;

  @NonNull
  public final TextView tvAcceptGoodsAddressHint;

  @NonNull
  public final TextView tvAcceptGoodsName;

  @NonNull
  public final TextView tvAcceptGoodsNoAddress;

  @NonNull
  public final TextView tvAcceptGoodsPhone;

  @NonNull
  public final TextView tvGoodsSumNum;

  @NonNull
  public final TextView tvGoodsSumPrice;

  @NonNull
  public final TextView tvOrderNow;

  @NonNull
  public final TextView tvPayStyleHint;

  /**
   * Private so that each instance comes from bind, which has already checked every argument for
   * null. Many parameters share the TextView type, so the order of arguments in bind's call must
   * match this list exactly; a swap would still compile.
   */
  private ActivityOrderConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etOrderGoodsRemark, @NonNull ImageView ivAcceptGoodsAddressChange,
      @NonNull ImageView ivMallClose, @NonNull RelativeLayout llAddressHead,
      @NonNull LinearLayout llAddressInfor, @NonNull RelativeLayout llBottom,
      @NonNull LinearLayout lvOrderGoodsInfor, @NonNull RelativeLayout rvAcceptGoodsAddressHint,
      @NonNull RecyclerView rvOrderGoodsInfor, @NonNull RelativeLayout rvPayStyleHint,
      @NonNull TextView tvAcceptGoodsAddress, @NonNull TextView tvAcceptGoodsAddressDetail,
      @NonNull TextView tvAcceptGoodsAddressHint, @NonNull TextView tvAcceptGoodsName,
      @NonNull TextView tvAcceptGoodsNoAddress, @NonNull TextView tvAcceptGoodsPhone,
      @NonNull TextView tvGoodsSumNum, @NonNull TextView tvGoodsSumPrice,
      @NonNull TextView tvOrderNow, @NonNull TextView tvPayStyleHint) {
    this.rootView = rootView;
    this.etOrderGoodsRemark = etOrderGoodsRemark;
    this.ivAcceptGoodsAddressChange = ivAcceptGoodsAddressChange;
    this.ivMallClose = ivMallClose;
    this.llAddressHead = llAddressHead;
    this.llAddressInfor = llAddressInfor;
    this.llBottom = llBottom;
    this.lvOrderGoodsInfor = lvOrderGoodsInfor;
    this.rvAcceptGoodsAddressHint = rvAcceptGoodsAddressHint;
    this.rvOrderGoodsInfor = rvOrderGoodsInfor;
    this.rvPayStyleHint = rvPayStyleHint;
    this.tvAcceptGoodsAddress = tvAcceptGoodsAddress;
    this.tvAcceptGoodsAddressDetail = tvAcceptGoodsAddressDetail;
    this.tvAcceptGoodsAddressHint = tvAcceptGoodsAddressHint;
    this.tvAcceptGoodsName = tvAcceptGoodsName;
    this.tvAcceptGoodsNoAddress = tvAcceptGoodsNoAddress;
    this.tvAcceptGoodsPhone = tvAcceptGoodsPhone;
    this.tvGoodsSumNum = tvGoodsSumNum;
    this.tvGoodsSumPrice = tvGoodsSumPrice;
    this.tvOrderNow = tvOrderNow;
    this.tvPayStyleHint = tvPayStyleHint;
  }

  /**
   * Returns the view passed to bind, the same object on every call; this is what callers attach or
   * set as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params on the root in the XML are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent lets the root get layout params suited to that parent. Attach is
   * always false in the inflate call and done by addView instead, so the returned binding wraps
   * the layout root rather than the parent, which LayoutInflater returns when it attaches. When
   * attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search beneath rootView for each id. The final cast requires rootView itself to be
   * a RelativeLayout, so a root taken from a different layout fails either at the first missing id
   * or at that cast.
   */
  @NonNull
  public static ActivityOrderConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes its id before the lookup, so a break leaves id holding exactly the id that
    // was not found. For example, if the first two lookups succeed but iv_mall_close is absent,
    // the third step breaks with id equal to R.id.iv_mall_close. The two views already found are
    // dropped.
    missingId: {
      id = R.id.et_order_goods_remark;
      // A null result means no view with this id was found under rootView. A view that exists but
      // has another type fails at this assignment with ClassCastException instead.
      EditText etOrderGoodsRemark = ViewBindings.findChildViewById(rootView, id);
      if (etOrderGoodsRemark == null) {
        break missingId;
      }

      id = R.id.iv_accept_goods_address_change;
      ImageView ivAcceptGoodsAddressChange = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptGoodsAddressChange == null) {
        break missingId;
      }

      id = R.id.iv_mall_close;
      ImageView ivMallClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMallClose == null) {
        break missingId;
      }

      id = R.id.ll_address_head;
      RelativeLayout llAddressHead = ViewBindings.findChildViewById(rootView, id);
      if (llAddressHead == null) {
        break missingId;
      }

      id = R.id.ll_address_infor;
      LinearLayout llAddressInfor = ViewBindings.findChildViewById(rootView, id);
      if (llAddressInfor == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lv_order_goods_infor;
      LinearLayout lvOrderGoodsInfor = ViewBindings.findChildViewById(rootView, id);
      if (lvOrderGoodsInfor == null) {
        break missingId;
      }

      id = R.id.rv_accept_goods_address_hint;
      RelativeLayout rvAcceptGoodsAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (rvAcceptGoodsAddressHint == null) {
        break missingId;
      }

      id = R.id.rv_order_goods_infor;
      RecyclerView rvOrderGoodsInfor = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderGoodsInfor == null) {
        break missingId;
      }

      id = R.id.rv_pay_style_hint;
      RelativeLayout rvPayStyleHint = ViewBindings.findChildViewById(rootView, id);
      if (rvPayStyleHint == null) {
        break missingId;
      }

      id = R.id.tv_accept_goods_address;
      TextView tvAcceptGoodsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptGoodsAddress == null) {
        break missingId;
      }

      id = R.id.tv_accept_goods_address_detail;
      TextView tvAcceptGoodsAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptGoodsAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_accept_goods_address_hint;
      TextView tvAcceptGoodsAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptGoodsAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_accept_goods_name;
      TextView tvAcceptGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_accept_goods_no_address;
      TextView tvAcceptGoodsNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptGoodsNoAddress == null) {
        break missingId;
      }

      id = R.id.tv_accept_goods_phone;
      TextView tvAcceptGoodsPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptGoodsPhone == null) {
        break missingId;
      }

      id = R.id.tv_goods_sum_num;
      TextView tvGoodsSumNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSumNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_sum_price;
      TextView tvGoodsSumPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSumPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_now;
      TextView tvOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNow == null) {
        break missingId;
      }

      id = R.id.tv_pay_style_hint;
      TextView tvPayStyleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStyleHint == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views, so the @NonNull contract on each
      // field holds for every binding that bind returns.
      return new ActivityOrderConfirmBinding((RelativeLayout) rootView, etOrderGoodsRemark,
          ivAcceptGoodsAddressChange, ivMallClose, llAddressHead, llAddressInfor, llBottom,
          lvOrderGoodsInfor, rvAcceptGoodsAddressHint, rvOrderGoodsInfor, rvPayStyleHint,
          tvAcceptGoodsAddress, tvAcceptGoodsAddressDetail, tvAcceptGoodsAddressHint,
          tvAcceptGoodsName, tvAcceptGoodsNoAddress, tvAcceptGoodsPhone, tvGoodsSumNum,
          tvGoodsSumPrice, tvOrderNow, tvPayStyleHint);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the error names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding; the caller gets no binding at all when
    // any required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
