/*
 * Lists PromotionGoods entries, each row showing the price tag barcode, goods name, promotional
 * price and promotion date, and reports taps through OnListCallback. onBindViewHolder takes the
 * item at the given position from the inherited list and the holder fills the four text views and
 * attaches a click listener. With a null callback, taps do nothing.
 */
package com.teldatro.lib_electronic_tag.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_electronic_tag.R
import com.teldatro.model.electronictag.PromotionGoods
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class PromotionGoodsListAdapter(
    activity: Activity,
    val callback: OnListCallback?
) : BaseRecyclerViewAdapter<PromotionGoods>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_promotion_goods, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // The cast holds because onCreateViewHolder only returns this ViewHolder type.
        val holder = viewHolder as ViewHolder
        val promotionGoods = list[position]
        holder.updateDetail(promotionGoods)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private var tvGoodsTag: TextView? = null
        private var tvGoodsName: TextView? = null
        private var tvGoodsPrice: TextView? = null
        private var tvPromotionsDate: TextView? = null

        init {
            tvGoodsTag = itemView.findViewById(R.id.tv_goods_tag)
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name)
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price)
            tvPromotionsDate = itemView.findViewById(R.id.tv_promotions_date)
        }

        /**
         * The four fields are shown as stored; price and date are not formatted here.
         */
        fun updateDetail(bean: PromotionGoods) {
            tvGoodsTag?.text = bean.pricetagBarcode
            tvGoodsName?.text = bean.goodsName
            tvGoodsPrice?.text = bean.PromotionalPrice
            tvPromotionsDate?.text = bean.PromotionDate
            // Replaced on every bind so a recycled row reports the item it currently displays.
            itemView.setOnClickListener {
                callback?.itemClick(bean)
            }
        }
    }

    /**
     * Passes back the tapped item itself rather than its position.
     */
    interface OnListCallback {
        fun itemClick(bean: PromotionGoods)
    }

}
