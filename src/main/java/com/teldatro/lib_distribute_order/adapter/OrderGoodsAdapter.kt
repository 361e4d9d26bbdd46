/*
 * Renders the goods lines of one order in a RecyclerView. onCreateViewHolder inflates
 * item_order_goods, and onBindViewHolder takes the item at that position from the base adapter's
 * list and hands it to ViewHolder.update. The type passed to the constructor is compared with 4
 * (closed order) to choose the commission fee color. The list size decides which row hides its
 * bottom divider.
 */
package com.teldatro.lib_distribute_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_distribute_order.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.distributeorder.OrderGoods
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

//type  订单结算状态，4-关闭订单
class OrderGoodsAdapter(activity: Activity,var type:Int) : BaseRecyclerViewAdapter<OrderGoods>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_order_goods, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        val holder = viewHolder as OrderGoodsAdapter.ViewHolder
        val goods = list[position]
        holder.update(goods, position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up once per holder and kept nullable, so every write below uses ?. and
         * skips any view the layout does not contain.
         */
        private val ivGoodsAvatar: ImageView? = itemView.findViewById(R.id.iv_goods_avatar)
        private val tvGoodsName: TextView? = itemView.findViewById(R.id.tv_goods_name)
        private val tvGoodsCount: TextView? = itemView.findViewById(R.id.tv_goods_count)
        private val tvGoodsTotalPrice: TextView? = itemView.findViewById(R.id.tv_goods_total_price)
        private val tvGoodsCommission: TextView? = itemView.findViewById(R.id.tv_goods_commission)
        private val tvCommissionFee: TextView? = itemView.findViewById(R.id.tv_commission_fee)
        private val tvGoodsOtherInfo: TextView? = itemView.findViewById(R.id.tv_goods_other_info)
        private val viewItemOrder: View? = itemView.findViewById(R.id.view_item_order)


         fun update(bean: OrderGoods, position: Int) {
            ImageLoader.loadRound(mActivity, bean.img, ivGoodsAvatar,5)
            tvGoodsName?.text = bean.name
            tvGoodsCount?.text = "x" + bean.quantity
            tvGoodsTotalPrice?.text = "￥" + bean.goodsPrice
            tvGoodsCommission?.text = bean.commissionRate + "%"
            tvCommissionFee?.text = "+ ￥" + bean.commission
            // Type 4 marks a closed order, so its commission fee is shown in mss_gray; every other
            // type uses color_FFFF5300.
            if (type==4) {
                tvCommissionFee?.setTextColor(mActivity.resources.getColor(R.color.mss_gray))
            } else {
                tvCommissionFee?.setTextColor(mActivity.resources.getColor(R.color.color_FFFF5300))
            }
            //是否退款
            if (bean.isRefund == true){
                tvGoodsOtherInfo?.visibility = View.VISIBLE
                tvGoodsOtherInfo?.text = String.format(mActivity.getString(R.string.refund_count),bean.refundNum)
            }else{
                tvGoodsOtherInfo?.visibility = View.GONE
            }
            // The last row hides its divider: with 3 goods, only position 2 sets viewItemOrder to
            // GONE.
            if (position == list.size - 1) {
                viewItemOrder?.visibility = View.GONE
            } else {
                viewItemOrder?.visibility = View.VISIBLE

            }
        }
    }


}
