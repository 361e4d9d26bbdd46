/*
 * Shows a member's most recent purchase as a titled card: the goods bought, the total piece count,
 * the total amount, the ticket date and time, and a link to the full purchase record. The init
 * block calls initialize() to find the views, build the goods adapter and attach click handlers.
 * update() fills those views from a PosModel. loadNetData() only hands the request to the listener
 * set through setMemberShipCustomerListener; without one, nothing is requested.
 */
package com.teldatro.reception.list.widget.customerdetails

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.model.membership.VipBo
import com.teldatro.model.ungroup.GoodInfo
import com.teldatro.model.ungroup.PosModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.MemberShipCustomerListener
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

import java.io.Serializable

/**
 * 最新一次消费
 */
class MemberShipCustomerLastConsumeView(private val mActivity: Activity,vipBo: VipBo) : BaseCustomNetTitleView<PosModel>(mActivity) {
    private lateinit var mAdapter: KingRecyclerViewAdapter<GoodInfo>
    lateinit var mGoodsRv: RecyclerView
    lateinit var mTotalMoneyTv: TextView
    lateinit var mGoodsNumTv: TextView
    /**
     * Assigned in init only after initialize() has run, which works because it is read only inside
     * the "more" click handler, long after construction.
     */
    private val mVipBo: VipBo

    //网络请求监听
    private var mMemberShipCustomerListener: MemberShipCustomerListener? = null
    lateinit var mMoreTv:TextView

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_member_ship_customer_last_consume
    }

    /**
     * initialize() has to run first so the lateinit views and adapter exist before update() or a
     * click can touch them.
     */
    init {
        initialize()
        mVipBo = vipBo
    }

    override fun initialize() {
        mGoodsRv = root.findViewById(R.id.view_member_ship_customer_last_goods_rv)
        mGoodsNumTv = root.findViewById(R.id.view_member_ship_customer_last_goods_num_tv)
        mTotalMoneyTv = root.findViewById(R.id.view_member_ship_customer_last_total_money_rv)
        mMoreTv = root.findViewById(R.id.view_member_ship_customer_consume_record_more_tv)

        setTitleFl(mContext.getString(R.string.member_ship_customer_last_consume_title))
        mAdapter=KingRecyclerViewAdapter(mContext, R.layout.item_customer_last_cunsumer, object : SingleItem<GoodInfo> {
            @SuppressLint("StringFormatInvalid")
            override fun bindData(holder: BaseRecyclerViewHolder, t: GoodInfo, i: Int) {
                holder?.setText(R.id.view_member_ship_customer_last_goods_name_tv,t?.goodsName)
                // The pieces format gets the unit price and then the quantity as text; unitPrice
                // 12.5 and quantity 2 pass 12.5 and "2".
                holder?.setText(R.id.view_member_ship_customer_last_total_money_rv,String.format(mActivity.getString(R.string.str_member_ship_customer_pieces),t?.unitPrice,t?.quantity.toString()))
            }
        })
        mGoodsRv.layoutManager = LinearLayoutManager(mContext)
        mGoodsRv.adapter = mAdapter
        mMoreTv.setOnClickListener {
            var bundle= Bundle()
            // The cast is checked when the link is clicked, so a VipBo that is not Serializable
            // throws ClassCastException there rather than at construction.
            bundle.putSerializable("MEMBER_SHIP_VIPBO_DATA",mVipBo as Serializable)
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipPurchaseRecordActivity").with(bundle).navigation()
        }
        setClickListener()
    }

    override fun update(data: PosModel) {
        // 获取这个数据, 刷新 view
        if (data != null) {
            mGoodsRv.visibility = View.VISIBLE
            // Replaces the whole list with this ticket's goods, so rows from an earlier update are
            // not kept.
            mAdapter.updata(data?.goodsList)
            // Date and time are joined with no separator, so the date string must end, or the time
            // begin, with any spacing it needs.
            setSubTitle(data?.ticketDate+data?.ticketTime)

            // the running total is truncated to an integer after each item
            var totalNum=0
            data?.goodsList?.forEach {
                // Quantities 1.5 and 1.5 give 0+1.5 → 1, then 1+1.5 → 2, so the shown count is 2,
                // not 3.
                totalNum=(it.quantity+totalNum).toInt()
            }
            var totalNumStr=mContext.getString(R.string.view_member_last_customer_total_num)
            mGoodsNumTv.text= String.format(totalNumStr,totalNum.toString())
            val price=data.price.toDouble().toString()
            val priceStr=mContext.getString(R.string.view_member_last_customer_total_money)

            mTotalMoneyTv.text=String.format(priceStr,price)
        } else {
            //如果获取不了数据，即是空视，则显示空视
            showEmpty()
        }
    }

    override fun loadNetData() {
        // Always asks with the fixed id -1, unlike the like-shop view, which sends its selected
        // filter id.
        mMemberShipCustomerListener?.loadNetData(-1)
    }

    override fun onDestroy() {

    }

    override fun getThisChildObject(): Any {
        return this
    }

    fun setMemberShipCustomerListener(memberShipCustomerListener: MemberShipCustomerListener?) {
        mMemberShipCustomerListener = memberShipCustomerListener
    }


}
