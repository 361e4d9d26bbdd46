/*
 * Shows a personnel-management summary: on each resume it asks the presenter for counts and
 * today's new-member list, and the presenter answers through personManagement or
 * personManagementError. Summary rows are hidden when the logged-in user lacks the matching
 * privilege, and the visible rows open their own list screens through dealClickAction. A popup of
 * register options records the chosen kind in registerWhat, then routes to a store-search screen.
 * The ChooseStoreEvent that comes back is read together with registerWhat to open a web
 * registration page, so registerWhat must be set before the event arrives or no page opens.
 */
package com.teldatro.libmembermanage.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.api.data.AppDataAttach
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.libmembermanage.R
import com.teldatro.libmembermanage.icruiseview.IMemberShipManagerView
import com.teldatro.libmembermanage.presenter.MemberShipManagerPresenter
import com.teldatro.model.membership.MemberShipManagerBean
import com.teldatro.model.membership.VipBo
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MemberUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.WatermarkView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves both as the MVP view for MemberShipManagerPresenter and as the content binder for a
 * CommonPopupWindow, whose getChildView hook wires the register options.
 */
class MemberShipManagerActivity : BaseRefreshMvpActivity<IMemberShipManagerView, MemberShipManagerPresenter>(), IMemberShipManagerView, CommonPopupWindow.ViewInterface {

    // 今日注册会员列表
    private var mAdapter: KingRecyclerViewAdapter<VipBo>? = null
    /**
     * Assigned in initViews; reading any of these lateinit views earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMemberNumTv: TextView
    lateinit var mNewCustomerNumTv: TextView
    lateinit var mClerkNumTv: TextView
    lateinit var mLikeClerkNumTv: TextView
    lateinit var mTabNumTv: TextView
    lateinit var mCustomerNumTv: TextView
    lateinit var mTodayAddMemberTv: TextView
    lateinit var mTodayAddMemberRv: RecyclerView

    lateinit var mPopV: View
    lateinit var llEmployee: LinearLayout
    lateinit var llOther: LinearLayout
    lateinit var llVipCustomer: LinearLayout
    lateinit var llCustomer: LinearLayout
    lateinit var llNewCustomer: LinearLayout
    lateinit var llTag: LinearLayout

    /**
     * Hidden together with the VIP rows when the VIP privilege is missing.
     */
    lateinit var mLlAddNewCustomer: LinearLayout

    /**
     * Bound in getChildView from the popup content, not from the activity layout, so these exist
     * only once the popup has inflated its view.
     */
    private lateinit var popRegisterMemberTv: LinearLayout
    lateinit var popRegisterClerkTv: LinearLayout
    private lateinit var popRegisterOtherTv: LinearLayout
    private var popupWindow: CommonPopupWindow? = null

    /**
     * Stays -1 until a popup option is clicked, and onEventMainThread opens nothing for -1; it is
     * never reset, so a later ChooseStoreEvent reuses the last choice.
     */
    private var registerWhat = -1 // 用于标记注册按钮的标记 1为注册会员，2为注册店员，3为注册其他


    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_manager
    }

    override fun createPresenter(): MemberShipManagerPresenter? {
        return MemberShipManagerPresenter()
    }

    override fun initViews() {
        mMemberNumTv = findViewById(R.id.ay_member_ship_manager_member_num_tv)
        mNewCustomerNumTv = findViewById(R.id.ay_member_ship_manager_new_customer_num_tv)
        mClerkNumTv = findViewById(R.id.ay_member_ship_manager_clerk_num_tv)
        mLikeClerkNumTv = findViewById(R.id.ay_member_ship_manager_like_clerk_num_tv)
        mTabNumTv = findViewById(R.id.ay_member_ship_manager_tab_num_tv)
        mCustomerNumTv = findViewById(R.id.ay_member_ship_manager_customer_num_tv)
        mTodayAddMemberTv = findViewById(R.id.ay_member_ship_manager_today_add_member_tv)
        mTodayAddMemberRv = findViewById(R.id.ay_member_ship_manager_today_add_member_rv)

        mPopV = findViewById(R.id.ay_member_ship_manager_pop_v)
        mLlAddNewCustomer = findViewById(R.id.ll_add_new_customer)

        setTitle(R.string.member_ship_manager_title)

        // Must run after mTodayAddMemberRv is bound above, because it sets that RecyclerView's
        // layout manager and adapter.
        initAdapter()
        llNewCustomer = findViewById(R.id.ay_member_ship_manager_new_customer_num_ll)
        llCustomer = findViewById(R.id.ay_member_ship_manager_customer_num_ll)
        llTag = findViewById(R.id.ay_member_ship_manager_tab_num_ll)
        llVipCustomer = findViewById(R.id.ay_member_ship_manager_member_num_ll)
        llEmployee = findViewById(R.id.ay_member_ship_manager_clerk_num_ll)
        llOther = findViewById(R.id.ay_member_ship_manager_like_clerk_num_ll)

        // Each missing privilege hides its summary row; a GONE row cannot be tapped even though it
        // still gets a click listener below.
        if (!LoginUtils.isPrivileges("FACE_PERSONNEL_MGMT_NEW_CUSTOMER")) {
            llNewCustomer.visibility = View.GONE
        }
        if (!LoginUtils.isPrivileges("FACE_PERSONNEL_MGMT_REPEAT_CUSTOMER")) {
            llCustomer.visibility = View.GONE
        }
        // The VIP privilege governs three views: the VIP count row, the tag row and the
        // add-new-customer block.
        if (!LoginUtils.isPrivileges("FACE_PERSONNEL_MGMT_VIP_CUSTOMER")) {
            llVipCustomer.visibility = View.GONE
            llTag.visibility = View.GONE
            mLlAddNewCustomer.visibility = View.GONE
        }
        if (!LoginUtils.isPrivileges("FACE_PERSONNEL_MGMT_CLERK")) {
            llEmployee.visibility = View.GONE
        }
        if (!LoginUtils.isPrivileges("FACE_PERSONNEL_MGMT_OTHER_CUSTOMER")) {
            llOther.visibility = View.GONE
        }


        // All six rows are registered, hidden ones included, and dealClickAction matches these
        // same view instances.
        val listener = arrayOf(llVipCustomer, llEmployee, llOther, llTag, llCustomer, llNewCustomer)
        setSomeOnClickListeners(*listener)
    }

    override fun addEvents() {

    }


    override fun getIntentData(bundle: Bundle) {

    }

    /**
     * Matches the clicked view against each row field; any other view falls through with no
     * action.
     */
    override fun dealClickAction(v: View) {
        when (v) {
            llVipCustomer -> {
                readyGo(MemberShipMessageActivity::class.java)
            }
            llEmployee -> {
                readyGo(MemberShipClerkActivity::class.java)
            }
            llOther -> {
                readyGo(MemberShipDoubtClerkActivity::class.java)
            }

            llTag -> {
                readyGo(MemberShipLabelActivity::class.java)
            }
            llCustomer -> {
                readyGo(MemberShipCustomerActivity::class.java)
            }
            llNewCustomer -> {
                readyGo(MemberShipNewCustomerListActivity::class.java)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so counts and today's list refresh after returning from a detail
        // or registration screen; the !! relies on createPresenter having produced a presenter.
        presenter!!.personManagement(this)
    }


    override fun onNetConnected(netType: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {


    }

    override fun onRetry() {


    }

    private fun initAdapter() {
        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_member_ship_manager, object : SingleItem<VipBo> {
            override fun bindData(holder: BaseRecyclerViewHolder, vipBo: VipBo, position: Int) {
                holder.setImage(R.id.item_member_ship_manager_user_heard_tv, vipBo.faceUrl)
                holder.setText(R.id.item_member_ship_manager_user_name_tv, vipBo.name)
                holder.setText(R.id.item_member_ship_manager_user_phone_tv, vipBo.phoneNumber)
                holder.setText(R.id.item_member_ship_manager_register_time_tv, TimeUtil.getTimeStr(mContext, vipBo.createTime))

                // The PERSONNEL_DETAILS privilege is checked at tap time, not at bind time;
                // without it only a toast appears.
                holder.getConVerView().setOnClickListener {
                    if (!LoginUtils.isPrivileges("PERSONNEL_DETAILS")) {
                        CommonUtils.showToast(mContext, getString(R.string.privileges_none))
                        return@setOnClickListener
                    }
                    // regType is written onto the VipBo held in the adapter's list before the
                    // detail lookup, so the list item itself is changed.
                    vipBo.regType = 1 // 设置为用户进行加载
                    MemberUtils.getMemberDetails(mContext, vipBo)
                }
                // The avatar has its own listener, which takes taps on the image instead of the
                // row and opens the full picture without the privilege check.
                val userHeardTv = holder.getView<ImageView>(R.id.item_member_ship_manager_user_heard_tv)
                userHeardTv.setOnClickListener { IntentUtils.goToViewImage(this@MemberShipManagerActivity, userHeardTv, vipBo.faceUrl, false) }

            }
        })
        val layoutManager = LinearLayoutManager(mContext)
        mTodayAddMemberRv.layoutManager = layoutManager
        // Nested scrolling is off so the list does not run its own nested scroll inside its
        // parent.
        mTodayAddMemberRv.isNestedScrollingEnabled = false
        mTodayAddMemberRv.adapter = mAdapter

        // The watermark is added only when the stored flag equals exactly "1"; any other stored
        // value leaves the background unchanged.
        if("1" == SharedPreferencesUtils.getString(mContext, "FACE_VIP_WATER_MARK_IS_OPEN", "")){
            // The watermark text joins two user-defined values from AppDataAttach, drawn in white.
            mTodayAddMemberRv.background = WatermarkView(AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6), Color.parseColor("#ffffff"))
        }

    }

    override fun personManagement(bean: MemberShipManagerBean) {
        // The heading starts at 0 and is replaced by the list size only when ListUtils reports the
        // list non-empty; for example, 3 entries give the add-num string formatted with 3.
        mAdapter!!.updata(bean.list)
        var addNum = getString(R.string.member_ship_manager_add_num, 0)
        if (!ListUtils.isEmpty(bean.list)) {
            addNum = getString(R.string.member_ship_manager_add_num, bean.list.size)
        }
        mTodayAddMemberTv.text = addNum


        // Each count uses member_manager_num with an empty first argument and the bean's value
        // second; rows hidden for privileges are still filled.
        mNewCustomerNumTv.text = getString(R.string.member_manager_num, "", bean.regtypeNewfaceCustomer)
        mMemberNumTv.text = getString(R.string.member_manager_num, "", bean.regtypeVip)
        mClerkNumTv.text = getString(R.string.member_manager_num, "", bean.regtypeWorker)
        mLikeClerkNumTv.text = getString(R.string.member_manager_num, "", bean.regtypeSuspectWorker)
        mTabNumTv.text = getString(R.string.member_manager_num, "", bean.tagsNum)
        mCustomerNumTv.text = getString(R.string.member_manager_num, "", bean.regtypeRegulars)

    }

    /**
     * On failure only a toast appears; the previous counts and list stay on screen.
     */
    override fun personManagementError() {
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))

    }


    /**
     * Called with the inflated popup content; every option routes to the same store-search screen,
     * so registerWhat is the only record of which option was chosen.
     */
    override fun getChildView(view: View, layoutResId: Int) {
        popRegisterMemberTv = view.findViewById<View>(R.id.pop_window_manager_register_member_tv) as LinearLayout
        popRegisterClerkTv = view.findViewById<View>(R.id.pop_window_manager_register_clerk_tv) as LinearLayout
        popRegisterOtherTv = view.findViewById<View>(R.id.pop_window_manager_register_other_tv) as LinearLayout

        popRegisterMemberTv.setOnClickListener {
            registerWhat = 1
            // 选择注册门店
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipDeviceSearchActivity").navigation()
        }

        popRegisterClerkTv.setOnClickListener {
            registerWhat = 2
            // 选择注册门店
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipDeviceSearchActivity").navigation()
        }

        popRegisterOtherTv.setOnClickListener {
            registerWhat = 3
            // 选择注册门店
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipDeviceSearchActivity").navigation()
        }
    }

    /**
     * Runs on the posting thread with priority 1, so despite its name it executes on whichever
     * thread posts ChooseStoreEvent, ahead of same-mode subscribers with lower priority.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun onEventMainThread(chooseStoreEvent: ChooseStoreEvent) {
        // A null favorShop means no store was picked: a toast is shown, registerWhat is left as it
        // was, and the popup stays open.
        if (chooseStoreEvent.favorShop != null) {
            // registerWhat picks the web registration page opened for the chosen store id; after
            // the clerk option, for instance, it is 2 and that branch also passes an extra empty
            // string.
            when (registerWhat) {
                1 -> {// 注册会员
                    WebViewIntentUtils.startWebView(mContext, 15, -1, chooseStoreEvent.favorShop!!.id)
                }
                2 -> {// 注册店员
                    WebViewIntentUtils.startWebView(mContext, 23, -1, chooseStoreEvent.favorShop!!.id, "")
                }
                3 -> {// 注册其他
                    WebViewIntentUtils.startWebView(mContext, 42, -1, chooseStoreEvent.favorShop!!.id)
                }
                else -> {
                }
            }
            // The popup is dismissed only when it exists and is showing, and only after a store
            // was chosen.
            if (popupWindow != null) {
                if (popupWindow!!.isShowing)
                    popupWindow!!.dismiss()
            }
        } else {
            CommonUtils.showToast(mContext, getString(R.string.member_ship_message_no_select_shop))
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check keeps unregister from being called for a subscriber EventBus does
        // not hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
