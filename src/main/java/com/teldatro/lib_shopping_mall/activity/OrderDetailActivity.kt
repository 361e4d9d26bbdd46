/*
 * Shows one shopping-mall order and lets the user act on it. initViews reads the order id from the
 * launching intent, wires the buttons and asks the presenter for the order; getOrderById then
 * fills the address, goods list and totals, and uses orderStatus to pick the header colour, status
 * text, countdown line and which action buttons are visible. The cancel, delete and
 * confirm-receipt buttons open a confirm dialog before calling the presenter, and the
 * IOrderDetailView overrides handle the results by reloading the order, closing the screen or
 * showing a toast. Uploading a payment voucher goes from a camera permission request to a
 * camera-or-gallery choice, then an OSS upload, then presenter.uploadCertificate. The isTakePhoto
 * flag decides whether the OSS subscriber or the EventBus handler submits the uploaded url.
 */
package com.teldatro.lib_shopping_mall.activity

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.gallery.gallery.GalleryManager.OnHandlerResultCallback
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.adapter.MallOrderGoodsAdapter
import com.teldatro.lib_shopping_mall.beans.ExpressInfo
import com.teldatro.lib_shopping_mall.beans.ExpressInstance
import com.teldatro.lib_shopping_mall.beans.OrderDetailInfo
import com.teldatro.lib_shopping_mall.databinding.ActivityMallOrderDetailBinding
import com.teldatro.lib_shopping_mall.iview.IOrderDetailView
import com.teldatro.lib_shopping_mall.presenter.OrderDetailPresenter
import com.teldatro.lib_shopping_mall.utils.HelpUtil
import com.teldatro.lib_shopping_mall.widget.OrderOpConfirmDialog
import com.teldatro.lib_shopping_mall.widget.OrderOpConfirmDialog.OnConfirmCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.oss.event.OssUploadEvent
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.PermissionUtil.PermissionRequestSuccessDialogListener
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * MVP view for a single order: the presenter does the requests, and this class only renders the
 * results and starts the image picking and upload flow.
 */
class OrderDetailActivity : BaseMvpActivity<IOrderDetailView, OrderDetailPresenter>(), IOrderDetailView {

    /**
     * Inflated in addContentView; every click handler and view callback reads it, so touching it
     * before inflation throws.
     */
    private lateinit var binding: ActivityMallOrderDetailBinding
    /**
     * Order id taken from the ORDER_ID extra, or 0 when the extra is missing; it is passed to
     * every presenter call made here.
     */
    var orderId = 0
    /**
     * Keeps the orderStatus of the most recently rendered order.
     */
    private var status = 0
    /**
     * Set to true when a camera photo is handed to uploadPicture. While it is true the OSS
     * subscriber returns early and onEventMainThread submits the voucher instead; only a
     * successful OssUploadEvent sets it back to false.
     */
    private var isTakePhoto = false

    override fun createPresenter(): OrderDetailPresenter {
        return OrderDetailPresenter()
    }

    /**
     * Inflates the binding and starts with a white status bar and dark status icons; getOrderById
     * later re-applies ImmersionBar using the colour that matches the order status.
     */
    override fun addContentView() {
        binding = ActivityMallOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.ms_white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun initViews() {
        // Read here rather than in getIntentData, which is empty, so the id must be set before
        // getOrderInfo at the end of this method.
        orderId = intent.getIntExtra(ORDER_ID, 0)

        binding.ivSaleOrderDetailBack.setOnClickListener {
            finish()
        }
        // Per the status switch in getOrderById, this button is only made visible for status 1
        // (awaiting payment).
        binding.tvCancelOrder.setOnClickListener {
            val content = getString(R.string.confirm_quit_order)
            val onConfirmCallback: OnConfirmCallback = object : OnConfirmCallback {
                override fun onConfirm() { // 取消订单
                    presenter.cancelOrder(this@OrderDetailActivity, orderId)
                }
            }
            OrderOpConfirmDialog(this@OrderDetailActivity, content, onConfirmCallback).show()
        }
        // Shown for status 1; tvUploadAgain is shown for status 2. Both open the same permission
        // and picker flow.
        binding.tvUploadCertificate.setOnClickListener { //上传支付凭证
            showGetPicDialog()
        }
        binding.tvUploadAgain.setOnClickListener {
            showGetPicDialog()//重新上传
        }
        binding.tvDeleteOrder.setOnClickListener {

            val content = getString(R.string.confirm_delete_order)

            val onConfirmCallback: OnConfirmCallback = object : OnConfirmCallback {
                override fun onConfirm() { //删除订单
                    // The presenter takes an array of ids, so this single order is wrapped in a
                    // one-element array.
                    presenter.deleteOrderByUser(this@OrderDetailActivity, arrayOf(orderId))
                }
            }
            OrderOpConfirmDialog(this@OrderDetailActivity, content, onConfirmCallback).show()
        }
        binding.tvConfirmReceive.setOnClickListener {
            val content = getString(R.string.confirm_receiver_order)
            val onConfirmCallback: OnConfirmCallback = object : OnConfirmCallback {
                override fun onConfirm() { //确认收货
                    presenter.confirmOrder(this@OrderDetailActivity, orderId)
                }
            }
            OrderOpConfirmDialog(this@OrderDetailActivity, content, onConfirmCallback).show()
        }
        // Copies whatever text the order number view currently holds, so it copies an empty string
        // if the order has not loaded yet.
        binding.ivCopyOrderId.setOnClickListener {
            //复制订单编号
            ClipboardUtils.copyText(this@OrderDetailActivity, binding.tvOrderSn.text.toString())
            CommonUtils.showToast(this@OrderDetailActivity, getString(R.string.already_copy))
        }
        binding.tvMallPayInfoCopy.setOnClickListener { //复制支付数据源
            ClipboardUtils.copyText(this@OrderDetailActivity, binding.tvMallPayInfo.text.toString())
            CommonUtils.showToast(this@OrderDetailActivity, getString(R.string.already_copy))
        }
        binding.ivCopyExpressSn.setOnClickListener { //复制物流编号
            ClipboardUtils.copyText(this@OrderDetailActivity, binding.tvExpressSn.text.toString())
            CommonUtils.showToast(this@OrderDetailActivity, getString(R.string.already_copy))
        }
        // The first load runs after every listener is attached; the result comes back in
        // getOrderById.
        getOrderInfo()
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun getIntentData(savedInstanceState: Bundle?) {

    }

    /**
     * A null order is ignored, and the previous rendering stays on screen. Reloads after cancel,
     * confirm or upload all come through here and overwrite the views again.
     */
    override fun getOrderById(orderBean: OrderDetailInfo?) {
        if (orderBean != null) {
            binding.tvOrderUserName.text = orderBean.userAddressVO.name
            binding.tvOrderUserPhone.text = orderBean.userAddressVO.phone
            binding.tvUserAddressTitle.text = orderBean.userAddressVO.addressTitle
            binding.tvOrderAddressDetail.text = orderBean.userAddressVO.addressDetail
            // A new adapter and layout manager are created on every render, which replaces the old
            // goods list instead of appending to it.
            val goodsAdapter = MallOrderGoodsAdapter(this)
            goodsAdapter.setList(orderBean.orderGoodsVOS)
            binding.rvShopOrderGoods.layoutManager = LinearLayoutManager(this)
            binding.rvShopOrderGoods.adapter = goodsAdapter
            // The remark card is shown only for a non-empty remark; TextUtils.isEmpty treats null
            // and "" the same way.
            if (!TextUtils.isEmpty(orderBean.remark)) {
                binding.cvOrderRemark.visibility = View.VISIBLE
                binding.tvBuyerMarkMessage.text = orderBean.remark
            } else {
                binding.cvOrderRemark.visibility = View.GONE
            }
            binding.tvOrderSn.text = orderBean.orderSn
            binding.tvOrderBuyTime.text = orderBean.createTime
            // Appends the unit string to the quantity, for example a totalQuantity of 3 gives "3"
            // followed by the piece string.
            binding.tvOrderGoodsCount.text = orderBean.totalQuantity.toString() + getString(R.string.piece)
            binding.tvDetailGoodsPrice.text = "¥" + orderBean.totalPrice

            // Defaults apply to any status the when does not match, such as 4: a red header and
            // light status icons, with the text, timer and button visibility left as the layout or
            // the previous render set them.
            var colorStatus = R.color.color_F0432D
            var isDarkFont = false
            status = orderBean.orderStatus
            // Statuses: 1 awaiting payment, 2 awaiting payment confirmation, 3 awaiting shipment,
            // 5 awaiting receipt, 6 completed, and 7, 8, 13 and 18 cancelled. These follow the
            // status strings each branch shows.
            when (orderBean.orderStatus) {
                1 -> {
                    binding.tvOrderDetailStatus.text = getString(R.string.wait_consumer_pay)
                    binding.tvOrderDetailName.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    binding.ivSaleOrderDetailBack.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ico_order_mall_detail_back
                        )
                    )
                    isDarkFont = false

                    colorStatus = R.color.color_F0432D
                    binding.llProcess.visibility = View.VISIBLE
                    binding.tvDeleteOrder.visibility = View.GONE //删除订单
                    binding.tvCancelOrder.visibility = View.VISIBLE //取消订单
                    binding.tvUploadCertificate.visibility = View.VISIBLE //上传支付凭证
                    binding.tvConfirmReceive.visibility = View.GONE //确认收货
                    binding.tvUploadAgain.visibility = View.GONE //重新上传

                    if (!TextUtils.isEmpty(orderBean.createTime)) {
                        // Passes createTime and 7 to HelpUtil.calculateTimeCountDown and wraps the
                        // result between the also_remind and pay strings.
                        val time = HelpUtil.calculateTimeCountDown(this, orderBean.createTime, 7)
                        val timeStr = getString(R.string.also_remind) + time + getString(R.string.pay)
                        binding.tvOrderDetailTimer.text = timeStr
                    } else {
                        binding.tvOrderDetailTimer.text = ""
                    }
                }
                // Only hides the process bar and shows the re-upload button; the other buttons
                // keep whatever visibility they already had.
                2 -> {
                    binding.tvOrderDetailStatus.text = getString(R.string.wait_confirm_pay_status)
                   binding.tvOrderDetailName.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                   binding.ivSaleOrderDetailBack.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ico_order_mall_detail_back
                        )
                    )
                    colorStatus = R.color.color_FF9900
                    isDarkFont = false
                    binding.llProcess.visibility = View.GONE
                    binding.tvUploadAgain.visibility = View.VISIBLE // 重新上传
                    binding.tvOrderDetailTimer.text = ""
                }
                3 -> {
                    // Only orderType 0 gets the shipping layout; other types just set isDarkFont,
                    // so they keep the default red header and the existing texts.
                    if (orderBean.orderType == 0) {
                        binding.tvOrderDetailStatus.text = getString(R.string.wait_deliver_goods)

                        binding.tvOrderDetailName.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.white
                            )
                        )
                        binding.ivSaleOrderDetailBack.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ico_order_mall_detail_back
                            )
                        )
                        isDarkFont = false
                        colorStatus = R.color.color_208BEE
                        binding.llProcess.visibility = View.GONE
                        binding.tvUploadAgain.visibility = View.GONE // 重新上传
                        binding.tvOrderDetailTimer.text = ""
                    } else {
                        isDarkFont = false
                    }
                }
                5 -> {
                    if (orderBean.orderType == 0) {
                        binding.tvOrderDetailStatus.text = getString(R.string.wait_receiver)
                        binding.tvOrderDetailName.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.white
                            )
                        )
                        binding.ivSaleOrderDetailBack.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ico_order_mall_detail_back
                            )
                        )
                        isDarkFont = false
                        colorStatus = R.color.color_208BEE
                        binding.llProcess.visibility = View.VISIBLE
                        binding.tvDeleteOrder.visibility = View.GONE // 删除订单
                        binding.tvCancelOrder.visibility = View.GONE // 取消订单
                        binding.tvConfirmReceive.visibility = View.VISIBLE //确认收货
                        binding.tvUploadCertificate.visibility = View.GONE // 上传支付凭证
                        binding.tvUploadAgain.visibility = View.GONE // 重新上传

                        // Same countdown pattern as status 1, but it is based on deliveryTime and
                        // passes 10 instead of 7.
                        if (!TextUtils.isEmpty(orderBean.deliveryTime)) {
                            val time =
                                HelpUtil.calculateTimeCountDown(this, orderBean.deliveryTime, 10)
                            val timeStr = getString(R.string.also_remind) + time + getString(R.string.confirm_order_mall)

                            binding.tvOrderDetailTimer.text = timeStr
                        } else {
                            binding.tvOrderDetailTimer.text = ""
                        }
                        // Delivery details are fetched only in this branch; they arrive in
                        // getExpressInfo.
                        presenter.getDeliveryInfoById(this@OrderDetailActivity, orderId)
                    } else {
                        isDarkFont = false
                    }
                }
                6 -> {
                    binding.tvOrderDetailStatus.text = getString(R.string.mall_deal_success)

                    binding.tvOrderDetailName.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    binding.ivSaleOrderDetailBack.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ico_order_mall_detail_back
                        )
                    )
                    isDarkFont = false
                    colorStatus = R.color.color_1CBB61
                    binding.llProcess.visibility = View.GONE
                    binding.tvUploadAgain.visibility = View.GONE // 重新上传
                    // Completed orders show the formatted completeTime in the timer slot in place
                    // of a countdown.
                    if (!TextUtils.isEmpty(orderBean.completeTime)) {
                        val dateTime = TimeUtil.timeFormatMall(this, orderBean.completeTime)

                        binding.tvOrderDetailTimer.text = dateTime
                    } else {
                        binding.tvOrderDetailTimer.text = ""
                    }
                }
                // All cancelled-like statuses share one look: dark title text and back icon, a
                // grey header, dark status bar icons, and delete as the only action.
                7, 8, 13, 18 -> {
                    binding.tvOrderDetailStatus.text = getString(R.string.deal_cancel)
                    binding.tvOrderDetailName.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.text_333333
                        )
                    )
                    binding.ivSaleOrderDetailBack.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ico_mall_back
                        )
                    )
                    colorStatus = R.color.color_B2B2B2
                    binding.llProcess.visibility = View.VISIBLE
                    binding.tvDeleteOrder.visibility = View.VISIBLE // 删除订单
                    binding.tvCancelOrder.visibility = View.GONE // 取消订单
                    binding.tvConfirmReceive.visibility = View.GONE //确认收货
                    binding.tvUploadCertificate.visibility = View.GONE // 上传支付凭证
                    binding.tvUploadAgain.visibility = View.GONE // 重新上传
                    binding.tvOrderDetailTimer.text = ""
                    isDarkFont = true
                }
            }
            // colorStatus is a colour resource, so ContextCompat.getDrawable returns a plain
            // colour drawable for the header background.
            binding.llOrderHeader.setBackground(ContextCompat.getDrawable(this, colorStatus))
            // Re-initialised with the header colour so the status bar blends into the header.
            // isDarkFont is true only for the cancelled statuses, whose grey background needs dark
            // icons.
            ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(colorStatus)
                .statusBarDarkFont(isDarkFont)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init()
            binding.tvOrderDetailStatus.setTextColor(ContextCompat.getColor(this, colorStatus))
            // The voucher card is shown only when the order carries a voucher url, so a successful
            // upload followed by a reload makes it appear.
            if (!TextUtils.isEmpty(orderBean.paymentVoucher)) {
                binding.cvPaymentCertificate.visibility = View.VISIBLE
                ImageLoader.load(this, orderBean.paymentVoucher, binding.ivCertificatePayment)
            } else {
                binding.cvPaymentCertificate.visibility = View.GONE
            }
        }
    }

    /**
     * A null result changes nothing. An empty expressCode hides the whole delivery block even if
     * trace items exist.
     */
    override fun getExpressInfo(expressInfo: ExpressInfo?) {
        if (expressInfo != null) {
            if (TextUtils.isEmpty(expressInfo.expressCode)) { // 未显示出来物流信息
                binding.llDeliverInfo.visibility = View.GONE
            } else {
                binding.llDeliverInfo.visibility = View.VISIBLE
                binding.tvExpressName.text = expressInfo.expressName
                binding.tvExpressSn.text = expressInfo.expressCode
                if (!ListUtils.isEmpty(expressInfo.item)) {
                    binding.llExpressInstance.visibility = View.VISIBLE

                    // The entry at the last index is shown, for example index 2 of 3 items. Each
                    // item is cast to ExpressInstance, and both desc and time come from that same
                    // entry.
                    val expressDesc =
                        (expressInfo.item[expressInfo.item.size - 1] as ExpressInstance).desc
                    binding.tvExpressInstantInfo.text = expressDesc
                    val expressTime =
                        (expressInfo.item[expressInfo.item.size - 1] as ExpressInstance).time

                    binding.tvExpressInstantTime.text = expressTime
                } else {
                    binding.llExpressInstance.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 删除订单
     *
     * @param isSuccess 是否成功
     */
    override fun deleteOrder(isSuccess: Boolean) {
        if (isSuccess) {
            // A deleted order cannot be shown again, so the screen closes instead of reloading.
            finish()
            ToastUtil.showToast(this, getString(R.string.remove_order_success))
        } else {
            ToastUtil.showToast(this, getString(R.string.remove_order_fail))
        }
    }

    /**
     * 确认收货
     *
     * @param isSuccess 是否成功
     */
    override fun confirmOrder(isSuccess: Boolean) {
        if (isSuccess) {
            // Reloads so the new status, timer and buttons replace the old ones.
            getOrderInfo() //获取订单数据
            ToastUtil.showToast(this, getString(R.string.confirm_order_success))
        } else {
            ToastUtil.showToast(this, getString(R.string.confirm_order_fail))
        }
    }

    /**
     * 取消订单
     *
     * @param isSuccess 是否成功
     */
    override fun cancelOrder(isSuccess: Boolean) {
        if (isSuccess) {
            // Reloads so the cancelled layout (grey header, delete button) takes the place of the
            // payment actions.
            getOrderInfo() //获取订单数据
            ToastUtil.showToast(this, getString(R.string.cancel_order_success))
        } else {
            ToastUtil.showToast(this, getString(R.string.cancel_order_fail))
        }
    }

    /**
     * 提醒发货
     *
     * @param isSuccess 是否成功
     */
    override fun remindOrder(isSuccess: Boolean) {
        // Only reports the outcome; unlike the other results it does not reload the order.
        if (isSuccess) {
            ToastUtil.showToast(this, getString(R.string.success_remind_shipment))
        } else {
            ToastUtil.showToast(this, getString(R.string.fail_remind_shipment))
        }
    }

    override fun uploadCertificateSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // Reloads so the voucher card and the status-2 layout appear.
            getOrderInfo()
            ToastUtil.showToast(this, getString(R.string.upload_certificate_success))
        } else {
            ToastUtil.showToast(this, getString(R.string.upload_certificate_fail))
        }
    }

    /**
     * 获取订单数据
     */
    private fun getOrderInfo() {
        // Every refresh goes through here using the current orderId; rendering happens in
        // getOrderById.
        presenter.getOrderById(this, orderId)
    }

    /**
     * 显示选择图片弹窗
     */
    private fun showGetPicDialog() {
        val reason = this@OrderDetailActivity.getString(R.string.request_access_work_camera_reason) //访问摄像头权限
        // If getInstance returns null, the safe call skips the request and the tap does nothing.
        val permissionUtil = PermissionUtil.getInstance()
        // "CAMERA" is the label passed to PermissionUtil, while the trailing strings are the
        // Android permissions requested: camera, audio recording and external storage read and
        // write.
        permissionUtil?.requestPermissionAndShowDialog(this@OrderDetailActivity, reason, "CAMERA", object : PermissionRequestSuccessDialogListener {
            override fun permissionRequestSuccess(permissionName: String?) {
                // The item index is matched against FROM_CAMERA (0) and FROM_GALLERY (1), so the
                // order of the get_media_resource_from array must follow those constants.
                val alertDialog = AlertDialog.Builder(this@OrderDetailActivity)
                    .setItems(this@OrderDetailActivity.resources
                        .getStringArray(R.array.get_media_resource_from)) { _, i ->
                        when (i) { // 拍摄
                            FROM_CAMERA -> takeVideoOrPhoto()
                            // 图库
                            FROM_GALLERY -> selectPictureFromGallery()
                        }
                    }.create()
                alertDialog.show()
            }

            override fun permissionRequestRefuse(entity: PermissionEntity?) {
                // The refusal is saved as JSON under its permissionType key, and only when that
                // type is non-null. The toast appears only when permissionStatus is 1.
                val permissionType = entity?.permissionType
                val json = JsonUtil.objectToJson(entity)
                if (permissionType != null) {
                    EasyDataStore.putData(this@OrderDetailActivity, permissionType, json)
                }
                if (entity != null) {
                    if (1 == entity.permissionStatus) { //相机权限拒绝
                        CommonUtils.showToast(this@OrderDetailActivity, getString(R.string.no_permission_pictures_r_w))
                    }
                }
            }

            // Dismissing the permission dialog does nothing and leaves the flow where it was.
            override fun permissionRequestCancel() {}
        }, "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
    }

    /**
     * 图库选取照片
     */
    fun selectPictureFromGallery() {
        // Gallery picks rely on isTakePhoto being false, so that the OSS subscriber in
        // uploadPicture, not onEventMainThread, submits the voucher.
        GalleryUtils.openGalleryAllMuti(1, 1001, object : OnHandlerResultCallback {
            override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: MutableList<out PhotoInfo>) {
                val photosPath: MutableList<String> = ArrayList()
                // Collects the real file path of each returned item in selection order;
                // uploadPicture later submits only the url of the first uploaded picture.
                for (i in resultList.indices) {
                    val photoPath = resultList[i].getPhotoPath() //选择图片后真实路径
                    photosPath.add(photoPath)
                }
                uploadPicture(photosPath)
            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                // Any picker failure shows the permission toast, whatever errorMsg says.
                CommonUtils.showToast(this@OrderDetailActivity, getString(R.string.no_permission_pictures_r_w))
            }
        })
    }

    /**
     * 相机拍摄照片或视频
     */
    private fun takeVideoOrPhoto() {
        // Configured for still photos only, with camera switching and video cutting turned off, so
        // the result handled below is a photo.
        VideoManager.with(this)
            .setTakePhoto(true)
            .setTakeVideo(false)
            .noSwitchCamera()
            .noCutVideo()
            .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent?>() {
                override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent?) {
                    //关闭RxBus总线
                    RxBus.getDefault().clear()
                    //拍摄视频或照片回调
                    try {
                        if (cameraVideoResultEvent?.type == 1001) { //拍照返回状态
                            val picPath: MutableList<String> = ArrayList()
                            // A null imagePath leaves the list empty, and uploadPicture then
                            // starts no upload.
                            cameraVideoResultEvent.imagePath?.let { picPath.add(it) }
                            // Set before the upload starts, so the OSS subscriber already sees it
                            // and defers to onEventMainThread.
                            isTakePhoto = true
                            uploadPicture(picPath)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }).execute()
    }

    /**
     * 上传图片
     *
     * @param picPath 图片路径
     */
    fun uploadPicture(picPath: List<String>) {
        // An empty list starts no upload and shows no message.
        if (picPath.isNotEmpty()) {
            val ossFileModelList: MutableList<OssFileModel> = ArrayList()
            for (pic in picPath) {
                // Each path becomes one OssFileModel marked as a non-original image (type 0), in
                // the same order as the input.
                val entity = OssFileModel()
                entity.url = pic
                entity.isOriginal = false
                entity.type = 0 //上传图片
                ossFileModelList.add(entity)
            }
            try {
                OssManager.with(this, true)
                    .setPicList(ossFileModelList)
                    .setVideoGif(false)
                    .subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                        override fun onEvent(ossManagerEvent: OssManagerEvent?) {
                            //关闭RxBus总线
                            RxBus.getDefault().clear()
                            // Camera uploads stop here; onEventMainThread submits their url when a
                            // successful OssUploadEvent arrives.
                            if (isTakePhoto) {
                                //拍照返回，此处为通用的oss返回
                                return
                            }
                            val ossUploadEventType = ossManagerEvent?.type
                            // Type 3 submits the url of the first picture in picList, so with two
                            // gallery images only the first becomes the voucher. Type 4 shows the
                            // failure toast, and any other type is ignored.
                            if (ossUploadEventType!= null && ossUploadEventType == 3) { //OSS上传图片完成
                                presenter.uploadCertificate(this@OrderDetailActivity, orderId, ossManagerEvent?.picList?.get(0)?.url)
                            } else if (ossUploadEventType != null && ossUploadEventType == 4) {
                                ToastUtil.showToast(this@OrderDetailActivity, getString(R.string.upload_video_fail))
                            }
                        }
                    }).setBusinessCode("teldatro-basic-platform")
                    .start()
            } catch (e: Exception) {
                // An exception while building or starting the upload shows the same failure toast
                // that a type 4 event does.
                ToastUtil.showToast(this, getString(R.string.upload_video_fail))
            }
        }
    }

    /**
     * OSS上传成功后的回调通知
     *
     * @param ossUploadEvent get oss upload event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(ossUploadEvent: OssUploadEvent) {
        // Runs on the main thread. It acts only on a successful event while a camera upload is
        // pending; a failed event leaves isTakePhoto set.
        if (ossUploadEvent.isSuccess) { //事件上传状态为成功
            if (isTakePhoto) { //拍照返回进入此处
                isTakePhoto = false
                //类型是否一致: 0上传图片
                if (ossUploadEvent.type == 0) {
                    // A null url submits nothing, although the flag has already been reset above.
                    ossUploadEvent.url?.let { presenter.uploadCertificate(this@OrderDetailActivity, orderId, it) }
                }
            }
        }
    }

    /**
     * ORDER_ID is the intent extra key read in initViews. FROM_CAMERA and FROM_GALLERY are the
     * item indexes of the picture-source dialog.
     */
    companion object {
        const val ORDER_ID = "ORDER_ID"

        const val FROM_CAMERA = 0

        const val FROM_GALLERY = 1
    }
}
