/*
 * Shows the pictures of an order's goods in a RecyclerView, with each picture loaded rounded into
 * its row. The name below a picture appears only when the order has exactly one goods item.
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
import com.teldatro.model.saleordermanage.OrderGoods
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class OrderGoodsPicAdapter(activity: Activity): BaseRecyclerViewAdapter<OrderGoods>(activity){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(mActivity).inflate(R.layout.item_goods_picture, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder as ViewHolder
        val goods = list[position]
        ImageLoader.loadRound(mActivity,  goods.img, holder.ivGoodsPic, 6, R.drawable.bg_rect_gray_stroke_white_solid_shape)
        // With more than one goods item, only the pictures show. Both branches set visibility so
        // that recycled holders do not keep a stale state.
        if(list.size > 1){
            holder.tvGoodsName.visibility = View.GONE
        }else{
            holder.tvGoodsName.visibility = View.VISIBLE
            holder.tvGoodsName.text = goods.name
        }
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

        /**
         * The views are looked up once when the holder is created and reused on every bind.
         */
        val ivGoodsPic: ImageView = itemView.findViewById(R.id.iv_goods_pic)
        val tvGoodsName: TextView = itemView.findViewById(R.id.tv_goods_name)
    }
}
