/*
 * Shows a single-choice list of SimpleBean rows in a RecyclerView, where a chosen row gets a
 * highlight text color and a visible icon. ViewHolder.bind draws a row from its bean's isChoose
 * flag. The click listener set in onBindViewHolder marks only items whose title equals the tapped
 * one as chosen. It then passes a copy of mList to refreshList and reports the tapped id and title
 * through callback.
 */
package com.teldatro.lib_store_manager.weigets

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.ItemVideoEventsBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class Adapter(activity: Activity?, val callback: (id: Int, title: String) -> Unit) :
        BaseRecyclerViewAdapter<SimpleBean>(activity) {

    /**
     * bind sets the color and icon visibility in both branches, so a recycled row never keeps the
     * previous item's highlight.
     */
    private inner class ViewHolder(var binding: ItemVideoEventsBinding) : RecyclerView.ViewHolder(binding.root) {

        private var TAG: String = "EventsBottomDialog"

        fun bind(bean: SimpleBean) {
            binding.contentTv.text = bean.title
            if (bean.isChoose) {
                binding.contentTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
            } else {
                binding.contentTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF33333))
            }
            binding.icoIv.visibility = if (bean.isChoose) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemVideoEventsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because onCreateViewHolder only ever creates this ViewHolder and the list
        // holds SimpleBean items.
        val holder = viewHolder as ViewHolder
        val bean = mList[position] as SimpleBean
        holder.bind(bean)
        // A new listener is set on every bind and captures the bean at this position, so a
        // recycled row reports its current item.
        holder.binding.root.setOnClickListener {
            // Only the tapped item (matched by title) stays chosen
            mList.forEach {
                it.isChoose = bean.title.equals(it.title)
            }
            val newList = ArrayList<SimpleBean>()
            newList.addAll(mList)
            refreshList(newList)
            // The callback runs after the refresh and receives the tapped item's id and title.
            callback.invoke(bean.id, bean.title!!)
        }
    }
}
