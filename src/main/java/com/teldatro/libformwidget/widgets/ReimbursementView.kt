/*
 * Provides a form widget for reimbursement costs: a legal-entity selector, a list of cost items
 * with a running total, and an add entry that either opens a blank cost screen or captures invoice
 * images, uploads them through OssManager and runs invoice recognition on each uploaded URL. Every
 * public method assumes createView has already run, and only the Builder constructor runs it.
 * Other screens report results back through updateCostList, addNewCostInfo and updateAllCostList,
 * and each of these ends in updateInfo so the total and otherInfoMap match the list. Each
 * navigation sends otherInfoMap and the host's draft map as JSON extras, and invoice lists travel
 * through BigDataHolder.
 */
package com.teldatro.libformwidget.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.api.data.DataManager
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libformwidget.R
import com.teldatro.libformwidget.adapter.CrmReimbursementListAdapter
import com.teldatro.libformwidget.databinding.ViewFormReimbursementBinding
import com.teldatro.libformwidget.dialog.SelectAiTakePhotoTypeDialog
import com.teldatro.model.crm.BigDataHolder
import com.teldatro.model.crmworkorder.CrmCorporationInfo
import com.teldatro.model.crmworkorder.CrmCustomerInfo
import com.teldatro.model.crmworkorder.CrmInvoiceInfo
import com.teldatro.model.crmworkorder.CrmReimbursementDetailInfo
import com.teldatro.model.crmworkorder.DynamicDictAllInfo
import com.teldatro.model.crmworkorder.DynamicFormItemInfo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.MaterialLoadingDialog
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.LinkedHashMap

/**
 * LinearLayout whose content is inflated from view_form_reimbursement; most fields mirror Builder
 * values and are read back when building navigation extras.
 */
class ReimbursementView : LinearLayout {


    private lateinit var binding: ViewFormReimbursementBinding
    /**
     * Sent as INTENT_KEY_STRING_CONTROL_ID when an existing item is opened; the create-side routes
     * use mItemInfo.controlId instead.
     */
    var tag = ""
    var sourceId = ""
    var itemType = ""
    lateinit var selectCorporationView: FormSelectValueView

    var title = ""
    var hint = ""
    private var defaultValue = ""
    private var inputType = ""
    var require = true
    var length = DEFAULT_LENGTH
    var mType = ""
    var dataId = ""
    var orderNo = ""
    /**
     * Holds amount, isCheck and groupName as rebuilt by updateInfo. The same instance is returned
     * to callers and serialised into navigation extras, so a caller holding the returned map sees
     * later updates.
     */
    private var otherInfoMap: MutableMap<String, Any> = mutableMapOf()
    /**
     * Snapshot of the host form's draft, refreshed from mCallback each time the add row passes its
     * legal-entity check; until then it is empty, so an item click before any add sends an empty
     * JSON object.
     */
    private var formInfoMap: Map<String, Any?> = mutableMapOf()
    var mDataList: MutableList<DynamicFormItemInfo> = mutableListOf()
    var mOnlyShow = false
    lateinit var mAdapter: CrmReimbursementListAdapter
    var mCallback: IReimbursementItemCallBack? = null
    private lateinit var typeDialog: SelectAiTakePhotoTypeDialog
    /**
     * Recognition results for one upload batch, keyed by uploaded URL. It is cleared when a new
     * batch uploads and is compared with uploadUrlTotalCount to detect the last response;
     * insertion order makes merged invoices follow response order.
     */
    var invoiceDataMap: MutableMap<String, List<CrmInvoiceInfo>?> = LinkedHashMap()

    private lateinit var mActivity: AppCompatActivity
    private var mMaterialDialog: MaterialLoadingDialog? = null

    /**
     * Number of URLs in the current batch, set before any recognition request starts.
     */
    var uploadUrlTotalCount = 0

    /**
     * Sent as INTENT_KEY_INT_TRANSIT_ID on every navigation.
     */
    var formId: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context, attributeSet)
    }


    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        initView(context, attributeSet)
    }

    /**
     * Form item definition: writeOffLoans fixes the verification checkbox state, and controlId is
     * sent on the no-invoice and invoice-list routes.
     */
    private var mItemInfo: DynamicFormItemInfo? = null

    /**
     * The PAGE_STATUS values go into INTENT_KEY_INT_PAGE_STATUS: create from the invoice-list
     * route, and edit or show from item clicks depending on mOnlyShow.
     */
    companion object {
        const val DEFAULT_LENGTH = 2
        const val PAGE_STATUS_CREATE = 0
        const val PAGE_STATUS_EDIT = 1
        const val PAGE_STATUS_SHOW = 2
    }


    /**
     * Supplies the host form's current draft values; an empty map stops the add flow before the
     * photo-type dialog opens.
     */
    interface IReimbursementItemCallBack {
        fun getDraftValue(): Map<String, Any?>
    }


    /**
     * Collects configuration through null-tolerant setters that fall back to defaults. activity
     * must be set before build, because the view constructor reads the lateinit field and would
     * throw otherwise.
     */
    class Builder(
            var context: Context
    ) {
        lateinit var activity: AppCompatActivity
        var tag: String = ""
        var sourceId: String = ""
        var itemType: String = ""
        var title: String = ""
        var hint: String = ""
        var defaultValue: String = ""
        var length = DEFAULT_LENGTH
        var inputType: String = "string"
        var dataList: MutableList<DynamicFormItemInfo> = mutableListOf()
        var require = true
        var onlyShow = false
        var callback: IReimbursementItemCallBack? = null
        var state: Int = 4
        var type: String = ""
        var mFormId = 0
        var orderNo = ""
        var mItemInfo: DynamicFormItemInfo? = null


        fun setTag(tag: String?): Builder {
            this.tag = tag ?: ""
            return this
        }

        fun setSourceId(sourceId: String?): Builder {
            this.sourceId = sourceId ?: ""
            return this
        }

        fun setItemType(itemType: String?): Builder {
            this.itemType = itemType ?: ""
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title ?: ""
            return this
        }

        fun setHint(hint: String?): Builder {
            this.hint = hint ?: ""
            return this
        }

        fun setDefaultValue(value: String?): Builder {
            this.defaultValue = value ?: ""
            return this
        }

        /**
         * Null, zero or negative values fall back to DEFAULT_LENGTH, so setLength(0) gives 2 and
         * setLength(5) gives 5.
         */
        fun setLength(value: Int?): Builder {
            this.length = if (value != null && value > 0) {
                value
            } else {
                DEFAULT_LENGTH
            }
            return this
        }

        fun setInputType(inputType: String?): Builder {
            // Null resets the type to "string", the same as the field default.
            this.inputType = inputType ?: "string"
            return this
        }

        fun setRequire(require: Boolean?): Builder {
            // Null means required.
            this.require = require ?: true
            return this
        }

        fun setOnlyShow(onlyShow: Boolean?): Builder {
            this.onlyShow = onlyShow ?: false
            return this
        }


        /**
         * Stores the caller's list reference itself, so the built view and the caller share one
         * list object.
         */
        fun setDataList(dataList: MutableList<DynamicFormItemInfo>): Builder {
            this.dataList = dataList
            return this
        }

        fun setState(state: Int): Builder {
            this.state = state
            return this
        }


        fun setCallBack(reimCallBack: IReimbursementItemCallBack?): Builder {
            this.callback = reimCallBack
            return this
        }

        fun setType(type: String): Builder {
            this.type = type
            return this
        }

        fun setActivity(activity: AppCompatActivity): Builder {
            this.activity = activity
            return this
        }


        fun setFormId(formId: Int): Builder {
            this.mFormId = formId
            return this
        }

        fun setItemInfo(info: DynamicFormItemInfo): Builder {
            mItemInfo = info
            return this
        }

        fun setOrderNo(orderNo: String?): Builder {
            this.orderNo = orderNo ?: ""
            return this
        }

        fun build(): ReimbursementView {
            return ReimbursementView(this)
        }
    }


    /**
     * Copies every Builder value before createView, because the adapter, selector and dialog
     * callbacks built there read these fields, mActivity above all.
     */
    constructor(builder: Builder) : super(builder.context) {
        this.tag = builder.tag
        this.sourceId = builder.sourceId
        this.itemType = builder.itemType
        this.title = builder.title
        this.hint = builder.hint
        this.defaultValue = builder.defaultValue
        this.length = builder.length
        this.inputType = builder.inputType
        this.require = builder.require
        this.mOnlyShow = builder.onlyShow
        this.mDataList = builder.dataList
        this.mCallback = builder.callback
        this.mType = builder.type
        this.mActivity = builder.activity
        this.formId = builder.mFormId
        this.orderNo = builder.orderNo
        this.mItemInfo = builder.mItemInfo
        createView()
    }

    @SuppressLint("CheckResult")
    private fun createView() {
        binding = ViewFormReimbursementBinding.bind(View.inflate(context, R.layout.view_form_reimbursement, this))
        // Read-only mode hides the add row and locks the checkbox as it stands. In editable mode
        // writeOffLoans == true forces the box checked and locked; false or null leaves it
        // unchecked and editable.
        if (mOnlyShow) {
            binding.llAddNew.visibility = View.GONE
            binding.cbVerification.isEnabled = false
            binding.llAddNew.visibility = View.GONE
        } else {
            if (mItemInfo?.writeOffLoans == true) {
                binding.cbVerification.isEnabled = false
                binding.cbVerification.isChecked = true
            } else {
                binding.cbVerification.isEnabled = true
                binding.cbVerification.isChecked = false
            }
        }
        // Adding needs a chosen legal entity and a non-empty draft. With no callback set the draft
        // is an empty map, so the photo-type dialog never opens.
        binding.llAddNew.setOnClickListener {
            if (StringUtils.isEmpty(selectCorporationView.getValue())) {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.crm_pls_select, mActivity.getString(R.string.crm_legal_entity)))
                return@setOnClickListener
            }
            formInfoMap = mCallback?.getDraftValue() ?: mutableMapOf()
            if (formInfoMap.isNotEmpty()) {
                typeDialog.show(mActivity.supportFragmentManager, "select_photo_type")
            }
        }
        // The adapter receives the inverse of mOnlyShow, together with callbacks for opening and
        // deleting an item.
        mAdapter = CrmReimbursementListAdapter(mActivity, !mOnlyShow, object : CrmReimbursementListAdapter.ItemCallback {
            override fun onItemClick(bean: CrmReimbursementDetailInfo, position: Int) {
                // The item's invoice list goes through BigDataHolder and the item itself goes out
                // as JSON; the page status is show in read-only mode and edit otherwise.
                BigDataHolder.getInstance().setData(JSON.toJSONString(bean.invoiceModels))
                OvoRouter.build("/lib_crm_work_order/CrmAddReimbursementActivity")
                        .withString("INTENT_KEY_STRING_REIMBURSEMENT_DETAIL_JSON", JSON.toJSONString(bean))
                        .withInt("INTENT_KEY_INT_TRANSIT_ID", formId)
                        .withString("INTENT_KEY_STRING_DATAID", dataId)
                        .withString("INTENT_KEY_STRING_ORDER_NO", orderNo)
                        .withString("INTENT_KEY_STRING_USER_JSON", JSON.toJSONString(reimbursementUser))
                        .withString("INTENT_KEY_STRING_CONTROL_ID", tag)
                        .withString("INTENT_KEY_STRING_OTHER_INFO_MAP_JSON", JSON.toJSONString(otherInfoMap))
                        .withString("INTENT_KEY_STRING_FORM_INFO_MAP_JSON", JSON.toJSONString(formInfoMap))
                        .withInt("INTENT_KEY_INT_PAGE_STATUS", if (mOnlyShow) PAGE_STATUS_SHOW else PAGE_STATUS_EDIT)
                        .navigation()
            }

            // Deletes on the server first and changes the local list only after a successful
            // response; a null bean id is sent as 0.
            override fun onItemDelete(bean: CrmReimbursementDetailInfo, position: Int) {
                val httpParamsSet = BaseHttpParamsSet.getBaseParams()
                httpParamsSet.addBodyParameter("id", bean.id ?: 0)
                val okHttpManager = OkHttpApiManager.Builder()
                        .setOkHttpMethod(OkHttpMethod.DELETE)
                        .setParams(httpParamsSet)
                        .setUrl(DataManager.getInstance()?.getCrmTiantiServerUrl() + "api/crm/recordCost/v1/deleteRecordCost")
                        .setCallback(object : OnResponseCallback<String?>() {
                            override fun onSuccess(data: String?) {
                                super.onSuccess(data)
                                // A successful response can still report failure through its
                                // isError flag. true keeps the item and shows delete_failed.
                                val isError = JSONObject.parseObject(data).getBoolean("isError")
                                if (!isError) {
                                    // This removes the deleted item itself, found again in the
                                    // current list after the server confirms, so earlier removals
                                    // between the tap and the response do not shift it.
                                    val removeIndex = mAdapter.list.indexOfFirst { it === bean }
                                    if (removeIndex >= 0) {
                                        mAdapter.list.removeAt(removeIndex)
                                    }
                                    mAdapter.notifyDataSetChanged()
                                    // Recomputes the total and otherInfoMap after the removal.
                                    updateInfo()
                                } else {
                                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.delete_failed))
                                }
                            }

                            // Server-reported errors and transport failures both show the message
                            // they carry, and the list is left unchanged.
                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                ToastUtil.showToast(mActivity, errorMessage)
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                ToastUtil.showToast(mActivity, msg)
                            }
                        }).build()
                okHttpManager.start()
            }

        })
        binding.rcyCostList.adapter = mAdapter
        binding.rcyCostList.layoutManager = LinearLayoutManager(mActivity)
        // Legal-entity selector tagged LegalEntity. Its continue callback returns false while any
        // cost item is listed, so the entity cannot be changed from the selector until the list is
        // emptied.
        selectCorporationView = FormSelectValueView.Builder(mActivity)
                .setContext(mActivity)
                .setTag("LegalEntity")
                .setType("checkbox")
                .setTitle(mActivity.getString(R.string.crm_legal_entity))
                .setRequire(true)
                .setOnlyShow(mOnlyShow)
                .setMultiLevel(false)
                .setContinueClick(object : FormSelectValueView.IFormContinueClickCallBack {
                    override fun onContinueRootClick(): Boolean {
                        if (!ListUtils.isEmpty(mAdapter.list)) {
                            ToastUtil.showToast(mActivity, mActivity.getString(R.string.crm_pls_clear_reimbursement_first))
                            return false
                        }
                        return true
                    }

                }).build()
        binding.legalEntityLayout.addView(selectCorporationView)
        initSelectDialog()
        updateInfo()
    }

    /**
     * Wires the three choices of the photo-type dialog. No invoice opens a blank cost screen. The
     * camera captures one photo, and the gallery picks several. Both image paths feed uploadOss,
     * and only camera uploads pass takePhoto = true, so only those files are deleted afterwards.
     */
    private fun initSelectDialog() {
        typeDialog = SelectAiTakePhotoTypeDialog(object : SelectAiTakePhotoTypeDialog.ICallBack {
            // Unlike an item click, this route sends no detail JSON and no page status, and its
            // control id is null when no item info was given.
            override fun onNoInvoice() {
                //没有发票
                OvoRouter.build("/lib_crm_work_order/CrmAddReimbursementActivity")
                        .withInt("INTENT_KEY_INT_TRANSIT_ID", formId)
                        .withString("INTENT_KEY_STRING_DATAID", dataId)
                        .withString("INTENT_KEY_STRING_ORDER_NO", orderNo)
                        .withString("INTENT_KEY_STRING_USER_JSON", JSON.toJSONString(reimbursementUser))
                        .withString("INTENT_KEY_STRING_CONTROL_ID", mItemInfo?.controlId)
                        .withString("INTENT_KEY_STRING_OTHER_INFO_MAP_JSON", JSON.toJSONString(otherInfoMap))
                        .withString("INTENT_KEY_STRING_FORM_INFO_MAP_JSON", JSON.toJSONString(formInfoMap))
                        .navigation()

            }

            @SuppressLint("CheckResult")
            override fun onGotoCamera() {
                //拍照

                VideoManager.with(context)
                        .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                        .setTakeVideoTime(180000)
                        .noSwitchCamera()
                        .noCutVideo()
                        .setTakePhoto(true)
                        .setTakeVideo(false)
                        .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {
                            override fun onEvent(event: CameraVideoResultEvent) {
                                try {
                                    // Only this one event type with a non-empty image path
                                    // uploads, as a one-item list with takePhoto = true.
                                    // Exceptions are printed so they do not leave onEvent.
                                    if (event.type == 1001
                                            && !StringUtils.isEmpty(event.imagePath)
                                    ) {
                                        val photoInfo = PhotoInfo()
                                        photoInfo.photoPath = event.imagePath
                                        uploadOss(mutableListOf(photoInfo), true)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }).execute()
            }

            override fun onGotoGallery() {
                //相册

                GalleryUtils.showGalleryMutiWithVideoLimit(50, false, 10f, -1, object : GalleryManager.OnHandlerResultCallback {
                    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                        uploadOss(resultList, false)
                    }


                    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

                    }

                }, false)
            }

        })
        // The dialog gets KEY_BOOLEAN_NEED_NO_INVOICE = true through its arguments; these are set
        // here, before the add click handler can first show it.
        val bundle = Bundle()
        bundle.putBoolean("KEY_BOOLEAN_NEED_NO_INVOICE", true)
        typeDialog.arguments = bundle
    }

    /**
     * 上传到OSS
     */
    @SuppressLint("CheckResult")
    private fun uploadOss(pathList: List<PhotoInfo>, takePhoto: Boolean) {
        // Wraps each photo path in an OssFileModel with 0 as its first argument; an empty pathList
        // gives an empty picList, which is still handed to OssManager.
        val picList: MutableList<OssFileModel> = mutableListOf()
        if (!ListUtils.isEmpty(pathList)) {
            pathList.forEach {
                picList.add(OssFileModel(0, it.photoPath))
            }
        }

        // Emits one true on an io thread and receives it on the main thread, so OssManager is
        // created and started from the main thread.
        Flowable.create(FlowableOnSubscribe<Boolean> { e -> e.onNext(true) }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { aBoolean ->
                    if (aBoolean) {
                        OssManager.with(mActivity)
                                .setPicList(picList)
                                .setVideoGif(false)
                                .subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                                    override fun onEvent(event: OssManagerEvent?) {
                                        RxBus.getDefault().clear()
                                        when (event?.type) {
                                            // Type 3 with files starts a new recognition batch.
                                            // Old results are cleared and the count is set before
                                            // the first request, so getInvoiceInfo compares
                                            // against this batch only. Example: three uploaded
                                            // URLs set the count to 3, three requests start, and
                                            // the third response triggers navigation.
                                            3 -> {
                                                if (!ListUtils.isEmpty(event.picList)) {
                                                    invoiceDataMap.clear()
                                                    val picList: List<OssFileModel>? = event.picList
                                                    uploadUrlTotalCount = picList?.size ?: 0
                                                    picList?.forEach {
                                                        val url = it.url
                                                        getInvoiceInfo(url)
                                                    }
                                                }
                                            }
                                            // This type shows upload_video_fail for a photo upload
                                            // too, and no recognition starts.
                                            4 -> {
                                                CommonUtils.showToast(mActivity, mActivity.getString(R.string.upload_video_fail))
                                            }
                                            else -> {

                                            }
                                        }
                                        // 拍照的临时文件在收到任何结果后都删除
                                        if (takePhoto) {
                                            pathList.forEach {
                                                FileUtils.deleteFile(it.photoPath)
                                            }
                                        }

                                    }

                                    override fun onError(throwable: Throwable) {
                                        super.onError(throwable)
                                        // Camera files are also deleted when the upload errors, so
                                        // a captured photo never outlives its upload attempt;
                                        // gallery files are untouched.
                                        if (takePhoto) {
                                            pathList.forEach {
                                                FileUtils.deleteFile(it.photoPath)
                                            }
                                        }
                                    }
                                }).start()
                    } else {
                        CommonUtils.showToast(mActivity, mActivity.getString(R.string.upload_video_fail))
                    }
                })

    }

    /**
     * 识别发票信息
     */
    private fun getInvoiceInfo(url: String) {
        // Called once per URL; startDialog reuses a single dialog instance, so repeated calls show
        // the same loading dialog.
        startDialog(mActivity.getString(R.string.waitinging))
        CrmWorkOrderApi.getInstance().getInvoiceInfo(CrmWorkOrderParamSet.getInvoiceInfo(url), object : OnResponseCallback<List<CrmInvoiceInfo>?>() {
            override fun onSuccess(data: List<CrmInvoiceInfo>?) {
                super.onSuccess(data)

                // A null result still takes its slot and counts toward completion. If a request
                // fails, its URL never enters the map, so this batch does not navigate.
                invoiceDataMap[url] = data
                if (invoiceDataMap.size == uploadUrlTotalCount) {
                    //最后一个所有数据返回时去跳转
                    closeDialog()

                    val allInvoice: MutableList<CrmInvoiceInfo?> = mutableListOf()
                    invoiceDataMap.entries.forEach {
                        if (!ListUtils.isEmpty(it.value)) {
                            allInvoice.addAll(it.value ?: mutableListOf())
                        }
                    }
                    //判断去重
                    val iterator = allInvoice.iterator()
                    val rec = mutableListOf<String>()
                    while (iterator.hasNext()) {
                        val each = iterator.next()

                        if (each?.type != context.getString(R.string.crm_invoice_type_other)) {
                            //列表中存在该发票
                            if (rec.contains("${each?.invoiceCode}${each?.invoiceNumber}")) {
                                iterator.remove()
                            } else {
                                rec.add("${each?.invoiceCode}${each?.invoiceNumber}")
                            }
                        }

                    }

                    // Navigates only when invoices remain; a batch with no invoices closes the
                    // dialog and stays on this view without a message. Storing the list in
                    // BigDataHolder replaces whatever an earlier item click stored there.
                    if (!ListUtils.isEmpty(allInvoice)) {
                        BigDataHolder.getInstance().setData(JSON.toJSONString(allInvoice))
                        OvoRouter.build("/lib_crm_work_order/CrmAiInvoiceListActivity")
                                .withInt("INTENT_KEY_INT_TRANSIT_ID", formId)
                                .withString("INTENT_KEY_STRING_DATAID", dataId)
                                .withString("INTENT_KEY_STRING_ORDER_NO", orderNo)
                                .withString("INTENT_KEY_STRING_USER_JSON", JSON.toJSONString(reimbursementUser))
                                .withString("INTENT_KEY_STRING_LEGAL_ENTITY", selectCorporationView.getValue())
                                .withString("INTENT_KEY_STRING_CONTROL_ID", mItemInfo?.controlId)
                                .withString("INTENT_KEY_STRING_OTHER_INFO_MAP_JSON", JSON.toJSONString(otherInfoMap))
                                .withString("INTENT_KEY_STRING_FORM_INFO_MAP_JSON", JSON.toJSONString(formInfoMap))
                                .withInt("INTENT_KEY_INT_PAGE_STATUS", PAGE_STATUS_CREATE).navigation()
                    }
                }
            }

            // Either error path closes the shared loading dialog, even while other requests of the
            // batch are still running.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                closeDialog()
                ToastUtil.showToast(mActivity, errorMessage)

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                closeDialog()
                ToastUtil.showToast(mActivity, msg)

            }
        })
    }

    /**
     * Valid only when at least one cost item is listed.
     */
    fun checkDataSuccess(): Boolean {
        var success = true
        if (ListUtils.isEmpty(mAdapter.list)) {
            success = false
        }
        return success

    }

    /**
     * Treats whitespace-only text as empty. It shows crm_pls_input with tips and returns true for
     * empty input, and returns false otherwise.
     */
    private fun checkInputIsEmpty(etView: EditText, tips: String): Boolean {
        if (TextUtils.isEmpty(etView.text.toString().trim())) {
            ToastUtil.showToast(context, context.getString(R.string.crm_pls_input, tips))
            return true
        }
        return false
    }


    private fun initView(context: Context?, attrs: AttributeSet?) {

    }

    var index = 0
    var reimbursementUser: CrmCustomerInfo? = null

    /**
     * Replaces the first item whose id matches and stops there. With no match the list stays the
     * same, but dataId and the totals are still updated.
     */
    fun updateCostList(data: CrmReimbursementDetailInfo, dataId: String) {
        this.dataId = dataId
        for ((index, crmReimbursementDetailInfo) in mAdapter.list.withIndex()) {
            if (crmReimbursementDetailInfo.id == data.id) {
                mAdapter.list[index] = data
                mAdapter.notifyDataSetChanged()
                break
            }
        }
        updateInfo()
    }

    /**
     * updateInfo follows so the total and otherInfoMap match whatever refreshList leaves in the
     * adapter.
     */
    fun updateAllCostList(data: List<CrmReimbursementDetailInfo>?) {
        mAdapter.refreshList(data)
        updateInfo()
    }

    /**
     * Maps each corporation to a dictionary entry by id and corporationName. The first corporation
     * is preselected only when nothing is chosen yet, so an existing choice survives a reload;
     * empty or null input leaves the selector as it was.
     */
    fun setCorporationList(data: MutableList<CrmCorporationInfo>?) {
        if (!ListUtils.isEmpty(data)) {
            val newList: MutableList<DynamicDictAllInfo> = mutableListOf()
            data!!.forEach {
                val info = DynamicDictAllInfo()
                info.id = it.id
                info.name = it.corporationName
                newList.add(info)
            }
            selectCorporationView.initDataList(newList)
            if (StringUtils.isEmpty(selectCorporationView.getValue())) {
                selectCorporationView.setContentStr(data[0].corporationName)
            }
        }
    }

    /**
     * Appends the new item at the end and records the dataId from the screen that created it.
     */
    fun addNewCostInfo(data: CrmReimbursementDetailInfo, dataId: String) {
        this.dataId = dataId
        mAdapter.list.add(data)
        mAdapter.notifyDataSetChanged()
        updateInfo()
    }

    /**
     * Sums the amounts as Float and counts a null amount as 0. Example: 12.5 and 7.5 give 20.0,
     * which is shown through deleteRedundancyZero and ConvertMoney. The same otherInfoMap gets
     * amount as that Float's string, isCheck as 1 or 0, and groupName from the selector.
     */
    fun updateInfo(): MutableMap<String, Any> {
        var totalAmount = 0.0f
        mAdapter.list?.forEach {
            totalAmount += (it.amount?.toFloat() ?: 0f)
        }
        binding.tvTotalCount.text = mActivity.getString(R.string.crm_rmb_cost, StringUtils.deleteRedundancyZero(totalAmount.toString()))
        binding.tvTotalCountChinese.text = StringUtils.ConvertMoney.convert(totalAmount.toDouble())

        otherInfoMap["amount"] = totalAmount.toString()
        otherInfoMap["isCheck"] = if (binding.cbVerification.isChecked) 1 else 0
        otherInfoMap["groupName"] = selectCorporationView.getValue()
        return otherInfoMap
    }

    /**
     * Restores the display from saved JSON that uses the keys updateInfo writes. It changes the
     * labels, checkbox and selector but neither the list nor otherInfoMap, so the next updateInfo
     * recomputes the total from the adapter list.
     */
    fun setContentValue(jsonObj: JSONObject) {
        binding.tvTotalCount.text = mActivity.getString(R.string.crm_rmb_cost, StringUtils.deleteRedundancyZero(jsonObj.getString("amount").toString()))
        binding.tvTotalCountChinese.text = StringUtils.ConvertMoney.convert(jsonObj.getString("amount").toDouble())
        binding.cbVerification.isChecked = jsonObj.getIntValue("isCheck") == 1
        selectCorporationView.setContentStr(jsonObj.getString("groupName"))

    }

    /**
     * 显示 loading
     *
     * @param message 提示
     */
    fun startDialog(message: String?) {
        // Creates the dialog on first use and reuses it afterwards. The empty cancel listener lets
        // the user dismiss the loading state with no other effect, and exceptions are printed
        // rather than thrown.
        try {
            if (mMaterialDialog == null) {
                mMaterialDialog = MaterialLoadingDialog(mActivity)
                mMaterialDialog!!.setCancelable(true)
            }
            mMaterialDialog?.setMessage(message)?.setOnCancelListener {
            }
            MaterialLoadingDialog.controlDialogShow(mMaterialDialog, mActivity, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭
     */
    fun closeDialog() {
        // Hides the dialog only when one was created and its isNull flag is false, so a call
        // before startDialog does nothing.
        if (mMaterialDialog != null && !mMaterialDialog?.isNull!!) {
            MaterialLoadingDialog.controlDialogShow(mMaterialDialog, mActivity, false)
        }
    }

}
