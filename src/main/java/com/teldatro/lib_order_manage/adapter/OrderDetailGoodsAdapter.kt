/*
 * Fills a RecyclerView with an order's goods. Each row gets a rounded picture, the name, a spec
 * line built from productInfoVOS, the listed and actual prices with a ￥ prefix, the quantity after
 * ×, and a divider that is hidden only on the last row. onBindViewHolder passes the item and its
 * position to the holder, whose updateDetail writes every field.
 */
package com.teldatro.lib_order_manage.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_order_manage.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.saleordermanage.OrderGoodsVo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class OrderDetailGoodsAdapter(activity: Activity): BaseRecyclerViewAdapter<OrderGoodsVo>(activity){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated without attaching to parent, because RecyclerView attaches it
        // itself.
        val v: View = LayoutInflater.from(mActivity).inflate(R.layout.item_detail_goods, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        super.onBindViewHolder(holder, position)
        (holder as ViewHolder).updateDetail(list[position], position)
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

        private var ivDetailsGoodsPic: ImageView? = null
        private var tvGoodsNames: TextView? = null
        private var tvGoodsDescribe: TextView? = null
        private var tvGoodsTotalPrice: TextView? = null
        private var tvGoodsRealPrice: TextView? = null
        private var tvGoodsAmount: TextView? = null
        private var viewItemOrder:View? = null

        init {
            ivDetailsGoodsPic = itemView.findViewById(R.id.iv_details_goods_pic)
            tvGoodsNames = itemView.findViewById(R.id.tv_goods_name)
            tvGoodsDescribe = itemView.findViewById(R.id.tv_goods_describe)
            tvGoodsTotalPrice = itemView.findViewById(R.id.tv_goods_total_price)
            tvGoodsRealPrice = itemView.findViewById(R.id.tv_goods_real_price)
            tvGoodsAmount = itemView.findViewById(R.id.tv_goods_amount)
            viewItemOrder = itemView.findViewById(R.id.view_item_order)
        }

        fun updateDetail(bean: OrderGoodsVo, position: Int){
            ImageLoader.loadRound(mActivity,  bean.img, ivDetailsGoodsPic, 6, R.drawable.bg_rect_gray_stroke_white_solid_shape)
            tvGoodsNames?.let {
                it.text = bean.name
            }
            // Adds "specName:specValue;" for each entry, so Color/Red and Size/M give
            // "Color:Red;Size:M;". productInfoVOS must be non-null here, and an empty list gives
            // an empty description.
            val builder = StringBuilder()
            for (i in 0 until bean.productInfoVOS!!.size) {
                builder.append(
                    bean.productInfoVOS!!
                        .get(i).specName + ":" + bean.productInfoVOS!!.get(i).specValue + ";"
                )
            }
            tvGoodsDescribe?.let {
                it.text = builder.toString()
            }
            tvGoodsTotalPrice?.let {
                // Prices are joined as-is with no number formatting. goodsPrice is shown as the
                // total and actualPrice as the real price.
                it.text = "￥" + bean.goodsPrice
            }
            tvGoodsRealPrice?.let {
                it.text =  "￥" + bean.actualPrice
            }
            tvGoodsAmount?.let {
                it.text = "×" + bean.quantity
            }
            // Visibility is set in both branches because holders are recycled. A holder that was
            // last bound to the final row would otherwise keep its divider hidden.
            if(position == list.size - 1){
                viewItemOrder?.let {
                    it.visibility = View.GONE
                }
            }else{
                viewItemOrder?.let {
                    it.visibility = View.VISIBLE
                }
            }
        }
    }
}
