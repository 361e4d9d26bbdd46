/*
 * Shows a list of plain barcode strings, each row pairing a fixed label from R.string.price_bar
 * with one barcode value. onBindViewHolder takes the string at the given position from the
 * inherited list and the holder writes the label and the value into the row. Rows have no click
 * handling.
 */
package com.teldatro.lib_electronic_tag.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_electronic_tag.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class PriceTagScanDisplayListAdapter(activity: Activity) : BaseRecyclerViewAdapter<String>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_bind_display_goods, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // The cast holds because onCreateViewHolder only returns this ViewHolder type.
        val holder = viewHolder as ViewHolder
        val barcode = list[position]
        holder.updateDetail(barcode)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private var tvGoodsDisplayProperty: TextView? = null
        private var tvGoodsDisplayPropertyValue: TextView? = null

        init {
            tvGoodsDisplayProperty = itemView.findViewById(R.id.tv_goods_property)
            tvGoodsDisplayPropertyValue = itemView.findViewById(R.id.tv_goods_property_value)
        }

        /**
         * The label is the same on every row and only the value changes; a list of two barcodes
         * gives two rows with the same label.
         */
        fun updateDetail(bean: String) {
            tvGoodsDisplayProperty?.text = mActivity.getText(R.string.price_bar)
            tvGoodsDisplayPropertyValue?.text = bean
        }
    }

}
