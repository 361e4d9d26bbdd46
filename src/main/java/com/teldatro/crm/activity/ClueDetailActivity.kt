/*
 * Shows one CRM clue. It reads the clue id from the launching intent, asks the presenter for the
 * detail, follow records, contacts, operation log, two form definitions, the Spy list and the
 * unread Spy count, and fills the screen as each IClueDetailView callback arrives. Five tabs share
 * one scroll view, and a copy of the tab strip appears at the top once the page scrolls past the
 * stage bar; currentTabIndex tells loadMoreData which page cursor to advance. getClueDetail must
 * run before anything reads mDetailModel, because it sets that field, works out uiType from the
 * responsible users and builds the More popup from the clue stage. Edits, new records and
 * conversion open other screens, and their results come back through onActivityResult or an
 * EventBus comment event.
 */
package com.teldatro.crm.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.common.Constants
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ClueLinkManAdapter
import com.teldatro.crm.adapter.ClueRecordAdapter
import com.teldatro.crm.adapter.CrmFollowRecordAdapter
import com.teldatro.crm.adapter.SpyAdapter
import com.teldatro.crm.databinding.ActivityClueDetailBinding
import com.teldatro.crm.event.CrmUpdateCommentEvent
import com.teldatro.crm.iview.IClueDetailView
import com.teldatro.crm.listener.ICrmLikeAndCommentListener
import com.teldatro.crm.presenter.ClueDetailPresenter
import com.teldatro.crm.widgets.CrmAddContactDialog
import com.teldatro.crm.widgets.CrmCallDialog
import com.teldatro.crm.widgets.CrmClueReturnDialog
import com.teldatro.crm.widgets.CrmClueStageInfoEditDialog
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libformwidget.widgets.DynamicFormOperationPopupWindow
import com.teldatro.model.crm.CrmBtnInfo
import com.teldatro.model.crm.CrmClueDetailInfo
import com.teldatro.model.crm.CrmClueFormInfo
import com.teldatro.model.crm.CrmClueRecordData
import com.teldatro.model.crm.CrmClueStageInfo
import com.teldatro.model.crm.CrmFollowRecordData
import com.teldatro.model.crm.CrmFollowRecordInfo
import com.teldatro.model.crm.CrmFollowRecordLikeInfo
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.model.crm.CrmSpyModel
import com.teldatro.model.crmworkorder.DynamicFormTypeInfo
import com.teldatro.model.ungroup.DepartmentUser
import com.teldatro.model.ungroup.DictTreeListBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.DictUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.dialog.SweetAlertDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as both the MVP view and the screen host. The presenter is called with this activity as the
 * callback target, and every result lands in one of the overridden IClueDetailView methods below.
 */
class ClueDetailActivity : BaseMvpActivity<IClueDetailView, ClueDetailPresenter>(), IClueDetailView {

    /**
     * The stage type values select the branch in setClueStagePoint, the request codes are matched
     * in onActivityResult, and the UI types are the three values uiType can take. The
     * OPERATION_TYPE values equal the CrmBtnInfo.type set on the three More-menu buttons, so
     * viewClick can dispatch on them. Each APPCODE string is sent to getFormInfoByGroupId and
     * matched again in getFormInfo.
     */
    companion object {
        const val CLUE_STAGE_TYPE_COMPLETE = 0
        const val CLUE_STAGE_TYPE_CURRENT = 1
        const val CLUE_STAGE_TYPE_UNDO = 2
        const val CLUE_CONTACT_TYPE_CODE = 600

        const val REQUEST_CODE_CLUE_UPDATE = 400

        const val UI_TYPE_EDIT = 0
        const val UI_TYPE_CAN_CLAIM = 1
        const val UI_TYPE_NOT_EDIT = 2

        //商机确认
        const val OPERATION_TYPE_BUSINESS_CONFIRM = 1
        //暂缓确定
        const val OPERATION_TYPE_DELAY = 2
        //转换客户
        const val OPERATION_TYPE_TRANSFORM_CUSTOMER = 3

        /**
         * 商机确认
         */
        const val APPCODE_BUSINESS_CONFIRM = "businessOpportunity"

        /**
         * 延期确定
         */
        const val APPCODE_DELAY = "deferredConfirmation"

        /**
         * 添加跟进成功
         */
        const val REQUEST_CODE_ADD = 200
    }

    @JvmField
    var mCluingId = 0
    /**
     * Zero means the screen was not opened from a message; any other value is sent once to
     * readBatch in initViews.
     */
    private var messageId = 0
    /**
     * Assigned only in getClueDetail. Handlers that read it (modify, edit stage, convert) throw
     * UninitializedPropertyAccessException if they run before the detail has loaded.
     */
    lateinit var mDetailModel: CrmClueDetailInfo
    private lateinit var binding: ActivityClueDetailBinding
    /**
     * Three independent page cursors, one each for follow records, operation records and the Spy
     * list. refreshAllData resets all of them to 1 and loadMoreData advances only the one for the
     * current tab.
     */
    private var pageNub = 1
    private var recordPageNub = 1
    private var spyPageNub = 1
    private var pageSize = 10
    private var recordPageSize = 10
    private var spyPageSize= 10
    private lateinit var mFollowRecordAdapter: CrmFollowRecordAdapter
    private lateinit var mClueRecordAdapter: ClueRecordAdapter // 线索操作记录
    /**
     * Server totals for the follow and operation record lists. loadMoreData compares them with the
     * adapter size to stop paging.
     */
    private var totalSize = 0
    private var recordTotalSize = 0

    /**
     * 线索uiType
     * 0-可编辑,1-无责任人可领取,2-不可编辑
     */
    private var uiType = UI_TYPE_EDIT

    private var isStar = false // 关注

    /**
     * Stays null until onGetLinkManList runs. It is serialized to JSON for the communication
     * editor and copied into mDetailModel before the edit and convert screens open.
     */
    private var contactList: MutableList<CrmLinkManInfo>? = null
    /**
     * Both flags are set only inside getClueDetail and feed the uiType decision there.
     */
    private var hasResponse = false // 是否有主责人
    private var isResponse = false // 是否能操作

    /**
     * Taken from the newest follow record on a refresh, but only when the current user wrote it
     * within 90 days. An empty result resets it to 0. It is passed to
     * EditClueCommunicationActivity as "cluing_state".
     */
    private var currentCluingState = 0 // 三个月内本人最新跟进记录的状态
    /**
     * Holds a tab index from 0 to 4, set by setTabLineAndContent. It picks the list that
     * loadMoreData pages.
     */
    private var currentTabIndex = 0 // 当前选中tab位置
    /**
     * Null until getClueDetail builds it. The More button's ?.apply does nothing before then.
     */
    private var allOperationPopupWindow: DynamicFormOperationPopupWindow? = null // 更多操作
    /**
     * Filled by getFormInfo. While either is null, tapping its More-menu entry only closes the
     * popup.
     */
    private var businessConfirmFormInfo:CrmClueFormInfo? = null //商机确认表单信息
    private var delayFormInfo:CrmClueFormInfo? = null //延期确定表单信息

    private lateinit var mSpyAdapter: SpyAdapter

    /**
     * Created anew on every add or edit tap. onAddContactSuccess and the contact-type result in
     * onActivityResult act on whichever dialog was created last.
     */
    private lateinit var addContactDialog: CrmAddContactDialog // 添加联系人

    private var returnDialog: CrmClueReturnDialog? = null // 返回公海


    /**
     * Inflates the view binding. Every other method here reads binding, so this must run before
     * them.
     */
    override fun provideViewBindingView(): View {
        binding = ActivityClueDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): ClueDetailPresenter {
        return ClueDetailPresenter()
    }

    /**
     * The in-content tab strip and its sticky copy call setTabLineAndContent with the same
     * indices, so both strips always stay in step.
     */
    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 修改
        binding.tvClueModify.setOnClickListener {
            // contactList is copied into the model before it is serialized, so the edit screen
            // receives the contacts currently shown. Any return with REQUEST_CODE_CLUE_UPDATE
            // triggers an auto refresh.
            val bundle = Bundle()
            bundle.putBoolean(Constants.INTENT_KEY_BOOLEAN_CRM_CLUE_UPDATE, true)
            mDetailModel.linkManList = contactList
            bundle.putSerializable("CLUE_DETAIL", mDetailModel)
            readyGoForResult(ClueEditActivity::class.java, REQUEST_CODE_CLUE_UPDATE, bundle)
        }

        // 沟通记录
        binding.llCommunicateRecord.setOnClickListener {
            setTabLineAndContent(0)
        }

        // 详细信息
        binding.llDetailInfo.setOnClickListener {
            setTabLineAndContent(1)
        }

        // 联系人
        binding.llContract.setOnClickListener {
            setTabLineAndContent(2)
        }

        // 商侦
        binding.llSpy.setOnClickListener {
            setTabLineAndContent(3)
        }

        // 操作记录
        binding.llOperationRecord.setOnClickListener {
            setTabLineAndContent(4)
        }

        // 沟通记录top
        binding.llCommunicateRecordTop.setOnClickListener {
            setTabLineAndContent(0)
        }

        // 详细信息top
        binding.llDetailInfoTop.setOnClickListener {
            setTabLineAndContent(1)
        }

        // 联系人top
        binding.llContractTop.setOnClickListener {
            setTabLineAndContent(2)
        }

        // 商侦top
        binding.llSpyTop.setOnClickListener {
            setTabLineAndContent(3)
        }

        // 操作记录top
        binding.llOperationRecordTop.setOnClickListener {
            setTabLineAndContent(4)
        }

        // 编辑阶段
        binding.tvEditStage.setOnClickListener {
            // cluingStageList!! throws if the detail carried no stage list; the dialog also needs
            // mDetailModel to be loaded.
            val dialog =
                CrmClueStageInfoEditDialog(this, mDetailModel.cluingStageList!!, mDetailModel.cluingStage)
            dialog.setOnItemClick(ClueStageEditCallback(this))
            dialog.show(supportFragmentManager, "dialog")
        }

        // 添加联系人
        binding.ivAddContract.setOnClickListener {
            addContactDialog = CrmAddContactDialog(this, ClueLinkManAddCallback(this))
            addContactDialog.show()
        }

        // 添加沟通记录
        binding.tvAddSaleRecord.setOnClickListener {
            // A new record is sent with type 1 and no RECORD_INFO, while onEditRecord sends type 0
            // together with the record JSON. Both come back under REQUEST_CODE_ADD.
            val intent = Intent(mContext, EditClueCommunicationActivity::class.java)
            intent.putExtra("id", mCluingId)
            intent.putExtra("type", 1)
            intent.putExtra("contact_json", JsonUtil.objectToJson(contactList))
            intent.putExtra("cluing_state", currentCluingState)
            startActivityForResult(intent, REQUEST_CODE_ADD)
        }

        // 拨打电话
        binding.llPhone.setOnClickListener {
            // With a null or empty contact list, the call dialog is not shown at all.
            if (ListUtils.isEmpty(contactList)) {
                return@setOnClickListener
            }
            CrmCallDialog(
                this@ClueDetailActivity,
                contactList!!,
                null,
                getString(R.string.crm_clue_contact_phone)
            ).show(supportFragmentManager, "callDialog")
        }

        // 关注
        binding.llStar.setOnClickListener {
            // Taps that CommonUtils.isFastRepeatClick(2000) reports as repeats are dropped. isStar
            // changes only in onStarSuccess, so a second tap before the server answers sends the
            // same request again.
            if(CommonUtils.isFastRepeatClick(2000)){
                return@setOnClickListener
            }
            if (isStar) {
                getPresenter()?.deleteStar(this, mCluingId)
            } else {
                getPresenter()?.addStar(this, mCluingId)
            }
        }

        // 返回公海
        binding.llReturn.setOnClickListener {
            returnDialog = CrmClueReturnDialog(this)
            returnDialog?.setOnItemClick(ClueReturnCallback(this))
            returnDialog?.show(supportFragmentManager, "returnDialog")
        }

        // 分配线索
        binding.llAllot.setOnClickListener {
            // Opens single-contact selection. The chosen user reaches ClueDistributeCallback, and
            // a successful distribution ends in onDistributeSuccess, which closes this screen.
            ContactManager.openContact(
                this@ClueDetailActivity,
                "CONTACT_SINGLE",
                false,
                false,
                false,
                null,
                ClueDistributeCallback(this))
        }

        // 更多操作
        binding.llMore.setOnClickListener {
            // Tapping toggles the popup. It measures with (0, 0), which is the UNSPECIFIED spec,
            // so the size is known before the first show.
            allOperationPopupWindow?.apply {
                if (isShowing) {
                    dismiss()
                } else {
                    contentView.measure(0, 0)
                    // showAsDropDown anchors at the anchor's bottom-left. The x offset centers the
                    // popup on the button and the negative y offset lifts it above the button. For
                    // example, a 300 px button with a 200 px popup gives x = 150 − 100 = 50, and a
                    // 240 px popup over a 120 px button gives y = −360.
                    showAsDropDown(
                        binding.llMore,
                        binding.llMore.width / 2 - contentView.measuredWidth / 2,
                        -(contentView.measuredHeight + binding.llMore.height)
                    )
                }
            }
        }

        // 滑动
        binding.scrollMain.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val tabDTop =
                binding.llDetailTop.measuredHeight + DeviceUtils.dp2px(this@ClueDetailActivity, 10)
            // The sticky tab strip appears once the scroll passes the header, its 10dp gap, the
            // stage bar and a second 10dp gap. For example, a 400 px header and a 200 px stage bar
            // at 30 px per 10dp show the strip when scrollY exceeds 660.
            val tabTop =
                tabDTop + binding.llClueStage.measuredHeight + DeviceUtils.dp2px(this@ClueDetailActivity, 10)
            if (scrollY > tabTop) {
                binding.llTabTop.visibility = View.VISIBLE
            } else {
                binding.llTabTop.visibility = View.GONE
            }
        }
    }

    /**
     * 刷新tab下划线和底下Layout
     */
    private fun setTabLineAndContent(position: Int) {
        // The three lists below are parallel and indexed by tab position, so their order must
        // match the tab indices used in addEvents. A position outside 0..4 clears both underlines
        // and hides every panel.
        this.currentTabIndex = position

        // 设置下划线
        val topLines: List<View> = arrayListOf(
            binding.view1,
            binding.view2,
            binding.view3,
            binding.view4,
            binding.view5
        )
        val tabLines: List<View> = arrayListOf(
            binding.view1Top,
            binding.view2Top,
            binding.view3Top,
            binding.view4Top,
            binding.view5Top
        )
        // 设置底下Layout
        val layouts: List<ViewGroup> = arrayListOf(
            binding.rlSaleRecordList,
            binding.slClueOtherDetail,
            binding.rlContract,
            binding.rlSpy,
            binding.rcyOperationRecordList
        )

        // The sticky strip's underlines get the same highlight as the in-content strip.
        topLines.forEachIndexed { index, view ->
            if (index == position) {
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ff9900))
            } else {
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
            }
        }

        tabLines.forEachIndexed { index, view ->
            if (index == position) {
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ff9900))
            } else {
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
            }
        }

        // Only the selected panel is visible. GONE removes the other panels from layout, which
        // changes the scroll height.
        layouts.forEachIndexed { index, view ->
            if (index == position) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    override fun initViews() {
        // A missing extra gives -1, and that value is sent to the presenter unchanged.
        mCluingId = intent.getIntExtra("cluingId", -1)
        messageId = intent.getIntExtra("messageId", 0)

        if (messageId != 0) {
            getPresenter()?.readBatch(messageId.toString())
        }

        // The listener turns record-item actions into presenter calls or screen launches. The
        // position passed along is the adapter index, and onLikeSuccess and the comment event
        // later use it to update that same item.
        mFollowRecordAdapter = CrmFollowRecordAdapter(this, object : ICrmLikeAndCommentListener {
            override fun onItemLike(moduleOrLikeId: Int, position: Int, isCancel: Boolean) {
                if (isCancel) {
                    getPresenter()?.deleteLike(this@ClueDetailActivity, moduleOrLikeId, position)
                } else {
                    getPresenter()?.addLike(this@ClueDetailActivity, moduleOrLikeId, position)
                }
            }

            override fun onAddComment(
                itemData: CrmFollowRecordInfo, toUsercode: String, toUserName: String,
                position: Int,
            ) {
                val intent = Intent(this@ClueDetailActivity, CrmCommentActivity::class.java)
                intent.putExtra("INTENT_KEY_RECORD_INFO", itemData)
                intent.putExtra("INTENT_DATA_KEY_TO_USERCODE", toUsercode)
                intent.putExtra("INTENT_DATA_KEY_TO_USERNAME", toUserName)
                intent.putExtra("INTENT_DATA_KEY_RECORD_POSITION", position)
                // Started without a result. The new or deleted comment comes back as a
                // CrmUpdateCommentEvent handled in onEventMainThread.
                startActivity(intent)
            }

            override fun onDeleteComment(
                itemData: CrmFollowRecordInfo, commentId: Int,
                position: Int,
            ) {
                getPresenter()?.deleteComment(this@ClueDetailActivity, commentId, position)
            }

            override fun onEditRecord(itemData: CrmFollowRecordInfo) {
                val intent = Intent(mContext, EditClueCommunicationActivity::class.java)
                intent.putExtra("id", mCluingId)
                intent.putExtra("type", 0)
                intent.putExtra("contact_json", JsonUtil.objectToJson(contactList))
                intent.putExtra("cluing_state", currentCluingState)
                intent.putExtra("RECORD_INFO", JsonUtil.objectToJson(itemData))
                startActivityForResult(intent, REQUEST_CODE_ADD)
            }

            override fun onDeleteRecord(itemData: CrmFollowRecordInfo, position: Int) {
                // Deletes by basicLogId. onDeleteClueRecordSuccess then reloads the first page
                // instead of removing the row locally.
                getPresenter()?.deleteClueRecord(this@ClueDetailActivity, itemData.basicLogId)
            }
        }, false)

        mClueRecordAdapter = ClueRecordAdapter(this)

        // Stage labels are filled from the dictionary before any data arrives. setClueStagePoint
        // later overwrites a label only for a current stage of 5 or 6.
        setCluingStageName()

        refreshAllData()

        // 商侦
        binding.recyclerview.isNestedScrollingEnabled = false
        val layoutManager = LinearLayoutManager(this)
        // A tap opens a web view for the item, passing its cluingId and id.
        mSpyAdapter = SpyAdapter { item ->
            WebViewIntentUtils.startWebView(this, 215, item.cluingId, item.id, "")
        }
        binding.rvSpyList.layoutManager = layoutManager
        binding.rvSpyList.adapter = mSpyAdapter
    }

    /**
     * 设置线索阶段名称
     */
    private fun setCluingStageName() {
        // Dictionary entries with values "1" to "5" map to the five stage labels. Any other value,
        // such as "6", is ignored here.
        val clueStageList = DictUtils.getChildrenBean("cluing_stage")

        if (!ListUtils.isEmpty(clueStageList)) {
            for (childInfo in clueStageList) {
                when (childInfo.value) {
                    "1" -> {
                        binding.tvStage1Str.text = childInfo.dname
                    }
                    "2" -> {
                        binding.tvStage2Str.text = childInfo.dname
                    }
                    "3" -> {
                        binding.tvStage3Str.text = childInfo.dname
                    }
                    "4" -> {
                        binding.tvStage4Str.text = childInfo.dname
                    }
                    "5" -> {
                        binding.tvStage5Str.text = childInfo.dname
                    }
                }
            }
        }
    }

    /**
     * 通过线索阶段值获取线索名称
     */
    private fun getCluingStageNameByValue(value: String): String {
        // Linear search of the same dictionary. Returns "" when the list is empty or no value
        // matches.
        val clueStageList = DictUtils.getChildrenBean("cluing_stage")

        if (!ListUtils.isEmpty(clueStageList)) {
            for (childInfo in clueStageList) {
                if (value == childInfo.value) {
                    return childInfo.dname
                }
            }
        }


        return ""
    }

    /**
     * 刷新页面
     */
    private fun refreshAllData() {
        // Resets all three page cursors to 1 before the requests go out, so later load-more calls
        // continue from page 2. Each request reports back through its own view callback.
        pageNub = 1
        recordPageNub = 1
        spyPageNub = 1
        getPresenter()?.getFollowRecordList(this, pageNub, pageSize, true, mCluingId)
        getPresenter()?.getClueDetail(this,this, mCluingId)
        getPresenter()?.getLinkManList(this,this, mCluingId)
        getPresenter()?.getClueRecord(this, recordPageNub, recordPageSize, true, mCluingId)
        getPresenter()?.getFormInfoByGroupId(this, APPCODE_BUSINESS_CONFIRM)
        getPresenter()?.getFormInfoByGroupId(this, APPCODE_DELAY)
        getPresenter()?.getUnReadSpyCount(this, mCluingId)
        getPresenter()?.getSpyList(this,this, spyPageNub, spyPageSize, 2, mCluingId)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The existing branches depend on requestCode; a REQUEST_CODE_ADD return without RESULT_OK
        // does nothing.
        super.onActivityResult(requestCode, resultCode, data)

        // After a follow record is added or edited, the view switches to tab 0 and reloads from
        // the first page. A return from the edit screen triggers a full refresh whatever the result
        // code.
        if (requestCode == REQUEST_CODE_ADD && resultCode == RESULT_OK) {
            setTabLineAndContent(0)
            pageNub = 1
            getPresenter()?.getFollowRecordList(this, pageNub, pageSize, true, mCluingId)
        } else if (requestCode == REQUEST_CODE_CLUE_UPDATE) {
            // 更改数据
            mSmartRefreshLayout.autoRefresh()
        } else if (requestCode == CLUE_CONTACT_TYPE_CODE && resultCode == RESULT_OK) {
            // The picked "name" becomes the type on the contact dialog, which must already have
            // been created by an add or edit tap.
            data?.getStringExtra("name")?.run {
                addContactDialog.setContactType(this)
            }
        }
    }

    /**
     * The detail is required: clueDetailModel!! throws on null. This call swaps the loading layout
     * for content, fills the header and the detail tab, and sets star state, uiType and the More
     * popup.
     */
    override fun getClueDetail(clueDetailModel: CrmClueDetailInfo?) {
        binding.llLoadingLayout.visibility = View.GONE
        mSmartRefreshLayout.visibility = View.VISIBLE

        mDetailModel = clueDetailModel!!
        if (clueDetailModel.name.isEmpty()) {
            binding.tvClueSummary.visibility = View.INVISIBLE
        } else {
            binding.tvClueSummary.visibility = View.VISIBLE
            binding.tvClueSummary.text = clueDetailModel.name
        }

        binding.tvBrandTop.text = clueDetailModel.brand
        binding.tvShopCount.text = clueDetailModel.shopCount.toString()
        binding.tvProvinces.text = clueDetailModel.province + "/" + clueDetailModel.city
        if (!StringUtils.isEmpty(mDetailModel.industry)) {
            binding.tvIndustryTop.text =
                DictUtils.getDname("customer_industry", mDetailModel.industry)
        }

//        刷新负责人，能否跟进
        if (!ListUtils.isEmpty(clueDetailModel.userInfoDTOs)) {
            // A responsible user makes hasResponse true. isResponse becomes true if any
            // responsible user's usercode equals the cached user's userName; getCachedUser()!!
            // throws when no user is cached. Only the first user's name is shown.
            hasResponse = true
            for (userInfo in clueDetailModel.userInfoDTOs!!) {
                if (userInfo.usercode == LoginUtils.getCachedUser()!!.userName) {
                    isResponse = true
                }
            }
            binding.tvResponsibilityPerson.text =
                clueDetailModel.userInfoDTOs?.get(0)?.username ?: "-"
        }
        // Runs after mDetailModel is assigned, because setClueStage reads it.
        setClueStage()

        binding.tvCustomerNeed.text = mDetailModel.name
        // Level, mold and industry codes are turned into display names through DictUtils with
        // their dictionary keys.
        binding.tvClueLevel.text = DictUtils.getDname("cluing_level", mDetailModel.cluingLevel)

        binding.tvClueType.text = DictUtils.getDname("cluing_mold", mDetailModel.cluingMold)

        // With two or more source codes, the first two are looked up as parent and child.
        // Otherwise the first code is used alone when there is one. Each entry must be a
        // String or the cast fails.
        if (mDetailModel.cluingSources.size > 1) {
            binding.tvClueSource.text = DictUtils.getChildDname(
                "cluing_source",
                mDetailModel.cluingSources[0] as String,
                mDetailModel.cluingSources[1] as String
            )
        } else if (mDetailModel.cluingSources.isNotEmpty()) {
            binding.tvClueSource.text =
                DictUtils.getDname("cluing_source", mDetailModel.cluingSources[0] as String)
        }
        var marketNameStr = ""
        // Names are joined with "/" and the trailing slash is cut. For example, A and B give
        // "A/B/", which becomes "A/B". An empty list shows the placeholder from
        // setTextViewContent.
        if (!ListUtils.isEmpty(mDetailModel.marketModelList)) {
            for (item in mDetailModel.marketModelList!!) {
                marketNameStr += (item.marketActivityName) + "/"
            }
            marketNameStr = marketNameStr.subSequence(0, marketNameStr.length - 1).toString()
            setTextViewContent(binding.tvMarketActivityName, marketNameStr)
        } else {
            setTextViewContent(binding.tvMarketActivityName, "")
        }
        binding.tvGetPerson.text = mDetailModel.getByName

        binding.tvGetCustomerTime.text = mDetailModel.guestTime

        binding.tvCreator.text = mDetailModel.createByname

        binding.tvCustomerName.text = mDetailModel.companyName

        binding.tvTaxpayerNumber.text = mDetailModel.creditCode

        binding.tvTotalShopCount.text = mDetailModel.shopCount.toString()

        binding.tvBrand.text = mDetailModel.brand

        binding.tvDict.text = clueDetailModel.province + "/" + clueDetailModel.city
        binding.tvIndustry.text =
            DictUtils.getDname("customer_industry", mDetailModel.industry)

        setTextViewContent(binding.tvNote, mDetailModel.remark)

        // The server value seeds isStar; after that only onStarSuccess changes it.
        isStar = mDetailModel.hasStar

        if (isStar) {
            binding.ivStar.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.crm_icon_star))
            binding.tvStar.text = getString(R.string.crm_has_attention)
        } else {
            binding.ivStar.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.crm_icon_unstar))
            binding.tvStar.text = getString(R.string.crm_attention)
        }

        // isChanged == 1 wins over everything else. Otherwise, a clue with responsible users is
        // editable only when the current user is one of them, and a clue with none can be claimed.
        // For example, users [a, b] viewed by c give UI_TYPE_NOT_EDIT.
        uiType = if(clueDetailModel.isChanged == 1){ // 状态为1，被返回过，则为不可编辑
            UI_TYPE_NOT_EDIT
        }else{
            if (hasResponse) {
                if (isResponse) {
                    // 正常
                    UI_TYPE_EDIT
                } else {
                    // 不可编辑
                    UI_TYPE_NOT_EDIT
                }
            } else {
                // 无主责人
                UI_TYPE_CAN_CLAIM
            }
        }


// 不可编辑时，隐藏修改、编辑阶段、底部操作栏和添加联系人
        if (uiType == UI_TYPE_NOT_EDIT) {
            // Only UI_TYPE_NOT_EDIT hides these controls; UI_TYPE_CAN_CLAIM keeps them visible.
            binding.tvClueModify.visibility = View.GONE
            binding.tvEditStage.visibility = View.GONE
            binding.llBottomOperate.visibility = View.GONE
            binding.ivAddContract.visibility = View.GONE
        }

        // toInt throws NumberFormatException if the stage is not numeric.
        val clueStage = mDetailModel.cluingStage.toInt()
// 底下更多操作的操作状态
        val items = ArrayList<CrmBtnInfo>()
        // Button rules: button 1 is active for stages below 5, button 2 only at stage 3, and
        // button 3 at stages 3 and 4. For example, at stage 4 buttons 1 and 3 are dark and button
        // 2 is grey with canClick false.
        val btn1 = CrmBtnInfo()
        btn1.type=1
        btn1.sort = 1
        //1-4阶段
        if (clueStage < 5) {
            btn1.colorRes =
                ContextCompat.getColor(mContext, R.color.text_333333)
        } else {
            btn1.colorRes =
                ContextCompat.getColor(mContext, R.color.color_B2B2B2)
            btn1.canClick = false
        }
        btn1.name = getString(R.string.crm_apply_business_confirm)
        items.add(btn1)

        val btn2 = CrmBtnInfo()
        btn2.type = 2
        btn2.sort = 2
        //3阶段
        if (clueStage == 3) {
            btn2.colorRes =
                ContextCompat.getColor(mContext, R.color.text_333333)
        } else {
            btn2.colorRes =
                ContextCompat.getColor(mContext, R.color.color_B2B2B2)
            btn2.canClick = false
        }
        btn2.name = getString(R.string.crm_apply_delay)
        items.add(btn2)

        val btn3 = CrmBtnInfo()
        btn3.type = 3
        btn3.sort = 3
        //3-4阶段
        if (clueStage in 3..4) {
            btn3.colorRes =
                ContextCompat.getColor(mContext, R.color.text_333333)
        } else {
            btn3.colorRes =
                ContextCompat.getColor(mContext, R.color.color_B2B2B2)
            btn3.canClick = false
        }
        btn3.name = getString(R.string.crm_transform_customer)
        items.add(btn3)

        // A new popup replaces the previous one on every detail load, so the button states follow
        // the latest stage.
        allOperationPopupWindow = DynamicFormOperationPopupWindow.Builder(this)
            .setAnimationStyle(R.style.AnimUp)
            .setBtnList(items)
            .setTvOnclickListener(object : DynamicFormOperationPopupWindow.TvClickInterface {
                // type is the CrmBtnInfo.type of the tapped entry. A form action runs only if its
                // form definition has arrived, and the popup is dismissed after every branch.
                override fun viewClick(type: Int) {
                    when (type) {
                        OPERATION_TYPE_BUSINESS_CONFIRM -> {
                            businessConfirmFormInfo?.run {
                                openFormDetailsActivity(this,clueDetailModel, getString(R.string.crm_apply_business_confirm))
                            }
                        }
                        OPERATION_TYPE_DELAY -> {
                            delayFormInfo?.run {
                                openFormDetailsActivity(this,clueDetailModel, getString(R.string.crm_apply_delay))
                            }
                        }
                        OPERATION_TYPE_TRANSFORM_CUSTOMER -> {
                            // 转换客户
                            val dialog = SweetAlertDialog(this@ClueDetailActivity, 0)
                                .setTitleText(getString(R.string.prompt))
                                .setContentText(getString(R.string.crm_clue_transform_customer_tips))
                                .setConfirmText(getString(R.string.dialog_ok))
                                .showCancelButton(false).setConfirmClickListener {
                                    // The SweetAlertDialog has no cancel button, so the only way
                                    // forward here is the confirm that starts conversion.
                                    val intent = Intent(
                                        this@ClueDetailActivity as Context,
                                        ClueTransFormCustomerActivity::class.java
                                    )
                                    // The current contacts are attached as linkMans so the
                                    // conversion screen receives them inside the serialized model.
                                    mDetailModel.linkMans = contactList
                                    intent.putExtra("CLUE_DETAIL", mDetailModel)
                                    startActivity(intent)
                                    it.dismiss()
                                }
                            dialog.show()
                        }
                    }
                    allOperationPopupWindow?.dismiss()
                }
            }).setOutsideTouchable(true).create()

    }

    /**
     * Both form requests share this callback. The appCode tells them apart, and any other code is
     * ignored.
     */
    override fun getFormInfo(formInfo: CrmClueFormInfo?,appCode: String) {
        if (appCode == APPCODE_BUSINESS_CONFIRM) {
            businessConfirmFormInfo = formInfo
        } else if (appCode == APPCODE_DELAY) {
            delayFormInfo = formInfo
        }
    }

    /**
     * Null or empty content shows the R.string.str_reduce placeholder, so the field never appears
     * blank.
     */
    private fun setTextViewContent(view: TextView, content: String?) {
        if (!StringUtils.isEmpty(content)) {
            view.text = content
        } else {
            view.text = getString(R.string.str_reduce)
        }
    }

    /**
     * Colours the five stage points against the current stage. Indices are stage minus 1, and
     * index 5 (stage 6) shares the fifth slot, so entries "5" and "6" both draw on slot 4 and the
     * later entry in the list decides its look. For example, at current stage "3", entries 1–2 are
     * complete, 3 is current, and 4–5 are undone.
     */
    private fun setClueStage() {
        val stagePointList: List<TextView> = arrayListOf(
            binding.tvStage1Point,
            binding.tvStage2Point,
            binding.tvStage3Point,
            binding.tvStage4Point,
            binding.tvStage5Point
        )
        val stageTitleList: List<TextView> = arrayListOf(
            binding.tvStage1Str,
            binding.tvStage2Str,
            binding.tvStage3Str,
            binding.tvStage4Str,
            binding.tvStage5Str
        )

        // Stays a default CrmClueStageInfo when no entry matches the current stage. Budget, dates
        // and createTime then come from that empty object.
        var currentClueStageInfo = CrmClueStageInfo()

        val currentStageIndex = mDetailModel.cluingStage.toInt() - 1
        // cluingStageList!! throws if the list is null, and each entry's cluingStage must parse as
        // an int.
        mDetailModel.cluingStageList!!.forEachIndexed { _, item ->
            val stageIndex = item.cluingStage.toInt() - 1

            when {
                stageIndex == currentStageIndex -> {
                    // 当前
                    if (stageIndex == 5) {
                        setClueStagePoint(stagePointList[4], stageTitleList[4], CLUE_STAGE_TYPE_CURRENT, "6")
                    } else {
                        setClueStagePoint(
                            stagePointList[stageIndex],
                            stageTitleList[stageIndex],
                            CLUE_STAGE_TYPE_CURRENT,
                            item.cluingStage
                        )
                    }

                    currentClueStageInfo = item
                }
                stageIndex < currentStageIndex -> {
                    // 已完成
                    if (stageIndex == 5) {
                        setClueStagePoint(stagePointList[4], stageTitleList[4], CLUE_STAGE_TYPE_COMPLETE, "")
                    } else {
                        setClueStagePoint(
                            stagePointList[stageIndex],
                            stageTitleList[stageIndex],
                            CLUE_STAGE_TYPE_COMPLETE,
                            ""
                        )
                    }
                }
                else -> {
                    // 未完成
                    if (stageIndex == 5) {
                        setClueStagePoint(stagePointList[4], stageTitleList[4], CLUE_STAGE_TYPE_UNDO, "5")
                    } else {
                        setClueStagePoint(
                            stagePointList[stageIndex],
                            stageTitleList[stageIndex],
                            CLUE_STAGE_TYPE_UNDO,
                            item.cluingStage
                        )
                    }
                }
            }
        }
// stage =6,已失败,显示结单：输单
//              5,已成功,显示结单：赢单
//              3,处理中,显示商机确立：预算，采购周期
//              其他,不显示
        when (mDetailModel.cluingStage) {
            "6" -> {
                binding.llOpportunityConfirm.visibility = View.GONE
                binding.llFinishOrder.visibility = View.VISIBLE
                binding.rbWinOrder.isChecked = false
                binding.rbLoseOrder.isChecked = true
            }
            "5" -> {
                binding.llOpportunityConfirm.visibility = View.GONE
                binding.llFinishOrder.visibility = View.VISIBLE
                binding.rbWinOrder.isChecked = true
                binding.rbLoseOrder.isChecked = false
            }
            "3" -> {
                binding.llOpportunityConfirm.visibility = View.VISIBLE
                binding.llFinishOrder.visibility = View.GONE
                // The budget is formatted into the crm_ten_thousand string.
                binding.tvBudget.text = getString(R.string.crm_ten_thousand, currentClueStageInfo.budget)
                // Each date keeps only its first ten characters, so "yyyy-MM-dd HH:mm:ss" becomes
                // "yyyy-MM-dd". A value of ten characters or fewer prints as "", leaving just "/".
                binding.tvBuyDateRange.text =
                    (if (currentClueStageInfo.buyBeginTime.length > 10) currentClueStageInfo.buyBeginTime.substring(
                        0,
                        10
                    ) else "") +
                            "/" + if (currentClueStageInfo.buyEndTime.length > 10) currentClueStageInfo.buyEndTime.substring(
                        0,
                        10
                    ) else ""
                // Only 1 checks "yes"; any other value checks "no".
                if (currentClueStageInfo.isDecisionMaker == 1) {
                    binding.rbDecisionMakerYes.isChecked = true
                    binding.rbDecisionMakerNo.isChecked = false
                } else {
                    binding.rbDecisionMakerYes.isChecked = false
                    binding.rbDecisionMakerNo.isChecked = true
                }
            }
            else -> {
                binding.llOpportunityConfirm.visibility = View.GONE
                binding.llFinishOrder.visibility = View.GONE
            }
        }
        binding.tvOperationDate.text = currentClueStageInfo.createTime
    }

    /**
     * 设置线索阶段与名称信息
     *
     * @param pointView 点
     * @param strView   文字
     * @param type      类型，已完成，当前，未完成
     * @param stageNum  阶段值
     */
    private fun setClueStagePoint(pointView: TextView, strView: TextView, type: Int, stageNum: String) {
        // Complete points lose their number; undone points show the grey stage number.
        when (type) {
            CLUE_STAGE_TYPE_COMPLETE -> {
                pointView.background = ContextCompat.getDrawable(this, R.drawable.crm_unselected_ico)
                pointView.text = getString(R.string.str_empty)
                strView.setTextColor(ContextCompat.getColor(this, R.color.color_alpha_45_black))
            }
            CLUE_STAGE_TYPE_CURRENT -> {
                pointView.background = ContextCompat.getDrawable(this, R.drawable.circle_bg_orange_r12)
                pointView.setTextColor(ContextCompat.getColor(this, R.color.white))
                strView.setTextColor(ContextCompat.getColor(this, R.color.color_ff9900))

                // A current stage of "6" sits in slot five and shows the str_num_5 text with stage
                // 6's name as its label. Stage "5" shows its number and name, and other stages
                // keep the label set by setCluingStageName.
                if (stageNum == "6") {
                    pointView.text = getString(R.string.str_num_5)
                    strView.text = getCluingStageNameByValue(stageNum)
                } else if (stageNum == "5") {
                    pointView.text = stageNum
                    strView.text = getCluingStageNameByValue(stageNum)
                } else {
                    pointView.text = stageNum
                }
            }
            CLUE_STAGE_TYPE_UNDO -> {
                pointView.background = ContextCompat.getDrawable(this, R.drawable.crm_circle)
                pointView.setTextColor(ContextCompat.getColor(this, R.color.divider_cccccc))
                pointView.text = stageNum
                strView.setTextColor(ContextCompat.getColor(this, R.color.color_alpha_45_black))
            }
        }
    }


    /**
     * 打开表单详情（type 3-默认表单）
     * @param formInfo 打开的表单信息
     * @param updateTableInfoModel 默认表单带过去的更新model
     * @param formName 表单名称
     */
    private fun openFormDetailsActivity(formInfo: CrmClueFormInfo,updateTableInfoModel:Any, formName: String) {
        // The model is sent as a JSON string from JSON.toJSONString, while the form identity
        // travels as a serialized DynamicFormTypeInfo. A null formId or applicationId becomes 0
        // and a null version becomes "".
        val bundle = Bundle()
        bundle.putInt("type", 3)
        val dynamicFormTypeInfo = DynamicFormTypeInfo()
        dynamicFormTypeInfo.id = formInfo.formId ?: 0
        dynamicFormTypeInfo.applicationId = formInfo.applicationId ?:0
        dynamicFormTypeInfo.version = formInfo.version ?: ""
        dynamicFormTypeInfo.name = formName
        bundle.putSerializable("INTENT_FORM_TYPE_INFO_DATA", dynamicFormTypeInfo)
        bundle.putString("INTENT_DYNAMIC_FORM_CLUE_INFO_DATA", JSON.toJSONString(updateTableInfoModel))
        // Navigation goes by route path, so this activity does not reference the form detail
        // class.
        OvoRouter
            .build("/lib_crm_work_order/DynamicFormDetailsActivity")
            .with(bundle)
            .navigation()
    }


    /**
     * Presenter errors are shown as a toast; loading state and lists are left as they were.
     */
    override fun getError(errMsg: String?) {
        ToastUtil.showToast(this, errMsg)
    }

    /**
     * A refresh reloads every section, not just the visible tab.
     */
    override fun requestDataRefresh() {
        refreshAllData()
    }

    /**
     * Tabs 0 and 4 stop once the adapter holds the server total. For example, with a total of 23
     * and a page size of 10, pages 1–3 give 23 items and the next pull shows "no more". Tab 3
     * always requests the next page, and an empty page is reported in onSpyListSuccess. Tabs 1 and
     * 2 have nothing to page.
     */
    override fun loadMoreData() {
        when (currentTabIndex) {
            0 -> {
                if (mFollowRecordAdapter.list.size >= totalSize) {
                    ToastUtil.showToast(this@ClueDetailActivity, getString(R.string.no_more))
                    mSmartRefreshLayout.finishLoadMore()
                    return
                }
                // The cursor advances before the request, so each pull asks for the following
                // page.
                pageNub++
                getPresenter()?.getFollowRecordList(this, pageNub, pageSize, false, mCluingId)
            }
            4 -> {
                if (mClueRecordAdapter.list.size >= recordTotalSize) {
                    ToastUtil.showToast(this@ClueDetailActivity, getString(R.string.no_more))
                    mSmartRefreshLayout.finishLoadMore()
                    return
                }
                recordPageNub++
                getPresenter()?.getClueRecord(this, recordPageNub, recordPageSize, false, mCluingId)
            }
            3 -> {
                spyPageNub++
                getPresenter()?.getSpyList(this,this, spyPageNub, spyPageSize, 2, mCluingId)
            }
            else -> {
                mSmartRefreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * Both refresh and load-more indicators are finished because this callback serves both.
     */
    override fun onGetFollowRecordList(followRecordData: CrmFollowRecordData?, isRefresh: Boolean) {
        mSmartRefreshLayout.finishRefresh()
        mSmartRefreshLayout.finishLoadMore()
        followRecordData?.run {
            // An empty page resets currentCluingState to 0. On a refresh it also clears the list
            // and shows the empty state; on load more the list stays as it is.
            if (ListUtils.isEmpty(record)) {
                if (isRefresh) {
                    binding.stateView.visibility = View.VISIBLE
                    binding.stateView.setEmptyWithMsg(R.string.membership_home_current_no_data)
                    mFollowRecordAdapter.list.clear()
                    mFollowRecordAdapter.notifyDataSetChanged()
                }
                currentCluingState = 0
                return
            }

            totalSize = total

            if (!ListUtils.isEmpty(record)) {
                if (isRefresh) {
                    // A refresh reattaches the layout manager and adapter before replacing the
                    // list, and load more appends in place.
                    binding.recyclerview.layoutManager = LinearLayoutManager(this@ClueDetailActivity)
                    binding.recyclerview.adapter = mFollowRecordAdapter
                    mFollowRecordAdapter.refreshList(record)
                } else {
                    mFollowRecordAdapter.list.addAll(record!!)
                    mFollowRecordAdapter.notifyDataSetChanged()
                }
            }

            binding.stateView.visibility = View.GONE
            // 判断跟进记录是否为自己
            if (isRefresh && record!!.isNotEmpty()) {
                if (record!![0].createBy == LoginUtils.getCachedUser()?.userName) {
                    // 判断三个月以内
                    val currentTime = System.currentTimeMillis()
                    // 7776000000 ms is 90 × 24 × 3600 × 1000, so only the user's own newest record
                    // from the last 90 days sets the state that is passed to the editor.
                    if (currentTime - TimeUtil.dateToStamp(record!![0].createTime) < 7776000000L) {
                        currentCluingState = record!![0].cluingState
                    }
                }
            }
        }
    }

    /**
     * An empty page shows a "no data" toast on both refresh and load more and leaves the list and
     * total unchanged.
     */
    override fun onGetClueRecordList(clueRecordData: CrmClueRecordData?, isRefresh: Boolean) {
        mSmartRefreshLayout.finishRefresh()
        mSmartRefreshLayout.finishLoadMore()
        clueRecordData?.run {
            if (ListUtils.isEmpty(records)) {
                ToastUtil.showToast(this@ClueDetailActivity, getString(R.string.no_data))
                return
            }
            recordTotalSize = total

            if (!ListUtils.isEmpty(records)) {
                if (isRefresh) {
                    // As with follow records, a refresh reattaches the adapter and replaces its
                    // list, while load more appends.
                    binding.rcyOperationRecordList.layoutManager =
                        LinearLayoutManager(this@ClueDetailActivity)
                    binding.rcyOperationRecordList.adapter = mClueRecordAdapter
                    mClueRecordAdapter.refreshList(records)
                } else {
                    mClueRecordAdapter.list.addAll(records!!)
                    mClueRecordAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * position must still point at the same item in mFollowRecordAdapter.list. Cancelling removes
     * the first like created by the current user, and adding appends a like carrying the returned
     * likeId when there is one. The count moves by one either way.
     */
    override fun onLikeSuccess(position: Int, isCancel: Boolean, likeId: Int?) {
        if (isCancel) {
            // 取消点赞
            val it = mFollowRecordAdapter.list[position].like!!.iterator()
            while (it.hasNext()) {
                if (it.next().createBy == LoginUtils.getCachedUser()?.userName) {
                    it.remove()
                    break
                }
            }
            mFollowRecordAdapter.list[position].likeCount--
        } else {
            mFollowRecordAdapter.list[position].like!!.add(CrmFollowRecordLikeInfo().apply {
                username = LoginUtils.getCachedUser()?.showName.toString()
                createBy = LoginUtils.getCachedUser()?.userName.toString()
                likeId?.run {
                    this@apply.likeId = this
                }
            })
            mFollowRecordAdapter.list[position].likeCount++
        }
        mFollowRecordAdapter.notifyDataSetChanged()
    }

    /**
     * Each call builds a new adapter over the received list and keeps that list as contactList for
     * calls, editing and conversion.
     */
    override fun onGetLinkManList(liskManList: MutableList<CrmLinkManInfo>) {
        contactList = liskManList
        // 刷新联系人
        val manAdapter = ClueLinkManAdapter(this).apply {
            list = liskManList
            setItemCallback(object : ClueLinkManAdapter.IClickCallback {
                override fun itemClick(item: CrmLinkManInfo) {
                    // Excluding both other types means only UI_TYPE_EDIT lets a tap open the
                    // update dialog.
                    if (uiType != UI_TYPE_NOT_EDIT && uiType != UI_TYPE_CAN_CLAIM) {
                        addContactDialog = CrmAddContactDialog(
                            this@ClueDetailActivity, ClueLinkManUpdateCallback(this@ClueDetailActivity))

                        // The dialog is prefilled with the tapped contact; saving updates it.
                        addContactDialog.setOldInfo(item)
                        addContactDialog.show()
                    }
                }
            })
        }


        binding.rcyContractList.layoutManager = LinearLayoutManager(this)
        binding.rcyContractList.adapter = manAdapter
        manAdapter.notifyDataSetChanged()
    }

    /**
     * Closes whichever contact dialog was shown last.
     */
    override fun onAddContactSuccess() {
        addContactDialog.dismiss()
    }

    override fun onStarSuccess(isAdd: Boolean) {
        // The star state flips only after the server confirms, so the icon and text always follow
        // the last successful request.
        isStar = isAdd
        if (isAdd) {
            binding.ivStar.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.crm_icon_star))
            binding.tvStar.text = getString(R.string.crm_has_attention)
        } else {
            binding.ivStar.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.crm_icon_unstar))
            binding.tvStar.text = getString(R.string.crm_attention)
        }
    }

    override fun onDistributeSuccess() {
        ToastUtil.showToast(this, getString(R.string.crm_distribute_clue_success))
        // RESULT_OK tells the caller that the clue changed hands before this screen closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * RESULT_OK tells the caller that the clue left this user before this screen closes.
     */
    override fun onClueReturnSuccess() {
        returnDialog?.dismiss()
        ToastUtil.showToast(this, getString(R.string.crm_return_clue_success))
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The unread count is fetched on every resume, in addition to the fetch in refreshAllData.
        getPresenter()?.getUnReadSpyCount(this, mCluingId)
    }

    /**
     * Clicks are handled by the listeners set in addEvents, so this does nothing.
     */
    override fun dealClickAction(v: View) {

    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun getDictTreeResults(beans: List<DictTreeListBean>?, stat: Stat?) {

    }

    override fun getUnReadSpyCount(count: Int) {
        // Both badges, in the tab and in its sticky copy, show the same count. Zero or less hides
        // them.
        if(count > 0){
            binding.tvSpyMsgCount.visibility = View.VISIBLE
            binding.tvSpyMsgCount1.visibility = View.VISIBLE
            binding.tvSpyMsgCount.text = count.toString()
            binding.tvSpyMsgCount1.text = count.toString()
        }else{
            binding.tvSpyMsgCount.visibility = View.GONE
            binding.tvSpyMsgCount1.visibility = View.GONE
        }

    }



    override fun onSpyListSuccess(spyModel: CrmSpyModel) {
        // Only load more is finished here; a pull-to-refresh is finished by the record list
        // callbacks.
        mSmartRefreshLayout.finishLoadMore()
        if(spyModel.lastTime != null){
            binding.tvSpyUpdateTime.visibility = View.VISIBLE
            binding.tvSpyUpdateTime.text = spyModel.lastTime
            binding.tvSpyUpdateFrequency.visibility = View.VISIBLE
            // The frequency text is the update-frequency string formatted with 7.
            binding.tvSpyUpdateFrequency.text = getString(R.string.str_update_frequency_unit, 7)
        }else{
            binding.tvSpyUpdateTime.visibility = View.GONE
            binding.tvSpyUpdateFrequency.visibility = View.GONE
        }

        val size = spyModel.page.records.size
        // Page 1 replaces the list or shows the empty state. Later pages submit a new combined
        // list built from currentList and the new records, and an empty page shows "no more" while
        // spyPageNub stays advanced.
        if(spyPageNub == 1){
            if(size > 0){
                binding.spyStateView.showContent()
                mSpyAdapter.submitList(spyModel.page.records)
            }else{
                binding.spyStateView.showEmpty()
            }

        }else{
            if(size > 0){
                val currentList = mSpyAdapter.currentList
                mSpyAdapter.submitList(currentList + spyModel.page.records)
            }else{
                ToastUtil.showToast(this, getString(R.string.no_more))
            }
        }
    }

    /**
     * Reloads follow records from page 1 so the deleted row and the total both refresh.
     */
    override fun onDeleteClueRecordSuccess() {
        pageNub = 1
        getPresenter()?.getFollowRecordList(this, pageNub, pageSize, true, mCluingId)
    }


    /**
     * 更新评论
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CrmUpdateCommentEvent) {
        // event.position indexes mFollowRecordAdapter.list. A delete removes the first comment
        // whose commentId matches and an add appends the event's comment, with commentCount moving
        // by one. comment!! throws if the item has no comment list.
        if (event.isDelete) {
            val it = mFollowRecordAdapter.list[event.position].comment!!.iterator()
            while (it.hasNext()) {
                if (it.next().commentId == event.crmFollowRecordCommentInfo.commentId) {
                    it.remove()
                    break
                }
            }
            mFollowRecordAdapter.list[event.position].commentCount--
        } else {
            mFollowRecordAdapter.list[event.position].comment!!.add(event.crmFollowRecordCommentInfo)
            mFollowRecordAdapter.list[event.position].commentCount++
        }
        mFollowRecordAdapter.notifyDataSetChanged()
    }
}
