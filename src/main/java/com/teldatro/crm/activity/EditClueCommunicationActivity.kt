/*
 * Creates or edits a communication record for a clue: the user fills in follow status, result,
 * contact, mode, content, an optional next-contact plan, photos and the current address, and the
 * presenter submits it. initViews reads the intent extras and, in edit mode, fills the form from a
 * JSON record. addEvents wires the pickers, which open ClueDictSelectActivity and are answered in
 * onActivityResult. saveRecord validates the form, collects locally picked media from the grid,
 * uploads them through OssManager when there are any and then calls commitData, which merges
 * uploaded and already-remote attachments and calls one of three presenter methods. isUploading
 * blocks a second submit until an upload or presenter error clears it.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import com.alibaba.fastjson.JSON
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityEditClueCommunicationBinding
import com.teldatro.crm.iview.IEditClueCommunicationView
import com.teldatro.crm.presenter.EditClueCommunicationPresenter
import com.teldatro.crm.widgets.CrmCallDialog
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.model.crm.CrmFollowRecordInfo
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.DictUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.socks.library.KLog
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @desc           新增/编辑沟通记录activity
 */
class EditClueCommunicationActivity : BaseMvpActivity<IEditClueCommunicationView, EditClueCommunicationPresenter>(), IEditClueCommunicationView {
    /**
     * Sent unchanged to every presenter call; it is -1 when the intent has no id extra.
     */
    private var mId: Int = 0
    /**
     * Any other value, such as the -1 default, skips both branches in initViews, so the media grid
     * is never built and commitData takes the add path.
     */
    private var mType: Int = 0   // 1新增沟通,0编辑沟通
    private var mHasNextContact = true //是否有下一次联系计划，默认选中有，需要修改记录时根据实际情况进行修改
    private var mNextContactTime: String? = null //需要修改记录时，需要联系时间回显
    private var mNextContactContent: String? = null //需要修改记录时，联系内容回显
    private var mContent: String? = null //需要修改记录时，沟通内容回显
    /**
     * Only set in edit mode and only sent by editRecord.
     */
    private var basicLogId = -1
    /**
     * Not shown in the form; it is only forwarded to the dictionary picker in getSelectView.
     */
    private var currentCluingState = 0

    /**
     * -1 until a status is picked or loaded from the edited record; saveRecord checks the
     * displayed text, not this value.
     */
    private var followStatus = -1

    /**
     * Set just before an upload starts and cleared on upload failure or presenter error; on
     * success the activity finishes instead.
     */
    var isUploading = false
    /**
     * Sent to the presenter as 1 or 0.
     */
    private var hasProgress: Boolean = false
    /**
     * -1 means no mode chosen yet, and saveRecord rejects any negative value.
     */
    private var clueCommMode: Int = -1
    /**
     * Grid images that have no local path, filled by getPicModels and re-sent as attachments
     * without uploading them again.
     */
    private var netPicList: List<PicBo>? = null
    /**
     * Built at the end of initViews; the contact-time click handler dereferences it with !!.
     */
    private var mSweetYMDHMDialog: SweetYMDHMDialog? = null

    /**
     * The contact picker opens only when this list is non-empty.
     */
    private var contactList: List<CrmLinkManInfo>? = null
    lateinit var viewBinding: ActivityEditClueCommunicationBinding
    override fun provideViewBindingView(): View {
        viewBinding = ActivityEditClueCommunicationBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun createPresenter(): EditClueCommunicationPresenter {
        return EditClueCommunicationPresenter()
    }

    override fun provideContentViewId(): Int {
        return -1
    }

    override fun dealClickAction(v: View) {
    }

    override fun addEvents() {
        // Each picker passes its dictionary type code and a request code; the request code tells
        // onActivityResult which field to fill.
        viewBinding.itemFollowStatus.setOnClickListener { v: View? -> getSelectView(11, REQUEST_CODE_FOLLOW_STATUS) }
        viewBinding.itemCommunicationResult.contentStr = getString(R.string.str_normal_progress)
        viewBinding.itemCommunicationResult.setOnClickListener { v: View? -> getSelectView(8, REQUEST_CODE_HAS_PROGRESS) }
        viewBinding.itemCommMode.setOnClickListener { getSelectView(9, REQUEST_CODE_CLUE_MODE) }

        // Only the chosen contact's name is kept, and saveRecord checks that displayed text.
        viewBinding.itemContact.setOnClickListener {
            if (!ListUtils.isEmpty(contactList)) {
                callDialog = CrmCallDialog(this, contactList!!, object : CrmCallDialog.ICallBack {
                    override fun onConfirm(saveData: CrmLinkManInfo) {
                        viewBinding.itemContact.contentStr = saveData.contactName
                        if (callDialog != null) callDialog!!.dismiss()
                    }

                }, getString(R.string.crm_clue_contact_phone))
                callDialog!!.show(supportFragmentManager, "callDialog")
            }
        }
        // Toggling resets both next-contact fields. Turning it on shows them, fills the time from
        // TimeUtil.get7DaysYMD() and clears the content. Turning it off hides both and blanks
        // them, so commitData sends empty strings.
        viewBinding.btnSwitch.setOnCheckedChangeListener { compoundButton, b ->
            if (compoundButton.isChecked) {
                mHasNextContact = true
                viewBinding.itemContactTime.visibility = View.VISIBLE
                viewBinding.itemContactContent.visibility = View.VISIBLE
                viewBinding.itemContactTime.setContentStr(TimeUtil.get7DaysYMD())
                viewBinding.itemContactContent.setContentStr("")
            } else {
                mHasNextContact = false
                viewBinding.itemContactTime.visibility = View.GONE
                viewBinding.itemContactContent.visibility = View.GONE
                viewBinding.itemContactTime.setContentStr("")
                viewBinding.itemContactContent.setContentStr("")
            }
        }
        // Depends on initViews having already built the dialog.
        viewBinding.itemContactTime.setOnClickListener { v: View? -> mSweetYMDHMDialog!!.show() }
        viewBinding.ivBack.setOnClickListener { v: View? -> finish() }
        viewBinding.btnCancel.setOnClickListener { v: View? -> finish() }
        viewBinding.btnCommit.setOnClickListener { v: View? -> saveRecord() }
    }

    var callDialog: CrmCallDialog? = null
    override fun initViews() {
        // Intent extras are read after the presenter is initialized; isFromStoreManage comes from
        // getIntentData, not from these extras.
        presenter.initialize()
        mId = intent.getIntExtra(INTENT_KEY_INT_ID, -1)
        mType = intent.getIntExtra(INTENT_KEY_INT_TYPE, -1)
        currentCluingState = intent.getIntExtra(INTENT_KEY_INT_CLUING_STATE, 0)
        contactList = JSON.parseArray(intent.getStringExtra(INTENT_KEY_STR_CONTACT_JSON), CrmLinkManInfo::class.java)
        viewBinding.itemContent.setHintStr(getString(R.string.str_communication_hint))
        if (mType == 1) {//新增
            if (isFromStoreManage) {
                viewBinding.tvTitle.text = getString(R.string.crm_trace_remark)
                viewBinding.itemFollowStatus.visibility = View.GONE
            } else {
                viewBinding.tvTitle.text = getString(R.string.str_add_communication_record)
            }
            hasProgress = false
            mHasNextContact = true
            viewBinding.btnSwitch.isChecked = true
            viewBinding.itemContactTime.setContentStr(TimeUtil.get7DaysYMD())
            // Clears the stored current shop name before building an empty editable grid; the edit
            // branch does the same when the record has no attachments.
            EasyDataStore.putData(this, "PREF_KEY_STRING_CURRENT_SHOPNAME", "")
            // Add-mode grid: up to 5 pictures, 4 per row, editable, no video, and shots are
            // watermarked with the cached user's showName.
            MediaDisplayManager.Builder(this)
                    .maxPicNum(5)
                    .row(4)
                    .isReadMode(false)
                    .enableVideo(false)//Activity里是否支持视频
                    .enableTakeVideo(false)
                    .setShootPicWaterMark(true, LoginUtils.getCachedUser()?.showName, "")
                    .singleImageSize(DeviceUtils.dp2px(this, 50))
                    .build().into(viewBinding.gridViewCommPic)
        } else if (mType == 0) {//编辑
            viewBinding.tvTitle.text = getString(R.string.str_update_communication_record)
            // The edit branch reads every field of the record from its JSON extra.
            var info = JSON.parseObject(intent.getStringExtra(INTENT_KEY_STR_RECORD_INFO), CrmFollowRecordInfo::class.java)
            basicLogId = info.basicLogId
            KLog.json("ToolbarActivity", intent.getStringExtra(INTENT_KEY_STR_RECORD_INFO))
            // A result of 1 means progress. The when below only handles 0 and 1; any other result
            // leaves the field's text untouched.
            hasProgress = info.result == 1
            followStatus = info.cluingState
            // The display name is found by comparing each dictionary value with the status number
            // as a string. With no match the row stays blank, and saveRecord then rejects the form
            // unless the screen was opened from store management.
            for (bean in DictUtils.getChildrenBean("cluing_state")) {
                if (bean.value == info.cluingState.toString()) {
                    viewBinding.itemFollowStatus.contentStr = bean.dname
                    break
                }
            }
            when (info.result) {
                0 -> {
                    viewBinding.itemCommunicationResult.contentStr = getString(R.string.str_normal_progress)
                }
                1 -> {
                    viewBinding.itemCommunicationResult.contentStr = getString(R.string.str_has_progress)
                }

            }
            viewBinding.itemContact.contentStr = info.contactName
            clueCommMode = info.commType
            for (bean in DictUtils.getChildrenBean("comm_type")) {
                if (bean.value == info.commType.toString()) {
                    viewBinding.itemCommMode.contentStr = bean.dname
                    break
                }
            }
            // Only attachments that MimeUtils classes as image or video go into the grid. If none
            // remain after that filter, no grid builder is called at all.
            if (!ListUtils.isEmpty(info.attachmentList)) {
                viewBinding.gridViewCommPic.visibility = View.VISIBLE
                val list = mutableListOf<PicBo>()
                info.attachmentList!!.forEach {
                    when (MimeUtils.getAttrType(it.fileurl)) {
                        "video" -> {
                            list.add(PicBo(it))
                        }
                        "image" -> {
                            list.add(PicBo(it))
                        }
                        else -> {
                        }
                    }
                }
                if (list.isNotEmpty()) {
                    MediaDisplayManager.Builder(this)
                            .picBoList(list)
                            .maxPicNum(5)
                            .row(4)

                            .isReadMode(false)
                            .singleImageSize(DeviceUtils.dp2px(this, 50))
                            .build().into(viewBinding.gridViewCommPic)
                }
            } else {
                EasyDataStore.putData(this, "PREF_KEY_STRING_CURRENT_SHOPNAME", "")
                MediaDisplayManager.Builder(this)
                        .maxPicNum(5)
                        .row(4)
                        .isReadMode(false)
                        .enableVideo(false)//Activity里是否支持视频
                        .enableTakeVideo(false)
                        .setShootPicWaterMark(true, LoginUtils.getCachedUser()?.showName, "")
                        .singleImageSize(DeviceUtils.dp2px(this, 50))
                        .build().into(viewBinding.gridViewCommPic)
            }
            // The switch and the field visibility follow the stored flag; the saved time and
            // content are shown only when the flag is set.
            mHasNextContact = info.hasNextContact
            viewBinding.btnSwitch.isChecked = mHasNextContact
            if (mHasNextContact) {
                viewBinding.itemContactTime.visibility = View.VISIBLE
                viewBinding.itemContactContent.visibility = View.VISIBLE
                mNextContactTime = info.nextContactTime
                mNextContactContent = info.nextContactContent
                if (!StringUtils.isBlank(mNextContactTime)) {
                    // Slashes become dashes and only the first ten characters are kept, so any
                    // time-of-day part is dropped.
                    viewBinding.itemContactTime.setContentStr(mNextContactTime?.replace("/", "-")!!.substring(0, 10))
                } else {
                    viewBinding.itemContactTime.setContentStr("")
                }
                viewBinding.itemContactContent.setContentNoHtmlStr(mNextContactContent)
            } else {
                viewBinding.itemContactTime.visibility = View.GONE
                viewBinding.itemContactContent.visibility = View.GONE
                viewBinding.itemContactTime.setContentStr("")
                viewBinding.itemContactContent.setContentStr("")
            }
            mContent = info.content
            viewBinding.itemContent.setContentNoHtmlStr(mContent)
            viewBinding.tvAddress.text =info.address
        }
        // Builds a midnight timestamp for the picked day and refuses it when it falls after now
        // plus MAX_COMMUNICATION_DAYS. With 15, midnight of the 15th day ahead is still before
        // "now + 15 days" and is accepted. The 16th day is rejected with a toast, and the dialog
        // stays open.
        mSweetYMDHMDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                val end = "$year-$month-$date 00:00:00"
                //只能选择当前日期以后MAX_COMMUNICATION_DAYS天以内
                val addDate = DateChangeUtils.addDay(Date(), MAX_COMMUNICATION_DAYS)
                val cDate = sdfYMDHMS.parse(end)
                if (cDate!!.after(addDate)) {
                    ToastUtil.showToast(this@EditClueCommunicationActivity, getString(R.string.crm_next_communication_time_can_not_after, MAX_COMMUNICATION_DAYS))
                    return
                }
                viewBinding.itemContactTime.setContentStr("$year-$month-$date")
                // Kept in step with the view, although commitData reads the time from the view
                // directly.
                mNextContactTime = viewBinding.itemContactTime.contentStr
                mSweetYMDHMDialog?.dismiss()
            }

            override fun cancel() {
                mSweetYMDHMDialog?.dismiss()
            }
        }, 1)
        // The location arrives later as a LocationChangeEvent and fills tvAddress in
        // onEventMainThread.
        LocationHelper.getInstance(this)?.requestLocation(this, 1002)
    }
    /**
     * Used only to parse the timestamp built in the date dialog callback.
     */
    private var sdfYMDHMS = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, Locale.getDefault())

    /**
     * EventBus delivers this on the main thread. An event with no location leaves the address
     * shown from the record or an earlier fix.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LocationChangeEvent?) {
        KLog.d("ToolbarActivity", "onEventMainThread!定位返回~：" + event?.defLocation?.address)
        if(event?.defLocation!=null){
            viewBinding.tvAddress.text = event.defLocation?.address
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases the location helper that was started in initViews.
        LocationHelper.getInstance(this)?.onDestroy()
    }
    override fun getIntentData(bundle: Bundle) {
        // When true, the follow-status row is hidden, saveRecord skips its check and commitData
        // uses addStoreRecord.
        isFromStoreManage = bundle.getBoolean("INTENT_KEY_BOOLEAN_IS_FROM_STORE_MANAGE", false)
    }

    /**
     * Checks run in a fixed order, and the first failure shows a snackbar and stops the submit.
     * The next-contact time is not checked, only its content, and only when the switch is on.
     */
    private fun saveRecord() {
        if (isUploading) {
            return
        }
        if (!isFromStoreManage) {
            if (StringUtils.isEmpty(viewBinding.itemFollowStatus.contentStr)) {
                SnackbarUtils.showCommit(viewBinding.itemContact, getString(R.string.crm_pls_select, getString(R.string.str_follow_status)))
                return
            }
        }
        if (StringUtils.isEmpty(viewBinding.itemContact.contentStr)) {
            SnackbarUtils.showCommit(viewBinding.itemContact, getString(R.string.crm_pls_select, getString(R.string.crm_customer_contact)))
            return
        }
        if (clueCommMode < 0) {
            SnackbarUtils.showCommit(viewBinding.itemCommMode, getString(R.string.crm_pls_select, getString(R.string.crm_comm_mode)))
            return
        }
        if (StringUtils.isEmpty(viewBinding.itemContent.contentStr)) {
            SnackbarUtils.showCommit(viewBinding.itemContent, getString(R.string.str_communication_should_not_be_empty))
            return
        }
        if (mHasNextContact) {
            if (StringUtils.isEmpty(viewBinding.itemContactContent.contentStr)) {
                SnackbarUtils.showCommit(viewBinding.itemContactContent, getString(R.string.crm_pls_select, getString(R.string.crm_next_contact_content)))
                return
            }
        }


        //上传图片
        val arrList = ArrayList<OssFileModel>()
        getPicModels(viewBinding.gridViewCommPic, arrList, GRID_VIEW_TAG_COMM_PIC)
        // Only models that carry a file name are uploaded, because getOrderAttachList later uses
        // extra as the attachment file name.
        val newList = arrList.filter { it.extra!=null }
        if (!ListUtils.isEmpty(newList)) {
            isUploading = true
            initUploadDataThread(newList)
        } else {
            commitData(null)
        }
    }

    /**
     * Like onCommitSuccess, this reports RESULT_OK to the caller and closes the screen.
     */
    override fun getModifyResult() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onCommitSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Clearing the flag lets the user tap commit again after a failed request.
     */
    override fun onError(message: String?) {
        isUploading = false
        ToastUtil.showToast(this, message)
    }

    /**
     * The result comes back in onActivityResult under the given request code.
     */
    private fun getSelectView(clueType: Int, code: Int) {
        val bundle = Bundle()
        bundle.putInt("type", clueType)
        bundle.putInt(INTENT_KEY_INT_CLUING_STATE, currentCluingState)
        readyGoForResult(ClueDictSelectActivity::class.java, code, bundle)
    }

    private var isFromStoreManage = false //是否是门店管理进来的--门店管理进来的需要隐藏跟进状态

    /**
     * Results that are not OK are ignored. Each picker returns its choice as an int "nameId" and a
     * display text "name", and data is assumed to be non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_FOLLOW_STATUS -> {
                    followStatus = data!!.getIntExtra("nameId", -1)
                    viewBinding.itemFollowStatus.contentStr = data.getStringExtra("name")
                }
                REQUEST_CODE_HAS_PROGRESS -> {
                    // Only a nameId of 1 counts as progress; any other id, including the -1
                    // default, is false.
                    hasProgress = data!!.getIntExtra("nameId", -1) == 1
                    viewBinding.itemCommunicationResult.contentStr = data.getStringExtra("name")
                }

                REQUEST_CODE_CLUE_MODE -> {
                    clueCommMode  = data!!.getIntExtra("nameId", -1)
                    viewBinding.itemCommMode.contentStr = data.getStringExtra("name")
                }
            }
        }
    }

    /**
     * 获取需要上传的图片和视频
     * @param gridView
     * @param ossFileModels
     * @param tag
     * @return
     */
    private fun getPicModels(gridView: WorkCircleGridView, ossFileModels: MutableList<OssFileModel>, tag: String): List<OssFileModel> {
        // Splits the grid images into remote ones (no local path), stored in netPicList, and local
        // ones. Each local one becomes an upload model of type 0, or type 3 with its url when the
        // image type is 99. extra holds the text after the last slash, so "/a/b/c.jpg" gives
        // "c.jpg", and extra2 holds the tag. The list passed in is filled and returned, and
        // saveRecord uses the filled list rather than the return value.
        val picModels = gridView.images
        netPicList = picModels.filter { it.path == null }
        val newList = picModels.filter { it.path != null }
        if (newList.isNotEmpty()) {
            newList.forEach {
                val path: String
                var type = 0
                if (it.type != null && (it.type == 99)) {
                    type = 3 //视频类型
                    path = it.url
                } else {
                    path = it.path
                }
                val ossFileModel = OssFileModel(type, path)
                val name = path.substring(path.lastIndexOf("/") + 1, path.length) //用于获取名称和后缀名
                ossFileModel.extra = name
                ossFileModel.extra2 = tag
                ossFileModels.add(ossFileModel)
            }
        }
        return ossFileModels
    }

    /**
     * 图片上传到阿里云服务器线程
     *
     * @param ossFileModels 图片对象list
     */
    private fun initUploadDataThread(ossFileModels: List<OssFileModel>) {
        // Emits a single true on an io thread and starts the upload on the main thread. Every
        // OssManager event clears the default RxBus. Event type 3 hands the uploaded list to
        // commitData. Type 4 shows a failure toast. Every other type, and any error, closes the
        // dialog and clears isUploading without submitting.
        Flowable.create({ e: FlowableEmitter<Boolean> ->
            e.onNext(true)
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aBoolean: Boolean ->
                    if (aBoolean) {
                        OssManager.with(this)
                                .setPicList(ossFileModels)
                                .setVideoGif(false)
                                .subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                                    override fun onEvent(bean: OssManagerEvent?) {
                                        RxBus.getDefault().clear()
                                        when (bean?.type) {
                                            3 -> {
                                                commitData(bean.picList)
                                            }
                                            4 -> {
                                                CommonUtils.showToast(this@EditClueCommunicationActivity, getString(R.string.handover_submit_fail))
                                                closeDialog()
                                                isUploading = false
                                            }
                                            else -> {
                                                closeDialog()
                                                isUploading = false
                                            }
                                        }
                                    }

                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                        closeDialog()
                                        isUploading = false
                                    }
                                }).start()
                    } else {
                        closeDialog()
                        isUploading = false
                        CommonUtils.showToast(this, getString(R.string.handover_submit_fail))
                    }
                }
    }

    /**
     * 获取图片上传后的地址
     * @param tag 标识图片（现场图片）
     * @return
     */
    private fun getOrderAttachList(picList: List<OssFileModel>?, tag: String): List<OrderAttachmentBean> {
        // Uploaded models whose extra2 matches the tag come first, then netPicList entries. For an
        // uploaded url ending in "/x/b.jpg" the suffix is "jpg", and the file name comes from
        // extra. For remote pictures the name is the last slash segment, and the type is copied
        // from the PicBo.
        val orderAttachList = ArrayList<OrderAttachmentBean>()
        if (!ListUtils.isEmpty(picList)) {
            for (ossFileModel in picList!!) {
                if (ossFileModel.extra2 == tag) {
                    val orderAttachmentBean = OrderAttachmentBean()
                    orderAttachmentBean.filename = ossFileModel.extra
                    orderAttachmentBean.fileurl = ossFileModel.url
                    orderAttachmentBean.filetype = getOrderAttachmentBeanType(ossFileModel.type)
                    orderAttachmentBean.suffix = ossFileModel.url.substring(ossFileModel.url.lastIndexOf(".") + 1, ossFileModel.url.length)
                    orderAttachList.add(orderAttachmentBean)
                }
            }
        }
        if (netPicList != null && netPicList!!.isNotEmpty()) {
            netPicList!!.forEach {
                val orderAttachmentBean = OrderAttachmentBean()
                orderAttachmentBean.filename = it.url.split("/").last()
                orderAttachmentBean.fileurl = it.url
                orderAttachmentBean.filetype = it.type
                orderAttachmentBean.suffix = it.url.split(".").last()
                orderAttachList.add(orderAttachmentBean)
            }
        }
        return orderAttachList
    }

    /**
     * A store-management screen always calls addStoreRecord, which carries neither followStatus
     * nor basicLogId. Otherwise mType 0 calls editRecord and every other value calls addRecord.
     * Both booleans are sent as 1 or 0.
     */
    private fun commitData(picList: List<OssFileModel>?) {
        val orderAttachList = getOrderAttachList(picList, GRID_VIEW_TAG_COMM_PIC)
        if (isFromStoreManage) {
            presenter?.addStoreRecord(this, if (hasProgress) 1 else 0, viewBinding.itemContent.contentStr,
                    viewBinding.itemContactTime.contentStr, viewBinding.itemContactContent.contentStr, mId,
                    if (mHasNextContact) 1 else 0, viewBinding.itemContact.contentStr, clueCommMode, orderAttachList, viewBinding.tvAddress.text.toString())
        } else if (mType == 0) {
            presenter?.editRecord(this, basicLogId, if (hasProgress) 1 else 0, viewBinding.itemContent.contentStr,
                    viewBinding.itemContactTime.contentStr, viewBinding.itemContactContent.contentStr, mId,
                    if (mHasNextContact) 1 else 0, viewBinding.itemContact.contentStr, clueCommMode, orderAttachList, followStatus, viewBinding.tvAddress.text.toString())
        } else {
            presenter?.addRecord(this, if (hasProgress) 1 else 0, viewBinding.itemContent.contentStr,
                    viewBinding.itemContactTime.contentStr, viewBinding.itemContactContent.contentStr, mId,
                    if (mHasNextContact) 1 else 0, viewBinding.itemContact.contentStr, clueCommMode, orderAttachList, followStatus, viewBinding.tvAddress.text.toString())
        }
    }

    // 把上传文件的类型转换为附件类型
    private fun getOrderAttachmentBeanType(oldType: Int): Int {
        // Maps upload types to attachment types: 0, 1, 2 and 6 give 1; 3 and 5 give 5; 4 gives 3;
        // anything else gives 6. A video model, built with type 3 in getPicModels, therefore gets
        // filetype 5.
        if (oldType == 0 || oldType == 1 || oldType == 2 || oldType == 6) {
            return 1
        } else if (oldType == 3 || oldType == 5) {
            return 5
        } else if (oldType == 4) {
            return 3
        }
        return 6
    }

    /**
     * The intent keys are read in initViews, and the request codes let onActivityResult tell the
     * three pickers apart.
     */
    companion object {
        const val INTENT_KEY_INT_ID = "id"
        const val INTENT_KEY_INT_TYPE = "type"

        const val INTENT_KEY_INT_CLUING_STATE = "cluing_state"

        const val INTENT_KEY_STR_RECORD_INFO = "RECORD_INFO"

        const val INTENT_KEY_STR_CONTACT_JSON = "contact_json"

        /**
         * Used both for the date limit and in the toast that reports it.
         */
        const val MAX_COMMUNICATION_DAYS = 15
        const val GRID_VIEW_TAG_COMM_PIC = "GRID_VIEW_TAG_COMM_PIC"
        const val REQUEST_CODE_HAS_PROGRESS = 100
        const val REQUEST_CODE_FOLLOW_STATUS = 101
        const val REQUEST_CODE_CLUE_MODE = 200
    }

    /**
     * Returns true without inflating anything, so no menu items are added.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
