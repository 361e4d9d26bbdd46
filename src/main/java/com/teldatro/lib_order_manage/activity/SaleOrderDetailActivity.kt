/*
 * Shows one sale order's details, fetched through OrderDetailPresenter, and lets the user act on
 * the order according to its type. initViews binds views and click handlers, then asks the
 * presenter for the order if the launch bundle carried an id. getOrderDetailSuccess fills the
 * screen and keeps the bean in beanLocal; for order type 3 only, it starts a second request, and
 * getDeliveryOrderInfoSuccess keeps that result in infoLocal. The process button reads both
 * fields: type 1 opens a pickup sheet that updates the status, type 3 opens the same sheet but
 * creates a shipping order first, and other types open SaleOrderDeliverActivity. Presenter results
 * come back through the SaleOrderDetailView callbacks, and each failure callback only shows a
 * toast.
 */
package com.teldatro.lib_order_manage.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_order_manage.R
import com.teldatro.lib_order_manage.adapter.OrderDetailGoodsAdapter
import com.teldatro.lib_order_manage.constant.OrderManageConstants
import com.teldatro.lib_order_manage.fragment.BottomPickUpFragment
import com.teldatro.lib_order_manage.presenter.OrderDetailPresenter
import com.teldatro.lib_order_manage.view.SaleOrderDetailView
import com.teldatro.lib_order_manage.widget.CustomToast
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.saleordermanage.InstanceOrderInfo
import com.teldatro.model.saleordermanage.SaleOrderDetailBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil

import java.text.ParseException

class SaleOrderDetailActivity : BaseMvpActivity<SaleOrderDetailView, OrderDetailPresenter>(), SaleOrderDetailView {

    /**
     * 控件
     */
    private var rlOrderHeader: RelativeLayout? = null
    private var ivSaleOrderDetailBack: ImageView? = null
    private var btnProcess: Button? = null
    private var llProcess: LinearLayout? = null
    private var ivCopyOrderExpressId: ImageView? = null
    private var tvOrderExpressId: TextView? = null
    private var ivCopyOrderId: ImageView? = null
    private var tvOrderId: TextView? = null
    private var ivCopyOrderPhone: ImageView? = null
    private var tvConsigneePhone: TextView? = null
    private var ivCopyOrderShopAddress: ImageView? = null
    private var tvOrderDetailShopAddress: TextView? = null
    private var llContractReceiver: LinearLayout? = null
    private var tvOrderDetailStatus: TextView? = null
    private var tvOrderDetailTimer: TextView? = null
    private var tvConsigneeName: TextView? = null
    private var tvOrderDeliverWay: TextView? = null
    private var tvShopName: TextView? = null
    private var ivShopAvatar: ImageView? = null
    private var tvOrderBuyTime: TextView? = null
    private var tvOrderPayTime: TextView? = null
    private var tvDetailGoodsAmount: TextView? = null
    private var tvDetailGoodsFee: TextView? = null
    private var tvTotalGoods: TextView? = null
    private var tvDetailDeliverPrice: TextView? = null
    private var tvOrderDetailDiscount: TextView? = null
    private var tvRealPayPrice: TextView? = null
    private var rvShopOrderGoods: RecyclerView? = null
    private var llOrderAddressInfo: LinearLayout? = null
    private var tvOrderDetailShopName: TextView? = null
    private var llOrderMark: CardView? = null
    private var tvOrderMarkMessage: TextView? = null
    private var llOrderExpress: CardView? = null
    private var tvOrderExpress: TextView? = null
    private var llBuyerMark: LinearLayout? = null
    private var rlExpectTime: RelativeLayout? = null
    private var tvTimeType: TextView? = null
    private var tvExpectTime: TextView? = null
    private var tvOrderExpressImmediate: TextView? = null
    private var tvOrderExpressStatusImmediate: TextView? = null
    private var tvOrderExpressIdImmediate: TextView? = null
    private var ivCopyOrderExpressIdImmediate: ImageView? = null
    private var tvRider: TextView? = null
    private var tvRiderPhone: TextView? = null

    /**
     * Rows and the instant delivery card that the detail and delivery-info callbacks switch
     * between visible and gone.
     */
    private var llOrderImmediately: CardView? = null
    private var llRider: LinearLayout? = null
    private var llImmediatelyId: LinearLayout? = null
    private var llSendFee: LinearLayout? = null
    private var llPayTime: LinearLayout? = null
    private var llDiscount: LinearLayout? = null
    private var tvBuyerMarkMessage: TextView? = null

    /**
     * 变量
     */
    private var orderId: String? = null
    /**
     * Last order detail received. The process button, the receiver dial handler and
     * getDeliveryOrderInfoSuccess all read it, and it stays null until the first detail request
     * succeeds.
     */
    private var beanLocal: SaleOrderDetailBean? = null
    /**
     * Delivery info for type 3 orders, set only by getDeliveryOrderInfoSuccess. Until it arrives,
     * the type 3 sheet title carries no time.
     */
    private var infoLocal: InstanceOrderInfo? = null
    /**
     * Created on first use, and the only use is in updateOrderStatusSuccess for instant orders.
     */
    private val customToast: CustomToast by lazy {
        CustomToast()
    }
    /**
     * Replaced with a new sheet each time the process button is tapped for order type 1 or 3.
     */
    private var bottomPickUpFragment: BottomPickUpFragment? = null


    override fun provideContentViewId(): Int {
        return R.layout.activity_sale_order_detail
    }

    override fun createPresenter(): OrderDetailPresenter {
        return OrderDetailPresenter()
    }

    /**
     * Requires a non-null bundle, since the !! throws otherwise. A missing ORDERID key yields an
     * empty string, which initViews treats as no order and skips the request.
     */
    override fun getIntentData(bundle: Bundle?) {
        orderId = bundle!!.getString(OrderManageConstants.ORDERID, "")
    }

    /**
     * Views are bound first because every listener below and every detail callback goes through
     * the nullable view fields. The detail request is issued only after that.
     */
    override fun initViews() {
        findView()
        ivSaleOrderDetailBack?.setOnClickListener {
            finish()
        }

        btnProcess?.setOnClickListener {
            // Branches on the loaded order's type. Before any detail has loaded, beanLocal is
            // null, so the type is null and the else branch runs.
            when (beanLocal?.orderVo?.orderType) {
                //到店自取
                1 -> {
                    // The order's id is passed as a string under ORDER_BEAD_ID. The sheet hands an
                    // id back in onConfirm, which is forwarded with status "5" and instant false,
                    // so updateOrderStatusSuccess closes the screen without the custom toast.
                    var bundle = Bundle()
                    bundle.putSerializable(OrderManageConstants.ORDER_BEAD_ID, beanLocal?.orderVo?.id.toString())
                    bottomPickUpFragment = BottomPickUpFragment(object :
                        BottomPickUpFragment.OnConfirmClickListener {
                        override fun onConfirm(id: String) {
                            presenter.updateOrderStatus(
                                this@SaleOrderDetailActivity,
                                "5", id, false
                            )
                        }
                    }).apply {
                        arguments = bundle
                    }
                    bottomPickUpFragment?.show(
                        supportFragmentManager,
                        OrderManageConstants.FragmentTag.BOTTOM_PICKUP_FRAGMENT
                    )
                }
                //即时配送
                3 -> {
                    var bundle = Bundle()
                    bundle.putSerializable(OrderManageConstants.ORDER_BEAD_ID, beanLocal?.orderVo?.id.toString())
                    // Confirming here does not change the status directly. createShippingOrder
                    // runs first, and only its success callback calls updateOrderStatus, with
                    // instant true.
                    bottomPickUpFragment = BottomPickUpFragment(object :
                        BottomPickUpFragment.OnConfirmClickListener {
                        override fun onConfirm(id: String) {
                            presenter.createShippingOrder(
                                this@SaleOrderDetailActivity,
                                id
                            )
                        }
                    }).apply {
                        arguments = bundle
                    }
                    // The title is the expected-time label, a space, then expectedDeliveryTime
                    // from infoLocal formatted by TimeUtil. If the delivery info has not arrived
                    // or has no time, the elvis leaves only the label and the trailing space.
                    bottomPickUpFragment?.setTitleContent(getString(R.string.instance_expect_time) + " " + (infoLocal?.expectedDeliveryTime?.let {
                        TimeUtil.formatArriveDate(
                            this@SaleOrderDetailActivity,
                            it
                        )
                    } ?: ""))
                    // Relabels the sheet's confirm button for taking the instant order; the type 1
                    // sheet keeps its default label.
                    bottomPickUpFragment?.setConfirmContent(getString(R.string.instance_take))
                    bottomPickUpFragment?.show(
                        supportFragmentManager,
                        OrderManageConstants.FragmentTag.BOTTOM_PICKUP_FRAGMENT
                    )
                }
                else -> {
                    // Reached for order type 0, for any other type not listed, and when no detail
                    // has loaded yet. The bundle is filled only when orderVo exists; otherwise the
                    // deliver screen gets an empty bundle. finish() removes this screen once the
                    // deliver screen is launched.
                    var bundle = Bundle()
                    beanLocal?.orderVo?.let { orderVo ->
                        bundle.putString(
                            OrderManageConstants.DeliverParameter.ORDER_ID,
                            orderVo.id.toString()
                        )
                        bundle.putString(OrderManageConstants.DeliverParameter.NAME, orderVo.ordererName)
                        bundle.putString(OrderManageConstants.DeliverParameter.PHONE, orderVo.ordererPhone)
                        bundle.putString(OrderManageConstants.DeliverParameter.ORDER_SN, orderVo.orderSn)
                        bundle.putString(OrderManageConstants.DeliverParameter.ADDRESS, orderVo.userAddress)
                    }
                    IntentUtils.readyGo(this, SaleOrderDeliverActivity::class.java, bundle)
                    finish()
                }
            }
        }

        // Each copy button copies the text currently shown in its paired TextView, so it copies
        // whatever the detail callbacks last set there.
        ivCopyOrderExpressId?.setOnClickListener {
            ClipboardUtils.copyText(this, tvOrderExpressId?.text.toString())
            CommonUtils.showToast(this, getString(R.string.already_copy))
        }

        ivCopyOrderId?.setOnClickListener {
            ClipboardUtils.copyText(this, tvOrderId?.text.toString())
            CommonUtils.showToast(this, getString(R.string.already_copy))
        }

        ivCopyOrderPhone?.setOnClickListener {
            ClipboardUtils.copyText(this, tvConsigneePhone?.text.toString())
            CommonUtils.showToast(this, getString(R.string.already_copy))
        }

        ivCopyOrderShopAddress?.setOnClickListener {
            ClipboardUtils.copyText(this, tvOrderDetailShopAddress?.text.toString())
            CommonUtils.showToast(this, getString(R.string.already_copy))
        }

        ivCopyOrderExpressIdImmediate?.setOnClickListener {
            ClipboardUtils.copyText(this, tvOrderExpressIdImmediate?.text.toString())
            CommonUtils.showToast(this, getString(R.string.already_copy))
        }

        // Opens the dialer, not a direct call, with the receiver's mobile from beanLocal. A device
        // without a dialer throws ActivityNotFoundException, which is caught here to show a toast
        // instead of crashing.
        llContractReceiver?.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + beanLocal?.orderVo?.receiverMobile))
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                ToastUtil.showToast(this, getString(R.string.device_not_support_call))
            }
        }

        // Same dialer flow for the courier phone in infoLocal. This view sits in the rider row,
        // which getDeliveryOrderInfoSuccess shows only when both courier name and phone are
        // non-empty.
        tvRiderPhone?.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + infoLocal?.couriePhone))
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                ToastUtil.showToast(this, getString(R.string.device_not_support_call))
            }
        }

        // Skips the request when no order id arrived, leaving the screen with its layout defaults.
        if (!TextUtils.isEmpty(orderId)) {
            presenter.getOrderDetail(this@SaleOrderDetailActivity, orderId)
        }
    }

    /**
     * Looks up every view once. All fields are nullable, so later code uses safe calls throughout.
     */
    private fun findView() {
        rlOrderHeader = findViewById(R.id.rl_order_header)
        ivSaleOrderDetailBack = findViewById(R.id.iv_sale_order_detail_back)
        btnProcess = findViewById(R.id.btn_process)
        llProcess = findViewById(R.id.ll_process)
        ivCopyOrderExpressId = findViewById(R.id.iv_copy_order_express_id)
        tvOrderExpressId = findViewById(R.id.tv_order_express_id)
        ivCopyOrderId = findViewById(R.id.iv_copy_order_id)
        tvOrderId = findViewById(R.id.tv_order_id)
        ivCopyOrderPhone = findViewById(R.id.iv_copy_order_phone)
        tvConsigneePhone = findViewById(R.id.tv_consignee_phone)
        ivCopyOrderShopAddress = findViewById(R.id.iv_copy_order_shop_address)
        tvOrderDetailShopAddress = findViewById(R.id.tv_order_detail_shop_address)
        llContractReceiver = findViewById(R.id.ll_contract_receiver)
        tvOrderDetailStatus = findViewById(R.id.tv_order_detail_status)
        tvOrderDetailTimer = findViewById(R.id.tv_order_detail_timer)
        tvConsigneeName = findViewById(R.id.tv_consignee_name)
        tvOrderDeliverWay = findViewById(R.id.tv_order_deliver_way)
        tvShopName = findViewById(R.id.tv_shop_name)
        ivShopAvatar = findViewById(R.id.iv_shop_avatar)
        tvOrderBuyTime = findViewById(R.id.tv_order_buy_time)
        tvOrderPayTime = findViewById(R.id.tv_order_pay_time)
        tvDetailGoodsAmount = findViewById(R.id.tv_detail_goods_amount)
        tvDetailGoodsFee = findViewById(R.id.tv_detail_goods_fee)
        tvTotalGoods = findViewById(R.id.tv_total_goods)
        tvDetailDeliverPrice = findViewById(R.id.tv_detail_deliver_price)
        tvOrderDetailDiscount = findViewById(R.id.tv_order_detail_discount)
        tvRealPayPrice = findViewById(R.id.tv_real_pay_price)
        rvShopOrderGoods = findViewById(R.id.rv_shop_order_goods)
        llOrderAddressInfo = findViewById(R.id.ll_order_address_info)
        tvOrderDetailShopName = findViewById(R.id.tv_order_detail_shop_name)
        llOrderMark = findViewById(R.id.ll_order_mark)
        tvOrderMarkMessage = findViewById(R.id.tv_order_mark_message)
        llOrderExpress = findViewById(R.id.ll_order_express)
        tvOrderExpress = findViewById(R.id.tv_order_express)
        llBuyerMark = findViewById(R.id.ll_buyer_mark)
        rlExpectTime = findViewById(R.id.rl_expect_time)
        tvTimeType = findViewById(R.id.tv_time_type)
        tvExpectTime = findViewById(R.id.tv_expect_time)
        tvOrderExpressImmediate = findViewById(R.id.tv_order_express_immediate)
        tvOrderExpressStatusImmediate = findViewById(R.id.tv_order_express_status_immediate)
        tvOrderExpressIdImmediate = findViewById(R.id.tv_order_express_id_immediate)
        ivCopyOrderExpressIdImmediate = findViewById(R.id.iv_copy_order_express_id_immediate)
        tvRider = findViewById(R.id.tv_rider)
        tvRiderPhone = findViewById(R.id.tv_rider_phone)

        llOrderImmediately = findViewById(R.id.ll_order_immediately)
        llRider = findViewById(R.id.ll_rider)
        llImmediatelyId = findViewById(R.id.ll_immediately_id)
        llSendFee = findViewById(R.id.ll_send_fee)
        llPayTime = findViewById(R.id.ll_pay_time)
        llDiscount = findViewById(R.id.ll_discount)
        tvBuyerMarkMessage = findViewById(R.id.tv_buyer_mark_message)
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * Fills the whole screen from one response. The type 3 branch near the end starts the
     * delivery-info request, whose callback depends on the llProcess visibility set here.
     */
    override fun getOrderDetailSuccess(bean: SaleOrderDetailBean) {
        beanLocal = bean
        // The header colour follows the status name text, compared with localized strings:
        // finished gets color_FF1CBB61, cancelled gets black_30, and anything else, including a
        // null name, gets color_FFFF5300.
        bean.orderVo?.orderStatusNameApp.let {
            if (it == getString(R.string.deal_finish)) {
                rlOrderHeader?.background = getDrawable(R.color.color_FF1CBB61)
            } else if (it == getString(R.string.deal_cancel)) {
                rlOrderHeader?.background = getDrawable(R.color.black_30)
            } else {
                rlOrderHeader?.background = getDrawable(R.color.color_FFFF5300)
            }
        }

        // The action bar is shown only when the status name equals the need-pack or need-deliver
        // string. getDeliveryOrderInfoSuccess later reads this visibility to decide whether to
        // show the instant delivery card.
        if (bean.orderVo?.orderStatusNameApp == getString(R.string.need_pack) || bean.orderVo?.orderStatusNameApp == getString(
                R.string.need_deliver
            )
        ) {
            llProcess?.visibility = View.VISIBLE
        } else {
            llProcess?.visibility = View.GONE
        }

        tvOrderDetailStatus?.text = bean.orderVo?.orderStatusNameApp
        tvOrderDetailTimer?.text = bean.orderVo?.latestTimeChangeStatusOrder
        tvConsigneeName?.text = bean.orderVo?.receiverName
        tvConsigneePhone?.text = bean.orderVo?.receiverMobile
        tvOrderDeliverWay?.text = bean.orderVo?.orderTypeName
        tvShopName?.text = bean.orderVo?.storeName
        tvOrderId?.text = bean.orderVo?.orderSn
        tvOrderBuyTime?.text = bean.orderVo?.createTime

        // The payment time row is hidden when the time is null or empty.
        if (!TextUtils.isEmpty(bean.orderVo?.paymentTime)) {
            llPayTime?.visibility = View.VISIBLE
            tvOrderPayTime?.text = bean.orderVo?.paymentTime
        } else {
            llPayTime?.visibility = View.GONE
        }

        // Example: totalQuantity 3 gives "(3" followed by the piece string and ")".
        tvDetailGoodsAmount?.text = "(" + bean.orderVo?.totalQuantity.toString() + getString(R.string.piece) + ")"
        tvDetailGoodsFee?.text = "￥" + bean.orderVo?.totalGoodsPrice.toString()

        // Example: a weight of 2.5 and a distance of 1.2 give "(2.5kg 1.2km)".
        val totalWeight = bean.orderVo?.totalGoodsWeight
        tvTotalGoods?.text = "(" + totalWeight + "kg " + bean.orderVo?.distance + "km)"

        tvDetailDeliverPrice?.text = "￥" + bean.orderVo?.deliveryPrice.toString()
        // The discount row appears only when couponPrice differs from exactly 0f, shown with a
        // leading minus; for example, 5.0 gives "-￥5.0".
        if (bean.orderVo?.couponPrice != 0f) {
            llDiscount?.visibility = View.VISIBLE
            tvOrderDetailDiscount?.text = "-￥" + bean.orderVo?.couponPrice.toString()
        } else {
            llDiscount?.visibility = View.GONE
        }
        tvRealPayPrice?.text = "￥" + bean.orderVo?.totalPrice.toString()
        ImageLoader.loadRound(this, bean.orderVo?.img, ivShopAvatar, 4, R.drawable.default_shop_pic)

        // A new adapter and layout manager are made on every detail callback, replacing any
        // previous list.
        var orderDetailGoodsAdapter = OrderDetailGoodsAdapter(this)
        orderDetailGoodsAdapter.setList(bean.orderGoodsVoList)
        rvShopOrderGoods?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvShopOrderGoods?.adapter = orderDetailGoodsAdapter

        // Types 0 and 3 show the address card and hide the phone copy button. Any other type hides
        // the delivery fee row and the address card and shows the copy button. Type 0 takes the
        // address text from userAddressVO, while type 3 takes it from orderVo.userAddress and also
        // hides the status timer. Each branch also sets the process button's label.
        when (bean.orderVo?.orderType) {
            0 -> {
                tvOrderDeliverWay?.background = getDrawable(R.drawable.shape_order_delivery)
                llOrderAddressInfo?.visibility = (View.VISIBLE)
                //不展示 复制按钮
                ivCopyOrderPhone?.visibility =(View.GONE)
                var userAddressVO = bean.userAddressVO
                tvOrderDetailShopName?.text = userAddressVO?.addressTitle
                tvOrderDetailShopAddress?.text = userAddressVO?.addressDetail
                btnProcess?.text = getString(R.string.deliver)
            }
            //即时配送
            3 -> {
                tvOrderDetailTimer?.visibility = View.GONE
                llOrderAddressInfo?.visibility = (View.VISIBLE)
                ivCopyOrderPhone?.visibility =(View.GONE)
                var userAddressVO = bean.userAddressVO
                tvOrderDetailShopName?.text = userAddressVO?.addressTitle
                tvOrderDetailShopAddress?.text = bean.orderVo?.userAddress
                tvOrderDeliverWay?.background = getDrawable(R.drawable.shape_immediately_type)
                btnProcess?.text = getString(R.string.receiving_orders)
            }
            else -> {
                llSendFee?.visibility = (View.GONE)
                llOrderAddressInfo?.visibility = (View.GONE)
                //展示复制按钮
                ivCopyOrderPhone?.visibility =(View.VISIBLE)
                tvOrderDeliverWay?.background = getDrawable(R.drawable.shape_self_collection)
                btnProcess?.text = getString(R.string.can_take)
            }
        }

        // Type 3 orders get courier details from a second request keyed by the launch orderId.
        // Other types show the express card straight from orderVo, and only when
        // distributionLogistics is non-empty.
        if (bean.orderVo?.orderType == 3) {
            orderId?.let { presenter.getDeliveryOrderInfo(this@SaleOrderDetailActivity, it) }
        } else {
            if (!TextUtils.isEmpty(bean.orderVo?.distributionLogistics)) {
                llOrderExpress?.visibility = View.VISIBLE
                tvOrderExpress?.text = bean.orderVo?.distributionLogistics
                tvOrderExpressId?.text = bean.orderVo?.logisticsOrderNo
            } else {
                llOrderExpress?.visibility = View.GONE
            }
        }

        // The merchant mark card and the buyer remark row are each hidden when their text is null
        // or empty.
        if (!TextUtils.isEmpty(bean.orderVo?.mark)) {
            llOrderMark?.visibility = View.VISIBLE
            tvOrderMarkMessage?.text = bean.orderVo?.mark
        } else {
            llOrderMark?.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(bean.orderVo?.remark)) {
            llBuyerMark?.visibility = View.VISIBLE
            tvBuyerMarkMessage?.text = bean.orderVo?.remark
        } else {
            llBuyerMark?.visibility = View.GONE
        }

    }

    /**
     * Only a toast is shown, so the screen keeps whatever it last displayed.
     */
    override fun getOrderDetailError(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * Closes the screen in every case. For instant orders, meaning the status update that followed
     * a created shipping order, it also shows the custom toast with the wait-for-rider message.
     */
    override fun updateOrderStatusSuccess(instant: Boolean) {
        finish()
        if (instant) {
            customToast.showMessage(
                this,
                getString(R.string.receiving_orders_success),
                R.drawable.success,
                getString(R.string.wait_rider),
                true
            )
        }
    }

    override fun updateOrderStatusError(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    @Throws(ParseException::class)
    override fun getDeliveryOrderInfoSuccess(info: InstanceOrderInfo) {
        // Kept for the type 3 process-button sheet title and the rider dial handler. The
        // expect-time row is always shown once this result arrives.
        infoLocal = info
        rlExpectTime?.visibility = View.VISIBLE
        // A finished order shows the actual delivery time with the at-place suffix, in ms_green.
        // Cancelled and all other statuses show the expected time with the same suffix, in
        // color_FFFF5300. The express status text gets the same colour as the time.
        if (beanLocal?.orderVo?.orderStatusNameApp == getString(R.string.deal_finish)) {
            tvTimeType?.text = getString(R.string.at_place_time)
            tvExpectTime?.text =
                TimeUtil.formatSpecialTime(info.actualDeliveryTime, mContext) + resources.getString(
                    R.string.at_place
                )
            tvExpectTime?.setTextColor(resources.getColor(R.color.ms_green))
            tvOrderExpressStatusImmediate?.setTextColor(resources.getColor(R.color.ms_green))
        } else if (beanLocal?.orderVo?.orderStatusNameApp == getString(R.string.deal_cancel)) {
            tvTimeType?.text = getString(R.string.expect_at_place_time)
            tvExpectTime?.text = TimeUtil.formatSpecialTime(info.expectedDeliveryTime, mContext) +
                resources.getString(R.string.at_place)
            tvExpectTime?.setTextColor(resources.getColor(R.color.color_FFFF5300))
            tvOrderExpressStatusImmediate?.setTextColor(resources.getColor(R.color.color_FFFF5300))
        } else {
            tvTimeType?.text = getString(R.string.expect_at_place_time)
            tvExpectTime?.text = TimeUtil.formatSpecialTime(info.expectedDeliveryTime, mContext) +
                resources.getString(R.string.at_place)
            tvExpectTime?.setTextColor(resources.getColor(R.color.color_FFFF5300))
            tvOrderExpressStatusImmediate?.setTextColor(resources.getColor(R.color.color_FFFF5300))
        }

        // The instant card needs both a logistics name and a hidden action bar. An order still
        // awaiting packing or delivery therefore never shows it, even when delivery info exists.
        if (!TextUtils.isEmpty(beanLocal?.orderVo?.distributionLogistics) && llProcess?.visibility == View.GONE) {
            llOrderImmediately?.visibility = (View.VISIBLE)
            tvOrderExpressImmediate?.text = beanLocal?.orderVo?.distributionLogistics
            tvOrderExpressStatusImmediate?.text = info.flagContent

            // The tracking number row, with its copy button, is shown only when logisticsOrderNo
            // is non-empty.
            if (!TextUtils.isEmpty(beanLocal?.orderVo?.logisticsOrderNo)) {
                llImmediatelyId?.visibility = (View.VISIBLE)
                tvOrderExpressIdImmediate?.text = beanLocal?.orderVo?.logisticsOrderNo
            } else {
                llImmediatelyId?.visibility = (View.GONE)
            }

            // The rider row needs both name and phone, so either one being empty hides it.
            if (TextUtils.isEmpty(info.courierName) || TextUtils.isEmpty(info.couriePhone)) {
                llRider?.visibility = (View.GONE)
            } else {
                llRider?.visibility = (View.VISIBLE)
                tvRider?.text = info.courierName
                tvRiderPhone?.text = info.couriePhone
            }
        } else {
            llOrderImmediately?.visibility = (View.GONE)
        }
    }

    /**
     * Only a toast is shown; the expect-time row and the instant card keep their layout defaults.
     */
    override fun getDeliveryOrderInfoFail(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * Second step of taking a type 3 order: the created shipping order's id goes to
     * updateOrderStatus with status "5" and instant true.
     */
    override fun createShippingOrderSuccess(id: String) {
        presenter.updateOrderStatus(
            this@SaleOrderDetailActivity,
            "5", id, true
        )
    }

    /**
     * updateOrderStatus runs only from the success callback, so after this failure the order
     * status is not updated and the screen stays open.
     */
    override fun createShippingOrderError(msg: String) {
        ToastUtil.showToast(this, msg)
    }
}
