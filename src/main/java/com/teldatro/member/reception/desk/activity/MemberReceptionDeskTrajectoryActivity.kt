/*
 * Shows a member's store-visit records in a paged list, with a shop picker that filters them. The
 * customer comes in through the launching bundle. Every load sends the presenter that customer's
 * personId, the chosen shop id and the constant recent-time value. A refresh (the initial load, a
 * pull or a new shop choice) hands results to getDepIdTravelRefresh, and load-more hands them to
 * getDepIdTravelLoad; these and the error callback first end the loading indicators and the
 * dialog. Tapping a row opens a details screen with that record and the customer.
 */
package com.teldatro.member.reception.desk.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.api.data.AppDataAttach
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskTrajectoryView
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskTrajectoryPresenter
import com.teldatro.model.membership.Customer
import com.teldatro.model.membership.TravelModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.widget.TopWaterMark
import com.teldatro.widget.member.dialog.DialogSingleDownView

/**
 * 会员到店轨迹列表
 */
class MemberReceptionDeskTrajectoryActivity : BaseRefreshMvpActivity<IMemberReceptionDeskTrajectoryView, MemberReceptionDeskTrajectoryPresenter>(), IMemberReceptionDeskTrajectoryView {

    override fun createPresenter(): MemberReceptionDeskTrajectoryPresenter {
        return MemberReceptionDeskTrajectoryPresenter()
    }

    lateinit var mShopNameTv: TextView
    lateinit var mSelectLl: LinearLayout
    lateinit var mListRv: RecyclerView
    /**
     * Set once from the intent and later read with !!, so loads and row clicks rely on
     * getIntentData having run first.
     */
    var mCustomer: Customer? = null
    /**
     * Null until a shop is picked in the select-shop screen; sent as-is with every request.
     */
    private var mDepId: Int? = null
    /**
     * Fixed value sent as the recent-time argument of every request; nothing here changes it.
     */
    private val mRecentTime = 1

    private var mAdapter: KingRecyclerViewAdapter<TravelModel>? = null
    private var mDialog: DialogSingleDownView? = null

    override fun provideContentViewId(): Int {
        return R.layout.activity_reception_desk_trajectory
    }

    override fun getIntentData(bundle: Bundle) {
        // Callers must put a Customer under MEMBER_DATA, because the non-null cast throws if it is
        // missing.
        mCustomer = bundle.getSerializable("MEMBER_DATA") as Customer
    }

    override fun initViews() {
        super.initViews()
        mShopNameTv = findViewById<TextView>(R.id.ay_reception_desk_trajectory_shop_name_tv)
        mSelectLl = findViewById<LinearLayout>(R.id.ay_reception_desk_trajectory_select_ll)
        mListRv = findViewById<RecyclerView>(R.id.ay_reception_desk_trajectory_list_rv)
        // The watermark is drawn only when the stored flag is exactly "1".
        if("1" == SharedPreferencesUtils.getString(mContext,"RECEPTION_WATER_MARK_IS_OPEN","")){
            TopWaterMark.getInstance().show(this, AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6))
        }
        setTitle(R.string.member_ship_customer_shop_trajectory)
        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_reception_desk_details_trajectory, SingleItem<TravelModel> { holder, travelModel, _ ->
                holder.setText(R.id.item_reception_desk_details_trajectory_shop_name_tv,travelModel.name)
                holder.setText(R.id.item_reception_desk_details_trajectory_time_tv,travelModel.createTime)
                // Each bound row captures its own travelModel, so the click opens the details
                // screen for that record along with the current customer.
                holder.conVerView.setOnClickListener {
                    var bundle = Bundle()
                    bundle.putSerializable("MEMBER_DATA",travelModel)
                    bundle.putSerializable("MEMBER_SHIP_VIPBO_DATA", mCustomer)
                    readyGo(MemberReceptionDeskTrajectoryDetailsActivity::class.java, bundle)
                }
        }
        )
        // The adapter is attached before the first request, so the result callbacks can use
        // mAdapter with !!.
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter
        requestDataRefresh()
        setSomeOnClickListeners(mShopNameTv)
    }

    override fun dealClickAction(v: View) {
        when(v){
            mShopNameTv-> {
                var bundle = Bundle()
                bundle.putInt("SHOP_FROM",1)
                // Opens the shop picker with SHOP_FROM set to 1; the choice comes back through
                // onActivityResult.
                readyGoForResult(MemberReceptionDeskSelectShopActivity::class.java,7000,bundle)
            }
        }
    }

    override fun addEvents() {

    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        loadData(true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        loadData(false)
    }

    private fun loadData(isRefresh: Boolean) {

        // Refresh and load-more differ only by isRefresh, which the presenter uses to pick the
        // callback.
        presenter!!.getDepIdTravel(this,mCustomer!!.personId,mDepId,mRecentTime,isRefresh);
    }

    override fun onRetry() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked: a result code of 1 is read as a shop choice, and
        // SHOP_OBJ must then be present.
        if (resultCode == 1){
            var obj = data!!.getSerializableExtra("SHOP_OBJ") as ShopListObj
            // The new shop id is stored before the refresh, so that request is filtered by the
            // chosen shop.
            mDepId = obj.id
            mShopNameTv.text = obj.name
            requestDataRefresh()
        }
    }

    override fun getDepIdTravelRefresh(travelModels: List<TravelModel>?) {
        loadFinish()
        refreshFinish()
        closeDialog()
        // A null or empty refresh shows the empty state and leaves the adapter as it was.
        if (ListUtils.isEmpty(travelModels)) {
            mStateView.showEmpty()
        } else {
            mStateView.showContent()
            // The cast requires the presenter to deliver a mutable list.
            mAdapter!!.updata(travelModels as MutableList<TravelModel>)
        }
    }

    override fun getDepIdTravelLoad(travelModels: List<TravelModel>?) {
        loadFinish()
        refreshFinish()
        closeDialog()
        mStateView.showContent()
        // An empty page after load-more keeps the current rows visible and only shows the no-more
        // toast.
        if (!ListUtils.isEmpty(travelModels)) {
            mAdapter!!.addAll(travelModels as MutableList<TravelModel>)
        } else {
            CommonUtils.showToast(mContext, getString(R.string.no_more))
        }
    }

    override fun getDepIdTravelError() {
        loadFinish()
        refreshFinish()
        closeDialog()
        // A failed refresh or load switches to the retry state, whatever rows were shown before.
        mStateView.showRetry()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }
}
