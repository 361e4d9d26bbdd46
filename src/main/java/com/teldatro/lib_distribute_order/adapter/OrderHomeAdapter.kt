/*
 * Lists distribution orders, each row showing the buyer, commission, order number, creation time
 * and settlement status, plus a nested list of the order's goods. The constructor's type picks the
 * row layout for the whole adapter: 0 inflates item_distribute_sales_today and any other value
 * inflates item_sales_type_order. Binding passes each order to ViewHolder.updateDetail, which
 * fills the fields, styles the status badge by settledStatus and builds an OrderGoodsAdapter for
 * the goods. Both layouts share one ViewHolder, so views missing from a layout come back null and
 * are skipped.
 */
package com.teldatro.lib_distribute_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_distribute_order.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.distributeorder.DistributeOrderBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.widget.CircleImageView

//type  0-今日销售
class OrderHomeAdapter(activity: Activity, private var type: Int) :
    BaseRecyclerViewAdapter<DistributeOrderBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is ignored and the layout depends only on type; for example, type 3 still gets
        // item_sales_type_order.
        val view = if (type == 0) {
            LayoutInflater.from(mActivity)
                .inflate(R.layout.item_distribute_sales_today, parent, false)
        } else {
            LayoutInflater.from(mActivity).inflate(R.layout.item_sales_type_order, parent, false)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as OrderHomeAdapter.ViewHolder
        val order = list[position]
        holder.updateDetail(order)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivUserAvatar: CircleImageView? = itemView.findViewById(R.id.iv_user_avatar)
        private val tvCommission: TextView? = itemView.findViewById(R.id.tv_commission)
        private val tvUserName: TextView? = itemView.findViewById(R.id.tv_user_name)

        private val tvOrderId: TextView? = itemView.findViewById(R.id.tv_order_id)
        private val tvOrderStatus: TextView? = itemView.findViewById(R.id.tv_order_status)
        private val tvCreateOrderTime: TextView? = itemView.findViewById(R.id.tv_create_order_time)

        private val rvOrderGoods: RecyclerView? = itemView.findViewById(R.id.rv_order_goods)


        fun updateDetail(bean: DistributeOrderBean) {
            ImageLoader.load(mActivity, bean.img, ivUserAvatar)
            // Commission is shown through toString with no currency sign, unlike the goods rows.
            tvCommission?.text = bean.commission.toString()
            tvUserName?.text = bean.userName
            tvOrderId?.text = bean.orderSn
            tvCreateOrderTime?.text = bean.createTime
            tvOrderStatus?.text = bean.settledStatusName

            // Statuses 0, 1, 2 and 4 each get their own text color and background drawable. Any
            // other value sets neither, so the view keeps whatever it already had.
            when (bean.settledStatus) {
                0 -> {
                    //未付款
                    tvOrderStatus?.setTextColor(mActivity.resources.getColor(R.color.pay_not_order))
                    tvOrderStatus?.background =
                        mActivity.getDrawable(R.drawable.shape_notcompleted)

                }
                1 -> {
                    //待入账
                    tvOrderStatus?.setTextColor(mActivity.resources.getColor(R.color.color_FFFFA600))
                    tvOrderStatus?.background =
                        mActivity.getDrawable(R.drawable.shape_toberecorded)
                }
                2 -> {
                    //已入账
                    tvOrderStatus?.setTextColor(mActivity.resources.getColor(R.color.color_FF1CBB61))
                    tvOrderStatus?.background =
                        mActivity.getDrawable(R.drawable.shape_settled)
                }
                4 -> {
                    //已关闭
                    tvOrderStatus?.setTextColor(mActivity.resources.getColor(R.color.close_order))
                    tvOrderStatus?.background =
                        mActivity.getDrawable(R.drawable.shape_close_order)
                }
            }

            // Each bind creates a fresh goods adapter and layout manager. Passing settledStatus as
            // the adapter's type makes the goods of a closed order (4) show a gray commission fee.
            val orderGoodsAdapter = OrderGoodsAdapter(mActivity, bean.settledStatus)
            orderGoodsAdapter.list = bean.distributorOrderGoodsCVos
            rvOrderGoods?.layoutManager = LinearLayoutManager(mActivity)
            rvOrderGoods?.adapter = orderGoodsAdapter
        }
    }


}
