/*
 * Lists new members for one department, with paging and pull-to-refresh supplied by the base
 * refresh activity. At startup it first asks MemberShipApi for departments with devices, takes the
 * first as the default depId and shop label, then refreshes. Picking another store through device
 * search arrives as a ChooseStoreEvent, which replaces depId and refreshes again. Each load goes
 * through the presenter, which answers through getCustomersRefresh, getCustomersLoad or
 * getCustomersError. Tapping a row stores its index and opens member details for a result, so a
 * delete reported back can remove that row locally.
 */
package com.teldatro.libmembermanage.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.libmembermanage.R
import com.teldatro.libmembermanage.icruiseview.IMemberShipNewCustomerView
import com.teldatro.libmembermanage.presenter.MemberShipNewCustomerPresenter
import com.teldatro.model.membership.MemberShipMessageUserModel
import com.teldatro.model.membership.VipBo
import com.teldatro.model.ungroup.FavorShop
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
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.WatermarkView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/***
 * 新会员
 */
class MemberShipNewCustomerListActivity : BaseRefreshMvpActivity<IMemberShipNewCustomerView, MemberShipNewCustomerPresenter>(), IMemberShipNewCustomerView {


    lateinit var mShopTv: TextView
    lateinit var mListRv: RecyclerView
    lateinit var mShopLl: LinearLayout

    /**
     * Stays null until the department request or a store event sets it. It is passed as-is to the
     * presenter and the details screen, so a load before either happens sends a null department.
     */
    var depId: Int? = null //部门id
    private var mAdapter: KingRecyclerViewAdapter<MemberShipMessageUserModel>? = null
    /**
     * Adapter position of the last tapped row, -1 until a row is tapped; onActivityResult uses it
     * to pick the row to remove.
     */
    var mClickIndex = -1


    override fun createPresenter() = MemberShipNewCustomerPresenter()

    override fun initViews() {
        super.initViews()
        mShopTv = findViewById(R.id.ay_member_ship_customer_shop_tv)
        mListRv = findViewById(R.id.ay_member_ship_customer_list_rv)
        mShopLl = findViewById(R.id.ay_member_ship_customer_shop_ll)

        setTitle(R.string.str_new_customer)
        mAdapter = KingRecyclerViewAdapter<MemberShipMessageUserModel>(mContext, R.layout.item_member_manager_customer, object : SingleItem<MemberShipMessageUserModel> {

            override fun bindData(holder: BaseRecyclerViewHolder, bean: MemberShipMessageUserModel, position: Int) {
                holder.setImage(R.id.item_member_manager_head_iv, bean.faceUrl)
                holder.setText(R.id.item_member_manager_lately_time_tv, TimeUtil.getTimeStr(mContext, bean.lastArriveDate))
                holder.setText(R.id.item_member_manager_retention_time_tv, getString(R.string.str_member_customer_regulars_day, bean.regularsDays))
                val view = holder.getView<ImageView>(R.id.item_member_manager_head_iv) as ImageView
                view.setOnClickListener {
                    IntentUtils.goToViewImage(this@MemberShipNewCustomerListActivity, view, bean.faceUrl, false)
                }
                // Copies only the fields that are present (non-null or non-blank) into a fresh
                // VipBo and leaves the rest at their defaults. lastArriveDate becomes
                // thisArriveDate, and regType is converted with toInt().
                holder.conVerView.setOnClickListener {
                    val bo = VipBo()
                    if (bean.vipId != null) {
                        bo.vipId = bean.vipId
                    }
                    if (bean.regType != null) {
                        bo.regType = bean.regType.toInt()
                    }
                    if (bean.ticketNum != null) {
                        bo.ticketNum = bean.ticketNum
                    }
                    if (!StringUtils.isBlank(bean.lastArriveDate)) {
                        bo.thisArriveDate = bean.lastArriveDate
                    }
                    if (!StringUtils.isBlank(bean.name)) {
                        bo.name = bean.name
                    }
                    if (bean.totalPrice != null) {
                        bo.totalPrice = bean.totalPrice
                    }
                    if (!StringUtils.isBlank(bean.faceUrl)) {
                        bo.faceUrl = bean.faceUrl
                    }
                    // The index is recorded before the privilege check, so it changes even when
                    // the details screen is not opened.
                    mClickIndex = position
                    if (LoginUtils.isPrivileges("PERSONNEL_DETAILS")) {
                        // Request code 9999 is the one onActivityResult checks for.
                        MemberUtils.getMemberDetailsForResult(this@MemberShipNewCustomerListActivity, bo, depId, true, 9999)
                    } else {
                        CommonUtils.showToast(mContext, getString(R.string.privileges_none))
                    }
                }
            }
        })


        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter

        // The watermark is drawn only when the stored preference equals "1"; a missing value
        // yields the empty default and leaves the background unchanged.
        if ("1" == SharedPreferencesUtils.getString(mContext, "FACE_VIP_WATER_MARK_IS_OPEN", "")) {
            mListRv.background = WatermarkView(AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6), Color.parseColor("#ffffff"))
        }

        // Loading the list waits for this request, which ends in requestDataRefresh whatever its
        // outcome.
        getDepWithDevice(this, "")


        val views = arrayOf<View>(mShopLl)
        setSomeOnClickListeners(*views)
    }

    override fun dealClickAction(v: View) {
        if (v == mShopLl) {
            val bundle = Bundle()
            // Opens device search with MEMBER_DEVICE_SEARCH_SHOW_REG_TYPE set; the chosen store
            // comes back as a ChooseStoreEvent handled in onEvent.
            bundle.putInt("MEMBER_DEVICE_SEARCH_SHOW_REG_TYPE", 3)
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipDeviceSearchActivity").with(bundle).navigation()
        }
    }

    override fun addEvents() {}

    override fun getIntentData(bundle: Bundle) {}


    /***
     * 获取部门带设备ID
     */
    private fun getDepWithDevice(httpCycleContext: HttpCycleContext, screenStr: String) {
        MemberShipApi.getInstance().getDepWithDevice(
                MemberShipParamsSet.getDepWithDevice(httpCycleContext, screenStr),
                object : OnResponseCallback2<List<FavorShop>>() {
                    override fun onSuccess(data: List<FavorShop>?, total: Int?) {
                        super.onSuccess(data, total)
                        try {
                            // Only the first department becomes the default. With an empty or null
                            // list, depId and the label keep their previous values, and the
                            // refresh below still runs.
                            if (!ListUtils.isEmpty(data)) {
                                depId = data!![0].id
                                mShopTv.text = data!![0].name
                            }

                            requestDataRefresh()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // The error and failure paths also refresh, so the list is still requested
                    // with whatever depId holds instead of staying blank; exceptions are only
                    // printed.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            requestDataRefresh()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            requestDataRefresh()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 2 from the details screen opened with request 9999 removes the tapped row.
        // The whole list is then redrawn with notifyDataSetChanged rather than a single-item
        // notification.
        if (requestCode == 9999 && resultCode == 2) {
            //删除
            if (mClickIndex != -1) {
                mAdapter!!.data.removeAt(mClickIndex)
                mAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun provideContentViewId(): Int = R.layout.activity_member_ship_manage_customer

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 10)
    fun onEvent(event: ChooseStoreEvent) {
        // Cancelling in POSTING mode at priority 10 stops lower-priority subscribers from also
        // acting on this store choice. Unlike the message screen, this handler reads shopListObj,
        // not favorShop.
        EventBus.getDefault().cancelEventDelivery(event)
        val shopListObj = event.shopListObj
        depId = shopListObj!!.id
        mShopTv.text = event.shopListObj!!.name
        requestDataRefresh()
    }

    override fun onRetry() {
        requestDataRefresh()
    }

    /**
     * A refresh first lets the base class reset, then reloads with isRefresh true. loadMoreData
     * likewise defers to the base class before loading with isRefresh false.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        loadData(true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        loadData(false)
    }

    private fun loadData(isRefresh: Boolean) {
        // The waiting dialog opened here is closed by each of the three presenter callbacks below.
        startDialog(getString(R.string.waiting))
        presenter!!.getCustomers(this, depId, isRefresh)
    }

    /**
     * All three callbacks end both the refresh and load-more indicators and close the dialog, so
     * whichever request was running is finished. A non-empty first page replaces the adapter data
     * and shows content; an empty one shows the empty state.
     */
    override fun getCustomersRefresh(list: List<MemberShipMessageUserModel>) {
        refreshFinish()
        loadFinish()
        closeDialog()
        if (!ListUtils.isEmpty(list)) {
            mStateView.showContent()
            mAdapter!!.updata(list)
        } else {
            mStateView.showEmpty()
        }
    }

    /**
     * An empty next page keeps the current rows and only shows a no-more toast.
     */
    override fun getCustomersLoad(list: List<MemberShipMessageUserModel>) {
        refreshFinish()
        loadFinish()
        closeDialog()
        if (!ListUtils.isEmpty(list)) {
            mAdapter!!.addAll(list)
        } else {
            CommonUtils.showToast(mContext, getString(R.string.no_more))
        }
    }

    /**
     * Errors leave the current rows and state view unchanged and only show a retry toast.
     */
    override fun getCustomersError() {
        refreshFinish()
        loadFinish()
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }
}
