/*
 * Shows a form for creating or editing one follow-up record and posts it as JSON to the
 * saveRegistrationFollow endpoint. initViews reads the intent extras, builds four tappable setting
 * rows, creates the pickers, fills the form from a passed FollowBean or a quick date, and starts
 * loading the stage list. Tapping a row goes through onItemClick to a bottom dialog, and the
 * dialog writes its choice back as that row's subtitle. addFollow later reads those subtitles back
 * as the form's values, so the subtitle text is the form state. Gallery picks and document picks
 * both go through uploadPicture, which sorts the uploaded files into the document adapter or the
 * picture adapter; the two lists are merged on save.
 */
package com.teldatro.franchisee.ui

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.franchisee.R
import com.teldatro.franchisee.adapter.FollowAttachAdapter
import com.teldatro.franchisee.adapter.FollowPictureAdapter
import com.teldatro.franchisee.databinding.ActivityAddFollowLayoutBinding
import com.teldatro.franchisee.event.AttachFileMineType
import com.teldatro.franchisee.model.AttachmentModel
import com.teldatro.franchisee.model.FollowBean
import com.teldatro.franchisee.utils.UploadAttachmentTypeUtils
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.helper.GridSpacingItemDecoration3
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.NameItemEntity
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.dialog.TeldaTroDatePickerBottomSheetDialogFragment
import com.teldatro.widget.dialog.SingleCheckBottomDialog
import com.teldatro.widget.settingview.SettingView
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewH
import java.io.Serializable
import java.util.Locale

/**
 * Also receives setting-row taps, because every SettingView row registers this activity as its
 * click listener.
 */
class AddFollowActivity: ToolbarActivity(),SettingView.onSettingViewItemClickListener {

    /**
     * Assigned in provideViewBindingView; every view access goes through this nullable binding.
     */
    private var binding: ActivityAddFollowLayoutBinding ?= null
    /**
     * Reused as a scratch holder: initViews overwrites it once per setting row before calling
     * initSettingViewData.
     */
    private var mSettingData: SettingData?=null
    private var mSettingViewItemData: SettingViewItemData?=null
    /**
     * Scratch list that holds one row at a time: initSettingViewData adds a row, it is passed to
     * setAdapter, and then it is cleared for the next row.
     */
    private val mSettingList: MutableList<SettingViewItemData> = ArrayList()

    private var typeBottomDialog: SingleCheckBottomDialog?= null
    /**
     * Filled in initViews with four fixed entries whose ids are 1 to 4; the selected entry's id is
     * sent as followUpMethodId.
     */
    private var typeList :MutableList<NameItemEntity> = ArrayList<NameItemEntity>()
    /**
     * Holds the method chosen in the dialog, or the entry whose name matches the edited record;
     * addFollow sends only its id, so a subtitle with no matching entry sends a null id.
     */
    private var currentType:NameItemEntity?=null

    private var stageBottomDialog: SingleCheckBottomDialog?= null
    /**
     * This same list object is handed to stageBottomDialog, and getFollowStages clears and refills
     * it in place, so the dialog shows whatever the last response loaded.
     */
    private var stageList :MutableList<NameItemEntity> = ArrayList<NameItemEntity>()
    /**
     * Set by the stage dialog, or by name match against clueBean, either in initViews or when the
     * stage response arrives; only its id is sent.
     */
    private var currentStage:NameItemEntity?=null

    private var followTimeBottomDialog: TeldaTroDatePickerBottomSheetDialogFragment?=null
    private var nextFollowTimeBottomDialog: TeldaTroDatePickerBottomSheetDialogFragment?=null

    /**
     * Comes from INTENT_VALUE; addFollow sends it under a key that depends on isFranchisee.
     */
    private var clueId = -1
    private var isFranchisee = false
    /**
     * Comes from INTENT_ID; any value other than -1 makes addFollow send it as the record id and
     * set oldFollowUpPlan.
     */
    private var planId = -1
    /**
     * When true, addFollow adds the cached user's id as followUser.
     */
    private var isBeFollower:Boolean = false
    /**
     * Non-null only when INTENT_FROM carries a FollowBean; that switches the screen into edit mode
     * and supplies the id that is sent on save.
     */
    private var clueBean: FollowBean?=null

    /**
     * The TAG_ID values are the tag ids given to the four setting rows and matched in onItemClick.
     * FILE_MEMORY_MAX_SIZE is 209,715,200 bytes and is the per-file limit for picked documents.
     */
    companion object {
        const val FILE_MEMORY_MAX_SIZE: Long = 200*1024*1024
        const val TAG_ID_FOLLOW_METHOD = 1
        const val TAG_ID_FOLLOW_DATE = 2
        const val TAG_ID_FOLLOW_DATE_NEXT = 3
        const val TAG_ID_FOLLOW_STAGE = 4
        const val IMAGE_MAX_COUNT = 9
        const val ATTACHMENT_MAX_COUNT = 9
    }
    /**
     * Inflates the binding and returns its root, so binding is set before initViews runs.
     */
    override fun provideViewBindingView(): View? {
        binding = ActivityAddFollowLayoutBinding.inflate(this.layoutInflater)
        return binding?.root
    }

    override fun onClick(v: View) {

    }

    /**
     * The two upload tiles start the two pick flows: the image tile opens the gallery, and the
     * attach tile opens the document picker.
     */
    override fun addEvents() {
        binding?.flSelectImage?.setOnClickListener {
            selectPictureFromGallery()
        }

        binding?.flSelectAttach?.setOnClickListener {
            chooseAttachment()
        }
    }

    /**
     * Reads the launch extras, sets up the form, and fills it. Filling happens in this order:
     * edited record first, then stage, then quick date. So a non-blank INTENT_DATE replaces the
     * edited record's follow time and content. It also decides the title: plan mode when
     * INTENT_DATE is non-blank, otherwise edit when a FollowBean came in, otherwise add.
     */
    override fun initViews() {
        clueId = intent.getIntExtra("INTENT_VALUE", -1)
        planId = intent.getIntExtra("INTENT_ID", -1)
        isFranchisee = intent.getBooleanExtra("INTENT_IS_FRANCHISEE", false)
        isBeFollower = intent.getBooleanExtra("INTENT_BOOLEAN",false)
        val quickDate = intent.getStringExtra("INTENT_DATE")
        val quickContent = intent.getStringExtra("INTENT_CONTENT")
        // The cast to FollowBean is unchecked, so any other Serializable passed under INTENT_FROM
        // throws here.
        val from = intent.getSerializableExtra("INTENT_FROM")
        if(from!=null){
            clueBean = from as FollowBean
        }

        val followBean = clueBean

        val dataBinding = binding

        title = if (!StringUtils.isBlank(quickDate)) getString(R.string.plan_follow) else {
            if(followBean!=null){
                getString(R.string.edit_follow)
            }else{
                getString(R.string.add_follow)
            }
        }

        dataBinding?.btnCancel?.setOnClickListener {
            finish()
        }

        dataBinding?.btnSure?.setOnClickListener {
            addFollow()
        }

        // Each of the four rows follows the same steps: new SettingData with a title, the
        // please_select placeholder in gray, and its tag id; wrap it into a row; set the row as
        // that view's only item; clear the list; register the click listener. The placeholder text
        // matters, because addFollow and onItemClick compare subtitles against it.
        mSettingData = SettingData()
        mSettingData?.setTitle(getString(R.string.follow_method))
        mSettingData?.setSubTitle(getString(R.string.please_select))
        mSettingData?.setSubTitleColor(ContextCompat.getColor(this,R.color.color_B2B2B2))
        mSettingData?.setTagId(TAG_ID_FOLLOW_METHOD)
        initSettingViewData()
        dataBinding?.stFollowType?.setAdapter(mSettingList, false)
        mSettingList.clear()
        dataBinding?.stFollowType?.setOnSettingViewItemClickListener(this)

        mSettingData = SettingData()
        mSettingData?.setTitle(getString(R.string.follow_stage))
        mSettingData?.setSubTitle(getString(R.string.please_select))
        mSettingData?.setSubTitleColor(ContextCompat.getColor(this,R.color.color_B2B2B2))
        mSettingData?.setTagId(TAG_ID_FOLLOW_STAGE)
        initSettingViewData()
        dataBinding?.stFollowStage?.setAdapter(mSettingList, false)
        mSettingList.clear()
        dataBinding?.stFollowStage?.setOnSettingViewItemClickListener(this)

        mSettingData = SettingData()
        mSettingData?.setTitle(getString(R.string.follow_date))
        mSettingData?.setSubTitle(getString(R.string.please_select))
        mSettingData?.setSubTitleColor(ContextCompat.getColor(this,R.color.color_B2B2B2))
        mSettingData?.setTagId(TAG_ID_FOLLOW_DATE)
        initSettingViewData()
        dataBinding?.stFollowDate?.setAdapter(mSettingList, false)
        mSettingList.clear()
        dataBinding?.stFollowDate?.setOnSettingViewItemClickListener(this)

        mSettingData = SettingData()
        mSettingData?.setTitle(getString(R.string.next_follow_date))
        mSettingData?.setSubTitle(getString(R.string.please_select))
        mSettingData?.setSubTitleColor(ContextCompat.getColor(this,R.color.color_B2B2B2))
        mSettingData?.setTagId(TAG_ID_FOLLOW_DATE_NEXT)
        initSettingViewData()
        dataBinding?.stFollowNextDate?.setAdapter(mSettingList, false)
        mSettingList.clear()
        dataBinding?.stFollowNextDate?.setOnSettingViewItemClickListener(this)

        // The dialogs are created before typeList is filled. The type dialog holds this same list
        // object, so the four entries added next are still visible to it.
        initDialog()

        typeList.add(NameItemEntity(1, "电话", false))
        typeList.add(NameItemEntity(2, "到访", false))
        typeList.add(NameItemEntity(3, "微信", false))
        typeList.add(NameItemEntity(4, "其他", false))

        // Edit mode shows the stored method name and follow time in black, and puts the cursor at
        // the end of the stored content. currentType is matched by name, so a stored name outside
        // the four fixed entries leaves it null.
        if(followBean!=null){
            dataBinding?.stFollowType?.modifySubTitleNoTopBottomDivider(followBean.followUpMethodName, 0)
            dataBinding?.stFollowType?.modifySubTitleColorNoTopBottomDivider(R.color.black, 0)

            dataBinding?.stFollowDate?.modifySubTitleNoTopBottomDivider(followBean.followTime, 0)
            dataBinding?.stFollowDate?.modifySubTitleColorNoTopBottomDivider(R.color.black, 0)

            dataBinding?.etFollowContent?.setText(followBean.followContent)
            dataBinding?.etFollowContent?.setSelection(followBean.followContent?.length?:0)

            for(item in typeList){
                if(item.name == followBean.followUpMethodName){
                    currentType = item
                    break
                }
            }
        }

        // This runs whether or not followBean is set.
        dataBinding?.stFollowStage?.modifySubTitleNoTopBottomDivider(followBean?.followUpPeriodName, 0)
        dataBinding?.stFollowStage?.modifySubTitleColorNoTopBottomDivider(R.color.black, 0)

        // stageList was not loaded yet at this point, because getFollowStages runs at the end of
        // initViews; the response callback repeats this name match when the list arrives.
        if(!StringUtils.isBlank(followBean?.followUpPeriodName)) {
            for (item in stageList) {
                if(item.name == followBean?.followUpPeriodName){
                    currentStage = item
                    break
                }
            }
        }

        // A quick date is shown as given, without the zero padding the picker adds, and its
        // content replaces any content from the edited record.
        if (!StringUtils.isBlank(quickDate)) {
            dataBinding?.stFollowDate?.modifySubTitleNoTopBottomDivider(quickDate, 0)
            dataBinding?.stFollowDate?.modifySubTitleColorNoTopBottomDivider(R.color.black, 0)

            dataBinding?.etFollowContent?.setText(quickContent)
            dataBinding?.etFollowContent?.setSelection(quickContent?.length?:0)
        }

        // Limits both text fields to 200 characters.
        dataBinding?.etFollowContent?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        dataBinding?.etNextContent?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))

        adapter = FollowAttachAdapter(this, object : FollowAttachAdapter.OnItemListener{
            override fun onItemPreview(model: AttachmentModel) {
                // Files that UploadAttachmentTypeUtils supports open in the in-app reader route
                // with the URL in the bundle; any other file goes to ACTION_VIEW, so the system
                // chooses a viewer.
                if (UploadAttachmentTypeUtils.isSupportFile(model.url)) {
                    val bundle = Bundle()
                    bundle.putString("URL", model.url)
                    OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity").with(bundle)
                        .navigation()
                } else {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    val uri = Uri.parse(model.url)
                    intent.data = uri
                    startActivity(intent)
                }
            }

            override fun onItemRemove(position: Int) {
                adapter.removeList(position)
            }
        }
        )

        dataBinding?.rvAttach?.layoutManager = LinearLayoutManager(this)
        dataBinding?.rvAttach?.adapter = adapter

        uploadPictureAdapter = FollowPictureAdapter(this, object : FollowPictureAdapter.OnUploadCallBack{
            // Builds a viewer list from every picture, not only the tapped one, and passes the
            // tapped position as CURRENT_INDEX. That way swiping covers all media. The type is 99
            // when MimeUtils reports video and 90 otherwise.
            override fun watch(model: AttachmentModel, position: Int) {
                val pictureBoList: MutableList<PicBo> = java.util.ArrayList()

                for (item in uploadPictureAdapter.mList) {
                    val innerMessagePic = PicBo()
                    innerMessagePic.url = item.url
                    innerMessagePic.type = if (MimeUtils.getAttrType(item.url) == "video") 99 else 90
                    pictureBoList.add(innerMessagePic)
                }
                OvoRouter.build("/lib_media_viewer/ImageVideoDetailActivity")
                    .withSerializable(
                        "IMAGE_DETAIL_VIEWS",
                        pictureBoList as Serializable?
                    )
                    .withInt("CURRENT_INDEX", position)
                    .navigation(this@AddFollowActivity, 24)
            }

            override fun onRemove(position: Int) {
                uploadPictureAdapter.removeList(position)
            }
        })
        // Three-column grid with 12 dp spacing between cells.
        dataBinding?.rvImage?.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        dataBinding?.rvImage?.addItemDecoration(
            GridSpacingItemDecoration3(
                DensityUtils.dp2px(
                    this,
                    12
                ), 3, false
            )
        )
        dataBinding?.rvImage?.adapter = uploadPictureAdapter
        // Edit mode splits the stored attachments by the document-file check: documents go to the
        // attachment list and everything else goes to the picture grid, using the same rule
        // uploadPicture applies to new uploads.
        if(followBean!=null){
            //回显
            val attachmentList = followBean.attachmentList
            if (attachmentList != null) {
                val imageList: MutableList<AttachmentModel> = java.util.ArrayList()
                val attachList: MutableList<AttachmentModel> = java.util.ArrayList()
                for (item in attachmentList) {
                    if(UploadAttachmentTypeUtils.isSupportDocumentFile(item.url)){
                        attachList.add(item)
                    }else{
                        imageList.add(item)
                    }
                }
                if (imageList.isNotEmpty()) {
                    uploadPictureAdapter.refreshList(imageList)
                }

                if (attachList.isNotEmpty()) {
                    adapter.refreshList(attachList)
                }
            }
        }
        getFollowStages()
    }

    /**
     * Asks for the enabled FRANCHISE_FOLLOW_PERIOD settings for the user's group, and rebuilds
     * stageList as id and name pairs. If a name equals the edited record's stage name, it becomes
     * currentStage. The list is cleared before the request and nothing is added when isError is
     * true or data is missing, so the stage dialog can be empty.
     */
    private fun getFollowStages() {
        stageList.clear()
        val params = JSONObject()
        params["groupId"] = LoginUtils.getCachedUser()?.groupId
        params["businessCode"] = "FRANCHISE_FOLLOW_PERIOD"
        params["status"] = 1
        val httpRequestParams = OkHttpRequestParams()
        httpRequestParams.applicationJson(params)
        OkHttpRequest.post("teldatro-franchise/setting/listBusinessSetting", httpRequestParams,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    val jsonObject = org.json.JSONObject(result)
                    val isError = jsonObject.optBoolean("isError")
                    if (!isError) {
                        val data = org.json.JSONObject(result).optJSONArray("data")
                        if (data != null) {
                            for (i in 0 until data.length()) {
                                val item = data.optJSONObject(i)
                                val id = item.optInt("id")
                                val name = item.optString("name")
                                val nameItemEntity = NameItemEntity(id,name, false)
                                if(name == clueBean?.followUpPeriodName){
                                    currentStage = nameItemEntity
                                }
                                stageList.add(nameItemEntity)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Builds the two date-time pickers and the two single-choice dialogs once. onItemClick reuses
     * them and never recreates them.
     */
    private fun initDialog(){
        followTimeBottomDialog = TeldaTroDatePickerBottomSheetDialogFragment(2, 1)
        followTimeBottomDialog?.isCancelable = false
        followTimeBottomDialog?.setOnClick(object : TeldaTroDatePickerBottomSheetDialogFragment.CallBack{
            // Turns the picked fields into yyyy-MM-dd HH:mm, zero-padding month, day, hour and
            // minute; for example month 3, minute 7 give 03 and 07, while 12 stays 12. Seconds are
            // dropped here, and addFollow appends ":00" before sending.
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                val monthStr = if (month < 10) "0$month" else month.toString()
                val dayStr = if (date < 10) "0$date" else date.toString()
                val hourStr = if (hour < 10) "0$hour" else hour.toString()
                val minStr = if (min < 10) "0$min" else min.toString()
                val date = "$year-$monthStr-$dayStr $hourStr:$minStr"

                binding?.stFollowDate?.modifySubTitleNoTopBottomDivider(date, 0)
                binding?.stFollowDate?.modifySubTitleColorNoTopBottomDivider(R.color.black, 0)
                followTimeBottomDialog?.dismiss()
            }

            override fun cancel() {
                followTimeBottomDialog?.dismiss()
            }
        })

        nextFollowTimeBottomDialog = TeldaTroDatePickerBottomSheetDialogFragment(2, 1)
        nextFollowTimeBottomDialog?.isCancelable = false
        nextFollowTimeBottomDialog?.setOnClick(object : TeldaTroDatePickerBottomSheetDialogFragment.CallBack{
            // Uses the same format as the follow-time picker. Picking a next date also reveals the
            // divider and the next-content block, so the plan note only appears once a next date
            // exists.
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                val monthStr = if (month < 10) "0$month" else month.toString()
                val dayStr = if (date < 10) "0$date" else date.toString()
                val hourStr = if (hour < 10) "0$hour" else hour.toString()
                val minStr = if (min < 10) "0$min" else min.toString()
                val date = "$year-$monthStr-$dayStr $hourStr:$minStr"

                binding?.stFollowNextDate?.modifySubTitleNoTopBottomDivider(date, 0)
                binding?.stFollowNextDate?.modifySubTitleColorNoTopBottomDivider(R.color.black, 0)
                binding?.viewDivider2?.visibility = View.VISIBLE
                binding?.llNextContent?.visibility = View.VISIBLE
                nextFollowTimeBottomDialog?.dismiss()
            }

            override fun cancel() {
                nextFollowTimeBottomDialog?.dismiss()
            }
        })

        typeBottomDialog = SingleCheckBottomDialog(
            this,
            getString(R.string.follow_method_title),
            typeList,
            "",
            object : SingleCheckBottomDialog.ItemCheckInterface {
                // Stores the whole entity for its id and shows its name as the row subtitle, which
                // addFollow checks for emptiness.
                override fun onItemCheck(entity: NameItemEntity?) {
                    currentType = entity
                    binding?.stFollowType?.modifySubTitleNoTopBottomDivider(entity?.name, 0)
                    binding?.stFollowType?.modifySubTitleColorNoTopBottomDivider(R.color.black, 0)

                    typeBottomDialog?.dismiss()
                }

                override fun onDismiss() {
                    typeBottomDialog?.dismiss()
                }
            }
        )

        stageBottomDialog = SingleCheckBottomDialog(
            this,
            getString(R.string.follow_stage_title),
            stageList,
            "",
            object : SingleCheckBottomDialog.ItemCheckInterface {
                // Works like the type dialog, but for currentStage and the stage row.
                override fun onItemCheck(entity: NameItemEntity?) {
                    currentStage = entity
                    binding?.stFollowStage?.modifySubTitleNoTopBottomDivider(entity?.name, 0)
                    binding?.stFollowStage?.modifySubTitleColorNoTopBottomDivider(R.color.black, 0)

                    stageBottomDialog?.dismiss()
                }

                override fun onDismiss() {
                    stageBottomDialog?.dismiss()
                }
            }
        )
    }

    /**
     * Wraps the current mSettingData into one clickable horizontal item and appends it to
     * mSettingList; mSettingData must already be set, because the item takes it as its data.
     */
    private fun initSettingViewData() {
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.setData(mSettingData)
        mSettingViewItemData?.setClickable(true)
        mSettingViewItemData?.setItemView(BasicItemViewH(this))
        mSettingList.add(mSettingViewItemData!!)
    }

    /**
     * Routes row taps by tag id. Each dialog is first preset to the row's current subtitle, so
     * reopening it highlights or scrolls to the last choice. For the two date rows the
     * please_select placeholder is skipped, so only a real yyyy-MM-dd HH:mm value goes through
     * transForMills.
     */
    override fun onItemClick(index: Int, tagId: Int) {
        when (tagId) {
            TAG_ID_FOLLOW_METHOD -> {
                val typeEntity = binding?.stFollowType?.getSubTitleNoTopBottomDivider(0)
                if(!StringUtils.isBlank(typeEntity)){
                    typeBottomDialog?.defaultItem = typeEntity
                }

                typeBottomDialog?.show(supportFragmentManager,"follow_type")
            }

            TAG_ID_FOLLOW_DATE -> {
                var defaultDate = binding?.stFollowDate?.getSubTitleNoTopBottomDivider(0)
                if(!StringUtils.isBlank(defaultDate) && defaultDate!=getString(R.string.please_select)){
                    val transForMills: Long = DateChangeUtils.transForMills(defaultDate)
                    followTimeBottomDialog?.setPointTimeMills(transForMills)
                }
                followTimeBottomDialog?.show(supportFragmentManager, "follow_time")
            }

            TAG_ID_FOLLOW_DATE_NEXT -> {
                var defaultDate = binding?.stFollowNextDate?.getSubTitleNoTopBottomDivider(0)
                if (!StringUtils.isBlank(defaultDate) && defaultDate != getString(R.string.please_select)) {
                    val transForMills: Long = DateChangeUtils.transForMills(defaultDate)
                    nextFollowTimeBottomDialog?.setPointTimeMills(transForMills)
                }
                nextFollowTimeBottomDialog?.show(supportFragmentManager, "follow_time_next")
            }

            TAG_ID_FOLLOW_STAGE -> {
                val defaultStage = binding?.stFollowStage?.getSubTitleNoTopBottomDivider(0)
                if(!StringUtils.isBlank(defaultStage)){
                    stageBottomDialog?.defaultItem = defaultStage
                }

                stageBottomDialog?.show(supportFragmentManager,"follow_stage")
            }
        }
    }

    /**
     * Validates the form, then builds and posts the save request. Checks run in order and stop at
     * the first failure with a toast: method chosen, stage chosen, follow time chosen, content
     * non-blank, then the two comparisons against the current time. Only after all pass is the
     * keyboard hidden and the request sent.
     */
    private fun addFollow() {
        // The row subtitles are the form values, so an unpicked row still holds the please_select
        // text, which the checks below treat as empty.
        val followType = binding?.stFollowType?.getSubTitleNoTopBottomDivider(0)
        val followStage = binding?.stFollowStage?.getSubTitleNoTopBottomDivider(0)
        val followDate = binding?.stFollowDate?.getSubTitleNoTopBottomDivider(0)
        val followNextDate = binding?.stFollowNextDate?.getSubTitleNoTopBottomDivider(0)
        val followContent = binding?.etFollowContent?.text.toString()
        val followNextContent = binding?.etNextContent?.text.toString()

        if(StringUtils.isBlank(followType) || (followType == getString(R.string.please_select))){
            ToastUtil.showToast(this,"\u8ddf\u8fdb\u65b9\u5f0f\u4e0d\u80fd\u4e3a\u7a7a\uff01")
            return
        }

        if(StringUtils.isBlank(followStage) || (followStage == getString(R.string.please_select))){
            ToastUtil.showToast(this,"\u8ddf\u8fdb\u9636\u6bb5\u4e0d\u80fd\u4e3a\u7a7a\uff01")
            return
        }

        if(StringUtils.isBlank(followDate) || (followDate == getString(R.string.please_select))){
            ToastUtil.showToast(this,"\u8ddf\u8fdb\u65f6\u95f4\u4e0d\u80fd\u4e3a\u7a7a\uff01")
            return
        }

        if(StringUtils.isBlank(followContent)){
            ToastUtil.showToast(this,"\u8ddf\u8fdb\u8bb0\u5f55\u4e0d\u80fd\u4e3a\u7a7a\uff01")
            return
        }

        // Both times are compared as yyyy-MM-dd HH:mm:ss, so each picked value gets ":00"
        // appended; for example 09:05 becomes 09:05:00. A compareTwoDate result of -1 stops the
        // save.
        val latestTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS)
        if(DateChangeUtils.compareTwoDate(latestTime,followDate.plus(":00"),DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS)==-1){
            ToastUtil.showToast(this,"\u8ddf\u8fdb\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u5f53\u524d\u65f6\u95f4\uff01")
            return
        }

        if(DateChangeUtils.compareTwoDate(followNextDate.plus(":00"),latestTime,DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS)==-1){
            ToastUtil.showToast(this,"\u4e0b\u6b21\u8ddf\u8fdb\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e\u5f53\u524d\u65f6\u95f4")
            return
        }

        KeyboardUtils.hideSoftKeyBoard(this@AddFollowActivity, binding?.etFollowContent)
        val params = OkHttpRequestParams()
        val dataJson = JSONObject()
        dataJson["followUpMethodId"] = currentType?.id
        dataJson["followUpPeriodId"] = currentStage?.id
        dataJson["followTime"] = followDate.plus(":00")
        dataJson["followContent"] = followContent
        // The same clueId goes under one of two keys depending on INTENT_IS_FRANCHISEE.
        if (isFranchisee) {
            dataJson["franchiseesUserId"] = clueId
        } else {
            dataJson["franchiseesRegistrationId"] = clueId
        }
        clueBean?.id?.let {
            dataJson["id"] = it
        }

        // followUpPlan is always 0 here; this method never sends another value.
        dataJson["followUpPlan"] = 0
        if (isBeFollower) {
            dataJson["followUser"] = LoginUtils.getCachedUser()?.id
        }

        // Runs after the clueBean id was written, so when both exist planId wins. For example, a
        // bean id of 5 and a planId of 8 send id 8 with oldFollowUpPlan 1.
        if (planId != -1) {
            dataJson["oldFollowUpPlan"] = 1
            dataJson["id"] = planId
        }

        dataJson["groupId"] = LoginUtils.getCachedUser()?.groupId
        // Optional fields are added only when filled: nextFollowTime only when a real date was
        // picked, and followUpPlanContent only when non-blank.
        if(!StringUtils.isBlank(followNextDate) && followNextDate != getString(R.string.please_select)){
            dataJson["nextFollowTime"] = followNextDate.plus(":00")
        }


        if (!StringUtils.isBlank(followNextContent)) {
            dataJson["followUpPlanContent"] = followNextContent
        }

        // Documents come first, then pictures, serialized together as one attachmentList array;
        // the key is left out when both are empty.
        val mDatas = adapter.mList + uploadPictureAdapter.mList
        if (mDatas.isNotEmpty()) {
            val attachmentArray = com.alibaba.fastjson.JSONArray(mDatas)
            dataJson["attachmentList"] = attachmentArray
        }


        params.applicationJson(dataJson)
        OkHttpRequest.post("teldatro-franchise/franchiseesRegistration/saveRegistrationFollow", params, object : StringHttpRequestCallback() {
            // On success (isError false) the activity returns RESULT_OK to its caller and closes;
            // otherwise it stays open and shows the server message.
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val jsonObject = org.json.JSONObject(result)
                val isError = jsonObject.optBoolean("isError")
                if (!isError) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    val msg = org.json.JSONObject(result).optString("message")
                    ToastUtil.showToast(this@AddFollowActivity, msg)
                }
            }

        })

    }

    /**
     * Hides the keyboard tied to the content field before the activity is torn down.
     */
    override fun onDestroy() {
        KeyboardUtils.hideSoftKeyBoard(this@AddFollowActivity, binding?.etFollowContent)
        super.onDestroy()
    }

    /**
     * Both adapters are assigned in initViews; any click or upload callback that reads them
     * earlier would throw because they are not initialized yet.
     */
    private lateinit var adapter: FollowAttachAdapter
    private lateinit var uploadPictureAdapter : FollowPictureAdapter

    private fun chooseAttachment() {
        //文件文件使用权限
        val reason: String = getString(R.string.request_access_file_storage_reason)
        val permission: Array<String>
        // Android 13 (TIRAMISU) and later ask for media read permissions; older versions ask for
        // external storage read and write.
        permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf<String>(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf<String>(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        PermissionUtil.getInstance()
            ?.requestPermissionAndShowDialog(this, reason, "STORAGE",object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(str: String?) {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).putExtra(Intent.EXTRA_MIME_TYPES, AttachFileMineType.attachFileMineMap).setType("*/*")
                    startActivityForResult(intent, 34)
                }

                // Stores the refused permission entity as JSON in EasyDataStore under its
                // permissionType key. A toast is shown only when permissionStatus is 1.
                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    val permissionType = entity?.permissionType
                    val permissionJson = JsonUtil.objectToJson(entity)
                    if (permissionType != null) {
                        EasyDataStore.putData(this@AddFollowActivity, permissionType, permissionJson)
                    }
                    if (null != entity && 1 == entity.permissionStatus) {
                        CommonUtils.showToast(
                            this@AddFollowActivity,
                            getString(R.string.download_pdf_no_permission)
                        )
                    }
                }

                override fun permissionRequestCancel() {}
            }, *permission)
    }

    /**
     * Lets the user pick at most the free picture slots; for example, with 7 pictures shown, the
     * gallery allows 2 more. When the grid already holds 9 or more, only a limit toast is shown.
     * Picked paths are kept in gallery order and uploaded together.
     */
    private fun selectPictureFromGallery() {
        val canSelect = 9 - uploadPictureAdapter.mList.size
        if (canSelect > 0) {
            GalleryUtils.openGalleryAllMuti(canSelect, 1003, object : GalleryManager.OnHandlerResultCallback{
                override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: MutableList<out PhotoInfo>) {
                    val picUrls: MutableList<String> = java.util.ArrayList()
                    var index = 0
                    var size = resultList.size
                    while (index < size) {
                        val currentMedia = resultList[index]
                        var filePath = currentMedia.photoPath
                        picUrls.add(filePath)
                        index++
                    }
                    uploadPicture(picUrls)
                }


                override fun onHandlerFailure(requestCode: Int, errorMsg: String?) {
                    CommonUtils.showToast(this@AddFollowActivity, getString(R.string.no_permission_pictures_r_w))
                }

            })
        } else {
            ToastUtil.showToast(this@AddFollowActivity, getString(R.string.clue_file_size_limit))
        }
    }


    /**
     * Turns each local path into an upload model: type 3 for video, 0 for jpg, and 4 for any other
     * FileTypeUtils result. extra is set to the lowercased file name after the last slash, for
     * example "/x/IMG_01.JPG" becomes "img_01.jpg". The upload runs under the store-opening
     * business code.
     */
    private fun uploadPicture(picUrls: MutableList<String>) {
        val picList: MutableList<OssFileModel> = java.util.ArrayList()
        for (filePath in picUrls) {
            val model = OssFileModel()
            model.url = filePath
            model.isOriginal = false
            val fileType = FileTypeUtils.fileTypeOther(filePath)
            if ("video" == fileType) {
                model.type = 3
            } else if ("jpg" == fileType) {
                model.type = 0
            } else {
                model.type = 4
            }
            model.extra = filePath.substring(filePath.lastIndexOf("/") + 1)
                .lowercase(Locale.getDefault())
            picList.add(model)
        }
        try {
            OssManager.with(this@AddFollowActivity, true).setPicList(picList).setVideoGif(false)
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(t: OssManagerEvent?) {
                        // The RxBus is cleared at the start of every event, before the event is
                        // handled.
                        RxBus.getDefault().clear()
                        when (t?.type) {
                            // upload completed
                            3 -> {
                                val tempList = t?.picList
                                if (tempList != null) {
                                    // Returned files are sorted by the document check on their
                                    // remote url: documents are added to the attachment list and
                                    // everything else to the picture grid. Both lists are
                                    // refreshed in full for each added file.
                                    for (fileModel in tempList) {
                                        val url = fileModel.url
                                        if (UploadAttachmentTypeUtils.isSupportDocumentFile(url)) {
                                            adapter.mList.add(AttachmentModel(fileModel.extra,fileModel.url))
                                            adapter.notifyDataSetChanged()
                                        } else {
                                            uploadPictureAdapter.mList.add(AttachmentModel(fileModel.extra,fileModel.url))
                                            uploadPictureAdapter.notifyDataSetChanged()
                                        }
                                    }
                                }
                            }

                            // upload failed
                            4 -> ToastUtil.showToast(
                                this@AddFollowActivity,
                                getString(R.string.upload_video_fail)
                            )
                        }
                    }
                }).setBusinessCode("store-opening").start()
        } catch (e: Exception) {
            // An exception while setting up or starting the upload shows the same toast as a
            // failed upload.
            ToastUtil.showToast(
                this@AddFollowActivity,
                getString(R.string.upload_video_fail)
            )
        }
    }

    /**
     * Handles only a successful result with request code 34 from the document picker. The URI is
     * resolved to a local path and checked in this order: path not blank, fewer than 9
     * attachments, supported type, size at most FILE_MEMORY_MAX_SIZE. Only then is that single
     * file uploaded. A blank path or any exception shows the file-deleted toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 34) {
            if (data != null) {
                try {
                    var filePath: String? = null
                    val uri: Uri? = data.data
                    if (null != uri) {
                        filePath = FileUtils.getPathFromUri(this@AddFollowActivity, uri)
                    }
                    if (!StringUtils.isBlank(filePath)) {
                        val canSelect = 9 - adapter.mList.size
                        if (canSelect > 0) {
                            if (UploadAttachmentTypeUtils.isSupportFile(filePath!!)) {
                                if (FileUtils.getFileSize(filePath) <= FILE_MEMORY_MAX_SIZE) {
                                    val arrayList: MutableList<String> = java.util.ArrayList()
                                    arrayList.add(filePath)
                                    uploadPicture(arrayList)
                                } else {
                                    ToastUtil.showToast(this@AddFollowActivity,getString(R.string.clue_file_upload_size_limit))
                                }
                            } else {
                                ToastUtil.showToast(this@AddFollowActivity,getString(R.string.clue_file_upload_size_limit_type))
                            }
                        } else {
                            ToastUtil.showToast(
                                this@AddFollowActivity,
                                getString(R.string.clue_file_size_limit)
                            )
                        }
                    } else {
                        ToastUtil.showToast(
                            this@AddFollowActivity,
                            getString(R.string.handover_file_has_delete)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.showToast(
                        this@AddFollowActivity,
                        getString(R.string.handover_file_has_delete)
                    )
                }
            }
        }
    }

}
