package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_shopping_mall.R;

/**
 * Holds the views of layout activity_mall_order_detail (the mall order detail screen). Every field
 * is non-null, because bind throws rather than build an instance with a missing view.
 */
public final class ActivityMallOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvOrderRemark;

  @NonNull
  public final CardView cvPaymentCertificate;

  @NonNull
  public final ImageView ivCertificatePayment;

  @NonNull
  public final ImageView ivCopyExpressSn;

  @NonNull
  public final ImageView ivCopyOrderId;

  @NonNull
  public final ImageView ivSaleOrderDetailBack;

  @NonNull
  public final LinearLayout llDeliverInfo;

  @NonNull
  public final LinearLayout llExpressInstance;

  @NonNull
  public final LinearLayout llOrderHeader;

  @NonNull
  public final LinearLayout llProcess;

  @NonNull
  public final RecyclerView rvShopOrderGoods;

  @NonNull
  public final TextView tvBuyerMarkMessage;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvConfirmReceive;

  @NonNull
  public final TextView tvDeleteOrder;

  @NonNull
  public final TextView tvDetailGoodsPrice;

  @NonNull
  public final TextView tvExpressInstantInfo;

  @NonNull
  public final TextView tvExpressInstantTime;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvExpressSn;

  @NonNull
  public final TextView tvMallPayInfo;

  @NonNull
  public final TextView tvMallPayInfoCopy;

  @NonNull
  public final TextView tvOrderAddressDetail;

  @NonNull
  public final TextView tvOrderBuyTime;

  @NonNull
  public final TextView tvOrderDetailName;

  @NonNull
  public final TextView tvOrderDetailStatus;

  @NonNull
  public final TextView tvOrderDetailTimer;

  @NonNull
  public final TextView tvOrderGoodsCount;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvOrderUserName;

  @NonNull
  public final TextView tvOrderUserPhone;

  @NonNull
  public final TextView tvUploadAgain;

  @NonNull
  public final TextView tvUploadCertificate;

  @NonNull
  public final TextView tvUserAddressTitle;

  private ActivityMallOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull CardView cvOrderRemark, @NonNull CardView cvPaymentCertificate, @NonNull ImageView ivCertificatePayment, @NonNull ImageView ivCopyExpressSn, @NonNull ImageView ivCopyOrderId, @NonNull ImageView ivSaleOrderDetailBack, @NonNull LinearLayout llDeliverInfo, @NonNull LinearLayout llExpressInstance, @NonNull LinearLayout llOrderHeader, @NonNull LinearLayout llProcess, @NonNull RecyclerView rvShopOrderGoods, @NonNull TextView tvBuyerMarkMessage, @NonNull TextView tvCancelOrder, @NonNull TextView tvConfirmReceive, @NonNull TextView tvDeleteOrder, @NonNull TextView tvDetailGoodsPrice, @NonNull TextView tvExpressInstantInfo, @NonNull TextView tvExpressInstantTime, @NonNull TextView tvExpressName, @NonNull TextView tvExpressSn, @NonNull TextView tvMallPayInfo, @NonNull TextView tvMallPayInfoCopy, @NonNull TextView tvOrderAddressDetail, @NonNull TextView tvOrderBuyTime, @NonNull TextView tvOrderDetailName, @NonNull TextView tvOrderDetailStatus, @NonNull TextView tvOrderDetailTimer, @NonNull TextView tvOrderGoodsCount, @NonNull TextView tvOrderSn, @NonNull TextView tvOrderUserName, @NonNull TextView tvOrderUserPhone, @NonNull TextView tvUploadAgain, @NonNull TextView tvUploadCertificate, @NonNull TextView tvUserAddressTitle) {
    this.rootView = rootView;
    this.cvOrderRemark = cvOrderRemark;
    this.cvPaymentCertificate = cvPaymentCertificate;
    this.ivCertificatePayment = ivCertificatePayment;
    this.ivCopyExpressSn = ivCopyExpressSn;
    this.ivCopyOrderId = ivCopyOrderId;
    this.ivSaleOrderDetailBack = ivSaleOrderDetailBack;
    this.llDeliverInfo = llDeliverInfo;
    this.llExpressInstance = llExpressInstance;
    this.llOrderHeader = llOrderHeader;
    this.llProcess = llProcess;
    this.rvShopOrderGoods = rvShopOrderGoods;
    this.tvBuyerMarkMessage = tvBuyerMarkMessage;
    this.tvCancelOrder = tvCancelOrder;
    this.tvConfirmReceive = tvConfirmReceive;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvDetailGoodsPrice = tvDetailGoodsPrice;
    this.tvExpressInstantInfo = tvExpressInstantInfo;
    this.tvExpressInstantTime = tvExpressInstantTime;
    this.tvExpressName = tvExpressName;
    this.tvExpressSn = tvExpressSn;
    this.tvMallPayInfo = tvMallPayInfo;
    this.tvMallPayInfoCopy = tvMallPayInfoCopy;
    this.tvOrderAddressDetail = tvOrderAddressDetail;
    this.tvOrderBuyTime = tvOrderBuyTime;
    this.tvOrderDetailName = tvOrderDetailName;
    this.tvOrderDetailStatus = tvOrderDetailStatus;
    this.tvOrderDetailTimer = tvOrderDetailTimer;
    this.tvOrderGoodsCount = tvOrderGoodsCount;
    this.tvOrderSn = tvOrderSn;
    this.tvOrderUserName = tvOrderUserName;
    this.tvOrderUserPhone = tvOrderUserPhone;
    this.tvUploadAgain = tvUploadAgain;
    this.tvUploadCertificate = tvUploadCertificate;
    this.tvUserAddressTitle = tvUserAddressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mall_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_order_remark;
      CardView cvOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderRemark == null) {
        break missingId;
      }

      id = R.id.cv_payment_certificate;
      CardView cvPaymentCertificate = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentCertificate == null) {
        break missingId;
      }

      id = R.id.iv_certificate_payment;
      ImageView ivCertificatePayment = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificatePayment == null) {
        break missingId;
      }

      id = R.id.iv_copy_express_sn;
      ImageView ivCopyExpressSn = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyExpressSn == null) {
        break missingId;
      }

      id = R.id.iv_copy_order_id;
      ImageView ivCopyOrderId = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyOrderId == null) {
        break missingId;
      }

      id = R.id.iv_sale_order_detail_back;
      ImageView ivSaleOrderDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSaleOrderDetailBack == null) {
        break missingId;
      }

      id = R.id.ll_deliver_info;
      LinearLayout llDeliverInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeliverInfo == null) {
        break missingId;
      }

      id = R.id.ll_express_instance;
      LinearLayout llExpressInstance = ViewBindings.findChildViewById(rootView, id);
      if (llExpressInstance == null) {
        break missingId;
      }

      id = R.id.ll_order_header;
      LinearLayout llOrderHeader = ViewBindings.findChildViewById(rootView, id);
      if (llOrderHeader == null) {
        break missingId;
      }

      id = R.id.ll_process;
      LinearLayout llProcess = ViewBindings.findChildViewById(rootView, id);
      if (llProcess == null) {
        break missingId;
      }

      id = R.id.rv_shop_order_goods;
      RecyclerView rvShopOrderGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvShopOrderGoods == null) {
        break missingId;
      }

      id = R.id.tv_buyer_mark_message;
      TextView tvBuyerMarkMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerMarkMessage == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_confirm_receive;
      TextView tvConfirmReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmReceive == null) {
        break missingId;
      }

      id = R.id.tv_delete_order;
      TextView tvDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteOrder == null) {
        break missingId;
      }

      id = R.id.tv_detail_goods_price;
      TextView tvDetailGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_express_instant_info;
      TextView tvExpressInstantInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressInstantInfo == null) {
        break missingId;
      }

      id = R.id.tv_express_instant_time;
      TextView tvExpressInstantTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressInstantTime == null) {
        break missingId;
      }

      id = R.id.tv_express_name;
      TextView tvExpressName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressName == null) {
        break missingId;
      }

      id = R.id.tv_express_sn;
      TextView tvExpressSn = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressSn == null) {
        break missingId;
      }

      id = R.id.tv_mall_pay_info;
      TextView tvMallPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMallPayInfo == null) {
        break missingId;
      }

      id = R.id.tv_mall_pay_info_copy;
      TextView tvMallPayInfoCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMallPayInfoCopy == null) {
        break missingId;
      }

      id = R.id.tv_order_address_detail;
      TextView tvOrderAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_buy_time;
      TextView tvOrderBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_name;
      TextView tvOrderDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailName == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_status;
      TextView tvOrderDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_timer;
      TextView tvOrderDetailTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailTimer == null) {
        break missingId;
      }

      id = R.id.tv_order_goods_count;
      TextView tvOrderGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_order_sn;
      TextView tvOrderSn = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_order_user_name;
      TextView tvOrderUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderUserName == null) {
        break missingId;
      }

      id = R.id.tv_order_user_phone;
      TextView tvOrderUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_upload_again;
      TextView tvUploadAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAgain == null) {
        break missingId;
      }

      id = R.id.tv_upload_certificate;
      TextView tvUploadCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCertificate == null) {
        break missingId;
      }

      id = R.id.tv_user_address_title;
      TextView tvUserAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddressTitle == null) {
        break missingId;
      }

      return new ActivityMallOrderDetailBinding((LinearLayout) rootView, cvOrderRemark, cvPaymentCertificate, ivCertificatePayment, ivCopyExpressSn, ivCopyOrderId, ivSaleOrderDetailBack, llDeliverInfo, llExpressInstance, llOrderHeader, llProcess, rvShopOrderGoods, tvBuyerMarkMessage, tvCancelOrder, tvConfirmReceive, tvDeleteOrder, tvDetailGoodsPrice, tvExpressInstantInfo, tvExpressInstantTime, tvExpressName, tvExpressSn, tvMallPayInfo, tvMallPayInfoCopy, tvOrderAddressDetail, tvOrderBuyTime, tvOrderDetailName, tvOrderDetailStatus, tvOrderDetailTimer, tvOrderGoodsCount, tvOrderSn, tvOrderUserName, tvOrderUserPhone, tvUploadAgain, tvUploadCertificate, tvUserAddressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
