/*
 * Binds the child views of the dialog_contract_goods_detail layout to typed final fields: one
 * EditText, five ImageViews, eight LinearLayouts, a NestedScrollView, a RecyclerView, eighteen
 * TextViews and six views typed only as View. inflate turns the layout resource into a view tree
 * and passes its root to bind; bind can also be called directly on a root already inflated from
 * this layout. bind looks up all forty views in a fixed order, stops at the first one it cannot
 * find and throws with that id's resource name, so a binding is only built when the layout matches
 * every field. The instance keeps nothing but these references, and getRoot hands back the
 * LinearLayout root to be placed in a dialog or parent.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class DialogContractGoodsDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view passed to bind, cast to LinearLayout,
   * not a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and every other public field below is final and assigned once by the private constructor.
   * Because bind constructs the object only after each lookup returned a view, none of them can be
   * null on a returned binding.
   */
  @NonNull
  public final EditText etSaleRemark;

  /**
   * The five ImageView fields are found the same way as the others; ImageView as the declared type
   * means a view with the matching id but a different class fails at bind time with a
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final ImageView ivGoodsMinus;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final ImageView ivGoodsPlus;

  @NonNull
  public final ImageView ivPackCountMinus;

  @NonNull
  public final ImageView ivPackCountPlus;

  /**
   * The eight LinearLayout fields are plain references into the inflated tree; toggling their
   * visibility or contents is left to the caller, since this class sets nothing on any view.
   */
  @NonNull
  public final LinearLayout llGoodsDescribe;

  @NonNull
  public final LinearLayout llIncludeCount;

  @NonNull
  public final LinearLayout llInputCount;

  @NonNull
  public final LinearLayout llLimitPrice;

  @NonNull
  public final LinearLayout llRecommendParts;

  @NonNull
  public final LinearLayout llSaleRemark;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llYear;

  /**
   * Typed as the androidx NestedScrollView, so the layout must use that class, or a subclass,
   * under the id nsv_list.
   */
  @NonNull
  public final NestedScrollView nsvList;

  /**
   * Found and stored as is; a RecyclerView shows no items until the caller gives it a
   * LayoutManager and an adapter, and nothing here does either.
   */
  @NonNull
  public final RecyclerView rcyRecommendParts;

  /**
   * The eighteen TextView fields hold no text set by this class; whatever the layout declares is
   * what they show until the caller changes it.
   */
  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountUnitPrice;

  @NonNull
  public final TextView tvGoodsDescribe;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsUnit;

  @NonNull
  public final TextView tvLimitPrice;

  @NonNull
  public final TextView tvNoQty;

  @NonNull
  public final TextView tvPackIncludeCount;

  @NonNull
  public final TextView tvSettlementPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearMonthType;

  /**
   * Declared only as View, so the lookup accepts a view of any class under this id, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View vGoodsDescribe;

  @NonNull
  public final View vLimitPrice;

  @NonNull
  public final View vRecommendParts;

  @NonNull
  public final View vSaleRemark;

  @NonNull
  public final View vYear;

  /**
   * The last of the six View-typed fields and also the last view bind looks up, so it is checked
   * only after all thirty-nine earlier lookups succeeded.
   */
  @NonNull
  public final View viewIncludeCountDivider;

  /**
   * Takes the root plus forty views in the same order bind finds them and only stores them; it is
   * private so every instance goes through bind's checks.
   */
  private DialogContractGoodsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSaleRemark, @NonNull ImageView ivGoodsMinus,
      @NonNull ImageView ivGoodsPic, @NonNull ImageView ivGoodsPlus,
      @NonNull ImageView ivPackCountMinus, @NonNull ImageView ivPackCountPlus,
      @NonNull LinearLayout llGoodsDescribe, @NonNull LinearLayout llIncludeCount,
      @NonNull LinearLayout llInputCount, @NonNull LinearLayout llLimitPrice,
      @NonNull LinearLayout llRecommendParts, @NonNull LinearLayout llSaleRemark,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llYear, @NonNull NestedScrollView nsvList,
      @NonNull RecyclerView rcyRecommendParts, @NonNull TextView tvAllMoney,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvCount,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscountUnitPrice,
      @NonNull TextView tvGoodsDescribe, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsUnit, @NonNull TextView tvLimitPrice,
      @NonNull TextView tvNoQty, @NonNull TextView tvPackIncludeCount,
      @NonNull TextView tvSettlementPrice, @NonNull TextView tvTag, @NonNull TextView tvUnitPrice,
      @NonNull TextView tvYear, @NonNull TextView tvYearMonthType, @NonNull View vGoodsDescribe,
      @NonNull View vLimitPrice, @NonNull View vRecommendParts, @NonNull View vSaleRemark,
      @NonNull View vYear, @NonNull View viewIncludeCountDivider) {
    this.rootView = rootView;
    this.etSaleRemark = etSaleRemark;
    this.ivGoodsMinus = ivGoodsMinus;
    this.ivGoodsPic = ivGoodsPic;
    this.ivGoodsPlus = ivGoodsPlus;
    this.ivPackCountMinus = ivPackCountMinus;
    this.ivPackCountPlus = ivPackCountPlus;
    this.llGoodsDescribe = llGoodsDescribe;
    this.llIncludeCount = llIncludeCount;
    this.llInputCount = llInputCount;
    this.llLimitPrice = llLimitPrice;
    this.llRecommendParts = llRecommendParts;
    this.llSaleRemark = llSaleRemark;
    this.llTop = llTop;
    this.llYear = llYear;
    this.nsvList = nsvList;
    this.rcyRecommendParts = rcyRecommendParts;
    this.tvAllMoney = tvAllMoney;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvDiscount = tvDiscount;
    this.tvDiscountUnitPrice = tvDiscountUnitPrice;
    this.tvGoodsDescribe = tvGoodsDescribe;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsUnit = tvGoodsUnit;
    this.tvLimitPrice = tvLimitPrice;
    this.tvNoQty = tvNoQty;
    this.tvPackIncludeCount = tvPackIncludeCount;
    this.tvSettlementPrice = tvSettlementPrice;
    this.tvTag = tvTag;
    this.tvUnitPrice = tvUnitPrice;
    this.tvYear = tvYear;
    this.tvYearMonthType = tvYearMonthType;
    this.vGoodsDescribe = vGoodsDescribe;
    this.vLimitPrice = vLimitPrice;
    this.vRecommendParts = vRecommendParts;
    this.vSaleRemark = vSaleRemark;
    this.vYear = vYear;
    this.viewIncludeCountDivider = viewIncludeCountDivider;
  }

  /**
   * Returns the root view that was passed to bind, which is the view to add to a dialog or
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create LayoutParams suited to
    // parent without adding the view; the addView below does the attaching only when asked.
    View root = inflater.inflate(R.layout.dialog_contract_goods_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // Whichever way the tree was inflated, the fields are filled by the same bind, so a layout
    // that lacks a required id throws here, too.
    return bind(root);
  }

  @NonNull
  public static DialogContractGoodsDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names exactly the view that was not found.
    int id;
    // Each lookup that returns null breaks to the throw after this block; only when all forty
    // lookups succeed is the return inside the block reached.
    missingId: {
      id = R.id.et_sale_remark;
      EditText etSaleRemark = ViewBindings.findChildViewById(rootView, id);
      if (etSaleRemark == null) {
        break missingId;
      }

      id = R.id.iv_goods_minus;
      ImageView ivGoodsMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsMinus == null) {
        break missingId;
      }

      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.iv_goods_plus;
      ImageView ivGoodsPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPlus == null) {
        break missingId;
      }

      id = R.id.iv_pack_count_minus;
      ImageView ivPackCountMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivPackCountMinus == null) {
        break missingId;
      }

      id = R.id.iv_pack_count_plus;
      ImageView ivPackCountPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPackCountPlus == null) {
        break missingId;
      }

      id = R.id.ll_goods_describe;
      LinearLayout llGoodsDescribe = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDescribe == null) {
        break missingId;
      }

      id = R.id.ll_include_count;
      LinearLayout llIncludeCount = ViewBindings.findChildViewById(rootView, id);
      if (llIncludeCount == null) {
        break missingId;
      }

      id = R.id.ll_input_count;
      LinearLayout llInputCount = ViewBindings.findChildViewById(rootView, id);
      if (llInputCount == null) {
        break missingId;
      }

      id = R.id.ll_limit_price;
      LinearLayout llLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (llLimitPrice == null) {
        break missingId;
      }

      id = R.id.ll_recommend_parts;
      LinearLayout llRecommendParts = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendParts == null) {
        break missingId;
      }

      id = R.id.ll_sale_remark;
      LinearLayout llSaleRemark = ViewBindings.findChildViewById(rootView, id);
      if (llSaleRemark == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_year;
      LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.nsv_list;
      // The lookup is generic and its result type is taken from this assignment, so a view under
      // nsv_list that is not a NestedScrollView throws a ClassCastException here instead of
      // breaking out.
      NestedScrollView nsvList = ViewBindings.findChildViewById(rootView, id);
      if (nsvList == null) {
        break missingId;
      }

      id = R.id.rcy_recommend_parts;
      RecyclerView rcyRecommendParts = ViewBindings.findChildViewById(rootView, id);
      if (rcyRecommendParts == null) {
        break missingId;
      }

      id = R.id.tv_all_money;
      TextView tvAllMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMoney == null) {
        break missingId;
      }

      // The same R.id.tv_cancel constant can appear in other layouts; the search stays under
      // rootView, so it finds this dialog's view.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_unit_price;
      TextView tvDiscountUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_describe;
      TextView tvGoodsDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDescribe == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_unit;
      TextView tvGoodsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsUnit == null) {
        break missingId;
      }

      id = R.id.tv_limit_price;
      TextView tvLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitPrice == null) {
        break missingId;
      }

      id = R.id.tv_no_qty;
      TextView tvNoQty = ViewBindings.findChildViewById(rootView, id);
      if (tvNoQty == null) {
        break missingId;
      }

      id = R.id.tv_pack_include_count;
      TextView tvPackIncludeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPackIncludeCount == null) {
        break missingId;
      }

      id = R.id.tv_settlement_price;
      TextView tvSettlementPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_year_month_type;
      TextView tvYearMonthType = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonthType == null) {
        break missingId;
      }

      id = R.id.v_goods_describe;
      // Because the declared type is View, this lookup fails only when no view carries the id,
      // never because of the view's class.
      View vGoodsDescribe = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsDescribe == null) {
        break missingId;
      }

      id = R.id.v_limit_price;
      View vLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (vLimitPrice == null) {
        break missingId;
      }

      id = R.id.v_recommend_parts;
      View vRecommendParts = ViewBindings.findChildViewById(rootView, id);
      if (vRecommendParts == null) {
        break missingId;
      }

      id = R.id.v_sale_remark;
      View vSaleRemark = ViewBindings.findChildViewById(rootView, id);
      if (vSaleRemark == null) {
        break missingId;
      }

      id = R.id.v_year;
      View vYear = ViewBindings.findChildViewById(rootView, id);
      if (vYear == null) {
        break missingId;
      }

      id = R.id.view_include_count_divider;
      View viewIncludeCountDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewIncludeCountDivider == null) {
        break missingId;
      }

      // Reached only with all forty lookups non-null; the cast of rootView to LinearLayout is the
      // last check and throws a ClassCastException for any other root class.
      return new DialogContractGoodsDetailBinding((LinearLayout) rootView, etSaleRemark,
          ivGoodsMinus, ivGoodsPic, ivGoodsPlus, ivPackCountMinus, ivPackCountPlus,
          llGoodsDescribe, llIncludeCount, llInputCount, llLimitPrice, llRecommendParts, llSaleRemark,
          llTop, llYear, nsvList, rcyRecommendParts, tvAllMoney, tvCancel, tvConfirm, tvCount,
          tvDiscount, tvDiscountUnitPrice, tvGoodsDescribe, tvGoodsName, tvGoodsPrice, tvGoodsUnit,
          tvLimitPrice, tvNoQty, tvPackIncludeCount, tvSettlementPrice, tvTag, tvUnitPrice, tvYear,
          tvYearMonthType, vGoodsDescribe, vLimitPrice, vRecommendParts, vSaleRemark, vYear,
          viewIncludeCountDivider);
    }
    // Turns the numeric id into its resource name for the message. For example, if every view up
    // to tv_count is found but tv_discount is missing, id equals R.id.tv_discount and only that
    // name is reported, whatever else is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
