/*
 * Shows invoices recognized from images, grouped by source file URL, so the user can pick which
 * ones to carry into a reimbursement form. The starting invoices arrive as JSON through
 * BigDataHolder in getIntentData, and initViews groups them through getAdapterList; initViews
 * therefore expects getIntentData to have filled resultList and mLegalEntity first. To add more,
 * the dialog's camera or gallery path calls uploadOss. That uploads the files, asks the presenter
 * to recognize each uploaded URL, and collects the replies in getRecognizeResult until the batch
 * is complete. Selection lives in each invoice's selected and cannotSelect flags, and
 * setSelectAllBtn and updateTotalCount recompute the header and the totals after every change.
 * Confirm passes the rebuilt selectInvoice list to CrmAddReimbursementActivity.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.adapter.CrmAiInvoiceAdapter
import com.teldatro.lib_crm_work_order.databinding.ActivityAiInvoiceListBinding
import com.teldatro.lib_crm_work_order.presenter.CrmAiInvoiceListPresenter
import com.teldatro.lib_crm_work_order.view.ICrmAiInvoiceListView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libformwidget.dialog.SelectAiTakePhotoTypeDialog
import com.teldatro.model.crm.BigDataHolder
import com.teldatro.model.crmworkorder.CrmCustomerInfo
import com.teldatro.model.crmworkorder.CrmInvoiceAdapterBean
import com.teldatro.model.crmworkorder.CrmInvoiceInfo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.text.DecimalFormat

class CrmAiInvoiceListActivity : BaseMvpBindingActivity<ICrmAiInvoiceListView, CrmAiInvoiceListPresenter, ActivityAiInvoiceListBinding>(), ICrmAiInvoiceListView {
    /**
     * Parsed once in getIntentData from BigDataHolder and read only by initViews to build the
     * first set of groups; later additions go straight to the adapter.
     */
    private var resultList : List<CrmInvoiceInfo> = mutableListOf()
    /**
     * Rebuilt from scratch by updateTotalCount on each call, so it is only current if
     * updateTotalCount runs after every selection change; confirm hands exactly this list on.
     */
    private val selectInvoice:MutableList<CrmInvoiceInfo> = mutableListOf()
    /**
     * How many uploaded URLs the current batch awaits; getRecognizeResult finishes the batch when
     * invoiceDataMap holds this many entries.
     */
    var uploadUrlTotalCount = 0
    /**
     * Flipped by the header button, then overwritten by setSelectAllBtn so it matches the real
     * selection state.
     */
    private var selectAll = false
    private var mFormId = 0 // 控件对应表单id
    private var mDataId = ""    // 当前编辑的最新的表单id
    private var orderNo = ""    // 原单号
    private var mOtherInfoMapJsonStr = ""   // 明细对应关联的表单信息map

    private var reimbursementUser: CrmCustomerInfo? = null

    private var mLegalEntity = "" // 法人实体

    private lateinit var mAdapter : CrmAiInvoiceAdapter

    //是否支持某种类型的发票上传
    private var enableInvoiceTypeList:List<String> = mutableListOf()

    /**
     * Keyed by uploaded file URL, so each recognition reply fills one entry; two replies for the
     * same URL share a single entry. The map is cleared at the start of each upload batch.
     */
    var invoiceDataMap:MutableMap<String, List<CrmInvoiceInfo>?> = mutableMapOf()

    private var mControlId = ""

    /**
     * Assigned by initSelectDialog at the end of initViews; tapping continue-add before that would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var typeDialog:SelectAiTakePhotoTypeDialog

    private var mFormInfoMapJsonStr = ""

    /**
     * Handles only request code 202, which onEditClick uses; the -1 defaults mean a missing
     * position extra, and then the result is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){

            when(requestCode){
                202 ->{
                    val invoiceInfo = data!!.getSerializableExtra("INTENT_KEY_OBJ_INVOICE") as CrmInvoiceInfo
                    val position = data.getIntExtra("INTENT_KEY_INT_POSITION",-1)
                    val parentPosition = data.getIntExtra("INTENT_KEY_INT_PARENT_POSITION",-1)
                    if (position == -1 || parentPosition == -1) {
                        return
                    }

                    // The edited object replaces the old one in its group as it stands;
                    // getAdapterList is not rerun, so its cannotSelect and selected flags come
                    // from the edit screen unchanged.
                    mAdapter.list[parentPosition].detailList[position] = invoiceInfo
                    mAdapter.notifyItemChanged(parentPosition)
                    // The edit may change the amount or the selection, so the header state and the
                    // totals are recomputed.
                    setSelectAllBtn()
                    updateTotalCount()
                }
            }
        }
    }
    override fun dealClickAction(v: View?) {

    }
    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // Pushes the flipped flag to every group and to every selectable invoice, while
        // cannotSelect invoices keep their state; setSelectAllBtn then derives selectAll again
        // from what is actually selected.
        binding.ivSelectAll.setOnClickListener {
            selectAll = !selectAll
            mAdapter.list.forEach {
                it.selectAll = selectAll
                it.detailList.forEach { info->
                    if (!info.cannotSelect) {

                            info.selected = selectAll

                    }
                }
            }
            setSelectAllBtn()
            updateTotalCount()
        }
        binding.tvContinueAdd.setOnClickListener {
            typeDialog.show(supportFragmentManager, "select_photo_type")
        }
        binding.tvCancel.setOnClickListener {
            finish()
        }
        // An empty selection only shows a toast. Otherwise the selection travels as JSON through
        // BigDataHolder, not as an extra, together with the form context read in getIntentData,
        // and this screen then closes.
        binding.tvConfirm.setOnClickListener {
            if (selectInvoice.size <= 0) {
                ToastUtil.showToast(this@CrmAiInvoiceListActivity, getString(R.string.crm_select_one_invoice_at_least))
            } else {
                BigDataHolder.getInstance().setData( JSON.toJSONString(selectInvoice))
                startActivity(Intent(this@CrmAiInvoiceListActivity, CrmAddReimbursementActivity::class.java)
                    .putExtra("INTENT_KEY_INT_TRANSIT_ID", mFormId)
                    .putExtra("INTENT_KEY_STRING_ORDER_NO",orderNo)
                    .putExtra("INTENT_KEY_STRING_DATAID",mDataId)
                    .putExtra("INTENT_KEY_STRING_USER_JSON", JSON.toJSONString(reimbursementUser))
                    .putExtra("INTENT_KEY_STRING_CONTROL_ID", mControlId)
                    .putExtra("INTENT_KEY_STRING_OTHER_INFO_MAP_JSON", mOtherInfoMapJsonStr)
                    .putExtra("INTENT_KEY_STRING_FORM_INFO_MAP_JSON", mFormInfoMapJsonStr))
                finish()
            }
        }
    }

    override fun initViews() {
        // Every adapter callback ends with setSelectAllBtn and then updateTotalCount, so the
        // header icon and the totals follow each row change.
        mAdapter = CrmAiInvoiceAdapter(this,object: CrmAiInvoiceAdapter.ItemCallback{
            override fun onItemClick(bean: CrmInvoiceAdapterBean) {
                setSelectAllBtn()
                updateTotalCount()
            }

            override fun onEditClick(
                bean: CrmInvoiceInfo,
                position: Int,
                parent: CrmInvoiceAdapterBean,
                parentPosition: Int
            ) {
                // Both positions travel with the invoice so onActivityResult can put the edited
                // copy back into the same group slot.
                startActivityForResult(Intent(this@CrmAiInvoiceListActivity,
                    CrmEditInvoiceActivity::class.java)
                    .putExtra("INTENT_KEY_OBJ_INVOICE" , bean as Serializable)
                    .putExtra("INTENT_KEY_INT_POSITION" , position)
                    .putExtra("INTENT_KEY_INT_PARENT_POSITION" , parentPosition),
                    202)
            }

            override fun onItemDelete(
                bean: CrmInvoiceInfo,
                position: Int,
                parent: CrmInvoiceAdapterBean,
                parentPosition: Int
            ) {
                // When a group loses its last invoice the whole group is removed;
                // notifyDataSetChanged is used because the positions of the following groups
                // shift.
                parent.detailList.removeAt(position)
                val empty = ListUtils.isEmpty(parent.detailList)
                if(empty){
                    mAdapter.list.removeAt(parentPosition)
                }
                mAdapter.notifyDataSetChanged()
                setSelectAllBtn()
                updateTotalCount()
            }
        })
        binding.rcyAiInvoiceList.adapter = mAdapter
        binding.rcyAiInvoiceList.layoutManager = LinearLayoutManager(this)
        // Groups are built only when getIntentData parsed a non-empty list; otherwise the list
        // starts empty and the dialog is the only way to add invoices.
        if (!ListUtils.isEmpty(resultList)) {
            mAdapter.refreshList(getAdapterList(resultList))
            setSelectAllBtn()
            updateTotalCount()
        }
       initSelectDialog()
    }
    /**
     * Despite its name, isAllSelect becomes true as soon as any group holds a selectable invoice
     * that is unselected. A group holding only cannotSelect invoices, or none, counts as fully
     * selected. Example: one group fully selected and another with one unselected selectable
     * invoice gives isAllSelect true, selectAll false and the unselect icon.
     */
    private fun setSelectAllBtn(){
        var isAllSelect = false
        mAdapter.list.forEach {
            var hasUnselected = false
            for (invoice in it.detailList){
                if (!invoice.cannotSelect && !invoice.selected){
                        isAllSelect = true
                        hasUnselected = true
                        break
                }
            }
            it.selectAll = !hasUnselected
        }
        selectAll = !isAllSelect
        if (isAllSelect) {
            binding.ivSelectAll.setImageDrawable(ContextCompat.getDrawable(this@CrmAiInvoiceListActivity, R.drawable.ico_crm_unselect))
        } else {
            binding.ivSelectAll.setImageDrawable(ContextCompat.getDrawable(this@CrmAiInvoiceListActivity, R.drawable.ico_crm_selected))
        }
        // Group selectAll flags may have changed for any row, so all rows are rebound.
        mAdapter.notifyDataSetChanged()
    }
    /**
     * Sums totalAmount as Float, skipping empty amounts; a non-numeric amount makes toFloat throw
     * NumberFormatException. Example: "12.50" and "7.5" give 20.0, shown as "20.00" by the 0.00
     * pattern.
     */
    private fun updateTotalCount(){
        selectInvoice.clear()
        mAdapter.list.forEach {
            for (invoice in it.detailList){
                if (invoice.selected && !invoice.cannotSelect){
                    selectInvoice.add(invoice)
                }
            }
        }
        binding.tvSelectCount.text = getString(R.string.crm_has_select_count,selectInvoice.size)
        var totalAmount = 0.00f
        selectInvoice.forEach {
            if (!StringUtils.isEmpty(it.totalAmount)){
                totalAmount += it.totalAmount?.toFloat() ?: 0.00f
            }
        }

        binding.tvTotalCount.text = getString(R.string.crm_all_rmb_count,DecimalFormat("0.00").format(totalAmount))
    }

    override fun createPresenter(): CrmAiInvoiceListPresenter {
        return CrmAiInvoiceListPresenter()
    }

    /**
     * The invoices come from BigDataHolder, not from the bundle; missing bundle keys leave the id
     * at 0 and the strings empty.
     */
    override fun getIntentData(bundle: Bundle?) {
        val dataStr = BigDataHolder.getInstance().getData() as String?
        if (!StringUtils.isEmpty(dataStr)) {
            resultList = JSON.parseArray(dataStr,CrmInvoiceInfo::class.java)
        }

        mFormId = bundle?.getInt("INTENT_KEY_INT_TRANSIT_ID", 0) ?: 0
        orderNo = bundle?.getString("INTENT_KEY_STRING_ORDER_NO", "") ?: ""
        mDataId = bundle?.getString("INTENT_KEY_STRING_DATAID", "") ?: ""
        val userStr = bundle?.getString("INTENT_KEY_STRING_USER_JSON", "")
        if (!StringUtils.isEmpty(userStr)) {
            reimbursementUser = JSON.parseObject(userStr, CrmCustomerInfo::class.java)
        }
        mLegalEntity = bundle?.getString("INTENT_KEY_STRING_LEGAL_ENTITY","") ?: ""
        mControlId = bundle?.getString("INTENT_KEY_STRING_CONTROL_ID", "") ?: ""
        mOtherInfoMapJsonStr = bundle?.getString("INTENT_KEY_STRING_OTHER_INFO_MAP_JSON","") ?: ""
        mFormInfoMapJsonStr = bundle?.getString("INTENT_KEY_STRING_FORM_INFO_MAP_JSON","") ?: ""
    }
    /**
     * Called once per recognized URL and does nothing more until every URL of the batch has
     * replied; then it merges all replies, removes duplicates and shows the result.
     */
    override fun getRecognizeResult(data: List<CrmInvoiceInfo>, url: String) {
        invoiceDataMap[url] = data
        if (invoiceDataMap.size == uploadUrlTotalCount){
            closeDialog()
            val tempList = mutableListOf<CrmInvoiceInfo>()
            invoiceDataMap.entries.forEach{
                if (!ListUtils.isEmpty(it.value)) {
                    tempList.addAll(it.value!!)
                }
            }

            // Duplicates are checked only when the adapter already has groups, and only against
            // invoices already shown, not within the new batch. Invoices of the "other" type are
            // never removed. A match means equal invoiceCode+invoiceNumber concatenations, so code
            // "A1" with number "23" equals code "A12" with number "3".
            if (!ListUtils.isEmpty(mAdapter.list) && !ListUtils.isEmpty(tempList)) {
                // 防止重复上传，对列表去重
                var deleteCount = 0
                val iterator = tempList.iterator()
                while (iterator.hasNext()) {
                    val invoiceInfo = iterator.next()
                    // 判断是否已经添加过该发票
                    if (invoiceInfo.type != getString(R.string.crm_invoice_type_other)) {
                        var innerBreak = false // 是否break
                        for (adapterBean in mAdapter.list) {
                            for (checkInvoiceInfo in adapterBean.detailList) {
                                if ((checkInvoiceInfo.invoiceCode+checkInvoiceInfo.invoiceNumber) == (invoiceInfo.invoiceCode+invoiceInfo.invoiceNumber)) {
                                    // 已有该发票，删除
                                    iterator.remove()
                                    deleteCount++
                                    innerBreak = true
                                    break
                                }
                            }

                            if (innerBreak) break
                        }
                    }
                }
                // Every new invoice was a duplicate, so the method stops here without touching the
                // adapter; the next batch clears invoiceDataMap anyway.
                if (tempList.isEmpty()) {
                    // 没有更多发票可添加
                    ToastUtil.showToast(this, getString(R.string.crm_same_invoice_pls_add_again))
                    return
                }

                if (deleteCount > 0) {
                    ToastUtil.showToast(this, getString(R.string.crm_has_same_invoice_is_delete))
                }
            }

            // The groups built from this upload's results are appended to the adapter list.
            mAdapter.list = getAdapterList(tempList)
            // The list just assigned holds only this batch's groups. setSelectAllBtn afterwards
            // calls notifyDataSetChanged, so every row is rebound beyond the single inserted index
            // reported here.
            val changeIndex = mAdapter.list.lastIndex
            mAdapter.notifyItemInserted(changeIndex)
            setSelectAllBtn()
            updateTotalCount()
        }
    }

    /**
     * Stores the reserve list of invoice types returned by the presenter and closes the loading
     * dialog.
     */
    override fun getInvoiceReserveList(data: MutableList<String>) {
        closeDialog()
        if (data != null) {
            enableInvoiceTypeList = data.toMutableList()
        }
    }

    /**
     * Any presenter error closes the loading dialog that uploadOss opened and shows the message as
     * a toast.
     */
    override fun onError(msg: String) {
        closeDialog()
        ToastUtil.showToast(this,msg)
    }

    /**
     * Works in three passes over the same objects, which it changes in place: it flags invoices
     * that cannot be chosen, sets the default selection, then groups by fileUrl.
     */
    private fun getAdapterList(sourceList: List<CrmInvoiceInfo>): MutableList<CrmInvoiceAdapterBean> {
        val resultList = mutableListOf<CrmInvoiceAdapterBean>()
        if (!ListUtils.isEmpty(sourceList)) {
            sourceList.forEach { invoiceInfo ->
                if (!StringUtils.isEmpty(invoiceInfo.purchaserName)) {
                    // The purchaser check applies only when purchaserName is non-empty and differs
                    // from mLegalEntity. A VAT invoice is blocked only if it also has a tax number
                    // and the name lacks the marker; any other type is blocked on any mismatch.
                    if (invoiceInfo.purchaserName != mLegalEntity) {
                        if (invoiceInfo.type == getString(R.string.crm_value_added_tax_invoice)) {
                            if (!StringUtils.isEmpty(invoiceInfo.purchaserTaxNumber)) {
                                // 有税号且购买方名称不包含“个人”不能选择
                                if (!invoiceInfo.purchaserName!!.contains("个人")) {
                                    invoiceInfo.purchaseEntityError = true
                                    invoiceInfo.cannotSelect = true
                                }
                            }
                        } else {
                            // 非增值税发票购买方名称必须与法人实体一致
                            invoiceInfo.purchaseEntityError = true
                            invoiceInfo.cannotSelect = true
                        }
                    }
                }

                // An invoice already linked to an order becomes unselectable without an error
                // flag.
                if (!StringUtils.isEmpty(invoiceInfo.relatedOrderNo)) {
                    invoiceInfo.cannotSelect = true
                }

                // Only an explicit false blocks the invoice; a null isMeet leaves it as it was.
                if (invoiceInfo.isMeet == false) {
                    invoiceInfo.cannotSelect = true
                    invoiceInfo.invoiceTypeError = true
                }
            }

            // Overwrites any earlier selected value, so every invoice that can be chosen starts
            // selected.
            sourceList.forEach { invoiceInfo ->
                if (invoiceInfo.cannotSelect) {
                    invoiceInfo.selected = false
                }else{
                    invoiceInfo.selected = true
                }
            }

            // mutableMapOf keeps insertion order, so groups appear in the order in which each
            // fileUrl is first seen; every invoice needs a non-null fileUrl, or the !! throws.
            val tempMap = mutableMapOf<String, MutableList<CrmInvoiceInfo>>()
            sourceList.forEach { invoiceInfo ->
                if (!tempMap.containsKey(invoiceInfo.fileUrl!!)) {
                    tempMap[invoiceInfo.fileUrl!!] = mutableListOf()
                }


                tempMap[invoiceInfo.fileUrl!!]?.add(invoiceInfo)
            }

            tempMap.values.forEach {
                if (!ListUtils.isEmpty(it)) {
                    // Groups start with selectAll false; the callers' setSelectAllBtn corrects
                    // this.
                    val adapterBean = CrmInvoiceAdapterBean()
                    adapterBean.selectAll = false
                    adapterBean.url = it[0].fileUrl ?: ""
                    adapterBean.detailList = it
                    resultList += adapterBean
                }
            }
        }

        return resultList
    }
    /**
     * The camera path takes a single photo and uploads it with takePhoto true; the gallery path
     * uploads the picked files with takePhoto false; the no-invoice choice does nothing.
     */
    private fun initSelectDialog(){
        typeDialog = SelectAiTakePhotoTypeDialog(object : SelectAiTakePhotoTypeDialog.ICallBack{
            override fun onGotoCamera() {
                VideoManager.with(this@CrmAiInvoiceListActivity).setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                    .setTakeVideoTime(180000L).noSwitchCamera().noCutVideo()
                    .setTakePhoto(true).setTakeVideo(false)
                    .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {
                        @Throws(Exception::class)
                        override fun onEvent(event: CameraVideoResultEvent) {
                            try {
                                // Only event type 1001 carries an image path to upload; exceptions
                                // inside the handler are printed and swallowed.
                                if (event.type == 1001) {
                                    val photoInfo =  PhotoInfo().apply {
                                        this.photoPath = event.imagePath
                                    }
                                    uploadOss(mutableListOf(photoInfo),true)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }).execute()
            }

            override fun onGotoGallery() {
                // Picked gallery files are passed on unchanged and are not deleted after upload,
                // unlike camera photos.
                GalleryUtils.showGalleryMutiWithVideoLimit(50, false, 10f, -1, object : GalleryManager.OnHandlerResultCallback{
                    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                        uploadOss(resultList,false)
                    }

                    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                    }

                }, false)
            }

            override fun onNoInvoice() {
            }

        })
    }

    /**
     * Wraps each photo path in an OssFileModel, then starts the upload on the main thread after a
     * single emission that is subscribed on the io scheduler.
     */
    fun uploadOss(pathList: List<PhotoInfo>,takePhoto:Boolean) {
        val picList = arrayListOf<OssFileModel>()
        if (!ListUtils.isEmpty(pathList)) {
            pathList.forEach { photoInfo ->
                picList += OssFileModel(0, photoInfo.photoPath)
            }
        }

        Flowable.create(FlowableOnSubscribe<Boolean> { emitter ->
            emitter.onNext(true)
        }, BackpressureStrategy.DROP)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                if (it) {
                    OssManager.with(this)
                        .setPicList(picList)
                        .setVideoGif(false)
                        .setBusinessCode("working-circle")
                        .subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                            @Throws(Exception::class)
                            override fun onEvent(event: OssManagerEvent?) {
                                RxBus.getDefault().clear()
                                when (event?.type) {
                                    // The expected count is set before any request goes out, so
                                    // getRecognizeResult compares against this batch's size; each
                                    // uploaded URL gets one recognition request, and the loading
                                    // dialog stays until the batch completes or onError runs.
                                    3 -> {
                                        if (!ListUtils.isEmpty(event.picList)) {
                                            startDialog(getString(R.string.waitinging))
                                            invoiceDataMap.clear()
                                            uploadUrlTotalCount = event.picList!!.size
                                            event.picList!!.forEach { ossFileModel->
                                                this@CrmAiInvoiceListActivity.presenter.getInvoiceInfo(ossFileModel.url)
                                            }
                                        }
                                    }

                                    // Type 4 shows the upload-failure toast; no recognition starts
                                    // and the loading dialog is not opened.
                                    4 -> {
                                        CommonUtils.showToast(this@CrmAiInvoiceListActivity, getString(R.string.upload_video_fail))
                                    }
                                }
                                // Local camera photos are deleted after any upload event and also
                                // in onError, so the temporary files do not pile up.
                                if (takePhoto){
                                    pathList.forEach {
                                        FileUtils.deleteFile(it.photoPath)
                                    }
                                }
                            }
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                if (takePhoto){
                                    pathList.forEach {
                                        FileUtils.deleteFile(it.photoPath)
                                    }
                                }
                            }
                        }).start()
                } else {
                    CommonUtils.showToast(this, getString(R.string.upload_video_fail))
                }
            })

    }

}
