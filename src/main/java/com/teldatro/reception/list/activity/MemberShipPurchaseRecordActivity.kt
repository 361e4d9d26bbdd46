/*
 * Shows a member's purchase history: summary totals at the top and a paged list of tickets, each
 * with a nested list of its goods. The activity reads a VipBo from the launch bundle and finds its
 * views, then loadData sends two presenter requests. The presenter answers through the
 * IMemberShipPurchaseRecordView callbacks below. Ticket totals fill the three summary fields. A
 * ticket list either replaces the adapter rows on refresh or is appended on load-more, and each
 * list callback ends the refresh and load indicators and closes the wait dialog that loadData
 * opened.
 */
package com.teldatro.reception.list.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.framework.network.NetUtils
import com.teldatro.model.membership.MemberShipTicketPricesModel
import com.teldatro.model.membership.VipBo
import com.teldatro.model.ungroup.GoodInfo
import com.teldatro.model.ungroup.PosModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipPurchaseRecordView
import com.teldatro.reception.list.presenter.MemberShipPurchasePresenter
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.StateView

/**
 * 消费记录界面
 */
class MemberShipPurchaseRecordActivity : BaseRefreshMvpActivity<IMemberShipPurchaseRecordView, MemberShipPurchasePresenter>(), IMemberShipPurchaseRecordView {


    /**
     * Filled in getIntentData; initViews finishes the activity when it is null, and every later
     * mVipBo!! depends on that check.
     */
    private var mVipBo: VipBo? = null
    private var mAdapter: KingRecyclerViewAdapter<PosModel>? = null
    /**
     * Reassigned on every ticket row bind, so it refers to the goods adapter of the row bound most
     * recently.
     */
    private var mGoodAdapter: KingRecyclerViewAdapter<GoodInfo>? = null

    lateinit var mTotalNumTv: TextView
    lateinit var mTotalMoneyTv: TextView
    lateinit var mAverageConsumptionTv: TextView
    lateinit var mRecordListRv: RecyclerView
    lateinit var mState: StateView

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_purchase_record
    }

    override fun createPresenter(): MemberShipPurchasePresenter {
        return MemberShipPurchasePresenter()
    }

    override fun addEvents() {

    }

    override fun getIntentData(bundle: Bundle) {
        // The safe cast yields null when the extra is missing or holds another type, which
        // triggers the finish in initViews.
        mVipBo = bundle.getSerializable("MEMBER_SHIP_VIPBO_DATA") as? VipBo
    }

    override fun initViews() {
        mTotalNumTv = findViewById(R.id.ay_member_ship_purchase_record_total_num_tv)
        mTotalMoneyTv = findViewById(R.id.ay_member_ship_purchase_record_total_money_tv)
        mAverageConsumptionTv = findViewById(R.id.ay_member_ship_purchase_record_average_consumption_tv)
        mRecordListRv = findViewById(R.id.ay_member_ship_purchase_record_list_rv)
        mState = findViewById(R.id.ay_member_ship_purchase_record_state_rv)
        // Hands the same StateView to the base class through mStateView.
        mStateView = mState
        // The views are looked up before this check, and the adapter setup and loading come after
        // it, so neither runs without a member.
        if (mVipBo == null) {
            CommonUtils.showToast(mContext, getString(R.string.member_ship_member_info_defect))
            finish()
            return
        }
        setTitle(R.string.membership_consumption_record)
        initAdapter()
        loadData()
    }

    override fun dealClickAction(v: View) {

    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    /**
     * Retry reruns both requests, the summary and the first page.
     */
    override fun onRetry() {
        loadData()
    }


    /**
     * 初始化列表适配器
     */
    private fun initAdapter() {
        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_member_ship_purchase_record, object : SingleItem<PosModel> {
            override fun bindData(holder: BaseRecyclerViewHolder, model: PosModel, position: Int) {
                // Each bound ticket row gets its own goods adapter, set on that row's nested
                // RecyclerView.
                mGoodAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_member_ship_purchase_good, object : SingleItem<GoodInfo> {
                    override fun bindData(holder: BaseRecyclerViewHolder, info: GoodInfo, position: Int) {
                        holder.setText(R.id.item_member_ship_purchase_good_name_tv, info.goodsName)
                        // The quantity is converted to a Double before formatting, so a quantity
                        // of 3 is shown as "3.0".
                        holder.setText(R.id.item_member_ship_purchase_good_money_tv, String.format(getString(R.string.str_member_ship_customer_pieces), info.unitPrice, info.quantity.toDouble().toString()))


                    }
                })
                val ruleRv = holder.getView(R.id.item_member_ship_purchase_record_list_rv) as RecyclerView
                ruleRv.layoutManager = LinearLayoutManager(mContext)
                ruleRv.adapter = mGoodAdapter

                // A null goodsList leaves the total at 0.0; quantities 1.5 and 2 give 3.5, shown
                // as "3.5".
                var totalNum = 0.0
                if (model.goodsList != null) {
                    for (info in model.goodsList) {

                        // The running sum keeps any fractional part of each quantity.
                        totalNum = info.quantity + totalNum

                    }
                }

                mGoodAdapter!!.updata(model.goodsList)
                holder.setText(R.id.item_member_ship_purchase_record_shop_name_tv, model.shopName)
                holder.setText(R.id.item_member_ship_purchase_record_time_tv, "${model.ticketDate} ${model.ticketTime}")
                holder.setText(R.id.item_member_ship_purchase_record_good_num_tv, getString(R.string.view_member_last_customer_total_num, totalNum.toString()))
                holder.setText(R.id.item_member_ship_purchase_record_total_money_tv, getString(R.string.view_member_last_customer_total_money, model.price.toDouble().toString()))
            }

        })

        val decoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(mContext, R.drawable.drw_recycler_decoration_10)!!)
        }
        mRecordListRv.addItemDecoration(decoration)
        mRecordListRv.layoutManager = LinearLayoutManager(mContext)
        mRecordListRv.adapter = mAdapter

    }

    /**
     * Pull-to-refresh reloads both the summary and the first page of tickets.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        loadData()
    }


    override fun loadMoreData() {
        super.loadMoreData()
        // Passes false, where loadData passes true, to ask for a further page; results arrive in
        // getLastCommodityLoad, which appends them.
        presenter!!.getLastCommodity(this, false, mVipBo!!.vipId)
    }

    private fun loadData() {
        startDialog(getString(R.string.please_wait))
        // Only the ticket-list callbacks close the dialog; the summary callbacks leave it open.
        presenter!!.getTicketRecords(this, mVipBo!!.vipId)
        presenter!!.getLastCommodity(this, true, mVipBo!!.vipId)
    }


    override fun getTicketRecords(bean: MemberShipTicketPricesModel) {

        mTotalNumTv.text = bean.ticketNum.toString()
        mTotalMoneyTv.text = getString(R.string.member_ship_send_coupons_money_limit, bean.totalPrice.toString())

        var avgConsumption = 0.0

        try {
            // Guards the division against a zero count. For example, 100.0 over 3 tickets gives
            // 33.333…, which is passed with 2 to StringUtils.formatENotationString and parsed back
            // to a Double; if either value is zero, the average stays 0.0.
            if (bean.totalPrice != 0.0 && bean.ticketNum != 0) {
                avgConsumption = StringUtils.formatENotationString(bean.totalPrice / bean.ticketNum, 2).toDouble()
            }
        } catch (e: Exception) {
            // A failure while formatting or parsing leaves the average at 0.0.
            e.printStackTrace()
        }

        mAverageConsumptionTv.text = getString(R.string.member_ship_send_coupons_money_limit, avgConsumption.toString())

    }

    /**
     * On error, all three summary fields show the same placeholder string.
     */
    override fun getTicketRecordsError(errorMessage: String) {
        mTotalNumTv.text = getString(R.string.problem_operate_content_nothing)
        mTotalMoneyTv.text = getString(R.string.problem_operate_content_nothing)
        mAverageConsumptionTv.text = getString(R.string.problem_operate_content_nothing)
    }

    override fun getLastCommodityRefresh(list: List<PosModel>) {

        loadFinish()
        refreshFinish()

        closeDialog()

        // An empty first page shows the empty state and leaves any earlier rows in the adapter
        // unchanged.
        if (ListUtils.isEmpty(list)) { //没有数据

            mState.showEmpty()
            return

        }
        mState.showContent()

        // Replaces the rows, so a refresh drops the pages loaded before it.
        mAdapter!!.updata(list)

    }

    override fun getLastCommodityLoad(list: List<PosModel>) {

        loadFinish()
        refreshFinish()

        closeDialog()

        // An empty further page only shows a toast; the rows already shown stay.
        if (ListUtils.isEmpty(list)) {
            CommonUtils.showToast(mContext, getString(R.string.no_more))
            return
        }
        mState.showContent()
        // Appends the new page after the rows already shown.
        mAdapter!!.addAll(list)
    }

    /**
     * On a failed list request the rows already shown stay visible, and the message is shown as a
     * toast.
     */
    override fun getLastCommodityError(s: String) {
        loadFinish()
        refreshFinish()

        closeDialog()

        // The empty state is shown only when the adapter holds no rows.
        if (mAdapter == null || mAdapter!!.itemCount == 0) {
            mState.showEmpty()
        }
        CommonUtils.showToast(mContext, s)
    }

}
