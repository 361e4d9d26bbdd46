/*
 * Binds SimpleListBean items to ItemSimpleTextIconBinding rows, with content as the text and
 * iconRes as the left image. A row tap is forwarded with its position and item to the
 * ClickCallBack given at construction. Rows come from the base class's list, which
 * SimpleAlertDialog fills through refreshList.
 */
package com.teldatro.widget.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.databinding.ItemSimpleTextIconBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

@Suppress("DEPRECATION")
class SimpleAlertAdapter(
    activity: Activity,
    private var callback: ClickCallBack?,
) : BaseRecyclerViewAdapter<SimpleListBean>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSimpleTextIconBinding.inflate(
                LayoutInflater.from(mActivity),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // Reads from the list held by BaseRecyclerViewAdapter.
        val item = list[position]

        (viewHolder as ViewHolder).binding.apply {
            nameTv.text = item.content
            // A null iconRes clears leftIv's image.
            item.iconRes?.let {
                leftIv.setImageResource(it)
            } ?: leftIv.setImageDrawable(null)
        }

        // The listener captures position as it was at bind time. With a null callback, taps do
        // nothing.
        viewHolder.itemView.setOnClickListener {
            callback?.onclick(position, item)
        }
    }

    inner class ViewHolder(val binding: ItemSimpleTextIconBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Gets the tapped row's index and its bean.
     */
    interface ClickCallBack {
        fun onclick(position: Int, data: SimpleListBean)
    }
}
