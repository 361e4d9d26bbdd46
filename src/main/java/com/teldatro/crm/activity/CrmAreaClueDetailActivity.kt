/*
 * Shows one regional clue in an activity with five tabs: follow-up records, detail fields,
 * contacts, spy messages and operation records. The clue id comes from the intent. initViews
 * builds the adapters, and refreshAllData then asks the presenter for every section at once with
 * each page counter reset to 1. The presenter's answers arrive through the view callbacks, which
 * fill adapters and text views, while loadMoreData pages only the list of the tab on screen. Likes
 * and comments are patched into the follow-record list in place, with comments arriving as bus
 * events. A successful claim or allocation ends the activity with RESULT_OK and the clue id.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ClueLinkManAdapter
import com.teldatro.crm.adapter.ClueRecordAdapter
import com.teldatro.crm.adapter.CrmFollowRecordAdapter
import com.teldatro.crm.adapter.SpyAdapter
import com.teldatro.crm.event.CrmUpdateCommentEvent
import com.teldatro.crm.iview.ICrmAreaClueDetailView
import com.teldatro.crm.listener.ICrmLikeAndCommentListener
import com.teldatro.crm.presenter.CrmAreaClueDetailPresenter
import com.teldatro.crm.widgets.CrmAddContactDialog
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmClueDetailInfo
import com.teldatro.model.crm.CrmClueRecordData
import com.teldatro.model.crm.CrmFollowRecordCommentInfo
import com.teldatro.model.crm.CrmFollowRecordData
import com.teldatro.model.crm.CrmFollowRecordInfo
import com.teldatro.model.crm.CrmFollowRecordLikeInfo
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.model.crm.CrmSpyModel
import com.teldatro.model.ungroup.DictTreeListBean
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DictUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.StateView

import java.io.Serializable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 策略： 对 remark 字段如果为空，显示占位符（-）
 */
class CrmAreaClueDetailActivity : BaseMvpActivity<ICrmAreaClueDetailView?, CrmAreaClueDetailPresenter?>(), ICrmAreaClueDetailView {
    /**
     * Clue id from the "cluingId" extra, -1 when the extra is missing; every presenter request and
     * the claim/allocate calls send this value.
     */
    private var mCluingId = 0
    /**
     * Message id from the "messageId" extra; 0 means none, and only a nonzero value makes
     * initViews call readBatch.
     */
    private var messageId = 0
    /**
     * Total follow-record count from the last non-empty response; on tab 0, loadMoreData stops
     * once the adapter holds this many rows.
     */
    private var totalSize = 0

    //---------------- view ----------------
    private lateinit var ivBack: ImageView
    private lateinit var llTabCommunicateRecord: LinearLayout
    private lateinit var llTabDetailInfo: LinearLayout
    private lateinit var llTabContract: LinearLayout
    private lateinit var llTabSpy: LinearLayout
    private lateinit var llTabOperationrRecord: LinearLayout
    private lateinit var tabView1: View
    private lateinit var tabView2: View
    private lateinit var tabView3: View
    private lateinit var tabView4: View
    private lateinit var tabView5: View
    private lateinit var rlSaleRecordList: RelativeLayout
    private lateinit var rcyFollowRecordList: RecyclerView
    private lateinit var llClueOtherDetail: LinearLayout
    private lateinit var tvCustomerNeed: TextView
    private lateinit var tvClueLevel: TextView
    private lateinit var tvClueType: TextView
    private lateinit var tvClueSource: TextView
    private lateinit var tvmarketActivityName: TextView
    private lateinit var tvGetPerson: TextView
    private lateinit var tvGetCustomerTime: TextView
    private lateinit var tvCreator: TextView
    private lateinit var tvCustomerName: TextView
    private lateinit var tvTotalShopCount: TextView
    private lateinit var tvBrand: TextView
    private lateinit var tvDict: TextView
    private lateinit var tvIndustry: TextView
    private lateinit var tvNote: TextView
    private lateinit var rlContract: RelativeLayout
    private lateinit var rlSpy: RelativeLayout
    private lateinit var rcyContact: RecyclerView
    private lateinit var rcySpy: RecyclerView
    private lateinit var rcyOperationRecordList: RecyclerView
    private lateinit var stateView: StateView
    /**
     * Total operation-record count from the last non-empty response, used the same way as
     * totalSize but for tab 4.
     */
    private var recordTotalSize = 0
    private lateinit var llClaim: LinearLayout
    private lateinit var llAllot: LinearLayout
    private lateinit var tvSpyUpdateTime: TextView
    private lateinit var tvSpyUpdateFrequency: TextView

    //---------------- adapter ----------------
    private lateinit var mFollowRecordAdapter: CrmFollowRecordAdapter
    private lateinit var mClueRecordAdapter: ClueRecordAdapter

    //---------------- model ----------------
    private lateinit var mSpyAdapter: SpyAdapter
    private lateinit var tvSpyMsgCount: TextView
    private lateinit var spyStateView: StateView
    private lateinit var mDetailModel: CrmClueDetailInfo
    private lateinit var addContactDialog: CrmAddContactDialog
    private var isStar = false
    /**
     * 1-based page of the follow-record list; refreshAllData resets it to 1 and loadMoreData
     * raises it before each further request.
     */
    private var pageNub = 1
    private var pageSize = 10
    private var recordPageNub = 1
    private var recordPageSize = 10
    /**
     * Spy list page; onSpyListSuccess treats page 1 as a replacement of the list and any later
     * page as an append.
     */
    private var spyPageNub = 1
    private var spyPageSize = 10
    /**
     * Index 0 to 4 of the visible tab, set by setTabLineAndContent; loadMoreData reads it to
     * decide which list to page.
     */
    private var currentTabIndex = 0
    /**
     * Last contact list received from the presenter, kept alongside the adapter that shows it.
     */
    private var contactList: List<CrmLinkManInfo>? = null

    override fun provideContentViewId(): Int {
        return R.layout.activity_area_clue_detail
    }

    override fun createPresenter(): CrmAreaClueDetailPresenter {
        return CrmAreaClueDetailPresenter()
    }

    override fun dealClickAction(v: View) {}
    /**
     * findViews runs first because every view used by the listeners below, and by initViews, is a
     * lateinit field assigned there; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun addEvents() {
        findViews()
        ivBack.setOnClickListener { v: View? -> finish() }
        // Tab indexes 0 to 4 must match the order of the indicator and pane lists in
        // setTabLineAndContent and the indexes tested in loadMoreData.
        llTabCommunicateRecord.setOnClickListener { v: View? -> setTabLineAndContent(0) }
        llTabDetailInfo.setOnClickListener { v: View? -> setTabLineAndContent(1) }
        llTabContract.setOnClickListener { v: View? -> setTabLineAndContent(2) }
        llTabSpy.setOnClickListener { v: View? -> setTabLineAndContent(3) }
        llTabOperationrRecord.setOnClickListener { v: View? -> setTabLineAndContent(4) }
        llAllot.setOnClickListener {
            // Opens a single-choice contact picker; the clue is allocated to whoever is picked.
            ContactManager.openContact(this, "CONTACT_SINGLE", false, false, false,
                    null, object : OnContactResultCallback {
                override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                    // A null or empty selection sends nothing; with several users only the first
                    // one's userName is sent.
                    if (!ListUtils.isEmpty(userList)) {
                        presenter?.postDistributeClue(this@CrmAreaClueDetailActivity, this@CrmAreaClueDetailActivity
                                , mCluingId.toString(), userList?.get(0)?.userName)
                    }
                }

            })
        }
        llClaim.setOnClickListener {
            // Claims the clue for the current user; the presenter reports success through
            // onClaimSuccess.
            presenter?.postClaimClue(this@CrmAreaClueDetailActivity, this@CrmAreaClueDetailActivity, mCluingId.toString())
        }
    }

    /**
     * Colours the indicator at position and makes its pane visible, clearing every other indicator
     * and hiding every other pane. For example, position 3 colours tabView4 and shows only rlSpy.
     * A value outside 0 to 4 leaves no tab marked and no pane shown, but it is still stored in
     * currentTabIndex.
     */
    private fun setTabLineAndContent(position: Int) {
        currentTabIndex = position
        val tabViews = listOf(tabView1, tabView2, tabView3, tabView4, tabView5)
        // Panes are listed in the same order as the indicators, so one index picks both.
        val layouts = listOf(rlSaleRecordList, llClueOtherDetail, rlContract, rlSpy, rcyOperationRecordList)
        for ((index, tabView) in tabViews.withIndex()) {
            if (index == position) {
                tabView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ff9900))
            } else {
                tabView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
            }
        }
        for ((index, layout) in layouts.withIndex()) {
            if (index == position) {
                layout.visibility = View.VISIBLE
            } else {
                layout.visibility = View.GONE
            }
        }
    }

    private fun findViews() {
        ivBack = findViewById(R.id.iv_back)
        llTabCommunicateRecord = findViewById(R.id.ll_communicate_record)
        llTabDetailInfo = findViewById(R.id.ll_detail_info)
        llTabContract = findViewById(R.id.ll_contract)
        llTabSpy = findViewById(R.id.ll_spy)
        llTabOperationrRecord = findViewById(R.id.ll_operation_record)
        tabView1 = findViewById(R.id.view_1)
        tabView2 = findViewById(R.id.view_2)
        tabView3 = findViewById(R.id.view_3)
        tabView4 = findViewById(R.id.view_4)
        tabView5 = findViewById(R.id.view_5)
        rlSaleRecordList = findViewById(R.id.rl_sale_record_list)
        rcyFollowRecordList = findViewById(R.id.recyclerview)
        llClueOtherDetail = findViewById(R.id.ll_clue_other_detail)
        tvCustomerNeed = findViewById(R.id.tv_customer_need)
        tvClueLevel = findViewById(R.id.tv_clue_level)
        tvClueType = findViewById(R.id.tv_clue_type)
        tvClueSource = findViewById(R.id.tv_clue_source)
        tvmarketActivityName = findViewById(R.id.tv_market_activity_name)
        tvGetPerson = findViewById(R.id.tv_get_person)
        tvGetCustomerTime = findViewById(R.id.tv_get_customer_time)
        tvCreator = findViewById(R.id.tv_creator)
        tvCustomerName = findViewById(R.id.tv_customer_name)
        tvGetPerson = findViewById(R.id.tv_get_person)
        tvTotalShopCount = findViewById(R.id.tv_total_shop_count)
        tvBrand = findViewById(R.id.tv_brand)
        tvDict = findViewById(R.id.tv_dict)
        tvIndustry = findViewById(R.id.tv_industry)
        tvNote = findViewById(R.id.tv_note)
        rlContract = findViewById(R.id.rl_contract)
        rlSpy = findViewById(R.id.rl_spy)
        rcyContact = findViewById(R.id.rcy_contract_list)
        rcySpy = findViewById(R.id.rv_spy_list)
        rcyOperationRecordList = findViewById(R.id.rcy_operation_record_list)
        stateView = findViewById(R.id.stateView)
        llClaim = findViewById(R.id.ll_claim)
        llAllot = findViewById(R.id.ll_allot)
        tvSpyUpdateTime = findViewById(R.id.tv_spy_update_time)
        tvSpyUpdateFrequency = findViewById(R.id.tv_spy_update_frequency)
        tvSpyMsgCount = findViewById(R.id.tv_spy_msg_count)
        spyStateView = findViewById(R.id.spy_state_view)
    }


    override fun initViews() {
        // Defaults to -1 when the caller passed no clue id.
        mCluingId = intent.getIntExtra("cluingId", -1)
        messageId = intent.getIntExtra("messageId", 0)

        // 领取权限
        val privilegesClaim = LoginUtils.isPrivileges("CRM_MODULE_REGIONAL_CLUE_CLAIM")
        // The claim and allocate buttons are shown only when the logged-in user holds the matching
        // privilege.
        if (privilegesClaim) {
            llClaim.visibility = View.VISIBLE
        } else {
            llClaim.visibility = View.GONE
        }

        // 分配权限
        if (LoginUtils.isPrivileges("CRM_MODULE_REGIONAL_CLUE_ALLOCATION")) {
            llAllot.visibility = View.VISIBLE
        } else {
            llAllot.visibility = View.GONE
        }

        // Only a nonzero message id, meaning the screen was opened from a message, is sent to
        // readBatch.
        if (messageId != 0) {
            presenter?.readBatch(messageId.toString())
        }

        // init跟进记录列表adapter
        mFollowRecordAdapter = CrmFollowRecordAdapter(this, object : ICrmLikeAndCommentListener {
            override fun onItemLike(moduleOrLikeId: Int, position: Int, isCancel: Boolean) {
                if (isCancel) {
                    // When cancelling, the id passed is the one the adapter supplies; the row
                    // position is handed on so onLikeSuccess can patch that row.
                    presenter?.deleteLike(this@CrmAreaClueDetailActivity, moduleOrLikeId, position);
                } else {
                    presenter?.addLike(this@CrmAreaClueDetailActivity, moduleOrLikeId, position)
                }
            }

            override fun onAddComment(itemData: CrmFollowRecordInfo, toUsercode: String, toUserName: String, position: Int) {
                // The record is passed as Serializable, so CrmFollowRecordInfo must be
                // serializable for the extra to be stored.
                startActivity(Intent(this@CrmAreaClueDetailActivity, CrmCommentActivity::class.java).apply {
                    putExtra("INTENT_KEY_RECORD_INFO", itemData as Serializable)
                    putExtra("INTENT_DATA_KEY_TO_USERCODE", toUsercode)
                    putExtra("INTENT_DATA_KEY_TO_USERNAME", toUserName)
                    putExtra("INTENT_DATA_KEY_RECORD_POSITION", position)
                })
            }

            override fun onEditRecord(itemData: CrmFollowRecordInfo) {

            }

            override fun onDeleteRecord(itemData: CrmFollowRecordInfo, position: Int) {

            }

            override fun onDeleteComment(itemData: CrmFollowRecordInfo, commentId: Int, position: Int) {
                presenter?.deleteComment(this@CrmAreaClueDetailActivity, commentId, position);
            }
        }, false)

        // init操作记录列表adapter
        mClueRecordAdapter = ClueRecordAdapter(this)
        // The presenter is initialized before refreshAllData issues the first requests.
        presenter?.initialize()
        refreshAllData()

        // init spy列表
        val layoutManager = LinearLayoutManager(this)
        // Tapping a spy item opens a web view built from that item's cluingId and id.
        mSpyAdapter = SpyAdapter { crmSpyListInfo ->
            WebViewIntentUtils.startWebView(this, 215,
                    crmSpyListInfo.cluingId, crmSpyListInfo.id, "")
        }
        rcySpy.layoutManager = layoutManager
        rcySpy.adapter = mSpyAdapter
    }

    /**
     * Restarts all three paged lists at page 1 and re-requests every section: follow records,
     * detail, contacts, operation records, unread spy count and spy list. The true flags mark the
     * follow and operation requests as refreshes, so their callbacks replace the lists instead of
     * appending.
     */
    private fun refreshAllData() {
        pageNub = 1
        recordPageNub = 1
        spyPageNub = 1
        presenter?.getFollowRecordList(this, pageNub, pageSize, true, mCluingId)
        presenter?.getClueDetail(this, this, mCluingId)
        presenter?.getLinkManList(this, this, mCluingId)
        presenter?.getClueRecord(this, recordPageNub, recordPageSize, true, mCluingId)
        presenter?.getUnReadSpyCount(this, mCluingId)
        presenter?.getSpyList(this, this, spyPageNub, spyPageSize, 2, mCluingId)
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the unread spy count each time the activity returns to the foreground, so the
        // badge reflects messages read elsewhere.
        presenter?.getUnReadSpyCount(this, mCluingId)
    }

    override fun onStarSuccess(isAdd: Boolean) {

    }

    /**
     * Fills the detail tab. The model must be non-null, since !! throws on null. Dictionary-coded
     * fields are shown through DictUtils names, not raw codes.
     */
    override fun getClueDetail(clueDetailModel: CrmClueDetailInfo?) {
        mDetailModel = clueDetailModel!!
        tvCustomerNeed.text = mDetailModel.name
        tvClueLevel.text = DictUtils.getDname("cluing_level", mDetailModel.cluingLevel)
        tvClueType.text = DictUtils.getDname("cluing_mold", mDetailModel.cluingMold)
        // Two or more sources are read as a parent and child dictionary pair, using only the first
        // two. Otherwise the first entry alone is used when there is one.
        if (mDetailModel.cluingSources.size > 1) {
            tvClueSource.text = DictUtils.getChildDname("cluing_source", mDetailModel.cluingSources[0], mDetailModel.cluingSources[1])
        } else if (mDetailModel.cluingSources.isNotEmpty()) {
            tvClueSource.text = DictUtils.getDname("cluing_source", mDetailModel.cluingSources[0])
        }

        /**
         * 市场活动条目
         */
        if (!ListUtils.isEmpty(mDetailModel.marketModelList)) {
            // Names are joined with a trailing "/" and the last character is then dropped. For
            // example, "A" and "B" give "A/B/" and then "A/B".
            var marketName = ""
            for (info in mDetailModel.marketModelList!!) {
                marketName += info.marketActivityName + "/"
            }
            setTextViewContent(tvmarketActivityName, marketName.subSequence(0, marketName.length - 1).toString())
        } else {
            setTextViewContent(tvmarketActivityName, "")
        }

        tvGetPerson.setText(mDetailModel.getBy)
        tvGetCustomerTime.setText(mDetailModel.guestTime)
        tvCreator.setText(mDetailModel.createByname)
        tvCustomerName.setText(mDetailModel.companyName)
        // shopCount is converted to text because passing a raw Int to setText would be read as a
        // resource id.
        tvTotalShopCount.setText(mDetailModel.shopCount.toString())
        tvBrand.setText(mDetailModel.brand)
        // Province and city are joined with "/" as they stand.
        tvDict.text = clueDetailModel.province + "/" + clueDetailModel.city
        tvIndustry.setText(DictUtils.getDname("customer_industry", mDetailModel.industry))
        setTextViewContent(tvNote, mDetailModel.remark)
    }

    /**
     * Shows content, or "-" when StringUtils treats it as empty; both the market activity names
     * and the note use this.
     */
    private fun setTextViewContent(view: TextView, content: String?) {
        if (!StringUtils.isEmpty(content)) {
            view.text = content
        } else {
            view.text = "-"
        }
    }

    /**
     * Presenter errors are shown only as a toast; no list state or paging counter is changed.
     */
    override fun getError(errMsg: String?) {
        ToastUtil.showToast(this, errMsg)
    }

    /**
     * A refresh reloads every section, not only the visible tab.
     */
    override fun requestDataRefresh() {
        refreshAllData()
    }

    /**
     * Requests the next page of the visible tab. For example, on tab 0 with totalSize 23 and 20
     * rows held, page 2 becomes 3 and is requested; with 23 rows held it shows "no more" and
     * stops. Tab 3 has no total to compare, so the end is found when onSpyListSuccess gets an
     * empty page. Tabs 1 and 2 have nothing to page and just end the load-more.
     */
    override fun loadMoreData() {
        if (currentTabIndex == 0) {
            if (mFollowRecordAdapter.list.size >= totalSize) {
                ToastUtil.showToast(this, getString(R.string.no_more))
                mSmartRefreshLayout.finishLoadMore()
                return
            }
            pageNub++
            presenter?.getFollowRecordList(this, pageNub, pageSize, false, mCluingId)
        } else if (currentTabIndex == 4) {
            if (mClueRecordAdapter.list.size >= recordTotalSize) {
                ToastUtil.showToast(this, getString(R.string.no_more))
                mSmartRefreshLayout.finishLoadMore()
                return
            }
            recordPageNub++
            presenter?.getClueRecord(this, recordPageNub, recordPageSize, false, mCluingId)
        } else if (currentTabIndex == 3) {
            spyPageNub++
            presenter?.getSpyList(this, this, spyPageNub, spyPageSize, 2, mCluingId)
        } else {
            mSmartRefreshLayout.finishLoadMore()
        }
    }

    /**
     * Both refresh and load-more indicators are finished first, whatever the outcome. An empty
     * page shows the empty message and returns before totalSize is updated, including on
     * load-more. A refresh attaches the layout manager and adapter and replaces the list. A later
     * page is appended and the adapter is notified.
     */
    override fun onGetFollowRecordList(followRecordData: CrmFollowRecordData?, isRefresh: Boolean) {
        mSmartRefreshLayout.finishRefresh()
        mSmartRefreshLayout.finishLoadMore()
        if (followRecordData != null) {
            if (ListUtils.isEmpty(followRecordData.record)) {
                stateView.setEmptyWithMsg(R.string.membership_home_current_no_data)
                return
            }
            totalSize = followRecordData.total
            if (!ListUtils.isEmpty(followRecordData.record)) {
                if (isRefresh) {
                    rcyFollowRecordList.layoutManager = LinearLayoutManager(this)
                    rcyFollowRecordList.adapter = mFollowRecordAdapter
                    mFollowRecordAdapter.refreshList(followRecordData.record)
                } else {
                    mFollowRecordAdapter.list.addAll(followRecordData.record!!)
                    mFollowRecordAdapter.notifyDataSetChanged()
                }
            }
            // The state view is hidden only after a non-empty page; a null response leaves it as
            // it was.
            stateView.visibility = View.GONE
        }
    }

    /**
     * Same flow as the follow records, but an empty page only shows a toast and has no state view
     * to update.
     */
    override fun onGetClueRecordList(clueRecordData: CrmClueRecordData?, isRefresh: Boolean) {
        mSmartRefreshLayout.finishRefresh()
        mSmartRefreshLayout.finishLoadMore()
        if (clueRecordData != null) {
            if (ListUtils.isEmpty(clueRecordData.records)) {
                ToastUtil.showToast(this, getString(R.string.no_data))
                return
            }
            recordTotalSize = clueRecordData.total
            if (!ListUtils.isEmpty(clueRecordData.records)) {
                if (isRefresh) {
                    rcyOperationRecordList.layoutManager = LinearLayoutManager(this)
                    rcyOperationRecordList.adapter = mClueRecordAdapter
                    mClueRecordAdapter.refreshList(clueRecordData.records)
                } else {
                    mClueRecordAdapter.list.addAll(clueRecordData.records!!)
                    mClueRecordAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Patches one follow record after a like call, so no reload is needed. Cancelling removes the
     * first like whose createBy equals the cached user's userName and then decrements likeCount.
     * Adding appends a like for the cached user, with the id returned by the server when one is
     * given, and increments likeCount. position must still index the same row in the adapter's
     * list.
     */
    override fun onLikeSuccess(position: Int, isCancel: Boolean, likeId: Int?) {
        if (isCancel) {
            // 删除赞
            val iterator = mFollowRecordAdapter.list[position].like!!.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().createBy == LoginUtils.getCachedUser()?.userName) {
                    iterator.remove()
                    break
                }
            }
            mFollowRecordAdapter.list[position].likeCount--
        } else {
            // 添加赞
            val list = mFollowRecordAdapter.list[position].like!!
            list.add(CrmFollowRecordLikeInfo().apply {
                // Calling toString on a null value yields the text "null", which is what is stored
                // when no user is cached.
                username = LoginUtils.getCachedUser()?.showName.toString()
                createBy = LoginUtils.getCachedUser()?.userName.toString()
                if (likeId != null) {
                    this.likeId = likeId
                }
            })
            mFollowRecordAdapter.list[position].likeCount++
        }
        mFollowRecordAdapter.notifyDataSetChanged()
    }

    /**
     * Each call builds a fresh adapter and layout manager, so the contact tab always shows exactly
     * the latest list.
     */
    override fun onGetLinkManList(liskManList: List<CrmLinkManInfo>) {
        contactList = liskManList
        val adapter = ClueLinkManAdapter(this)
        adapter.list = liskManList
        rcyContact.layoutManager = LinearLayoutManager(this)
        rcyContact.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    override fun onAddContactSuccess() {
        addContactDialog.dismiss()
    }

    /**
     * Shows a toast, returns RESULT_OK with the clue id under "INTENT_CRM_INT_CLUE_ID" and closes,
     * so the caller can update its own list; onClaimSuccess follows the same contract.
     */
    override fun onDistributeSuccess(clueId: Int) {
        ToastUtil.showToast(this, getString(R.string.crm_distribute_clue_success))
        setResult(RESULT_OK, Intent().putExtra("INTENT_CRM_INT_CLUE_ID", clueId))
        finish()
    }

    override fun onClaimSuccess(clueId: Int) {
        ToastUtil.showToast(this, getString(R.string.crm_claim_clue_success))
        setResult(RESULT_OK, Intent().putExtra("INTENT_CRM_INT_CLUE_ID", clueId))
        finish()
    }

    /**
     * The badge shows the count only when it is positive; zero or negative hides it.
     */
    override fun getUnReadSpyCount(count: Int) {
        if (count > 0) {
            tvSpyMsgCount.visibility = View.VISIBLE
            tvSpyMsgCount.text = count.toString()
        } else {
            tvSpyMsgCount.visibility = View.GONE
        }
    }

    /**
     * Handles every spy page. The update time and frequency are shown only when lastTime is
     * non-null. On page 1 a non-empty result replaces the list and an empty one shows the empty
     * state. On later pages records are appended, and an empty page shows "no more". Only the
     * load-more indicator is finished here.
     */
    override fun onSpyListSuccess(spyModel: CrmSpyModel) {
        mSmartRefreshLayout.finishLoadMore()
        if (spyModel.lastTime != null) {
            tvSpyUpdateTime.visibility = View.VISIBLE
            tvSpyUpdateTime.text = spyModel.lastTime
            tvSpyUpdateFrequency.visibility = View.VISIBLE
            tvSpyUpdateFrequency.text = getString(R.string.str_update_frequency_unit, 7)
        } else {
            tvSpyUpdateTime.visibility = View.GONE
            tvSpyUpdateFrequency.visibility = View.GONE
        }
        val dataSize: Int = spyModel.page.records.size
        if (spyPageNub == 1) {
            if (dataSize > 0) {
                spyStateView.showContent()
                mSpyAdapter.submitList(spyModel.page.records)
            } else {
                spyStateView.showEmpty()
            }
        } else {
            if (dataSize > 0) {
                // The append is done by submitting a new concatenated list, not by changing
                // currentList, since a ListAdapter diffs against the list it was given.
                mSpyAdapter.submitList(mSpyAdapter.currentList + spyModel.page.records)
            } else {
                ToastUtil.showToast(this, getString(R.string.no_more))
            }
        }
    }

    override fun getDictTreeResults(beans: List<DictTreeListBean>?, stat: Stat?) {}

    override fun getIntentData(bundle: Bundle) {}

    /**
     * Applies a comment change from the comment screen to the row at event.position on the main
     * thread. A delete removes the first comment with the same commentId and decrements
     * commentCount. Otherwise the comment is appended and commentCount is incremented. The row
     * must still exist at that position when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CrmUpdateCommentEvent) {
        // 更新评论
        if (event.isDelete) {
            val iterator: MutableIterator<CrmFollowRecordCommentInfo> = mFollowRecordAdapter.list[event.position].comment!!.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().commentId == event.crmFollowRecordCommentInfo.commentId) {
                    iterator.remove()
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
