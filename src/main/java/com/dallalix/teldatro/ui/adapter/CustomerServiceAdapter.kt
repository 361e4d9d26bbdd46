/*
 * Shows customer service entries, rendering ContentBean items with a custom item view and any
 * other item as a blank row. The base adapter also manages a header and footer. It calls the
 * ExceptFH methods only for the rows between them. The view type chosen in getViewTypeExceptFH
 * decides which holder is created and how that holder is bound.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallalix.teldatro.widgets.CustomerServiceItemView
import com.teldatro.lib_common.databinding.ItemBlankBinding
import com.teldatro.model.ungroup.CustomerServiceEntity
import com.teldatro.ui.base.BaseFootHeadRecyclerViewAdapter
import com.teldatro.ui.base.BlankViewHolder

class CustomerServiceAdapter(activity: Activity) : BaseFootHeadRecyclerViewAdapter<Any?>(activity) {

    val TYPE_PIC_AND_TEXT = 1

    /**
     * For picture-and-text rows, the adapter itself is registered as the long-click listener on
     * the item's root, but only when root is not null.
     */
    override fun onCreateHolderExceptFH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_PIC_AND_TEXT) {
            val customerServiceItemView = CustomerServiceItemView(mActivity, parent)
            val holder = PicTextViewHolder(customerServiceItemView)
            customerServiceItemView.root?.setOnLongClickListener(this)
            holder
        } else {
            val binding = ItemBlankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BlankViewHolder(binding.root)
        }
    }

    override fun getViewTypeExceptFH(position: Int): Int {
        val item = mList[position]
        if (item is CustomerServiceEntity.ContentBean) {
            return TYPE_PIC_AND_TEXT
        }
        return TYPE_DEFAULT_BLANK
    }

    override fun onBindViewExceptFH(holder: RecyclerView.ViewHolder, position: Int) {
        // Blank rows need no binding, so only picture-and-text rows are filled; the cast holds
        // because the same type check chose PicTextViewHolder.
        if (getViewTypeExceptFH(position) == TYPE_PIC_AND_TEXT) {
            (holder as PicTextViewHolder).onBindView(mList[position] as CustomerServiceEntity.ContentBean?)
        } else if (getViewTypeExceptFH(position) == TYPE_DEFAULT_BLANK) {
        }
    }

    override fun onBindHeaderView(headerView: View) {}
    override fun onBindFooterView(footerView: View) {}
    private inner class PicTextViewHolder(var customView: CustomerServiceItemView) : RecyclerView.ViewHolder(customView.root) {
        fun onBindView(data: CustomerServiceEntity.ContentBean?) {
            customView.setData(data)
        }


    }
}
