/*
 * Lets a user create or edit a customer communication record in a form whose widgets are built in
 * code and added to llViewGroup, each with a string tag. Validation and submission later find
 * fields by those tags. initViews reads the intent extras and asks the presenter for communication
 * types; onFollowUpTypeList and the action-list callbacks then fill the two cascading selectors
 * and store mFatherId and mChildId. On commit, saveRecord validates the form and gathers local
 * pictures and files. Any of these are uploaded through OssManager before commitData runs;
 * otherwise commitData runs at once. commitData merges uploaded and already-remote attachments
 * with the field values and calls addRecord or updateRecord depending on mType.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.widget.EditText
import androidx.core.view.children
import com.alibaba.fastjson.JSON
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityEditSaleCommunicationBinding
import com.teldatro.crm.iview.IEditSaleCommunicationView
import com.teldatro.crm.presenter.EditSaleCommunicationPresenter
import com.teldatro.event.crm.CommitSuccessEvent
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libformwidget.common.DynamicDictBean
import com.teldatro.libformwidget.widgets.FormInputMultiView
import com.teldatro.libformwidget.widgets.FormInputSingleView
import com.teldatro.libformwidget.widgets.FormSelectDateView
import com.teldatro.libformwidget.widgets.FormSelectPicVideoFileView
import com.teldatro.libformwidget.widgets.FormSelectPicVideoView
import com.teldatro.libformwidget.widgets.FormSelectValueView
import com.teldatro.libformwidget.widgets.FormTextView
import com.teldatro.model.crm.CrmCustomerTraceLogInfo
import com.teldatro.model.crm.CrmCustomerTraceLogTypeInfo
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.model.crmworkorder.DictBean
import com.teldatro.model.crmworkorder.DynamicDictAllInfo
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DictUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.TaskCreateSingleDisplayView
import com.teldatro.widget.WorkCircleGridView
import com.socks.library.KLog
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 *
 * 文件描述：编辑销售的沟通记录
 */
class EditSaleCommunicationActivity : BaseMvpBindingActivity<IEditSaleCommunicationView, EditSaleCommunicationPresenter, ActivityEditSaleCommunicationBinding>(), IEditSaleCommunicationView {
    /**
     * Id of the chosen communication type (selector tag "7"). 0 means nothing is chosen, and
     * checkInputDataSuccess rejects the form in that case.
     */
    private var mFatherId = 0
    /**
     * Id of the chosen follow-up action (selector tag "15"). It is reset to 0 whenever the type
     * changes, so an action from the previous type cannot be submitted.
     */
    private var mChildId = 0
    /**
     * 0 means editing the record in traceModel. Any other value takes the add path and requests a
     * location, including -1 when the intent lacks the extra.
     */
    private var mType = 1
    private var mCustomerId: Int = 0
    private var selectCommunicationTypeView: FormSelectValueView? = null
    private var selectFollowUpActionView: FormSelectValueView? = null
    private var nextCommunicationContentView: FormInputMultiView? = null
    /**
     * Communication types delivered by onFollowUpTypeList. They are turned into options when tag
     * "7" is tapped and matched by name to restore the type when editing.
     */
    private var mTraceTypeList: List<CrmCustomerTraceLogTypeInfo>? = null
    /**
     * Follow-up actions for the current type, holding only entries with disabled == true. It stays
     * null until the presenter answers and is set back to null when the type changes.
     */
    private var mTraceActionList: List<CrmCustomerTraceLogTypeInfo>? = null
    private var otherContentView: FormSelectPicVideoFileView? = null
    /**
     * Local attachments that need uploading. saveRecord clears and rebuilds it each time, so
     * pressing commit twice does not queue the same file twice.
     */
    private val attachmentBoList: MutableList<HandoverBookAttachmentBo> = mutableListOf()
    private var mCurrentCluingState = -1
    private var customerName = ""
    /**
     * 1 when another communication is planned, 0 when not. It decides whether the next-time and
     * next-content fields are in the form and whether commitData checks that the next time lies in
     * the future.
     */
    private var isFollowUp = 1
    /**
     * Minutes strings that default to "0" and are overwritten in commitData from the inputs tagged
     * "9" and "10".
     */
    private var usedTime = "0"
    private var travelTime = "0"
    private var contactList: List<CrmLinkManInfo>? = null
    private var traceModel: CrmCustomerTraceLogInfo? = null
    private var nextCommunicationDateView: FormSelectDateView? = null
    private var inputTravelTimeView: FormInputSingleView? = null
    private var inputUsedTimeView: FormInputSingleView? = null
    private var selectTracePersonView: FormSelectValueView? = null
    private var nextCommunicationView: FormSelectValueView? = null
    private var selectAddressView: FormTextView? = null
    /**
     * Attachments whose url starts with "http". They are already on the server, so commitData
     * turns them straight into OrderAttachmentBean entries without uploading.
     */
    private var netAttachmentList: List<TaskCreateSingleDisplayView>? = null
    private var nextCommunicationTime = ""
    private var nextCommunicationContent = ""
    /**
     * Grid images with a null path, meaning they are already remote. getPicModels fills this list
     * during saveRecord, and commitData reads it.
     */
    private var netImageList: List<PicBo>? = null




    override fun dealClickAction(v: View) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_edit_sale_communication
    }

    override fun createPresenter(): EditSaleCommunicationPresenter {
        return EditSaleCommunicationPresenter()
    }

    /**
     * Back and cancel both close the screen without setting a result; only the commit button
     * starts the save chain.
     */
    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btnCancel.setOnClickListener { finish() }
        binding.btnCommit.setOnClickListener { saveRecord() }
    }

    /**
     * Order matters. The presenter is initialized and the type list is requested before the
     * widgets exist, and widgets are added to llViewGroup in display order. The tags set here are
     * the keys that checkInputDataSuccess, setDictAll and commitData look for.
     */
    override fun initViews() {
        getPresenter()!!.initialize()
        //获取传递值
        mCustomerId = intent.getIntExtra(INTENT_KEY_INT_ID, -1)
        customerName = intent.getStringExtra(INTENT_KEY_STR_CUSTOMER_NAME) ?: ""
        mType = intent.getIntExtra(INTENT_KEY_INT_TYPE, -1)
        mCurrentCluingState = intent.getIntExtra(INTENT_KEY_INT_CLUING_STATE, 0)
        // The JSON extras are parsed with fastjson. A missing extra can leave contactList or
        // traceModel null, which the code below handles with ListUtils.isEmpty and safe calls.
        contactList = JSON.parseArray(
            intent.getStringExtra(
                INTENT_KEY_STR_CONTACT_JSON
            ), CrmLinkManInfo::class.java
        )
        traceModel = JSON.parseObject(
            intent.getStringExtra(
                INTENT_KEY_STR_TRACE_LOG_JSON
            ), CrmCustomerTraceLogInfo::class.java
        )
        //沟通方式
        getPresenter()?.getFollowUpTypeList(this, mCustomerId)
        // The communication type selector is multi-level and gets its options only when tapped,
        // because mTraceTypeList arrives asynchronously.
        val builder = FormSelectValueView.Builder(this)
        builder
            .setContext(this)
            .setTag("7")
            .setType_2("text")
            .setTitle_2(getString(R.string.str_follow_type))
            .setRequire(true)
            .setOnlyShow(false)
            .setMultiLevel_2(true)
            .setCallBack_2(object : FormSelectValueView.IFormSelectValueCallBack {
                // Each type becomes a DictBean with fatherId as value and id as code. switchData
                // then maps value to id and code to code: fatherId 0, id 12 gives id 0, code "12".
                // The list reaches the view 100 ms later through mHandler, and setDictAll finds
                // the view by tag "7".
                override fun onItemClick(rootParentValue: Int) {
                    val voList: MutableList<DictBean> = ArrayList()
                    if (mTraceTypeList != null) {
                        for (entity in mTraceTypeList!!) {
                            val data = DictBean()
                            data.value = entity.fatherId.toString()
                            data.code = entity.id.toString()
                            data.dname = entity.dname
                            voList.add(data)
                        }
                    }
                    mHandler.postDelayed({ setDictAll(switchData(voList), "7") }, 100)
                }

                // The picked code becomes mFatherId, and actions for that type are requested. The
                // previous action list, id and text are cleared so the user must choose an action
                // again from the new list.
                override fun onLastValueClick(selectValue: DynamicDictBean) {
                    mFatherId = selectValue.code.toInt()
                    getPresenter()?.getFollowUpActionList(
                        this@EditSaleCommunicationActivity,
                        mCustomerId,
                        mFatherId
                    )
                    mTraceActionList = null
                    mChildId = 0
                    selectFollowUpActionView?.setContentStr("")
                }
            })
        selectCommunicationTypeView = builder.build()
        binding.llViewGroup.addView(selectCommunicationTypeView)
        // The action selector gets its options through initDataList in the action callbacks.
        // Tapping it before any actions are loaded only shows a toast.
        val builder7 = FormSelectValueView.Builder(this)
        builder7.setContext(this)
            .setTag("15")
            .setType_2("text")
            .setTitle_2(getString(R.string.str_follow_up_action))
            .setRequire(true)
            .setOnlyShow(false)
            .setMultiLevel_2(true)
            .setCallBack_2(object : FormSelectValueView.IFormSelectValueCallBack {
                override fun onItemClick(rootParentValue: Int) {
                    if (mTraceActionList.isNullOrEmpty()) {
                        ToastUtil.showToast(
                            this@EditSaleCommunicationActivity,
                            R.string.str_no_follow_up_action_type
                        )
                        return
                    }
                }

                // Choosing an action stores its id and makes the picture/file widget required only
                // when that action's followUpAttachments equals 1. No match gives null, which
                // leaves the widget optional.
                override fun onLastValueClick(selectValue: DynamicDictBean) {
                    mChildId = selectValue.code.toInt()
                    val isAttachment = mTraceActionList?.find {
                        it.id == mChildId
                    }?.followUpAttachments
                    otherContentView?.updateRequire(isAttachment == 1)
                }
            })
        //跟进动作
        selectFollowUpActionView = builder7.build()
        binding.llViewGroup.addView(selectFollowUpActionView)
        //沟通内容
        val builder14 = FormInputMultiView.Builder(this)
        builder14.setContext(this)
            .setTag_2("5")
            .setTitle_2(getString(R.string.str_follow_content))
            .setHint_2(getString(R.string.crm_pls_input_comm_info))
            .setDefaultValue_2(traceModel?.contactContent)
            .setLimitSize(2000)
            .setRequire(true)
            .setOnlyShow(false)
            .build()
            .let {
                binding.llViewGroup.addView(it)
            }
        //沟通时间
        FormSelectDateView.Builder(this)
            .setContext(this)
            .setTag_2("2")
            .setTitle_2(getString(R.string.alarm_create_data))
            .setDateType_2("DATA_TIME")
            .setRequire(true)
            .setDefaultValue_2(traceModel?.logTime)
            .setOnlyShow(false)
            .build()
        //跟进客户联系人
        val linkManInfoList = mutableListOf<DictBean>()
        if (!ListUtils.isEmpty(contactList)) {
            for (contact in contactList!!) {
                val dictBean = DictBean()
                dictBean.id = contact.id
                dictBean.value = contact.contactName
                linkManInfoList.add(dictBean)
            }
        }
        // The contact selector (tag "3") defaults to the stored traceCustomerName. Validation only
        // checks that its text is non-empty, and commitData sends that text as is.
        FormSelectValueView.Builder(this).apply {
            setContext(this@EditSaleCommunicationActivity)
                .setTag_2("3")
                .setType_2("checkbox")
                .setTitle_2(getString(R.string.crm_customer_contact))
                .setRequire(true)
                .setOnlyShow(false)
                .setInitArr_2(switchDataSingle(linkManInfoList))
                .setDefaultValue_2(traceModel?.traceCustomerName)
                .setMultiLevel_2(false)
                .setCallBack_2(object : FormSelectValueView.IFormSelectValueCallBack {
                    override fun onItemClick(rootParentValue: Int) {
                    }

                    override fun onLastValueClick(selectValue: DynamicDictBean) {
                    }

                })
            selectTracePersonView = build()
            binding.llViewGroup.addView(selectTracePersonView)
        }

        //沟通方式
        val someChildrenBean: List<DictBean> =
            DictUtils.getChildrenBean("comm_type")
        val orderDictBeans = mutableListOf<DictBean>()
        val iterator: Iterator<DictBean> = someChildrenBean.iterator()
        while (iterator.hasNext()) {
            val it = iterator.next() as DictBean
            run {
                val dictBean = DictBean()
                val value = it.value
                dictBean.id = value.toInt()
                dictBean.value = it.dname
                orderDictBeans.add(dictBean)
            }
        }
        // The mode selector (tag "8") keeps only a label. commitData recovers the id by matching
        // the displayed label against the option names.
        val tracePersonBuilder = FormSelectValueView.Builder(this)
        tracePersonBuilder.setContext(this)
            .setTag("8")
            .setType_2("checkbox")
            .setTitle_2(getString(R.string.crm_comm_mode))
            .setRequire(true)
            .setInitArr_2(switchDataSingle(orderDictBeans))
            .setDefaultValue_2(traceModel?.commTypeName)
            .setOnlyShow(false)
            .setMultiLevel_2(false)
            .setCallBack_2(object : FormSelectValueView.IFormSelectValueCallBack {
                override fun onItemClick(rootParentValue: Int) {
                }

                override fun onLastValueClick(selectValue: DynamicDictBean) {
                }

            })
        val selectCommunicationMethodView = tracePersonBuilder.build().also {
            binding.llViewGroup.addView(it)
        }
        //沟通时长(分钟)
        FormInputSingleView.Builder(this)
            .setContext(this)
            .setTag_2("9")
            .setTitle_2(getString(R.string.str_crm_used_time))
            .setHint_2(getString(R.string.str_crm_used_time_unit_minute))
            .setRequire(true)
            .setInputType_2("number")
            .setOnlyShow(false)
            .build().let {
                inputUsedTimeView = it
                binding.llViewGroup.addView(inputUsedTimeView)
            }
        //差旅时长(分钟)
        FormInputSingleView.Builder(this)
            .setContext(this)
            .setTag_2("10")
            .setTitle_2(getString(R.string.str_crm_travel_used_time))
            .setHint_2(getString(R.string.str_crm_used_time_unit_minute))
            .setInputType_2("number")
            .setRequire(true)
            .setOnlyShow(false)
            .build().let {
                inputTravelTimeView = it
                binding.llViewGroup.addView(inputTravelTimeView)
            }
        //沟通图片
        val builder62 = FormSelectPicVideoFileView.Builder(this)
        builder62.setContext(this)
            .setTag_2("4")
            .setTitle_2(getString(R.string.str_communication_pictures))
            .setLimit(9)
            .setFileType_2(builder62.fileType)
            .setRequire(true)
            .setNeedTakePhoto(builder62.needTakePhoto)
            .setNeedGallery(builder62.needGallery)
            .setNeedWaterMark(true)
            .setNeedAlbumPicWaterMark(true)
            .setDefaultValue(traceModel?.attachmentList)
            .setOnlyShow(false)
            .setCallBack_2(object : FormSelectPicVideoFileView.IFormSelectFileCallBack {
                override fun onFileClick() {
                    // Opens the system picker for any MIME type under request code 34.
                    // onActivityResult handles the result and passes the file to configFile.
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    //设置选择的类型
                    intent.type = "*/*"
                    startActivityForResult(intent, 34)
                }
            })

        otherContentView = builder62.build().also {
            binding.llViewGroup.addView(it)
        }

        //跟进地址
        val constructAddressView = FormTextView.Builder(this)
        constructAddressView.setContext(this)
            .setTag_2("6")
            .setTitle_2(getString(R.string.shop_setting_address))
            .setRequire(true)
        selectAddressView = constructAddressView.build()
        binding.llViewGroup.addView(selectAddressView)

        //是否需要下次沟通
        val isNextBoList = mutableListOf<DictBean>()
        val falseBean = DictBean().apply {
            id = 1
            value = getString(R.string.yes)
        }
        isNextBoList.add(falseBean)

        val trueBean = DictBean().apply {
            id = 0
            value = getString(R.string.no)
        }
        isNextBoList.add(trueBean)
        val nextCommunicationViewBuilder = FormSelectValueView.Builder(this)
        nextCommunicationViewBuilder.setContext(this)
            .setTag_2("11")
            .setTitle_2(getString(R.string.crm_need_next_communication))
            .setType_2("checkbox")
            .setRequire(true)
            .setOnlyShow(false)
            .setInitArr_2(switchDataSingle(isNextBoList))
            .setDefaultValue_2(getString(R.string.yes))
            .setCallBack_2(object : FormSelectValueView.IFormSelectValueCallBack {
                override fun onItemClick(rootParentValue: Int) {

                }

                // Choosing yes re-adds the date and content views only if they are absent, because
                // addView throws IllegalStateException for a view that already has a parent. They
                // return at the end, which is where they were first placed. Choosing no removes
                // them, so validation, which walks only current children, skips them.
                override fun onLastValueClick(selectValue: DynamicDictBean) {
                    selectValue.let {
                        if (it.id == 1) {
                            isFollowUp = 1
                            if (nextCommunicationDateView != null && nextCommunicationContentView != null) {
                                if (binding.llViewGroup.indexOfChild(nextCommunicationDateView) == -1) {
                                    binding.llViewGroup.addView(nextCommunicationDateView)
                                }
                                if (binding.llViewGroup.indexOfChild(nextCommunicationContentView) == -1) {
                                    binding.llViewGroup.addView(nextCommunicationContentView)
                                }
                            }
                        } else {
                            isFollowUp = 0
                            if (nextCommunicationDateView != null && nextCommunicationContentView != null) {
                                binding.llViewGroup.removeView(nextCommunicationDateView)
                                binding.llViewGroup.removeView(nextCommunicationContentView)
                            }
                        }
                    }
                }

            })
        //新增item展示
        nextCommunicationView = nextCommunicationViewBuilder.build()
        // The initial "yes" content matches the starting value isFollowUp = 1.
        val nextCommunicationList = ArrayList<DynamicDictBean>()
        nextCommunicationList.add(DynamicDictBean().apply {
            id = 1
            name = getString(R.string.yes)
        })
        nextCommunicationView?.setContentListStr(nextCommunicationList)
        binding.llViewGroup.addView(nextCommunicationView)

        //下次沟通时间
        FormSelectDateView.Builder(this)
            .setContext(this)
            .setTag_2("12")
            .setTitle_2(getString(R.string.crm_next_communication_time))
            .setDateType_2("DATA_TIME")
            .setRequire(true)
            .setOnlyShow(false)
            .build().let {
                nextCommunicationDateView = it
                binding.llViewGroup.addView(nextCommunicationDateView)
            }
        //下次沟通内容
        FormInputMultiView.Builder(this)
            .setContext(this)
            .setTag_2("13")
            .setTitle_2(getString(R.string.crm_next_communication_content))
            .setHint_2(getString(R.string.str_hint_contact_content))
            .setLimitSize(2000)
            .setRequire(true)
            .setOnlyShow(false)
            .build().let {
                nextCommunicationContentView = it
                binding.llViewGroup.addView(nextCommunicationContentView)
            }
        //初始化编辑数据
        if (mType == 0) {
            selectAddressView?.setContentStr(traceModel?.address)
            selectCommunicationMethodView.setContentStr(traceModel?.commTypeName)
            traceModel?.workTime?.let { inputUsedTimeView?.setContentStr(it) }
            traceModel?.distanceTime?.let { inputTravelTimeView?.setContentStr(it) }
            // A stored isFollowUp of true gives 1; false or null gives 0.
            isFollowUp = if (traceModel?.isFollowUp == true) 1 else 0
            nextCommunicationView?.setContentStr(
                if (isFollowUp == 1) getString(R.string.yes) else getString(R.string.no))
            if (isFollowUp == 0) {
                if (nextCommunicationDateView != null && nextCommunicationContentView != null) {
                    binding.llViewGroup.removeView(nextCommunicationDateView)
                    binding.llViewGroup.removeView(nextCommunicationContentView)
                }
            } else {
                if (nextCommunicationDateView != null && nextCommunicationContentView != null) {
                    if (binding.llViewGroup.indexOfChild(nextCommunicationDateView) == -1) {
                        binding.llViewGroup.addView(nextCommunicationDateView)
                    }
                    if (binding.llViewGroup.indexOfChild(nextCommunicationContentView) == -1) {
                        binding.llViewGroup.addView(nextCommunicationContentView)
                    }
                }
                traceModel?.nextContactTime?.let { nextCommunicationDateView?.setContentStr(it) }
                traceModel?.nextContactContent?.let { nextCommunicationContentView?.setContentStr(it) }
            }

        }
        // The add path asks LocationHelper for a location with code 1002. The address arrives
        // later through onEventMainThread.
        if (mType != 0) {
            val instance = LocationHelper.getInstance(this)
            instance?.requestLocation(this, 1002)
        }
    }

    /**
     * 数据类型转换
     */
    private fun switchData(sourceList: List<DictBean>): MutableList<DynamicDictAllInfo> {
        val targetList = mutableListOf<DynamicDictAllInfo>()
        for (data in sourceList) {
            run {
                val dictBean = DynamicDictAllInfo()
                val value = data.value
                dictBean.id = value.toInt()
                dictBean.code = data.code
                dictBean.name = data.dname
                if (!ListUtils.isEmpty(data.children)) {
                    dictBean.isParent = true
                    val children: List<DictBean> = data.children as List<DictBean>
                    dictBean.children = switchData(children)
                } else {
                    dictBean.isParent = false
                }
                targetList.add(dictBean)
            }
        }
        return targetList
    }

    /**
     * Flat conversion copying only id and value into id and name. Any children are ignored.
     */
    private fun switchDataSingle(sourceList: List<DictBean>): MutableList<DynamicDictBean> {
        val targetList = mutableListOf<DynamicDictBean>()
        for (dictBean in sourceList) {
            val target = DynamicDictBean()
            target.id = dictBean.id
            target.name = dictBean.value
            targetList.add(target)
        }
        return targetList
    }


    /**
     * 设置字典列表
     * dictList 字段列表
     * tag 字典tag字段 用于查找控件
     */
    private fun setDictAll(dictList: MutableList<DynamicDictAllInfo>, tag: String) {
        for (view in binding.llViewGroup.children) {
            if (view is FormSelectValueView) {
                if (view.tag == tag) {
                    view.setAllDataList(dictList)
                }
            }
        }
    }

    override fun getIntentData(bundle: Bundle) {
        // Parses the contact JSON the same way initViews does.
        contactList = JSON.parseArray(getIntent().getStringExtra(INTENT_KEY_STR_CONTACT_JSON), CrmLinkManInfo::class.java)
    }

    /**
     * Set back to false on every upload path that ends without reaching commitData.
     */
    var isUploading = false
    /**
     * 保存记录
     * **/
    private fun saveRecord() {
        if (!checkInputDataSuccess()) {
            return
        }
        val needUploadPicList = mutableListOf<OssFileModel>()
        otherContentView?.getGridView()!!.getPicModels(needUploadPicList, GRID_VIEW_TAG_COMM_PIC)

        val attachments = otherContentView?.getAttachmentDisplayViews()
        attachmentBoList.clear()
        netAttachmentList = attachments?.filter { !it.attachmentBo.url.isNullOrEmpty() && it.attachmentBo.url.startsWith("http") }
        attachments?.filter {
            it.attachmentBo.path != null
        }!!.let {
            if (it.isNotEmpty()) {
                //有要上传的文件
                it.forEach { d ->
                    run {
                        attachmentBoList.add(d.attachmentBo)
                    }
                }
                attachmentBoList.forEach { e ->
                    run {
                        val path = e.path
                        val mf = OssFileModel(4, path)
                        mf.extra = e.name
                        mf.extra2 = "normal_attach"
                        needUploadPicList.add(mf)
                    }
                }
            }
        }

        if (!ListUtils.isEmpty(needUploadPicList)) {
            //有需要上传的图片
            initUploadDataThread(needUploadPicList)
        } else {
            //无需要上传的数据
            commitData(null)
        }
    }

    /**
     * 文件选择回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                34 -> {
                    if (data != null) {
                        try {
                            val uri: Uri? = data.data
                            val _path: String? = if (uri != null) FileUtils.getPathFromUri(this, uri) else null
                            if (!StringUtils.isEmpty(_path)) {
                                configFile(_path!!)
                            } else {
                                ToastUtil.showToast(this, getString(R.string.handover_file_has_delete))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtil.showToast(this, getString(R.string.data_error))
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds an attachment only for an existing file that is not yet selected. It sets type "1", the
     * size in bytes and a MIME-derived attaType. A missing file is ignored without a message; a
     * duplicate path or an exception shows a toast.
     */
    private fun configFile(path: String) {
        try {
            val bo = HandoverBookAttachmentBo()
            val attrType = MimeUtils.getAttrType(path)
            val file = File(path)
            if (file.exists()) {
                if (!hasSelected(path)) {
                    bo.path = path
                    bo.attaType = attrType
                    bo.name = file.name
                    bo.type = "1"
                    bo.size = file.length()
                    otherContentView?.setAttachment(bo)
                } else {
                    CommonUtils.showToast(
                        this,
                        getString(R.string.handover_file_has_selected)
                    )
                }
            }
        } catch (e: Exception) {
            CommonUtils.showToast(
                this,
                getString(R.string.handover_file_exception)
            )
        }
    }

    /**
     * Compares the path with every current attachment display view and returns true at the first
     * match. A non-local return from inside forEach ends the whole method.
     */
    private fun hasSelected(path: String): Boolean {
        val attaches = otherContentView?.getAttachmentDisplayViews()
        attaches!!.forEach {
            run {
                if (it.attachmentBo.path == path) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 校验输入数据是否成功
     */
    private fun checkInputDataSuccess(): Boolean {
        val childCount = binding.llViewGroup.children
        for (view in childCount) {
            if (view is FormInputSingleView) {
                if (!view.onlyShow && view.require) {
                    if (checkInputIsEmpty(view.getEditText(), view.title)) return false
                }
            } else if (view is FormInputMultiView) {
                if (!view.onlyShow && view.require) {
                    if (checkInputIsEmpty(view.getEditText(), view.title)) return false
                }
            } else if (view is FormSelectDateView) {
                if (!view.onlyShow && view.require) {
                    if (view.getValue().isEmpty()) {
                        ToastUtil.showToast(
                            this,
                            getString(R.string.crm_pls_input, view.title)
                        )
                        return false
                    }
                }
            } else if (view is FormSelectValueView) {
                if (!view.onlyShow && view.require) {
                    // The type and action selectors are checked by mFatherId and mChildId, not by
                    // their text. An edit whose stored name matched no loaded entry keeps the id
                    // at 0 and fails here even though text is shown.
                    if (view.tag == "7") {
                        if (mFatherId == 0) {
                            ToastUtil.showToast(
                                this,
                                getString(R.string.crm_pls_select, view.title)
                            )
                            return false
                        }
                    } else if (view.tag == "15") {
                        if (mChildId == 0) {
                            ToastUtil.showToast(
                                this,
                                getString(R.string.crm_pls_select, view.title)
                            )
                            return false
                        }
                    } else if (view.tag == "3") {
                        if (view.getValue().isEmpty()) {
                            ToastUtil.showToast(
                                this,
                                getString(R.string.crm_pls_input, view.title)
                            )
                            return false

                        }
                    } else if (view.tag == "8") {
                        if (view.getValue().isEmpty()) {
                            ToastUtil.showToast(
                                this,
                                getString(R.string.crm_pls_select, view.title)
                            )
                            return false
                        }
                    } else {
                        if (view.getValueList().isEmpty()) {
                            ToastUtil.showToast(
                                this,
                                getString(R.string.crm_pls_select, view.title)
                            )
                            return false
                        }
                    }

                }
            } else if (view is FormSelectPicVideoView) {
                if (!view.onlyShow && view.require) {
                    if (view.gridView.images.isEmpty()) {
                        ToastUtil.showToast(
                            this,
                            getString(R.string.crm_pls_add, view.title)
                        )
                        return false
                    }
                }
            } else if (view is FormSelectPicVideoFileView) {
                // The picture/file widget passes when it has either grid images or picked
                // attachments.
                if (!view.onlyShow && view.require) {
                    if (view.getGridView().images.isEmpty()) {
                        if (view.getAttachmentDisplayViews().isEmpty()) {
                            ToastUtil.showToast(
                                this,
                                getString(R.string.crm_pls_add, view.title)
                            )
                            return false
                        }
                    }
                }
            }
        }
        return true
    }


    /**
     * 判断输入框是否为空
     */
    private fun checkInputIsEmpty(etView: EditText, tips: String): Boolean {
        val content = etView.text.toString().trim()
        return if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(
                this,
                getString(R.string.crm_pls_input, tips)
            )
            true
        } else {
            false
        }
    }

    override fun getModifyResult() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Besides returning RESULT_OK, it posts CommitSuccessEvent on EventBus so other subscribers
     * can react to the new record.
     */
    override fun onCommitSuccess() {
        setResult(RESULT_OK)
        EventBus.getDefault().post(CommitSuccessEvent())
        finish()
    }

    override fun onError(message: String?) {
        ToastUtil.showToast(this, message)
    }

    /**
     * Opens ClueDictSelectActivity for a result, passing the type in the "type" extra.
     */
    private fun getSelectView(clueType: Int, code: Int) {
        val bundle = Bundle()
        bundle.putInt("type", clueType)
        readyGoForResult(ClueDictSelectActivity::class.java, code, bundle)
    }

    /**
     * Runs on the main thread when the event is delivered. The address field changes only when
     * both the event and its defLocation are non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LocationChangeEvent?) {
        val address = event?.defLocation?.address
        KLog.d("ToolbarActivity", "onEventMainThread!定位返回~：$address")
        if (event != null) {
            if (event.defLocation != null)
                selectAddressView?.setContentStr(event.defLocation?.address)
        }
    }

    /**
     * Releases the LocationHelper instance that initViews may have asked for a location.
     */
    override fun onDestroy() {
        super.onDestroy()
        val instance = LocationHelper.getInstance(this)
        instance?.onDestroy()
    }

    /**
     * Builds one attachment list from three sources: uploaded files in picList, remote images in
     * netImageList and remote attachments in netAttachmentList. For the url ".../a/photo.jpg",
     * filename is "photo.jpg" and suffix is "jpg". A url without "." yields the whole url as
     * suffix.
     */
    fun commitData(picList: List<OssFileModel>?) {
        val orderAttachmentBeanList: MutableList<OrderAttachmentBean> = getOrderAttachList(picList)
        if (netImageList?.isNotEmpty() == true) {
            for (bo in netImageList!!) {
                val bean = OrderAttachmentBean()
                bean.filename = bo.url.split("/").last()
                bean.fileurl = bo.url
                bean.filetype = bo.type
                bean.suffix = bo.url.split(".").last()
                orderAttachmentBeanList.add(bean)
            }
        }
        if (netAttachmentList?.isNotEmpty() == true) {
            for (bo in netAttachmentList!!) {
                val bean = OrderAttachmentBean()
                bean.filename = bo.attachmentBo.name
                bean.fileurl = bo.attachmentBo.url
                // The attachment type string is parsed to Int; configFile sets it to "1".
                bean.filetype = bo.attachmentBo.type.toInt()
                bean.suffix = bo.attachmentBo.url.split(".").last()
                orderAttachmentBeanList.add(bean)
            }
        }
        var typeNameList = ""
        var traceCustomerName = ""
        var commTypeId = ""
        // Reads values by tag from the current children only. When the next-communication views
        // are removed, nextCommunicationTime and nextCommunicationContent keep their earlier
        // values, which start as "".
        val checkInputData = binding.llViewGroup.children
        for (view: View in checkInputData) {
            if (view is FormInputSingleView) {
                //沟通时长
                if (view.tag == "9") {
                    usedTime = view.value
                }
                //差旅时长
                if (view.tag == "10") {
                    travelTime = view.value
                }
            }
            if (view is FormInputMultiView) {
                //跟进内容
                if (view.tag == "5") {
                    typeNameList = view.getValue()
                }

                if (view.tag == "13") {
                    nextCommunicationContent = view.getValue()
                }
            }
            if (view is FormSelectDateView) {
                if (view.tag == "12") {
                    nextCommunicationTime = view.getValue()
                }
            }
            if (view is FormSelectValueView) {
                if (view.tag == "1") {
                } else if (view.tag == "3") {
                    //跟进单位联系人
                    traceCustomerName = view.getValue()
                } else if (view.tag == "8") {
                    // The id of the option whose name equals the shown label, as a string. When no
                    // option matches, the null id becomes the text "null".
                    commTypeId = view.getValueList().find { it.name == view.getValue() }?.id.toString()
                }
            }

        }
        // With a follow-up planned, the next time, converted to milliseconds by TimeUtil, must not
        // be earlier than now. Otherwise a toast is shown and no request is sent.
        if (isFollowUp == 1) {
            if (TimeUtil.dateToStampMs(nextCommunicationTime) < System.currentTimeMillis()) {
                ToastUtil.showToast(
                    this,
                    getString(R.string.str_input_next_communication_time_error)
                )
                return
            }
        }
        // Edit sends the stored record id, asserted non-null, through updateRecord. The add call
        // passes the father id before the customer id, the reverse of updateRecord, and also sends
        // the address.
        if (mType == 0) {
            //编辑跟进记录
            getPresenter()?.updateRecord(
                this,
                traceModel?.id!!,
                mCustomerId.toString(),
                mFatherId.toString(),
                "",
                typeNameList,
                traceCustomerName,
                mChildId.toString(),
                orderAttachmentBeanList,
                customerName,
                commTypeId,
                usedTime,
                travelTime,
                isFollowUp,
                nextCommunicationTime,
                nextCommunicationContent
            )
        } else {
            getPresenter()?.addRecord(
                this,
                mFatherId.toString(),
                mCustomerId.toString(),
                typeNameList,
                "",
                traceCustomerName,
                mChildId.toString(),
                orderAttachmentBeanList,
                selectAddressView?.getValue(),
                customerName,
                commTypeId,
                usedTime,
                travelTime,
                isFollowUp,
                nextCommunicationTime,
                nextCommunicationContent,
                )
        }
    }

    override fun updateRecordError(message: String?) {
        ToastUtil.showToast(this, message)
    }

    override fun updateRecordSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Splits the grid images. Those with a null path go to netImageList as remote. Those with a
     * path become upload models: type 99 uses url with model type 3, others use path with type 0.
     * extra is the last path segment, so "/sdcard/DCIM/a.jpg" gives "a.jpg", and extra2 is the
     * tag. The caller's list is filled and returned.
     */
    private fun WorkCircleGridView.getPicModels(
        models: MutableList<OssFileModel>,
        tag: String
    ): MutableList<OssFileModel> {
        val result = images
        //上传图片 只需要 path不为空的数据和path不为空的视频数据
        netImageList = result.filter { item ->
            item.path == null
        }
        result.filter { item ->
            item.path != null
        }.let {
            if (it.isNotEmpty()) {
                for (p in it) {
                    val path = if (p.type == 99) p.url else p.path
                    val mf: OssFileModel
                    mf = if (p.type == 99) {
                        val url = p.url
                        OssFileModel(3, url)
                    } else {
                        OssFileModel(0, path)
                    }
                    mf.extra = path.substring(path.lastIndexOf("/") + 1, path.length)
                    mf.extra2 = tag
                    models.add(mf)
                }
            }
        }
        return models
    }

    /**
     * 初始化上传数据线程
     * **/
    private fun initUploadDataThread(models: List<OssFileModel>) {
        Flowable.create<Boolean>(
            { emitter -> emitter.onNext(true) },
            BackpressureStrategy.DROP
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { canNext ->
                if (canNext) {
                    OssManager.with(this@EditSaleCommunicationActivity)
                        .setPicList(models)
                        .setVideoGif(false)
                        .subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                            override fun onEvent(o: OssManagerEvent?) {
                                RxBus.getDefault().clear()
                                val type = o?.type
                                if (type == 3) {
                                    //提交保存
                                    commitData(o!!.picList)
                                } else if (type == 4) {
                                    CommonUtils.showToast(
                                        this@EditSaleCommunicationActivity,
                                        getString(R.string.handover_submit_fail)
                                    )
                                    closeDialog()
                                    isUploading = false
                                } else {
                                    closeDialog()
                                    isUploading = false
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                closeDialog()
                                isUploading = false
                            }
                        })
                        .start()
                } else {
                    closeDialog()
                    isUploading = false
                    CommonUtils.showToast(
                        this@EditSaleCommunicationActivity,
                        getString(R.string.handover_submit_fail)
                    )
                }
            }
    }

    /**
     * Turns uploaded models into attachment beans: filename from extra, suffix after the last "."
     * in url, and type through getOrderAttachmentBeanType. A null or empty input gives an empty
     * mutable list that commitData appends to.
     */
    private fun getOrderAttachList(picList: List<OssFileModel>?): MutableList<OrderAttachmentBean> {
        val orderAttachmentBeanList = mutableListOf<OrderAttachmentBean>()
        if (!ListUtils.isEmpty(picList)) {
            for (m in picList!!) {
                val fitem = OrderAttachmentBean()
                fitem.filename = m.extra
                fitem.fileurl = m.url
                fitem.filetype = getOrderAttachmentBeanType(m.type)
                fitem.suffix = m.url.substring(
                    m.url.lastIndexOf(".") + 1, m.url.length
                )

                orderAttachmentBeanList.add(fitem)
            }

        }
        return orderAttachmentBeanList
    }

    companion object {
        /**
         * Passed as extra2 for grid pictures in saveRecord.
         */
        const val GRID_VIEW_TAG_COMM_PIC = "GRID_VIEW_TAG_COMM_PIC"

        /**
         * 销售类型
         * type 0编辑跟进记录 1新增跟进记录
         * id 客户id
         * json 联系人列表数据字符串
         * json 跟进记录模型字符串
         * **/
        const val INTENT_KEY_INT_TYPE = "type"
        const val INTENT_KEY_INT_ID = "id"
        const val INTENT_KEY_INT_CLUING_STATE = "INTENT_KEY_INT_CLUING_STATE"
        const val INTENT_KEY_STR_CUSTOMER_NAME = "INTENT_KEY_STR_CUSTOMER_NAME"
        const val INTENT_KEY_STR_CONTACT_JSON = "contact_json"
        const val INTENT_KEY_STR_TRACE_LOG_JSON = "trace_json"
    }

    /**
     * Stores the types. In edit mode it restores mFatherId from the type whose dname equals the
     * stored communicationType, then loads edit actions for it, or for -1 when no type matches.
     */
    override fun onFollowUpTypeList(list: MutableList<CrmCustomerTraceLogTypeInfo>?) {
        mTraceTypeList = list
        if (mType == 0) {
            val fatherId =
                list?.find { it.dname.toString() == traceModel?.communicationType }?.id
            mFatherId = fatherId ?: 0
            selectCommunicationTypeView?.setContentStr(traceModel?.communicationType)
            if (null == fatherId) {
                getPresenter()?.getFollowUpActionForEditList(this, mCustomerId, -1)
            } else {
                getPresenter()?.getFollowUpActionForEditList(this, mCustomerId, mFatherId)
            }
        }
    }

    /**
     * Keeps only actions with disabled == true and warns when none remain. The actions become
     * options for tag "15", coded the same way as the type options.
     */
    override fun onFollowUpActionList(list: MutableList<CrmCustomerTraceLogTypeInfo>?) {
        mTraceActionList = list?.filter {
            it.disabled == true
        }
        if (mTraceActionList.isNullOrEmpty()) {
            ToastUtil.showToast(
                this,
                R.string.str_no_follow_up_action_type
            )
        }
        val voList: MutableList<DictBean> = ArrayList()
        if (mTraceActionList != null) {
            for (entity in mTraceActionList!!) {
                val data = DictBean()
                data.value = entity.fatherId.toString()
                data.code = entity.id.toString()
                data.dname = entity.dname
                voList.add(data)
            }
        }
        selectFollowUpActionView?.initDataList(switchData(voList))
    }

    /**
     * Works like onFollowUpActionList, and also restores mChildId from the action whose dname
     * equals the stored followThrough, or 0 when none matches. The stored name is shown either
     * way.
     */
    override fun onFollowUpActionForEditList(list: MutableList<CrmCustomerTraceLogTypeInfo>?) {
        mTraceActionList = list?.filter {
            it.disabled == true
        }
        if (mTraceActionList.isNullOrEmpty()) {
            ToastUtil.showToast(
                this,
                R.string.str_no_follow_up_action_type
            )
        }
        mChildId =
            if (mTraceActionList != null) mTraceActionList!!.find { it.dname.toString() == traceModel?.followThrough }?.id
                ?: 0 else 0
        selectFollowUpActionView?.setContentStr(traceModel?.followThrough)
        val voList: MutableList<DictBean> = ArrayList()
        if (mTraceActionList != null) {
            for (entity in mTraceActionList!!) {
                val data = DictBean()
                data.value = entity.fatherId.toString()
                data.code = entity.id.toString()
                data.dname = entity.dname
                voList.add(data)
            }
        }
        selectFollowUpActionView?.initDataList(switchData(voList))
    }

    /** 将上传文件类型转换为附件文件类型 */
    private fun getOrderAttachmentBeanType(oldType: Int): Int {
        when (oldType) {
            0, 1, 2, 6 -> {
                return 1
            }
            3, 5 -> {
                return 5
            }
            4 -> {
                return 3
            }
            else -> {
                return 6
            }
        }
    }
}
