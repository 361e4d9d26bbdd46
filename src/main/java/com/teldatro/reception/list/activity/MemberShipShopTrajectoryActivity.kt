/*
 * Shows a member's shop trajectory: a list of records (shop name and creation time) loaded through
 * the presenter for a department id, a recent-time window and the member's vipId. The intent
 * bundle supplies the VipBo and the department id, and the member's regType decides where the time
 * is chosen: an options-menu popup, or an inline row with shop and time fields and a dialog. Every
 * change of shop (ChooseStoreEvent) or time writes mDepId or mRecentTime and calls
 * requestDataRefresh. The presenter then reports back through the refresh, load-more or error
 * callback, which ends the loading UI and fills the adapter or the state view.
 */
package com.teldatro.reception.list.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.enums.MemberShipSelectTimeEnum
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.model.membership.TravelModel
import com.teldatro.model.membership.VipBo
import com.teldatro.model.ungroup.MemberShipSearchModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipShopTrajectoryView
import com.teldatro.reception.list.presenter.MemberShipShopTrajectoryPresenter
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.member.dialog.DialogSingleDownView
import com.teldatro.widget.member.dialog.SingleDialogInterface

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberShipShopTrajectoryActivity : BaseRefreshMvpActivity<IMemberShipShopTrajectoryView, MemberShipShopTrajectoryPresenter>(), IMemberShipShopTrajectoryView, CommonPopupWindow.ViewInterface {

    lateinit var mShopNameTv: TextView
    lateinit var mShopTimeTv: TextView
    lateinit var mSelectLl: LinearLayout
    lateinit var mListRv: RecyclerView
    lateinit var mTimeV: View

    private lateinit var mTimeMenu: MenuItem

    private lateinit var mDialog: DialogSingleDownView

    /**
     * 归属的门店id
     */
    private var mDepId: Int? = null

    private var mVipBo: VipBo? = null

    /**
     * Month window sent with every load: the popup sets 1, 3, 6 or 12, or -1 for "all", and the
     * dialog sets model.id. It starts at 1, which matches the initial menu title and the dialog
     * default.
     */
    private var mRecentTime = 1

    /** Registration type of the member; types 3 and 4 pick the time from the menu */
    private var mActivityType = 3

    override fun createPresenter(): MemberShipShopTrajectoryPresenter = MemberShipShopTrajectoryPresenter()

    override fun provideContentViewId(): Int = R.layout.activity_member_ship_shop_trajectory

    override fun getIntentData(bundle: Bundle) {
        // The bundle must carry a VipBo under this key, because an absent or other value fails the
        // cast. Bundle.getInt gives 0 when the department key is missing, so mDepId is then 0
        // rather than null.
        mVipBo = bundle.getSerializable("MEMBER_SHIP_VIPBO_DATA") as VipBo
        mDepId = bundle.getInt("MEMBER_SHIP_VIPBO_DEPT_ID")
        mVipBo?.apply {
            mActivityType = regType
        }
    }

    override fun initViews() {
        super.initViews()
        mShopNameTv = findViewById(R.id.ay_member_ship_shop_trajectory_shop_name_tv)
        mShopTimeTv = findViewById(R.id.ay_member_ship_shop_trajectory_shop_time_tv)
        mSelectLl = findViewById(R.id.ay_member_ship_shop_trajectory_select_ll)
        mListRv = findViewById(R.id.ay_member_ship_shop_trajectory_list_rv)
        mTimeV = findViewById(R.id.ay_member_ship_shop_trajectory_time_v)
        setTitle(R.string.member_ship_customer_shop_trajectory)
        // The dialog must be built before any time selection, and the adapter must exist before
        // requestDataRefresh. The first load runs here, before the options menu exists, and does
        // not touch mTimeMenu.
        initDialog()
        initAdapter()
        requestDataRefresh()
        setSomeOnClickListeners(mShopNameTv, mShopTimeTv)
    }

    override fun addEvents() {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // mTimeMenu is assigned only here, yet the popup options and the dialog selection both set
        // its title.
        mTimeMenu = menu.findItem(R.id.action_commit)
        mTimeMenu.apply {
            title = getString(R.string.member_ship_trajectory_month_1)
            // Types 3 and 4 hide the inline select row and show the menu item; every other type
            // does the opposite, so only one time picker is visible.
            if(mActivityType == 3 || mActivityType == 4){
                mSelectLl.visibility = View.GONE
                isVisible = true
            } else{
                this.isVisible = false
                mSelectLl.visibility = View.VISIBLE
            }
        }
        return true
    }

    /**
     * Every menu item opens the time popup, and returning true marks the selection as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onSelectTime()
        return true
    }

    private var popupWindow: CommonPopupWindow? = null

    private fun onSelectTime() {
        // Returns early while a popup is open, so taps never stack popups; otherwise a fresh popup
        // is built on each call.
        popupWindow?.apply {
            if (this.isShowing) {
                return
            }
        }
        popupWindow = CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_member_ship_trajectory_time)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create()
        popupWindow!!.showAsDropDown(mTimeV)

    }

    /**
     * EventBus only allows cancelEventDelivery from a POSTING subscriber, and priority 10 places
     * this subscriber ahead of lower-priority ones, which the cancel then stops from receiving the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 10)
    fun onEventMainThread(event: ChooseStoreEvent) {
        /** 禁止事件继续传递事件 */
        EventBus.getDefault().cancelEventDelivery(event)

        // The event must carry a non-null favorShop, which supplies both the label and the new
        // department id.
        mShopNameTv.text = event.favorShop!!.name

        mDepId = event.favorShop!!.id
        requestDataRefresh()
    }


    private var mAdapter: KingRecyclerViewAdapter<TravelModel>? = null

    private fun initAdapter() {
        // Each TravelModel binds its name and createTime into one row layout.
        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_ay_member_ship_trajectory, SingleItem { itemHolder, item, _ ->

            itemHolder.setText(R.id.item_ay_member_ship_trajectory_shop_name_tv, item.name)
            itemHolder.setText(R.id.item_ay_member_ship_trajectory_time_tv, item.createTime)
        })
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter
    }

    override fun dealClickAction(v: View) {
        when (v.id) {
            R.id.ay_member_ship_shop_trajectory_shop_name_tv -> {
                // Opens the store search screen; the chosen store comes back as a
                // ChooseStoreEvent.
                ARouter.getInstance().build("/lib_member_reception_list/MemberShipDeviceSearchActivity").navigation()
            }
            R.id.ay_member_ship_shop_trajectory_shop_time_tv -> {
                // Toggles the time dialog, whose selection is handled in initDialog.
                mDialog.apply {
                    if (isShowing) {
                        dismiss()
                    } else {
                        show()
                    }
                }
            }
            R.id.pop_member_ship_trajectory_all_tv -> {
                mRecentTime = -1
                mShopTimeTv.setText(R.string.all)
                mTimeMenu.setTitle(R.string.all)
            }
            R.id.pop_member_ship_trajectory_month_1_tv -> {
                mRecentTime = 1
                mShopTimeTv.setText(R.string.member_ship_trajectory_month_1)
                mTimeMenu.setTitle(R.string.member_ship_trajectory_month_1)
            }
            R.id.pop_member_ship_trajectory_month_3_tv -> {
                mRecentTime = 3
                mShopTimeTv.setText(R.string.member_ship_trajectory_month_3)
                mTimeMenu.setTitle(R.string.member_ship_trajectory_month_3)
            }
            R.id.pop_member_ship_trajectory_month_6_tv -> {
                mRecentTime = 6
                mShopTimeTv.setText(R.string.member_ship_trajectory_month_6)
                mTimeMenu.setTitle(R.string.member_ship_trajectory_month_6)
            }
            R.id.pop_member_ship_trajectory_month_12_tv -> {
                mRecentTime = 12
                mShopTimeTv.setText(R.string.member_ship_trajectory_month_12)
                mTimeMenu.setTitle(R.string.member_ship_trajectory_month_12)
            }
        }
        // Runs after every handled id, including the shop and time fields, so those taps also
        // close any open popup and reload with the current shop and window.
        popupWindow?.apply {
            if (this.isShowing) {
                dismiss()
            }
        }

        requestDataRefresh()
    }


    override fun requestDataRefresh() {
        super.requestDataRefresh()
        loadData(true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        loadData(false)
    }

    /**
     * The waiting dialog is closed only by the three presenter callbacks below. A VipBo must be
     * present, because its vipId is dereferenced with !!.
     */
    private fun loadData(isRefresh: Boolean) {

        startDialog(getString(R.string.waiting))
        presenter!!.getDepIdTravel(this, mDepId, mRecentTime, mVipBo!!.vipId, isRefresh)
    }

    override fun onRetry() {
        // Retry reloads from a fresh refresh rather than repeating a load-more.
        requestDataRefresh()
    }


    private fun initDialog() {
        mDialog = DialogSingleDownView(mContext, object : SingleDialogInterface{
            override fun selectItem(model: MemberShipSearchModel) {
                // The dialog's model id becomes the month window directly, so the ids from
                // MemberShipSelectTimeEnum.getTimes are what the presenter receives.
                mRecentTime = model.id
                mTimeMenu.title = model.name
                mShopTimeTv.text = model.name
                requestDataRefresh()
            }
        })

        mDialog.updateData(MemberShipSelectTimeEnum.getTimes(mContext))
        // Preselects the item whose id equals mRecentTime, which is 1 at this point because
        // initViews runs this before any user choice.
        mDialog.setDefaultId(mRecentTime)
    }

    override fun getDepIdTravelRefresh(travelModels: List<TravelModel>) {
        loadFinish()
        refreshFinish()
        closeDialog()
        // An empty refresh shows the empty state without clearing the adapter, so earlier rows
        // stay in the adapter but are not shown.
        if (ListUtils.isEmpty(travelModels)) {
            mStateView.showEmpty()
        } else {
            mStateView.showContent()
            mAdapter!!.updata(travelModels)
        }
    }

    override fun getDepIdTravelLoad(travelModels: List<TravelModel>) {
        loadFinish()
        refreshFinish()
        closeDialog()
        // Content stays visible on load-more, even when the page is empty; an empty page only
        // shows a "no more" toast and leaves the existing rows.
        mStateView.showContent()
        if (!ListUtils.isEmpty(travelModels)) {
            mAdapter!!.addAll(travelModels)
        } else {
            CommonUtils.showToast(mContext, getString(R.string.no_more))
        }
    }

    override fun getDepIdTravelError() {
        loadFinish()
        refreshFinish()
        closeDialog()
        // Shows the retry view, whose retry action calls onRetry.
        mStateView.showRetry()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun getChildView(view: View, layoutResId: Int) {
        // Registers the five popup options with the same click handling as the shop and time
        // fields; dealClickAction maps each id to its month value.
        setSomeOnClickListeners(view.findViewById(R.id.pop_member_ship_trajectory_all_tv),
                view.findViewById(R.id.pop_member_ship_trajectory_month_1_tv),
                view.findViewById(R.id.pop_member_ship_trajectory_month_3_tv),
                view.findViewById(R.id.pop_member_ship_trajectory_month_6_tv),
                view.findViewById(R.id.pop_member_ship_trajectory_month_12_tv)
        )
    }
}
