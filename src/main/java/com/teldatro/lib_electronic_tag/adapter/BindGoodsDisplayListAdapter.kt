/*
 * Shows a list of FieldBean rows, each pairing a property name with its value, using the
 * item_bind_display_goods layout. onCreateViewHolder inflates a row and wraps it in the inner
 * ViewHolder, which looks up its two text views once. onBindViewHolder then takes the bean at that
 * position from the base adapter's list and hands it to updateDetail to fill the row.
 */
package com.teldatro.lib_electronic_tag.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_electronic_tag.R
import com.teldatro.model.electronictag.FieldBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class BindGoodsDisplayListAdapter(activity: Activity) : BaseRecyclerViewAdapter<FieldBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(mActivity).inflate(R.layout.item_bind_display_goods, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // The cast holds because onCreateViewHolder only ever creates this inner ViewHolder.
        val holder: ViewHolder = viewHolder as ViewHolder
        val bean: FieldBean = list.get(position)
        holder.updateDetail(bean)
    }

    inner class ViewHolder : RecyclerView.ViewHolder {
        private var tvGoodsDisplayProperty: TextView? = null // 陈列商品 信息
        private var tvGoodsDisplayPropertyValue: TextView? = null // 陈列商品 信息

        constructor(itemView: View) : super(itemView) {
            tvGoodsDisplayProperty = itemView.findViewById(R.id.tv_goods_property)
            tvGoodsDisplayPropertyValue = itemView.findViewById(R.id.tv_goods_property_value)
        }

        fun updateDetail(bean: FieldBean) {
            // The name is written on every bind, so a recycled row never keeps an earlier bean's
            // label.
            tvGoodsDisplayProperty?.setText(bean.name)
            // A null or empty value clears the value view's text. Only a non-empty value
            // is written.
            if (!TextUtils.isEmpty(bean.value)) {
                tvGoodsDisplayPropertyValue?.setText(bean.value)
            } else {
                tvGoodsDisplayPropertyValue?.setText("")
            }
        }
    }
}
