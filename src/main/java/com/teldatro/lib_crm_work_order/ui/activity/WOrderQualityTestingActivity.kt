/*
 * Collects a product quality complaint form for a chosen enterprise and store, with six
 * single-image photo slots, and sends it to the presenter either as a new order or as a
 * resubmission of an existing one. initViews picks one of three ways to start: load the details by
 * id through the presenter, prefill from a detail object passed in the intent, or open blank with
 * the logged-in user's defaults. On submit, dealClickAction checks every field in screen order. It
 * then gathers newly picked images for upload and keeps the server images that are still shown.
 * saveOrModifyOrder merges both into per-slot lists before calling submitQualityTesting. The grid
 * tag strings tie each image to its slot across showPicVideo, getUploadDataFromGridView and
 * saveOrModifyOrder, and presenter results come back through the view callbacks near the end of
 * the class.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.edit.utils.ListUtil
import com.teldatro.gallery.toolsfinal.DateUtils
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.adapter.QualityTestingCheckInfoAdapter
import com.teldatro.lib_crm_work_order.event.OrderListEvent
import com.teldatro.lib_crm_work_order.presenter.WOrderQualityTestingPresenter
import com.teldatro.lib_crm_work_order.view.IWOrderQualityTestingView
import com.teldatro.lib_crm_work_order.view.WorkOrderManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.model.crmworkorder.CrmCustomerInfo
import com.teldatro.model.crmworkorder.DictBean
import com.teldatro.model.crmworkorder.EnterpriseBean
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.crmworkorder.OrderDetailsQualityTestingBean
import com.teldatro.model.crmworkorder.StoresBean
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.DictUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CrmItemView
import com.teldatro.widget.ExpandIconView
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.widget.dialog.SweetYMDHMDialog

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.util.Date

import org.greenrobot.eventbus.EventBus

/**
 * Serves as the view for its presenter; requests started here report back through
 * submitOrderSuccess, getStores, getUserInfo, getOrderDetails and onError.
 */
class WOrderQualityTestingActivity : BaseMvpActivity<IWOrderQualityTestingView, WOrderQualityTestingPresenter>(), IWOrderQualityTestingView {

    private var itemGoodsName: CrmItemView? = null
    private var itemProduceDate: CrmItemView? = null
    private var itemSpecification: CrmItemView? = null
    private var itemUnit: CrmItemView? = null
    private var itemCountWeight: CrmItemView? = null
    private var itemPrice: CrmItemView? = null
    private var itemAllPrice: CrmItemView? = null
    private var itemQuestionType: CrmItemView? = null
    private var itemEnterprise: CrmItemView? = null
    private var itemStores: CrmItemView? = null
    private var itemSubmitter: CrmItemView? = null
    private var itemSubmitTime: CrmItemView? = null
    private var btnSubmit: TextView? = null
    private var itemDescription: CrmItemView? = null
    private var gridViewPositivePic: WorkCircleGridView? = null
    private var gridViewNegativePic: WorkCircleGridView? = null
    private var gridViewProducePic: WorkCircleGridView? = null
    private var gridViewGoodsCostPic: WorkCircleGridView? = null
    private var gridViewProblemPic: WorkCircleGridView? = null
    private var gridViewWechatPayeeCode: WorkCircleGridView? = null
    private var itemContact: CrmItemView? = null
    private var itemPhone: CrmItemView? = null
    private var itemWechat: CrmItemView? = null
    private var linearCustomerApprovalFlow: LinearLayout? = null
    private var expandCustomerApprovalFlow: ExpandIconView? = null
    private var approvalRecycle: RecyclerView? = null
    private var mSweetProduceDateYMDDialog: SweetYMDHMDialog? = null

    /**
     * Holds the selected enterprise and store; submit refuses to go on while either is null, and
     * choosing a new enterprise clears the store.
     */
    private var enterpriseBean: EnterpriseBean? = null
    private var storesBean: StoresBean? = null
    /**
     * Checked right after the wait dialog opens on submit; onError resets it to false.
     */
    var isUploading: Boolean = false
    private val attachmentBoList = mutableListOf<HandoverBookAttachmentBo>()
    /**
     * Holds the server attachments currently shown in the grids, each tagged with its grid by
     * showPicVideo, so that a network image still on screen can be matched back by URL at submit.
     */
    private val netPicBos = mutableListOf<OrderAttachmentBean>()
    /**
     * Rebuilt on every submit from the entries of netPicBos whose URL is still present in a grid,
     * so server images the user removed are not sent again.
     */
    private val actNetPicBos = mutableListOf<OrderAttachmentBean>()
    private val netAttachBos = mutableListOf<OrderAttachmentBean>()
    private val actNetAttachBos = mutableListOf<OrderAttachmentBean>()
    /**
     * These hold the dictionary value codes that are submitted, while the rows show the matching
     * display names.
     */
    private var specType = ""
    private var questionType = ""
    private var wechatNo = ""
    /**
     * Non-null when an existing order is being edited; it decides the id that is sent and what
     * happens after a successful submit.
     */
    private var orderDetailsBean: OrderDetailsQualityTestingBean? = null

    override fun createPresenter(): WOrderQualityTestingPresenter {
        return WOrderQualityTestingPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_worder_quality_testing
    }

    override fun getIntentData(bundle: Bundle) {}

    /**
     * Routes clicks from the views registered in addEvents; only the submit branch is throttled,
     * and it ignores a second click within 1000 ms.
     */
    override fun dealClickAction(v: View) {
        //所属企业
        if (v === itemEnterprise) {
            WorkOrderManager.openEnterprise(this, object : WorkOrderManager.OnEnterpriseCallback {
                override fun onResult(bean: EnterpriseBean) {
                    // A new enterprise makes the earlier store invalid, so the store is cleared
                    // and the store list is reloaded; getStores then fills in the first store
                    // returned.
                    enterpriseBean = bean
                    storesBean = null
                    itemEnterprise!!.setContentStr(bean.name)
                    itemStores!!.setContentStr("")
                    presenter.getStoresList(this@WOrderQualityTestingActivity, enterpriseBean!!.id!!, "")
                }
            })
        } else if (v === itemStores) {//所属门店
            // A store can only be picked inside an enterprise, so the picker needs the enterprise
            // id first.
            if (enterpriseBean != null) {
                WorkOrderManager.openStores(this, enterpriseBean!!.id!!, object : WorkOrderManager.OnStoresCallback {
                    override fun onResult(bean: StoresBean) {
                        storesBean = bean
                        itemStores!!.setContentStr(storesBean!!.deptName)
                    }
                })
            } else {
                ToastUtil.showToast(this, getString(R.string.str_please_select_enterprise))
            }
        } else if (v === itemProduceDate) {//生产日期
            mSweetProduceDateYMDDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
                override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                    // Pads month and day to two digits, so month 7 and day 4 become "07" and "04";
                    // the time fields passed back by the dialog are ignored.
                    itemProduceDate!!.setContentStr(String.format("%d-%02d-%02d", year, month, date))
                    mSweetProduceDateYMDDialog!!.dismiss()
                }

                override fun cancel() {
                    mSweetProduceDateYMDDialog!!.dismiss()
                }
            }, 1)
            mSweetProduceDateYMDDialog!!.show()
        } else if (v === itemSpecification) {//规格
            // If the dictionary has no children, the click does nothing.
            val list = DictUtils.getChildrenBean("quality_spec")
            if (!ListUtil.isEmpty(list)) {
                WorkOrderManager.openDict(this, "quality_spec", list, object : WorkOrderManager.OnDictCallback {
                    override fun onResult(bean: DictBean) {
                        // The spec's reserve1 text becomes the quantity row title. A spec named
                        // "定量" gets the count and per-item price hints, and any other spec gets
                        // the weight and per-kg price hints; initViews applies the same rule to
                        // the default spec.
                        specType = bean.value
                        itemSpecification!!.setContentStr(bean.dname)
                        itemCountWeight!!.setTitleStr(bean.reserve1)
                        if (bean.dname == "定量") {
                            itemCountWeight!!.setHintStr(getString(R.string.crm_order_pls_input_goods_count))
                            itemPrice!!.setHintStr(getString(R.string.crm_order_pls_input_goods_price))
                        } else {
                            itemCountWeight!!.setHintStr(getString(R.string.crm_order_pls_input_goods_weight))
                            itemPrice!!.setHintStr(getString(R.string.crm_order_pls_input_goods_price_per_kg))
                        }
                    }
                })
            }

        } else if (v === itemQuestionType) {//问题类型
            // An empty problem-type dictionary leaves the click without effect.
            val list = DictUtils.getChildrenBean("store_problem_type")
            if (!ListUtil.isEmpty(list)) {
                WorkOrderManager.openDict(this, "store_problem_type", list, object : WorkOrderManager.OnDictCallback {
                    override fun onResult(bean: DictBean) {
                        questionType = bean.value
                        itemQuestionType!!.setContentStr(bean.dname)
                    }
                })
            }
        } else if (v === btnSubmit && !CommonUtils.isFastRepeatClick(1000)) {//提交
            // Checks run in screen order and stop at the first missing item with a toast naming
            // it, so the user fixes one field at a time.
            if (enterpriseBean == null) {
                ToastUtil.showToast(this, getString(R.string.str_please_select_enterprise))
                return
            }
            if (storesBean == null) {
                ToastUtil.showToast(this, getString(R.string.membership_select_edptid_null))
                return
            }
            if (checkInputIsEmpty(itemGoodsName!!.getEditText(), getString(R.string.crm_goods_name))) {
                return
            }
            if (StringUtils.isEmpty(itemProduceDate!!.contentStr)) {
                ToastUtil.showToast(this, getString(R.string.crm_pls_select, getString(R.string.crm_order_goods_produce_date)))
                return
            }
            if (StringUtils.isEmpty(specType)) {
                ToastUtil.showToast(this, getString(R.string.crm_pls_select, getString(R.string.crm_specification)))
                return
            }
            if (checkInputIsEmpty(itemUnit!!.getEditText(), getString(R.string.crm_unit))) {
                return
            }
            if (checkInputIsEmpty(itemCountWeight!!.getEditText(), getString(R.string.crm_count_weight))) {
                return
            }
            if (checkInputIsEmpty(itemPrice!!.getEditText(), getString(R.string.crm_price))) {
                return
            }
            if (StringUtils.isEmpty(questionType)) {
                ToastUtil.showToast(this, getString(R.string.crm_pls_select, getString(R.string.crm_order_question_type)))
                return
            }
            if (checkInputIsEmpty(itemDescription!!.getEditText(), getString(R.string.problem_description))) {
                return
            }
            if (checkGridViewIsEmpty(gridViewPositivePic, getString(R.string.crm_order_goods_positive_pic))) {
                return
            }
            if (checkGridViewIsEmpty(gridViewNegativePic, getString(R.string.crm_order_goods_negative_pic))) {
                return
            }
            if (checkGridViewIsEmpty(gridViewProducePic, getString(R.string.crm_order_goods_produce_date))) {
                return
            }
            if (checkGridViewIsEmpty(gridViewGoodsCostPic, getString(R.string.crm_order_goods_cost_pic))) {
                return
            }
            if (checkGridViewIsEmpty(gridViewProblemPic, getString(R.string.crm_order_problem))) {
                return
            }
            if (checkInputIsEmpty(itemContact!!.getEditText(), getString(R.string.home_contact_tab))) {
                return
            }
            if (checkInputIsEmpty(itemPhone!!.getEditText(), getString(R.string.crm_contact_phone))) {
                return
            }
            if (checkInputIsEmpty(itemWechat!!.getEditText(), getString(R.string.weixin_number))) {
                return
            }
            if (checkGridViewIsEmpty(gridViewWechatPayeeCode, getString(R.string.crm_order_wechat_payee_code))) {
                return
            }
            // The wait dialog opens before the uploading check, so the early return has to close
            // it again.
            startDialogCantDismiss(getString(R.string.dialog_wait_message))
            if (isUploading) {
                closeDialog()
                return
            }
            // Cleared so that server images collected by an earlier submit attempt are not added a
            // second time.
            actNetPicBos.clear()
            actNetAttachBos.clear()
            val ossFileModels = mutableListOf<OssFileModel>()

            // Each grid adds its newly picked files to the shared list, stamped with its tag, and
            // moves its still-shown server images into actNetPicBos.
            getUploadDataFromGridView(gridViewPositivePic, ossFileModels, GRID_VIEW_TAG_POSITIVE_PIC)
            getUploadDataFromGridView(gridViewNegativePic, ossFileModels, GRID_VIEW_TAG_NEGATIVE_PIC)
            getUploadDataFromGridView(gridViewProducePic, ossFileModels, GRID_VIEW_TAG_PRODUCE_DATE_PIC)
            getUploadDataFromGridView(gridViewGoodsCostPic, ossFileModels, GRID_VIEW_TAG_GOODS_COST_PIC)
            getUploadDataFromGridView(gridViewProblemPic, ossFileModels, GRID_VIEW_TAG_PROBLEM_PIC)
            getUploadDataFromGridView(gridViewWechatPayeeCode, ossFileModels, GRID_VIEW_TAG_WHCHAT_PAYEE_CODE)

            // With nothing new to upload, the order is saved at once; otherwise saving waits for
            // the upload result handled by the disposable set up in initDataThread.
            if (ossFileModels.isNotEmpty()) {
                initDataThread(ossFileModels)
            } else {
                saveOrModifyOrder(null)
            }

        }
    }

    /**
     * Splits a grid's images into two groups. Network images are matched by URL against netPicBos
     * and kept as they are. Every other image becomes an upload model added to ossFileModels,
     * which is the same list it returns.
     */
    private fun getUploadDataFromGridView(gridView: WorkCircleGridView?, ossFileModels: MutableList<OssFileModel>, tag: String): List<OssFileModel> {
        val bos = gridView!!.images
        if (bos != null && bos.size > 0) {
            for (bo in bos) {
                if (bo.isFromNet) {
                    for (bean in netPicBos) {
                        if (bean.fileurl == bo.url) {
                            actNetPicBos.add(bean)
                        }
                    }
                    continue
                }
                var url = ""
                var type = 0
                // An item of type 99 is sent by its url with upload type 3; every other local item
                // is sent by its path with type 0.
                if (bo.type == 99) {
                    url = bo.url
                    type = 3
                } else {
                    url = bo.path
                    type = 0
                }
                val temp = OssFileModel(type, url)
                // Takes the text after the last slash, so "/sdcard/DCIM/a.jpg" gives "a.jpg"; a
                // path without a slash gives lastIndexOf -1, start 0, and is used whole.
                val fileName = url.substring(url.lastIndexOf("/") + 1, url.length)
                temp.extra = fileName
                // The tag rides along in extra2 so that saveOrModifyOrder can put the uploaded
                // file back into the right slot.
                temp.extra2 = tag
                ossFileModels.add(temp)
            }
        }
        return ossFileModels
    }


    /**
     * Emits a single value on an io thread and observes it on the main thread, where the
     * OssManager upload of the list built on submit is started.
     */
    private fun initDataThread(list: List<OssFileModel>) {
        Flowable.create(FlowableOnSubscribe<Boolean> { e -> e.onNext(true) }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { bool ->
                    if (bool) {
                        // Upload results are handed to WOrderQualityTestingOssEventDisposable, which is bound to
                        // this activity.
                        OssManager.with(this@WOrderQualityTestingActivity)
                                .setPicList(list)
                                .setVideoGif(false)
                                .setBusinessCode("teldatro-data-assets")
                                .subscribe(WOrderQualityTestingOssEventDisposable(this@WOrderQualityTestingActivity))
                                .start()
                    } else {
                        closeDialog()
                        isUploading = false
                        CommonUtils.showToast(this@WOrderQualityTestingActivity, getString(R.string.handover_submit_fail))
                    }
                }
    }

    /**
     * Builds one attachment list per photo slot and sends the form to the presenter. picList is
     * null when nothing new was uploaded. Otherwise each uploaded model is routed by its extra2
     * tag, and each kept server image by its tag, into the same lists. Negative photos go to
     * picFileModels, produce-date photos to plist2, positive photos to plist3, problem photos to
     * plist4, cost photos to plist5 and the payee code to plist6.
     */
    fun saveOrModifyOrder(picList: List<OssFileModel>?) {
        val picFileModels = mutableListOf<OrderAttachmentBean>()
        val plist2 = mutableListOf<OrderAttachmentBean>()
        val plist3 = mutableListOf<OrderAttachmentBean>()
        val plist4 = mutableListOf<OrderAttachmentBean>()
        val plist5 = mutableListOf<OrderAttachmentBean>()
        val plist6 = mutableListOf<OrderAttachmentBean>()
        if (!ListUtils.isEmpty(picList)) {
            for (model in (picList as MutableList<OssFileModel>)) {
                when (model.extra2) {
                    GRID_VIEW_TAG_PRODUCE_DATE_PIC//生产日期产品照片
                    -> plist2.add(getOrderAttachmentBean(model))
                    GRID_VIEW_TAG_PROBLEM_PIC//产品问题点照片
                    -> plist4.add(getOrderAttachmentBean(model))
                    GRID_VIEW_TAG_POSITIVE_PIC//退货产品正面照片
                    -> plist3.add(getOrderAttachmentBean(model))
                    GRID_VIEW_TAG_GOODS_COST_PIC//退货产品成本照片
                    -> plist5.add(getOrderAttachmentBean(model))
                    GRID_VIEW_TAG_WHCHAT_PAYEE_CODE//微信收款码
                    -> plist6.add(getOrderAttachmentBean(model))
                    GRID_VIEW_TAG_NEGATIVE_PIC//退货产品反面照片
                    -> picFileModels.add(getOrderAttachmentBean(model))
                }
            }
        }
        if (!ListUtils.isEmpty(actNetPicBos)) {
            for (bean in actNetPicBos) {
                when (bean.tag) {
                    GRID_VIEW_TAG_PRODUCE_DATE_PIC//生产日期产品照片
                    -> plist2.add(bean)
                    GRID_VIEW_TAG_PROBLEM_PIC//产品问题点照片
                    -> plist4.add(bean)
                    GRID_VIEW_TAG_POSITIVE_PIC//退货产品正面照片
                    -> plist3.add(bean)
                    GRID_VIEW_TAG_GOODS_COST_PIC//退货产品成本照片
                    -> plist5.add(bean)
                    GRID_VIEW_TAG_WHCHAT_PAYEE_CODE//微信收款码
                    -> plist6.add(bean)
                    GRID_VIEW_TAG_NEGATIVE_PIC//退货产品反面照片
                    -> picFileModels.add(bean)
                }
            }
        }
        wechatNo = itemWechat!!.contentStr
        val groupId = enterpriseBean!!.id
        val groupName = enterpriseBean!!.name
        val shopId = storesBean!!.deptId
        val shopName = storesBean!!.deptName
        val formulation = itemDescription!!.contentStr
        val contactName = itemContact!!.contentStr
        val contactPhone = itemPhone!!.contentStr
        val productName = itemGoodsName!!.contentStr
        val unit = itemUnit!!.contentStr
        // Count, price and total are read back as numbers, so these rows must hold numeric text,
        // because an unparsable value makes the parse throw.
        val quantityWeight = java.lang.Float.parseFloat(itemCountWeight!!.contentStr)
        val retailPrice = java.lang.Float.parseFloat(itemPrice!!.contentStr)
        // -1 marks a new order, while an edited order sends its own id.
        val id = if (orderDetailsBean == null) -1 else orderDetailsBean!!.id!!
        val productDate = itemProduceDate!!.contentStr
        val totalAmount = itemAllPrice!!.contentStr.toDouble()

        // Only the first payee-code attachment is sent; this relies on the submit check that the
        // payee-code grid is not empty.
        presenter.submitQualityTesting(this, groupId!!, groupName!!, shopId!!, shopName!!, formulation, contactName,
                contactPhone, plist3, picFileModels, plist2, plist4, plist5, "2",
                productName, specType, unit, quantityWeight, retailPrice, wechatNo, id, productDate, totalAmount,
                questionType, plist6[0])
    }

    /**
     * Turns an uploaded model into an attachment. The name comes from extra, which
     * getUploadDataFromGridView set to the file name. The suffix is the text after the last dot of
     * the URL, so ".../a.jpg" gives "jpg". The file type is remapped from the model's type by
     * getOrderAttachmentBeanType.
     */
    private fun getOrderAttachmentBean(model: OssFileModel): OrderAttachmentBean {
        val attachmentBean = OrderAttachmentBean()
        attachmentBean.filename = model.extra
        attachmentBean.fileurl = model.url
        attachmentBean.filetype = getOrderAttachmentBeanType(model.type)
        attachmentBean.suffix = model.url.substring(model.url.lastIndexOf(".") + 1, model.url.length)
        return attachmentBean
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Characters up to a space are trimmed first, so a field holding only blanks counts as empty.
     * On empty it shows a "please input" toast with the given label and returns true so the caller
     * stops.
     */
    private fun checkInputIsEmpty(etView: EditText?, tips: String): Boolean {
        if (TextUtils.isEmpty(etView!!.text.toString().trim { it <= ' ' })) {
            ToastUtil.showToast(this, getString(R.string.crm_pls_input, tips))
            return true
        }
        return false
    }

    /**
     * Returns true and shows a "please upload" toast with the label when the grid holds no images.
     */
    private fun checkGridViewIsEmpty(gridView: WorkCircleGridView?, tips: String): Boolean {
        if (ListUtils.isEmpty(gridView!!.images)) {
            ToastUtil.showToast(this, getString(R.string.crm_pls_upload, tips))
            return true
        }
        return false
    }

    /**
     * Binds the row views and attaches listeners; every view field stays null until it is bound
     * here, and the rest of the class dereferences them with !!.
     */
    override fun addEvents() {
        itemGoodsName = findViewById(R.id.item_goods_name)
        itemProduceDate = findViewById(R.id.item_produce_date)
        itemSpecification = findViewById(R.id.item_specification)
        itemUnit = findViewById(R.id.item_unit)
        itemCountWeight = findViewById(R.id.item_count_weight)
        itemPrice = findViewById(R.id.item_price)
        itemAllPrice = findViewById(R.id.item_all_price)
        itemQuestionType = findViewById(R.id.item_question_type)
        itemEnterprise = findViewById(R.id.item_enterprise)
        itemStores = findViewById(R.id.item_stores)
        itemSubmitter = findViewById(R.id.item_submitter)
        itemSubmitTime = findViewById(R.id.item_submit_time)
        btnSubmit = findViewById(R.id.btn_submit)
        itemQuestionType = findViewById(R.id.item_question_type)
        itemDescription = findViewById(R.id.item_description)
        gridViewPositivePic = findViewById(R.id.grid_view_positive_pic)
        gridViewNegativePic = findViewById(R.id.grid_view_negative_pic)
        gridViewProducePic = findViewById(R.id.grid_view_produce_pic)
        gridViewGoodsCostPic = findViewById(R.id.grid_view_goods_cost_pic)
        gridViewProblemPic = findViewById(R.id.grid_view_problem)
        gridViewWechatPayeeCode = findViewById(R.id.grid_view_wechat_payee_code)
        itemContact = findViewById(R.id.item_contact)
        itemPhone = findViewById(R.id.item_phone)
        itemWechat = findViewById(R.id.item_wechat)
        linearCustomerApprovalFlow = findViewById(R.id.linear_customer_approval_flow)
        expandCustomerApprovalFlow = findViewById(R.id.expand_customer_approval_flow)
        approvalRecycle = findViewById(R.id.approval_recycle)

        // The price input keeps at most two decimals and recomputes the total on every change.
        itemPrice!!.getEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                val temp = editable.toString().trim { it <= ' ' }
                val posDot = temp.indexOf(".")
                if (posDot > -1) {
                    // Cuts one digit past the second decimal. For "12.345" the dot is at 2, 6 - 2
                    // - 1 = 3 exceeds 2, and delete(5, 6) leaves "12.34". Editing the Editable
                    // fires this watcher again, so a longer tail is cut one digit per pass.
                    if (temp.length - posDot - 1 > 2 && editable != null) {
                        editable.delete(posDot + 3, posDot + 4)
                    }
                }

                // A leading dot becomes "0.", so ".5" turns into "0.5".
                if (posDot == 0 && editable != null && editable.toString().trim { it <= ' ' }.startsWith(".")) {
                    editable.replace(0, 1, "0.")
                }
                if (!StringUtils.isEmpty(itemCountWeight!!.contentStr)) {
                    if (!StringUtils.isEmpty(itemPrice!!.contentStr)) {
                        // The total is count times price, rounded half up to two places, so count
                        // 4 and price 2.5 give "10.00". It only updates when both rows are filled,
                        // so clearing one of them leaves the last total on screen.
                        val totalPrice = itemCountWeight!!.contentStr.toDouble() * itemPrice!!.contentStr.toDouble()
                        val bg = BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP)
                        itemAllPrice!!.setContentStr(bg.toString())
                    }
                }
            }
        })

        // Count or weight input uses the same rules as price but allows three decimals.
        itemCountWeight!!.getEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                val temp = editable.toString().trim { it <= ' ' }
                val posDot = temp.indexOf(".")
                if (posDot > -1) {
                    // For "1.2345" the dot is at 1, 6 - 1 - 1 = 4 exceeds 3, and delete(5, 6)
                    // leaves "1.234".
                    if (temp.length - posDot - 1 > 3 && editable != null) {
                        editable.delete(posDot + 4, posDot + 5)
                    }
                }

                if (posDot == 0 && editable != null && editable.toString().trim { it <= ' ' }.startsWith(".")) {
                    editable.replace(0, 1, "0.")
                }
                // Recomputes the total the same way as the price watcher, so editing either row
                // refreshes it.
                if (!StringUtils.isEmpty(itemCountWeight!!.contentStr)) {
                    if (!StringUtils.isEmpty(itemPrice!!.contentStr)) {
                        val totalPrice = itemCountWeight!!.contentStr.toDouble() * itemPrice!!.contentStr.toDouble()
                        val bg = BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP)
                        itemAllPrice!!.setContentStr(bg.toString())
                    }
                }

            }
        })

        expandCustomerApprovalFlow!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Reads the expand state before switching it, so an expanded icon hides the list
                // and a collapsed one shows it.
                approvalRecycle!!.visibility = if (expandCustomerApprovalFlow!!.isExpand) View.GONE else View.VISIBLE
                expandCustomerApprovalFlow!!.switchState(true)
            }
        })

        // Only these six views route their clicks through dealClickAction.
        setSomeOnClickListeners(
                itemEnterprise, itemStores, btnSubmit, itemProduceDate,
                itemSpecification, itemQuestionType)
    }

    override fun initViews() {
        setTitle(getString(R.string.crm_quality_testing_application_form))
        // With the flag set and a positive id, the details are loaded through the presenter and
        // the form is filled later in getOrderDetails; an id of zero or less falls through to the
        // next modes.
        val needRequestDetail = intent.getBooleanExtra("INTENT_BOOLEAN_NEED_REQUEST_DETAIL", false)
        if (needRequestDetail) {
            val orderId = intent.getIntExtra("id", -1)
            if (orderId > 0) {
                startDialogCantDismiss(getString(R.string.dialog_wait_message))
                presenter?.getOrderDetails(this, orderId)
                return
            }
        }

        // A detail object passed directly prefills the form for resubmission without a network
        // call.
        orderDetailsBean = intent.getSerializableExtra("INTENT_ORDER_DETAIL") as? OrderDetailsQualityTestingBean
        if (orderDetailsBean != null) {
            initViewWithBean()
            return
        }

        // Blank form: every grid starts empty, with room for one image, in rows of three.
        initGridView(gridViewPositivePic, 1, 3)
        initGridView(gridViewNegativePic, 1, 3)
        initGridView(gridViewProducePic, 1, 3)
        initGridView(gridViewGoodsCostPic, 1, 3)
        initGridView(gridViewProblemPic, 1, 3)
        initGridView(gridViewWechatPayeeCode, 1, 3)

        // Defaults the enterprise to the logged-in user's group; with no cached user the id is
        // null and the store list is requested for 0. getStores then selects the first store.
        enterpriseBean = EnterpriseBean(LoginUtils.getCachedUser()?.groupId?.toInt(), LoginUtils.getCachedUser()?.groupName)
        presenter.getStoresList(this, LoginUtils.getCachedUser()?.groupId?.toInt() ?: 0, "")
        val specList = DictUtils.getChildrenBean("quality_spec")

        // The first spec in the dictionary becomes the default.
        if (!ListUtils.isEmpty(specList)) {
            specType = specList[0].value
            itemSpecification!!.setContentStr(specList[0].dname)
            itemCountWeight!!.setTitleStr(specList[0].reserve1)
            if (specList[0].dname == "定量") {
                itemCountWeight!!.setHintStr(getString(R.string.crm_order_pls_input_goods_count))
                itemPrice!!.setHintStr(getString(R.string.crm_order_pls_input_goods_price))
            } else {
                itemCountWeight!!.setHintStr(getString(R.string.crm_order_pls_input_goods_weight))
                itemPrice!!.setHintStr(getString(R.string.crm_order_pls_input_goods_price_per_kg))
            }
        }
        // The total shows "0" until both count and price are entered.
        itemAllPrice!!.setContentStr("0")
        itemEnterprise!!.setContentStr(LoginUtils.getCachedUser()?.groupName)
        itemSubmitter!!.setContentStr(LoginUtils.getCachedUser()?.showName)
        itemContact!!.setContentStr(LoginUtils.getCachedUser()?.showName)
        itemSubmitTime!!.setContentStr(DateUtils.getDateTime(Date()))
        if (!TextUtils.isEmpty(LoginUtils.getCachedUser()?.tel)) {
            itemPhone!!.setContentStr(LoginUtils.getCachedUser()?.tel)
        }
        // getUserInfo may later replace the phone and WeChat rows and fill the payee-code grid.
        presenter.getUserInfo(this)
        itemDescription!!.setContentStr("")
    }

    /**
     * Fills every row from orderDetailsBean and rebuilds the enterprise and store beans from its
     * ids, so submit checks pass without picking them again.
     */
    private fun initViewWithBean() {
        if (orderDetailsBean != null) {
            enterpriseBean = EnterpriseBean(orderDetailsBean!!.groupId, orderDetailsBean!!.groupName)
            itemEnterprise!!.setContentStr(orderDetailsBean!!.groupName)
            val storesBean = StoresBean()
            storesBean.deptId = orderDetailsBean!!.shopId
            storesBean.deptName = orderDetailsBean!!.shopName
            this.storesBean = storesBean
            itemStores!!.setContentStr(orderDetailsBean!!.shopName)
            itemGoodsName!!.setContentStr(orderDetailsBean!!.productName)

            // Only the quantity row title is taken from the matching spec; the count and price
            // hints keep their layout defaults.
            for (bean in DictUtils.getChildrenBean("quality_spec")) {
                if (bean.value == orderDetailsBean!!.sepc) {
                    itemCountWeight!!.setTitleStr(bean.reserve1)
                }
            }
            itemProduceDate!!.setContentStr(orderDetailsBean!!.productDate)
            itemSpecification!!.setContentStr(DictUtils.getDname("quality_spec", orderDetailsBean!!.sepc!!))
            specType = orderDetailsBean!!.sepc!!
            itemUnit!!.setContentStr(orderDetailsBean!!.unit)
            itemCountWeight!!.setContentStr(orderDetailsBean!!.quantityWeight)
            itemPrice!!.setContentStr(orderDetailsBean!!.retailPrice)
            itemAllPrice!!.setContentStr(orderDetailsBean!!.totalAmount)
            // A missing problem type falls back to dictionary value "1", both for the shown name
            // and for the value that is sent.
            itemQuestionType!!.setContentStr(DictUtils.getDname("store_problem_type", orderDetailsBean!!.problemType
                    ?: "1"))
            questionType = orderDetailsBean!!.problemType ?: "1"
            itemDescription!!.setContentStr(orderDetailsBean!!.formulation)
            // Server images are shown in their grids and recorded in netPicBos with their tag, so
            // on resubmit they are sent back without being uploaded again.
            showPicVideo(orderDetailsBean!!.proveAttachmentList, gridViewPositivePic, GRID_VIEW_TAG_POSITIVE_PIC)
            showPicVideo(orderDetailsBean!!.backAttachmentList, gridViewNegativePic, GRID_VIEW_TAG_NEGATIVE_PIC)
            showPicVideo(orderDetailsBean!!.dateAttachmentList, gridViewProducePic, GRID_VIEW_TAG_PRODUCE_DATE_PIC)
            showPicVideo(orderDetailsBean!!.costAttachmentList, gridViewGoodsCostPic, GRID_VIEW_TAG_GOODS_COST_PIC)
            showPicVideo(orderDetailsBean!!.pointAttachmentList, gridViewProblemPic, GRID_VIEW_TAG_PROBLEM_PIC)

            // The payee code is a single attachment wrapped in a list; when there is none, the
            // grid starts empty.
            if (orderDetailsBean!!.qrCodeAttachment == null) {
                showPicVideo(null, gridViewWechatPayeeCode, GRID_VIEW_TAG_WHCHAT_PAYEE_CODE)
            } else {
                val list = listOf<OrderAttachmentBean>(orderDetailsBean!!.qrCodeAttachment!!)
                showPicVideo(list, gridViewWechatPayeeCode, GRID_VIEW_TAG_WHCHAT_PAYEE_CODE)
            }

            itemContact!!.setContentStr(orderDetailsBean!!.contactName)
            itemPhone!!.setContentStr(orderDetailsBean!!.contactPhone)
            itemWechat!!.setContentStr(orderDetailsBean!!.wechatNum)
            itemSubmitter!!.setContentStr(orderDetailsBean!!.proposerName)
            itemSubmitTime!!.setContentStr(orderDetailsBean!!.createTime)
            // The approval flow is only shown for an existing order, as a horizontal list of that
            // order's tasks.
            linearCustomerApprovalFlow!!.visibility = View.VISIBLE
            val manager = LinearLayoutManager(this)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            val adapter = QualityTestingCheckInfoAdapter(this)
            approvalRecycle!!.layoutManager = manager
            approvalRecycle!!.adapter = adapter
            adapter.setList(orderDetailsBean!!.taskList)

            btnSubmit!!.text = getString(R.string.message_re_submit)
        }
    }

    /**
     * Closes the screen. For a new order it then opens the order list with type 0; for a
     * resubmission it posts OrderListEvent on the default EventBus.
     */
    override fun submitOrderSuccess() {
        closeDialog()
        finish()
        if (orderDetailsBean == null) {
            val bundle = Bundle()
            bundle.putInt("type", 0)
            OvoRouter.build("/lib_crm_work_order/OrderListActivity").with(bundle).navigation()
        } else {
            EventBus.getDefault().post(OrderListEvent())
        }
    }

    /**
     * Takes the first store returned and overwrites any store already selected; an empty list
     * keeps the current one.
     */
    override fun getStores(storesBeans: List<StoresBean>) {
        if (!ListUtils.isEmpty(storesBeans)) {
            this.storesBean = storesBeans[0]
            itemStores!!.setContentStr(storesBean?.deptName)
        }
    }

    /**
     * Non-empty server values replace the phone and WeChat rows, and a present payee code is shown
     * in its grid and recorded as a server image.
     */
    override fun getUserInfo(userInfo: CrmCustomerInfo) {
        if (!StringUtils.isEmpty(userInfo.cellphone)) {
            itemPhone!!.setContentStr(userInfo.cellphone)
        }
        if (!StringUtils.isEmpty(userInfo.wechatNum)) {
            itemWechat!!.setContentStr(userInfo.wechatNum)
        }
        if (userInfo.qrCodeAttachment == null) {
            return
        }
        val list = listOf<OrderAttachmentBean>(userInfo.qrCodeAttachment)
        showPicVideo(list, gridViewWechatPayeeCode, GRID_VIEW_TAG_WHCHAT_PAYEE_CODE)
    }

    /**
     * The detail loading started in initViews ends here: the wait dialog closes and the form is
     * filled.
     */
    override fun getOrderDetails(orderDetailsBean: OrderDetailsQualityTestingBean) {
        closeDialog()
        this.orderDetailsBean = orderDetailsBean
        initViewWithBean()
    }

    /**
     * Clears the wait dialog and the upload flag so the user can submit again; an empty message
     * falls back to a generic server error text.
     */
    override fun onError(msg: String) {
        closeDialog()
        isUploading = false
        ToastUtil.showToast(this, if (StringUtils.isEmpty(msg)) this.getString(R.string.server_side_exception) else msg)
    }

    /**
     * Shows server attachments in a grid and skips any whose MIME category is neither image nor
     * video. If none remain, the grid is set up empty just as initGridView does. Each shown bean
     * gets the grid's tag and is appended to netPicBos.
     */
    private fun showPicVideo(urlList: List<OrderAttachmentBean>?, gridView: WorkCircleGridView?, tag: String) {
        if (ListUtils.isEmpty(urlList)) {
            initGridView(gridView, 1, 3)
            return
        }
        val bos = ArrayList<PicBo>()
        for (bean in urlList!!) {

            val type = MimeUtils.getAttrType(bean.fileurl)
            if (type != "image" && type != "video") {
                continue
            }
            val bo = PicBo(bean)
            bo.isFromNet = true
            bos.add(bo)
            bean.tag = tag
            netPicBos.add(bean)
        }

        if (bos.size > 0) {
            MediaDisplayManager.Builder(this)
                    .picBoList(bos)
                    .maxPicNum(1)
                    .row(3)
                    .isReadMode(false)
                    .enableVideo(false)
                    .enableTakeVideo(false)
                    .singleImageSize(DeviceUtils.dp2px(this, 50))
                    .build()
                    .into(gridView!!)
        } else {
            initGridView(gridView, 1, 3)
        }
    }

    /**
     * Sets up an empty editable picker grid with videos disabled and 50 dp thumbnails; the callers
     * pass one image and rows of three.
     */
    private fun initGridView(gridView: WorkCircleGridView?, maxCount: Int, row: Int) {
        MediaDisplayManager.Builder(this)
                .maxPicNum(maxCount)
                .row(row)
                .isReadMode(false)
                .enableVideo(false)
                .enableTakeVideo(false)
                .singleImageSize(DeviceUtils.dp2px(this, 50))
                .build()
                .into(gridView!!)
    }

    /**
     * Maps upload model types to attachment file types: 0, 1, 2 and 6 give 1; 3 and 5 give 5; 4
     * gives 3; anything else gives 6. A model of type 3, as built for grid items of type 99,
     * therefore becomes 5.
     */
    private fun getOrderAttachmentBeanType(oldType: Int): Int {
        when (oldType) {
            0, 1, 2, 6
            -> return 1
            3, 5
            -> return 5
            4
            -> return 3
            else -> return 6
        }
    }

    companion object {

        private val MAX_PIC_NUM = 1

        private val PIC_ROW = 3

        /**
         * Grid tags travel as OssFileModel.extra2 for uploads and as OrderAttachmentBean.tag for
         * server images. saveOrModifyOrder matches both against these constants, so a new grid
         * needs a tag here and a branch there.
         */
        private val GRID_VIEW_TAG_POSITIVE_PIC = "GRID_VIEW_TAG_POSITIVE_PIC"
        private val GRID_VIEW_TAG_NEGATIVE_PIC = "GRID_VIEW_TAG_NEGATIVE_PIC"
        private val GRID_VIEW_TAG_PRODUCE_DATE_PIC = "GRID_VIEW_TAG_PRODUCE_DATE_PIC"
        private val GRID_VIEW_TAG_PROBLEM_PIC = "GRID_VIEW_TAG_PROBLEM_PIC"
        private val GRID_VIEW_TAG_WHCHAT_PAYEE_CODE = "GRID_VIEW_TAG_WHCHAT_PAYEE_CODE"
        private val GRID_VIEW_TAG_GOODS_COST_PIC = "GRID_VIEW_TAG_GOODS_COST_PIC"

    }

}
