/*
 * Binds the views of the item_abnormal_download_order_detail layout to typed fields, so callers
 * reach them without repeated lookups. The inflate methods build the view tree and pass its root
 * to bind. bind finds each of the nineteen required child views by id and hands them to the
 * private constructor, which is the only way an instance is made. If any lookup fails, bind throws
 * instead of returning a partial binding, so every field of a returned object holds a non-null
 * view. The fields are final and set once, so a binding stays tied to the single view tree it was
 * built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.abnormal.R;
import com.teldatro.widget.NoTouchRecyclerView;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot without knowing
 * this layout's child views.
 */
public final class ItemAbnormalDownloadOrderDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView abnormalOrderDetailProductRecyclerview;

  @NonNull
  public final ImageView imgAbnormalOrderStatus;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final LinearLayout llAbnormalTop;

  @NonNull
  public final RelativeLayout rlAbnormalTop;

  @NonNull
  public final NoTouchRecyclerView rvAbnormalInfo;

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
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExamineStatus;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvVipCard;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private ItemAbnormalDownloadOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView abnormalOrderDetailProductRecyclerview,
      @NonNull ImageView imgAbnormalOrderStatus, @NonNull ImageView imgDownload,
      @NonNull ImageView imgExpand, @NonNull LinearLayout llAbnormalTop,
      @NonNull RelativeLayout rlAbnormalTop, @NonNull NoTouchRecyclerView rvAbnormalInfo,
      @NonNull TextView tvAbnormalOrderCashier, @NonNull TextView tvAbnormalOrderNo,
      @NonNull TextView tvAbnormalOrderShopName, @NonNull TextView tvAbnormalOrderStatus,
      @NonNull TextView tvAbnormalOrderTime, @NonNull TextView tvAmount, @NonNull TextView tvCount,
      @NonNull TextView tvDiscount, @NonNull TextView tvExamineStatus, @NonNull TextView tvPay,
      @NonNull TextView tvReceived, @NonNull TextView tvVipCard) {
    this.rootView = rootView;
    this.abnormalOrderDetailProductRecyclerview = abnormalOrderDetailProductRecyclerview;
    this.imgAbnormalOrderStatus = imgAbnormalOrderStatus;
    this.imgDownload = imgDownload;
    this.imgExpand = imgExpand;
    this.llAbnormalTop = llAbnormalTop;
    this.rlAbnormalTop = rlAbnormalTop;
    this.rvAbnormalInfo = rvAbnormalInfo;
    this.tvAbnormalOrderCashier = tvAbnormalOrderCashier;
    this.tvAbnormalOrderNo = tvAbnormalOrderNo;
    this.tvAbnormalOrderShopName = tvAbnormalOrderShopName;
    this.tvAbnormalOrderStatus = tvAbnormalOrderStatus;
    this.tvAbnormalOrderTime = tvAbnormalOrderTime;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvDiscount = tvDiscount;
    this.tvExamineStatus = tvExamineStatus;
    this.tvPay = tvPay;
    this.tvReceived = tvReceived;
    this.tvVipCard = tvVipCard;
  }

  /**
   * Returns the LinearLayout that bind received, narrowing the ViewBinding return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout_ attributes of the root element, because
   * there is no container to build layout parameters for.
   */
  @NonNull
  public static ItemAbnormalDownloadOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbnormalDownloadOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters of the parent's type.
    // Attachment is always false here and is done by addView below instead, so the view handed to
    // bind is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.item_abnormal_download_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one from inflate, provided it is a LinearLayout
   * holding all nineteen ids. Lookups run in a fixed order and stop at the first miss.
   */
  @NonNull
  public static ItemAbnormalDownloadOrderDetailBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id still held in "id".
    int id;
    missingId: {
      // The check order decides which id is reported. If both img_download and tv_pay were absent,
      // the exception would name img_download, because it is looked up first.
      id = R.id.abnormal_order_detail_product_recyclerview;
      RecyclerView abnormalOrderDetailProductRecyclerview = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_abnormal_top;
      LinearLayout llAbnormalTop = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormalTop == null) {
        break missingId;
      }

      id = R.id.rl_abnormal_top;
      RelativeLayout rlAbnormalTop = ViewBindings.findChildViewById(rootView, id);
      if (rlAbnormalTop == null) {
        break missingId;
      }

      id = R.id.rv_abnormal_info;
      NoTouchRecyclerView rvAbnormalInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvAbnormalInfo == null) {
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

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tv_received;
      TextView tvReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tv_vip_card;
      TextView tvVipCard = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCard == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemAbnormalDownloadOrderDetailBinding((LinearLayout) rootView,
          abnormalOrderDetailProductRecyclerview, imgAbnormalOrderStatus, imgDownload, imgExpand,
          llAbnormalTop, rlAbnormalTop, rvAbnormalInfo, tvAbnormalOrderCashier, tvAbnormalOrderNo,
          tvAbnormalOrderShopName, tvAbnormalOrderStatus, tvAbnormalOrderTime, tvAmount, tvCount,
          tvDiscount, tvExamineStatus, tvPay, tvReceived, tvVipCard);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract of bind for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
