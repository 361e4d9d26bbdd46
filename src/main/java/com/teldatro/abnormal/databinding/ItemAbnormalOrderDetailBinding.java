/*
 * Wraps the view tree of the item_abnormal_order_detail layout and exposes 35 of its descendant
 * views as typed, non-null fields next to the LinearLayout root. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or call bind directly on a
 * view tree they already hold. bind looks up every child id in a fixed order and calls the private
 * constructor only once all 35 are found, so an instance never exists with a missing view. If any
 * lookup fails, bind throws with the resource name of the first missing id instead of returning a
 * partial binding.
 */
package com.teldatro.abnormal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.abnormal.R;
import com.teldatro.widget.NoTouchRecyclerView;

/**
 * Instances are immutable: every field is final and set once by the constructor, so a binding
 * keeps pointing at the same view objects for as long as it is held, and a re-inflated view tree
 * needs a fresh bind call.
 */
public final class ItemAbnormalOrderDetailBinding implements ViewBinding {
  /**
   * The root handed to bind, kept private and exposed through getRoot; every public field below
   * refers to a view somewhere inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set from the lookup of its own id under the root and is never null,
   * because bind throws before construction when any of them is missing, so callers can
   * dereference them without checks.
   */
  @NonNull
  public final RecyclerView abnormalOrderDetailProductRecyclerview;

  @NonNull
  public final ImageView imgAbnormalOrderStatus;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final LinearLayout llAbnormalContent;

  @NonNull
  public final LinearLayoutCompat llAbnormalTop;

  @NonNull
  public final LinearLayout llAiAbnormalContent;

  @NonNull
  public final LinearLayoutCompat llDownload;

  @NonNull
  public final LinearLayout llSaleCount1;

  @NonNull
  public final LinearLayout llSaleCount2;

  @NonNull
  public final RelativeLayout rlAbnormalTop;

  @NonNull
  public final NoTouchRecyclerView rvAbnormalInfo;

  @NonNull
  public final TextView tvAbnormalCheckItem;

  @NonNull
  public final TextView tvAbnormalCheckResult;

  @NonNull
  public final TextView tvAbnormalCheckRule;

  @NonNull
  public final TextView tvAbnormalCreateTime;

  @NonNull
  public final TextView tvAbnormalOrderCashier;

  @NonNull
  public final TextView tvAbnormalOrderNo;

  @NonNull
  public final TextView tvAbnormalOrderShopName;

  @NonNull
  public final TextView tvAbnormalOrderStatus;

  @NonNull
  public final TextView tvAbnormalOrderTime;

  @NonNull
  public final TextView tvAbnormalProcessTime;

  @NonNull
  public final TextView tvAbnormalRule;

  @NonNull
  public final TextView tvAbnormalShopName;

  @NonNull
  public final TextView tvAbnormalTimePeriod;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExamineStatus;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPaymentName;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvVideoIsDownload;

  @NonNull
  public final TextView tvVipCard;

  /**
   * Private so that only bind can create instances, which is what guarantees the non-null rule on
   * every field; bind must pass the arguments in exactly this order, since many share the TextView
   * type and a swap would still compile.
   */
  private ItemAbnormalOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView abnormalOrderDetailProductRecyclerview,
      @NonNull ImageView imgAbnormalOrderStatus, @NonNull ImageView imgDownload,
      @NonNull ImageView imgExpand, @NonNull LinearLayout llAbnormalContent,
      @NonNull LinearLayoutCompat llAbnormalTop, @NonNull LinearLayout llAiAbnormalContent,
      @NonNull LinearLayoutCompat llDownload, @NonNull LinearLayout llSaleCount1,
      @NonNull LinearLayout llSaleCount2, @NonNull RelativeLayout rlAbnormalTop,
      @NonNull NoTouchRecyclerView rvAbnormalInfo, @NonNull TextView tvAbnormalCheckItem,
      @NonNull TextView tvAbnormalCheckResult, @NonNull TextView tvAbnormalCheckRule,
      @NonNull TextView tvAbnormalCreateTime, @NonNull TextView tvAbnormalOrderCashier,
      @NonNull TextView tvAbnormalOrderNo, @NonNull TextView tvAbnormalOrderShopName,
      @NonNull TextView tvAbnormalOrderStatus, @NonNull TextView tvAbnormalOrderTime,
      @NonNull TextView tvAbnormalProcessTime, @NonNull TextView tvAbnormalRule,
      @NonNull TextView tvAbnormalShopName, @NonNull TextView tvAbnormalTimePeriod,
      @NonNull TextView tvAmount, @NonNull TextView tvCheck, @NonNull TextView tvCount,
      @NonNull TextView tvDiscount, @NonNull TextView tvExamineStatus, @NonNull TextView tvPay,
      @NonNull TextView tvPaymentName, @NonNull TextView tvReceived,
      @NonNull TextView tvVideoIsDownload, @NonNull TextView tvVipCard) {
    this.rootView = rootView;
    this.abnormalOrderDetailProductRecyclerview = abnormalOrderDetailProductRecyclerview;
    this.imgAbnormalOrderStatus = imgAbnormalOrderStatus;
    this.imgDownload = imgDownload;
    this.imgExpand = imgExpand;
    this.llAbnormalContent = llAbnormalContent;
    this.llAbnormalTop = llAbnormalTop;
    this.llAiAbnormalContent = llAiAbnormalContent;
    this.llDownload = llDownload;
    this.llSaleCount1 = llSaleCount1;
    this.llSaleCount2 = llSaleCount2;
    this.rlAbnormalTop = rlAbnormalTop;
    this.rvAbnormalInfo = rvAbnormalInfo;
    this.tvAbnormalCheckItem = tvAbnormalCheckItem;
    this.tvAbnormalCheckResult = tvAbnormalCheckResult;
    this.tvAbnormalCheckRule = tvAbnormalCheckRule;
    this.tvAbnormalCreateTime = tvAbnormalCreateTime;
    this.tvAbnormalOrderCashier = tvAbnormalOrderCashier;
    this.tvAbnormalOrderNo = tvAbnormalOrderNo;
    this.tvAbnormalOrderShopName = tvAbnormalOrderShopName;
    this.tvAbnormalOrderStatus = tvAbnormalOrderStatus;
    this.tvAbnormalOrderTime = tvAbnormalOrderTime;
    this.tvAbnormalProcessTime = tvAbnormalProcessTime;
    this.tvAbnormalRule = tvAbnormalRule;
    this.tvAbnormalShopName = tvAbnormalShopName;
    this.tvAbnormalTimePeriod = tvAbnormalTimePeriod;
    this.tvAmount = tvAmount;
    this.tvCheck = tvCheck;
    this.tvCount = tvCount;
    this.tvDiscount = tvDiscount;
    this.tvExamineStatus = tvExamineStatus;
    this.tvPay = tvPay;
    this.tvPaymentName = tvPaymentName;
    this.tvReceived = tvReceived;
    this.tvVideoIsDownload = tvVideoIsDownload;
    this.tvVipCard = tvVipCard;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind received; the cast in bind is what lets
   * this override narrow the return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for inflating without a container: it delegates with a null parent and
   * attachToParent false, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemAbnormalOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater has no parent to build layout params from, so the root's
    // layout_ attributes from the XML are not turned into params at this point.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params built for the parent's type, while
   * attaching is done separately below; when attachToParent is true, parent must be non-null
   * because addView is called on it directly.
   */
  @NonNull
  public static ItemAbnormalOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that inflate returns the layout's own root rather than
    // parent; bind needs that root, and passing true here would hand bind the parent instead.
    View root = inflater.inflate(R.layout.item_abnormal_order_detail, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the root passed to bind the same whichever way
      // attachToParent is set.
      parent.addView(root);
    }
    // bind still checks every id, so a layout missing one of the 35 views fails here with an
    // exception rather than later at first use.
    return bind(root);
  }

  /**
   * Binds an already inflated view whose root must be a LinearLayout containing every required id;
   * lookups run in field order and the first null result ends the labeled block with id still
   * holding the failing id.
   */
  @NonNull
  public static ItemAbnormalOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for all failures: break jumps past it to the code that
    // builds the error, where id is whatever the last assignment set, namely the id that was not
    // found.
    missingId: {
      id = R.id.abnormal_order_detail_product_recyclerview;
      // ViewBindings.findChildViewById searches beneath rootView for the id and returns null when
      // nothing matches; its generic return type makes this assignment cast to the declared view
      // class.
      RecyclerView abnormalOrderDetailProductRecyclerview = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout has no view with this id; all later lookups are skipped, so
      // only the first missing id is ever reported.
      if (abnormalOrderDetailProductRecyclerview == null) {
        break missingId;
      }

      id = R.id.img_abnormal_order_status;
      ImageView imgAbnormalOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgAbnormalOrderStatus == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.ll_abnormal_content;
      LinearLayout llAbnormalContent = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormalContent == null) {
        break missingId;
      }

      id = R.id.ll_abnormal_top;
      LinearLayoutCompat llAbnormalTop = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormalTop == null) {
        break missingId;
      }

      id = R.id.ll_ai_abnormal_content;
      LinearLayout llAiAbnormalContent = ViewBindings.findChildViewById(rootView, id);
      if (llAiAbnormalContent == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayoutCompat llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_sale_count1;
      LinearLayout llSaleCount1 = ViewBindings.findChildViewById(rootView, id);
      if (llSaleCount1 == null) {
        break missingId;
      }

      id = R.id.ll_sale_count2;
      LinearLayout llSaleCount2 = ViewBindings.findChildViewById(rootView, id);
      if (llSaleCount2 == null) {
        break missingId;
      }

      id = R.id.rl_abnormal_top;
      RelativeLayout rlAbnormalTop = ViewBindings.findChildViewById(rootView, id);
      if (rlAbnormalTop == null) {
        break missingId;
      }

      id = R.id.rv_abnormal_info;
      // The result is assigned to NoTouchRecyclerView, so a view of a different class under
      // rv_abnormal_info throws ClassCastException here instead of reaching the null check.
      NoTouchRecyclerView rvAbnormalInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvAbnormalInfo == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_check_item;
      TextView tvAbnormalCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalCheckItem == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_check_result;
      TextView tvAbnormalCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalCheckResult == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_check_rule;
      TextView tvAbnormalCheckRule = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalCheckRule == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_create_time;
      TextView tvAbnormalCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_order_cashier;
      TextView tvAbnormalOrderCashier = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalOrderCashier == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_order_no;
      TextView tvAbnormalOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_order_shop_name;
      TextView tvAbnormalOrderShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalOrderShopName == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_order_status;
      TextView tvAbnormalOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_order_time;
      TextView tvAbnormalOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_process_time;
      TextView tvAbnormalProcessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalProcessTime == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_rule;
      TextView tvAbnormalRule = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalRule == null) {
        break missingId;
      }

      // tv_abnormal_shop_name is also looked up by the push-check message binding; each bind
      // searches only under the root it is given, so the shared id does not mix views between the
      // two layouts.
      id = R.id.tv_abnormal_shop_name;
      TextView tvAbnormalShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalShopName == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_time_period;
      TextView tvAbnormalTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalTimePeriod == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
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

      id = R.id.tv_examine_status;
      TextView tvExamineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExamineStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_payment_name;
      TextView tvPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentName == null) {
        break missingId;
      }

      id = R.id.tv_received;
      TextView tvReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tv_video_is_download;
      TextView tvVideoIsDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoIsDownload == null) {
        break missingId;
      }

      // Last of the 35 lookups; reaching the return below means every id resolved.
      id = R.id.tv_vip_card;
      TextView tvVipCard = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCard == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another class throws
      // ClassCastException here even when every child id was found.
      return new ItemAbnormalOrderDetailBinding((LinearLayout) rootView,
          abnormalOrderDetailProductRecyclerview, imgAbnormalOrderStatus, imgDownload, imgExpand,
          llAbnormalContent, llAbnormalTop, llAiAbnormalContent, llDownload, llSaleCount1,
          llSaleCount2, rlAbnormalTop, rvAbnormalInfo, tvAbnormalCheckItem, tvAbnormalCheckResult,
          tvAbnormalCheckRule, tvAbnormalCreateTime, tvAbnormalOrderCashier, tvAbnormalOrderNo,
          tvAbnormalOrderShopName, tvAbnormalOrderStatus, tvAbnormalOrderTime,
          tvAbnormalProcessTime, tvAbnormalRule, tvAbnormalShopName, tvAbnormalTimePeriod,
          tvAmount, tvCheck, tvCount, tvDiscount, tvExamineStatus, tvPay, tvPaymentName, tvReceived,
          tvVideoIsDownload, tvVipCard);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name, so a layout without tv_pay passes the tv_examine_status lookup, breaks with id set to
    // tv_pay, and the message ends with that id/tv_pay entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the name, so the failure points at the layout file
    // rather than at a later null dereference in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
