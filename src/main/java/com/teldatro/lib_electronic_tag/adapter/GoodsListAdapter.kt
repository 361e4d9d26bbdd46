/*
 * Lists GoodsBean entries, each row showing the goods name, barcode, price and bound count, and
 * reports taps on a row through OnListCallback. onBindViewHolder takes the bean at the given
 * position from the inherited list and passes it to the holder, which fills the four text views
 * and attaches the click listener. If the callback is null, taps do nothing.
 */
package com.teldatro.lib_electronic_tag.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_electronic_tag.R
import com.teldatro.model.electronictag.GoodsBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class GoodsListAdapter(
    activity: Activity,
    val callback: OnListCallback?
) : BaseRecyclerViewAdapter<GoodsBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_goods_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // The cast holds because onCreateViewHolder only returns this ViewHolder type.
        val holder = viewHolder as ViewHolder
        val goods = list[position]
        holder.updateDetail(goods)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private var tvGoodsName: TextView? = null
        private var tvGoodsBar: TextView? = null
        private var tvGoodsPrice: TextView? = null
        private var tvGoodsAmount: TextView? = null

        /**
         * Views are looked up once per holder, so each bind only assigns values.
         */
        init {
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name)
            tvGoodsBar = itemView.findViewById(R.id.tv_goods_bar)
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price)
            tvGoodsAmount = itemView.findViewById(R.id.tv_goods_amount)
        }

        fun updateDetail(bean: GoodsBean) {
            tvGoodsName?.text = bean.goodsName
            tvGoodsBar?.text = bean.goodsBarcode
            tvGoodsPrice?.text = bean.goodsPrice
            // Text needs a CharSequence, so the count is turned into its decimal string, for
            // example 3 becomes "3".
            tvGoodsAmount?.text = bean.bindNum.toString()
            // Set again on each bind so the click reports the bean now shown, not the one from an
            // earlier bind of a recycled row.
            itemView.setOnClickListener {
                callback?.itemClick(bean)
            }
        }
    }

    interface OnListCallback {
        fun itemClick(bean: GoodsBean)
    }

}
