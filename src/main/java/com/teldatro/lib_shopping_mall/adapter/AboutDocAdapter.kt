/*
 * Shows a list of DetailDoc entries with one title row each, and passes the tapped entry to the
 * optional CallBack. Rows are inflated in onCreateViewHolder and filled by DocHolder.update, which
 * reads the item through the base adapter's getItem.
 */
package com.teldatro.lib_shopping_mall.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_shopping_mall.beans.DetailDoc
import com.teldatro.lib_shopping_mall.databinding.ItemAboutDocListBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AboutDocAdapter(activity: Activity,var callback: CallBack?) : BaseRecyclerViewAdapter<DetailDoc>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAboutDocListBinding.inflate(
            LayoutInflater.from(mActivity),
            parent,
            false
        )
        return DocHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DocHolder).update(position)
    }

    inner class DocHolder(private val binding: ItemAboutDocListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds the title and sets a new click listener on every bind, so a recycled row reports
         * the item now at its position. With no callback, a tap does nothing.
         */
        fun update(position: Int) {
            val item = getItem(position)
            binding.tvDocTitle.text = item.contentTitle
            itemView.setOnClickListener {
                if (callback != null) {
                    callback!!.onDocDetail(item)
                }
            }
        }

    }

    interface CallBack {
        fun onDocDetail(bean: DetailDoc)
    }
}
