/*
 * Shows a paged list of member customers for one store, each row with a face image, last arrival
 * time and regular-days count. On start it binds the views and builds the adapter, then asks the
 * server for stores. The first store returned becomes depId, and a list refresh follows whatever
 * the store request returns. Refresh and load-more both go through the presenter with the current
 * depId, which answers through getCustomersRefresh, getCustomersLoad or getCustomersError. A row
 * tap opens details for a result, and a ChooseStoreEvent switches the store and reloads.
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
import com.teldatro.libmembermanage.icruiseview.IMemberShipCustomerView
import com.teldatro.libmembermanage.presenter.MemberShipCustomerPresenter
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

class MemberShipCustomerActivity : BaseRefreshMvpActivity<IMemberShipCustomerView, MemberShipCustomerPresenter>(), IMemberShipCustomerView {

    lateinit var mListRv: RecyclerView

    lateinit var mShopLl: LinearLayout

    lateinit var mShopTv: TextView

    /**
     * Stays null until the store list or a ChooseStoreEvent supplies an id; it is passed unchanged
     * to the presenter and the detail screen, so a load can run with null.
     */
    private var depId: Int? = null

    /**
     * Position of the last tapped row, -1 until any row is tapped; onActivityResult removes the
     * row at this index and never resets it.
     */
    private var mClickIndex: Int = -1

    private lateinit var mAdapter: KingRecyclerViewAdapter<MemberShipMessageUserModel>

    override fun createPresenter(): MemberShipCustomerPresenter? {
        return MemberShipCustomerPresenter()
    }

    @Override
    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_manage_customer
    }

    @Override
    override fun initViews() {
        super.initViews()
        mShopTv = findViewById(R.id.ay_member_ship_customer_shop_tv)
        mListRv = findViewById(R.id.ay_member_ship_customer_list_rv)
        mShopLl = findViewById(R.id.ay_member_ship_customer_shop_ll)

        setTitle(R.string.member_type_customer)
        // Each bind attaches new click listeners that capture that row's bean and position,
        // replacing the listeners from any earlier bind of the same holder.
        this.mAdapter = KingRecyclerViewAdapter<MemberShipMessageUserModel>(this.mContext, R.layout.item_member_manager_customer, object : SingleItem<MemberShipMessageUserModel> {
                override fun bindData(holder: BaseRecyclerViewHolder, bean: MemberShipMessageUserModel, position: Int) {
                    holder.setImage(R.id.item_member_manager_head_iv, bean.faceUrl)
                    holder.setText(R.id.item_member_manager_lately_time_tv, TimeUtil.getTimeStr(mContext, bean.lastArriveDate))
                    holder.setText(R.id.item_member_manager_retention_time_tv, getString(R.string.str_member_customer_regulars_day, bean.regularsDays))
                    // Tapping the head image opens the image viewer instead of the detail screen.
                    val view = holder.getView<ImageView>(R.id.item_member_manager_head_iv);
                    view.setOnClickListener(object : View.OnClickListener {
                        @Override
                        override fun onClick(v: View?) {
                            IntentUtils.goToViewImage(this@MemberShipCustomerActivity, view, bean.faceUrl, false)
                        }
                    })
                    holder.conVerView.setOnClickListener(object : View.OnClickListener {
                        @Override
                        override fun onClick(v: View?) {
                            // Only non-null or non-blank fields are copied, so other VipBo fields
                            // keep their defaults; lastArriveDate is carried over as
                            // thisArriveDate.
                            val bo = VipBo()
                            if (bean.vipId != null) {
                                bo.vipId = bean.vipId
                            }
                            if (bean.regType != null) {
                                bo.regType = bean.regType?.toInt()!!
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
                            // Recorded before the privilege check, so a denied tap still changes
                            // which row a later result would remove.
                            mClickIndex = position
                            // Without the PERSONNEL_DETAILS privilege the user gets a toast and no
                            // detail screen opens.
                            if (!LoginUtils.isPrivileges("PERSONNEL_DETAILS")) {
                                CommonUtils.showToast(mContext, getString(R.string.privileges_none))
                                return;
                            }
                            // Request code 9999 is the one onActivityResult checks for.
                            MemberUtils.getMemberDetailsForResult(this@MemberShipCustomerActivity, bo, depId, true, 9999)
                        }
                    })
                }
            })
        this.mListRv.layoutManager = LinearLayoutManager(this.mContext)
        this.mListRv.adapter = mAdapter
        // The watermark is drawn only when the stored flag is exactly "1"; its text joins user
        // values 5 and 6, drawn with a white colour.
        if ("1".equals(SharedPreferencesUtils.getString(mContext, "FACE_VIP_WATER_MARK_IS_OPEN", ""))) {
            mListRv.background = WatermarkView(
                    AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6)
                    , Color.parseColor("#ffffff"))
        }

        // The first list load is started from the store request's callbacks, not directly here.
        getDepWithDevice(this)
        setSomeOnClickListeners(mShopLl)
    }

    /**
     * 获取店铺
     */
    private fun getDepWithDevice(httpCycleContext: HttpCycleContext?) {
        MemberShipApi.getInstance()
                .getDepWithDevice(MemberShipParamsSet.getDepWithDevice(httpCycleContext, ""), object : OnResponseCallback2<List<FavorShop>>() {
                    override fun onSuccess(data: List<FavorShop>?, total: Int?) {
                        super.onSuccess(data, total)
                        try {
                            // An empty or null list leaves depId and the store label unchanged.
                            if (!ListUtils.isEmpty(data)) {
                                depId = data!![0].id
                                mShopTv.setText(data!![0].name)
                            }
                            // Refreshes even when no store came back, so the list still loads with
                            // the current depId.
                            requestDataRefresh();
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    // A server-side error still triggers a load so the screen does not stay blank.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            requestDataRefresh();
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    // A network failure is handled the same way as the error above: the list is
                    // still requested.
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            requestDataRefresh();
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 2 for request 9999 removes a row; for example, tapping row 3 sets
        // mClickIndex to 3 and a result of 2 then removes item 3.
        if (requestCode == 9999 && resultCode == 2) {
            if (mClickIndex != -1) {
                mAdapter.data.removeAt(mClickIndex)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The shop row is the only view given to setSomeOnClickListeners here, so every click opens
     * the device search screen with reg type 3.
     */
    override fun dealClickAction(v: View) {
        val bundle = Bundle()
        bundle.putInt("MEMBER_DEVICE_SEARCH_SHOW_REG_TYPE", 3)
        ARouter.getInstance().build("/lib_member_reception_list/MemberShipDeviceSearchActivity").with(bundle).navigation()
    }

    /**
     * Priority 10 lets this subscriber run before lower-priority ones; EventBus allows
     * cancelEventDelivery only in POSTING mode.
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.POSTING)
    fun onEvent(event: ChooseStoreEvent) {
        // Stops lower-priority subscribers from receiving this store choice.
        EventBus.getDefault().cancelEventDelivery(event)
        // Assumes shopListObj is non-null; a null one throws here.
        depId = event.shopListObj!!.id
        mShopTv.setText(event.shopListObj!!.name)
        requestDataRefresh()
    }

    @Override
    override fun addEvents() {

    }

    @Override
    override fun getIntentData(bundle: Bundle) {

    }

    @Override
    override fun onRetry() {
        // Retry reloads from the first page, not the page that failed.
        requestDataRefresh()
    }

    @Override
    override fun requestDataRefresh() {
        // The base class handles its refresh state first, then the first page is requested.
        super.requestDataRefresh()
        loadData(true)
    }

    @Override
    override fun loadMoreData() {
        super.loadMoreData()
        // The base class handles its load-more state first; loadData(false) asks the presenter for
        // the next page.
        loadData(false)
    }

    private fun loadData(isRefresh: Boolean) {
        // The waiting dialog opened here is closed in each of the three presenter callbacks.
        startDialog(getString(R.string.waiting))
        // The activity passes itself as the view, so the presenter's result arrives in one of the
        // callbacks below.
        getPresenter()!!.getCustomers(this, depId, isRefresh)
    }

    override fun getCustomersRefresh(list: List<MemberShipMessageUserModel>) {
        refreshFinish()
        loadFinish()
        closeDialog()
        // A non-empty page replaces the adapter content; an empty one only switches to the empty
        // state.
        if (!ListUtils.isEmpty(list)) {
            mStateView.showContent()
            mAdapter.updata(list)
        } else {
            mStateView.showEmpty()
        }
    }

    override fun getCustomersLoad(list: List<MemberShipMessageUserModel>) {
        refreshFinish()
        loadFinish()
        closeDialog()
        // Further rows are appended after the existing list.
        if (!ListUtils.isEmpty(list)) {
            mAdapter.addAll(list);
        } else {
            // An empty page keeps the current rows and only tells the user there is no more.
            CommonUtils.showToast(mContext, getString(R.string.no_more));
        }
    }

    override fun getCustomersError() {
        // Both indicators and the dialog are closed so the screen does not stay busy after a
        // failed load.
        refreshFinish()
        loadFinish()
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again));
    }

}
