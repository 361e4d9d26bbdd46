/*
 * Shows a paged list of blacklist arrival reminders that can be filtered by shop, event type and
 * identity, plus a short-lived banner for reminders pushed over a websocket. The three filter
 * values live in mDepId, mBlacklistType and mTeamType, and loadData sends all of them to the
 * presenter's warnByEnterprise. The presenter answers through the IBlackListRemindView callbacks
 * here: a refresh replaces the rows, a load-more appends them, and an error shows the network
 * view. The options for the type and identity popups are fetched in initView and fetched again if
 * they are still empty when a popup is tapped. Websocket registration follows onResume and
 * onPause, and each banner hides itself through a delayed handler message.
 */
package com.teldatro.blacklist.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.drawee.view.SimpleDraweeView
import com.teldatro.api.data.AppDataAttach
import com.teldatro.blacklist.R
import com.teldatro.blacklist.adapter.BlackListRemindAdapter
import com.teldatro.blacklist.icruiseview.IBlackListRemindView
import com.teldatro.blacklist.presenter.BlackListRemindPresenter
import com.teldatro.blacklist.widget.BlacklistArriveRemindPopupWindow
import com.teldatro.event.membership.MemberShipMultipleShopEvent
import com.teldatro.event.websocket.WebSocketMessageEvent
import com.teldatro.event.websocket.WebSocketPushEvent
import com.teldatro.model.membership.BlackListModel
import com.teldatro.model.membership.BlackListSelectTypeModel
import com.teldatro.model.membership.BlacklistArriveRemindBean
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own view for the presenter: every presenter call here passes this, and the results
 * come back through the override callbacks below.
 */
class BlacklistRemindFragment : BaseRefreshMvpFragment<IBlackListRemindView, BlackListRemindPresenter>(), IBlackListRemindView {
    lateinit var mIdentityTv: TextView
    lateinit var mNameTv: TextView
    lateinit var mTagRv: TagFlowLayout
    lateinit var mShopNameTv: TextView
    lateinit var mDeviceTv: TextView
    lateinit var mCloseIv: ImageView
    lateinit var mFrameFl: FrameLayout
    lateinit var mHeardSdv: SimpleDraweeView
    /**
     * Holds the shops currently chosen as the filter. Each selection event replaces the whole
     * list, and it is sent back as JSON as the preselection when the shop picker opens again.
     */
    private val mShopListObjs: MutableList<FavorShop> = ArrayList()
    /**
     * One popup is shared by the event-type and identity filters. Each open reloads its data and
     * replaces its confirm listener, so only the filter opened last receives the selection.
     */
    private var popupWindow: BlacklistArriveRemindPopupWindow? = null
    lateinit var mFrameFLAllStore: FrameLayout
    lateinit var mFrameFLType: FrameLayout
    lateinit var mFrameFLIdentity: FrameLayout
    lateinit var mAllStoresTv: TextView
    lateinit var mRemindRv: RecyclerView
    /**
     * Holds the selected shop ids joined by commas. It is null until the first selection event and
     * an empty string after an empty selection, and it is passed unchanged to warnByEnterprise.
     */
    private var mDepId: String? = null
    lateinit var mLine: View
    private val mTeamTypeList: MutableList<BlackListSelectTypeModel> = ArrayList()
    private val mBlackListTypeList: MutableList<BlackListSelectTypeModel> = ArrayList()
    private var mAdapter: BlackListRemindAdapter? = null
    /**
     * Holds the ids string from the type popup's confirm callback; it stays null until a choice is
     * made.
     */
    private var mBlacklistType: String? = null
    /**
     * Holds the ids string from the identity popup's confirm callback; it stays null until a
     * choice is made.
     */
    private var mTeamType: String? = null
    lateinit var mNetErrorLl: LinearLayout
    /**
     * Holds the banner's most recent fade; a new animator is built for every show or hide.
     */
    private lateinit var showAnimator: ObjectAnimator

    /**
     * Receives the delayed message that showBlackListWebSocket schedules, and hides the banner
     * once three seconds have passed since its latest update.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == WHAT_SEND_FINISH_POP) {
            showBlackListWebSocket(null, false)
        }
    }

    /**
     * Runs on pull-to-refresh and after a shop selection. It checks the follow privilege again (on
     * success updateFollow shows the follow controls) and then reloads with isDown false.
     */
    override fun requestDataRefresh() {

        presenter!!.hasPrivilegesDelete(this, "BLACKLIST_FOLLOW")
        loadData(false)
    }

    /**
     * Passes isDown true. Only this path does that; a refresh passes false.
     */
    override fun loadMoreData() {

        loadData(true)
    }

    override fun hasPrivilegesDeleteSuccess() {

        updateFollow()
    }

    /**
     * Presenter success callback for a follow-up. It patches the row at index in place and
     * notifies the adapter. Process 1 also sets the handler name from AppDataAttach. If index is
     * no longer valid, the access throws, and the catch turns that into a retry toast.
     */
    override fun toFellowUp(blacklistProcessId: Int, index: Int) {

        try {
            if (blacklistProcessId == 1) {
                //跟进对象
                mAdapter!!.data[index].processPeopleName = AppDataAttach.getUserDef(6)
            }
            mAdapter!!.data[index].process = blacklistProcessId
            mAdapter!!.notifyDataSetChanged()
        } catch (e: Exception) {

            e.printStackTrace()
            CommonUtils.showToast(activity, getString(R.string.error_please_again))
        }

    }

    override fun toFellowUpError() {
        CommonUtils.showToast(activity, getString(R.string.error_please_again))
    }

    /**
     * Clears the list before adding, so a repeated fetch replaces the event-type options instead
     * of duplicating them.
     */
    override fun onGetEventTypeList(blackListSelectTypeModels: List<BlackListSelectTypeModel>) {

        mBlackListTypeList.clear()
        mBlackListTypeList.addAll(blackListSelectTypeModels)

    }

    override fun onGetEventTypeListError(errorMessage: String) {
        CommonUtils.showToast(activity, getString(R.string.error_please_again))

    }

    /**
     * Same replace-not-append rule for the identity options used by the identity popup.
     */
    override fun onGetTeamNatureList(blackListSelectTypeModels: List<BlackListSelectTypeModel>) {

        mTeamTypeList.clear()
        mTeamTypeList.addAll(blackListSelectTypeModels)

    }

    override fun onGetTeamNatureListError(errorMessage: String) {
        CommonUtils.showToast(activity, getString(R.string.error_please_again))

    }

    override fun createPresenter(): BlackListRemindPresenter = BlackListRemindPresenter()

    override fun provideLayoutResourceID(): Int = R.layout.fragment_blicklist_remind

    override fun onRetry() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun initView() {

        // Registers before any EventBus event can arrive. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this)

        mAllStoresTv = rootView.findViewById<TextView>(R.id.ay_black_list_remind_all_stores_tv)
        mRemindRv = rootView.findViewById<RecyclerView>(R.id.ay_black_list_remind_rv)
        mLine = rootView.findViewById<View>(R.id.ay_black_list_remind_divide_line)
        mNetErrorLl = rootView.findViewById<LinearLayout>(R.id.blacklist_no_arrive_remind_net_view)
        mHeardSdv = rootView.findViewById<SimpleDraweeView>(R.id.ft_black_list_remind_heard_sdv)
        mIdentityTv = rootView.findViewById<TextView>(R.id.ft_black_list_remind_identity_tv)
        mNameTv = rootView.findViewById<TextView>(R.id.ft_black_list_remind_received_name_tv)
        mTagRv = rootView.findViewById<TagFlowLayout>(R.id.ft_black_list_remind_tag_rv)
        mShopNameTv = rootView.findViewById<TextView>(R.id.ft_black_list_remind_shop_name_tv)
        mDeviceTv = rootView.findViewById<TextView>(R.id.ft_black_list_remind_device_tv)
        mCloseIv = rootView.findViewById<ImageView>(R.id.ft_black_list_remind_close_iv)
        mFrameFl = rootView.findViewById<FrameLayout>(R.id.ft_black_list_remind_frame_fl)
        mFrameFLAllStore = rootView.findViewById<FrameLayout>(R.id.ay_black_list_remind_all_stores)
        mFrameFLType = rootView.findViewById<FrameLayout>(R.id.ay_black_list_remind_kind)
        mFrameFLIdentity = rootView.findViewById<FrameLayout>(R.id.ay_black_list_remind_identity)

        // Custom empty and error layouts for the state view. warnByEnterpriseRefresh switches to
        // the empty one when a refresh returns no rows.
        mStateView.setEmptyResource(R.layout.view_blacklist_empty)
        mStateView.setErrorResource(R.layout.view_blacklist_network_error)

        mAdapter = BlackListRemindAdapter(mActivity)
        mAdapter!!.setListener(object : BlackListRemindAdapter.ClickItemListener {
            // Passes the person id, process, depId and position, so toFellowUp can patch that
            // exact row when the presenter answers. A null model does nothing.
            override fun onItemNextClick(blackListModel: BlackListModel?, process: Int, position: Int) {

                blackListModel?.let {
                    val personId: Int = blackListModel.personInfoId

                    presenter!!.toFellowUp(this@BlacklistRemindFragment, personId, process, blackListModel.depId, position)
                }

            }

            // Serialises the whole row model as JSON for the detail screen. It passes the same two
            // extras as a banner tap.
            override fun onItemClick(blackListModel: BlackListModel?) {
                val bundle = Bundle().apply {
                    putString("BLACK_LIST_DETAIL_INFO", GsonUtils.toJson(blackListModel))
                    putInt("BLACK_LIST_DETAIL_FROM", 0)
                }
                ARouter.getInstance()
                        .build("/lib_member_blacklist/BlackListDetailsActivity")
                        .with(bundle)
                        .navigation()
            }

            override fun onHeadClick(head: ImageView, blackListModel: BlackListModel?) {

                IntentUtils.goToViewImage(activity, head, blackListModel?.faceUrl, false)
            }

        })

        mRemindRv.layoutManager = LinearLayoutManager(activity)
        mRemindRv.adapter = mAdapter

        // Any change in scroll state, including the start of a drag, closes the adapter's tips.
        mRemindRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mAdapter!!.closeTips()
            }
        })

        // Created once and reused for both filter popups; see dealClickAction.
        popupWindow = BlacklistArriveRemindPopupWindow(mActivity)

        mCloseIv.setOnClickListener {
            showBlackListWebSocket(null, false)
        }

        setRefresh(true)
        enableRefresh(true, true)

        // Prefetches both option lists so the popups can open at once. Failures only show a toast,
        // and the list is fetched again on the next tap.
        presenter!!.getEventTypeList(this)
        presenter!!.getTeamNatureList(this)
        // Clicks on these four views are routed to dealClickAction.
        setSomeOnClickListeners(mFrameFLAllStore, mFrameFLType, mFrameFLIdentity, mNetErrorLl)

    }

    override fun fetchData() {
        initRefresh()
    }

    companion object {
        /**
         * Message id for the banner auto-hide. removeMessages on this id keeps at most one hide
         * pending.
         */
        private const val WHAT_SEND_FINISH_POP = 9999

        fun getInstance(): BlacklistRemindFragment {
            return BlacklistRemindFragment()
        }
    }

    override fun dealClickAction(view: View) {
        when (view) {
            // Opens the multi-select shop picker with the current selection. The fragment updates
            // its shop filter only when a MemberShipMultipleShopEvent reaches onEvent.
            mFrameFLAllStore -> {

                val bundle = Bundle().apply {
                    putBoolean("MULTIPLE_SELECT", true)
                    putString("MULTIPLE_LIST", GsonUtils.toJson(mShopListObjs))
                }

                ARouter.getInstance()
                        .build("/lib_member_reception_list/MemberShipDeviceSearchActivity")
                        .with(bundle)
                        .navigation()

            }

            // Tapping the network error view retries the load.
            mNetErrorLl -> {
                initRefresh()
            }

            mFrameFLType -> {
                // An empty list means the options are not loaded yet. Fetch them again and ask the
                // user to retry instead of opening an empty popup.
                if (ListUtils.isEmpty(mBlackListTypeList)) {

                    presenter!!.getEventTypeList(this)

                    CommonUtils.showToast(activity, getString(R.string.error_please_again))
                    return
                }

                popupWindow!!.updateData(mBlackListTypeList)
                // Replaces the shared listener so that confirm writes the type filter. The ids
                // string is stored unparsed and the list reloads.
                popupWindow!!.setListener(object : BlacklistArriveRemindPopupWindow.BlackListRemindListener {
                    override fun confirm(ids: String) {


                        mBlacklistType = ids
                        initRefresh()
                    }

                })
                // Drops the popup just below the divider line.
                PopupWindowCompat.showAsDropDown(popupWindow!!, mLine, 0, 0, Gravity.BOTTOM)
            }

            mFrameFLIdentity -> {
                if (ListUtils.isEmpty(mTeamTypeList)) {

                    presenter!!.getTeamNatureList(this)

                    CommonUtils.showToast(activity, getString(R.string.error_please_again))
                    return
                }

                // Same flow as the type filter, but the confirmed ids go to mTeamType.
                popupWindow!!.updateData(mTeamTypeList)
                popupWindow!!.setListener(object : BlacklistArriveRemindPopupWindow.BlackListRemindListener {
                    override fun confirm(ids: String) {

                        mTeamType = ids

                        initRefresh()

                    }
                })
                PopupWindowCompat.showAsDropDown(popupWindow!!, mLine, 0, 0, Gravity.BOTTOM)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when registered, matching the registration done in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun loadData(isDown: Boolean) {
        // Sends all three filters with every request, null or empty included.
        presenter!!.warnByEnterprise(this@BlacklistRemindFragment, mDepId, mTeamType, mBlacklistType, isDown)
    }

    /**
     * Delivered on the thread that posts the event, and it writes to mAllStoresTv.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEvent(event: MemberShipMultipleShopEvent) {

        mDepId = ""
        mShopListObjs.clear()
        mShopListObjs.addAll(event.shops)

        // Joins the shop ids with commas. For example, ids 3 and 8 give "3,8", and an empty
        // selection gives an empty string.
        val builder = StringBuilder()

        val size = event.shops.size
        for (i in 0 until size) {
            if (i != 0) {
                builder.append(",")
            }
            val shopListObj = event.shops[i]
            builder.append(shopListObj.id)
        }

        mDepId = builder.toString().trim { it <= ' ' }

        // With no shops the label falls back to the all-stores text; otherwise it shows the count,
        // for example 2.
        if (ListUtils.isEmpty(event.shops)) {
            mAllStoresTv.text = getString(R.string.membership_blacklist_all_stores)
        } else {
            mAllStoresTv.text = getString(R.string.member_ship_stop_loss_shop_select_num, event.shops.size)
        }

        // Runs a full refresh, privilege check included, not just loadData.
        requestDataRefresh()
    }

    /**
     * Result of a page append. Rows are added; an empty page only shows a no-more toast and keeps
     * the existing rows.
     */
    override fun warnByEnterpriseLoad(blacklistArriveRemindBean: BlacklistArriveRemindBean) {

        setRefresh(false)
        mStateView.showContent()
        if (!ListUtils.isEmpty(blacklistArriveRemindBean.list)) {
            mAdapter!!.addAll(blacklistArriveRemindBean.list)
        } else {

            CommonUtils.showToast(activity, getString(R.string.no_more))
        }
    }

    /**
     * Replaces every row and hides the error view. If the new list is empty, the empty state
     * replaces the content view shown a moment before.
     */
    override fun warnByEnterpriseRefresh(blacklistArriveRemindBean: BlacklistArriveRemindBean) {

        setRefresh(false)
        mStateView.showContent()
        mNetErrorLl.visibility = View.GONE
        mAdapter!!.updata(blacklistArriveRemindBean.list)

        if (ListUtils.isEmpty(blacklistArriveRemindBean.list)) {

            mStateView.showEmpty()
        }
    }

    /**
     * Keeps the current rows and shows the network error view, whose tap retries through
     * dealClickAction.
     */
    override fun warnByEnterpriseError(errorMessage: String) {
        setRefresh(false)
        mNetErrorLl.visibility = View.VISIBLE

        CommonUtils.showToast(activity, errorMessage)
    }

    private fun updateFollow() {
        // Turns the follow controls on; nothing in this class turns them off again.
        mAdapter!!.setShowFollow(true)
    }

    /**************************----webSocket-----********************************/
    override fun onResume() {
        // Registers for push reminders while resumed; onPause sends the matching unregister.
        super.onResume()
        registerBlackListWebSocket(true)
    }

    override fun onPause() {
        super.onPause()
        registerBlackListWebSocket(false)
    }

    private fun registerBlackListWebSocket(isRegister: Boolean) {
        // Posts a command string through EventBus. Register appends a value from AppDataAttach;
        // unregister sends the prefix alone.
        EventBus.getDefault().post(WebSocketPushEvent(if (isRegister) "BLACKLIST_PUSH_REGISTER:" + AppDataAttach.getUserDef(1) else "BLACKLIST_PUSH_UNREGISTER:"))
    }

    /**
     * Runs on the main thread because it can update the banner views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebSocket(event: WebSocketMessageEvent) {
        val result = event.result
        // Only messages of type 9005 that carry openPopupWindows are handled. The customers
        // payload is parsed into a BlackListModel.
        if (result!!.msgType == 9005) {
            val wsMessageMsg = result!!.msg
            if (wsMessageMsg.openPopupWindows != null) {
                val openPopupWindows: Int? = wsMessageMsg.openPopupWindows
                // openPopupWindows 为 0 时弹出提醒
                if (openPopupWindows != null && openPopupWindows == 0) {
                    showBlackListWebSocket(GsonUtils.fromJson(wsMessageMsg.customers, BlackListModel::class.java), true)
                }
            }
        }
    }

    /**
     * On the show path, the banner fades in over 500 ms only if it was hidden; if it is already
     * visible, only its content is refreshed. The hide path (isShow false) fades out over 200 ms
     * and returns before scheduling or content.
     */
    private fun showBlackListWebSocket(model: BlackListModel?, isShow: Boolean) {

        if (mFrameFl.visibility == View.GONE && isShow) {
            showAnimator = ObjectAnimator.ofFloat(mFrameFl, "alpha", 0f, 1f)
            showAnimator.duration = 500
            showAnimator.start()
            mFrameFl.visibility = View.VISIBLE

        } else {
            if (!isShow) {
                showAnimator = ObjectAnimator.ofFloat(mFrameFl, "alpha", 1f, 0f)
                showAnimator.duration = 200
                showAnimator.start()
                mFrameFl.visibility = View.GONE
                return
            }
        }

        // Restarts the auto-hide timer: 3 * 1000 = 3000 ms. A burst of pushes keeps the banner up
        // until three seconds after the last one.
        mHandler.removeMessages(WHAT_SEND_FINISH_POP)
        mHandler.sendEmptyMessageDelayed(WHAT_SEND_FINISH_POP, 3 * 1000.toLong())

        // With a null model, the show path keeps the previous content and click handler.
        if (model != null) {

            // A banner tap hides the banner first, then opens the detail screen with the same
            // extras as a list row tap.
            mFrameFl.setOnClickListener {

                showBlackListWebSocket(null, false)
                val bundle = Bundle().apply {
                    putString("BLACK_LIST_DETAIL_INFO", GsonUtils.toJson(model))
                    putInt("BLACK_LIST_DETAIL_FROM", 0)
                }
                ARouter.getInstance()
                        .build("/lib_member_blacklist/BlackListDetailsActivity")
                        .with(bundle)
                        .navigation()
            }

            mHeardSdv.setImageURI(model.faceUrl)


            // Shows only the first team nature; an empty list clears the text.
            if (!ListUtils.isEmpty(model.teamNatureList)) {
                mIdentityTv.text = model.teamNatureList[0]
            } else {

                mIdentityTv.text = ""
            }

            mNameTv.text = model.personName

            if (!ListUtils.isEmpty(model.eventTypeList)) {
                // A new TagAdapter is built for each banner, and getView reads each tag by
                // position from this model's list.
                val adapter = object : TagAdapter<String>(model.eventTypeList) {

                    override fun getView(parent: FlowLayout, p: Int, t: String?): View {
                        val textView = layoutInflater.inflate(R.layout.blacklis_text_bg,
                                parent, false) as TextView
                        textView.text = model.eventTypeList[p]
                        return textView
                    }

                }
                mTagRv.adapter = adapter
            } else {
                // With no event types, the tags of the previous person are removed so they don't
                // carry over.
                mTagRv.removeAllViews()
            }

            mShopNameTv.text = model.depName
            mDeviceTv.text = model.deviceName

        }
    }
}
