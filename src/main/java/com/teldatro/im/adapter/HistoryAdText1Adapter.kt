/*
 * Lists conversation summaries as swipe-to-reveal rows with a title, a detail line and a delete
 * button. A tap on the row reports its position to callback, and a tap on the delete area reports
 * it to longClickCallback. Opened swipe layouts are recorded in itemList, so opening one row first
 * closes every other open row.
 */
package com.teldatro.im.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.im.databinding.ItemHistoryAdTextBinding
import com.teldatro.model.im.Conversations
import com.teldatro.widget.SwipeItemLayout
import com.socks.library.KLog

class HistoryAdText1Adapter(
    val activity: Activity,
    val callback: (Int) -> Unit = { },
    val longClickCallback: (Int) -> Unit = { }
) : ListAdapter<Conversations, HistoryAdText1Adapter.HistoryAdTextViewHolder>(
    HistoryAdTextDifferCallBack
) {

    inner class HistoryAdTextViewHolder(val viewBinding: ItemHistoryAdTextBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryAdTextViewHolder {
        val viewBinding =
            ItemHistoryAdTextBinding.inflate(LayoutInflater.from(activity), parent, false)
        return HistoryAdTextViewHolder(viewBinding)
    }

    // Holds the swipe layouts currently open and is shared by all rows of this adapter. It is
    // filled in onSwipeItemLayoutOpened and emptied by closeSwipeItemLayoutWithAnim or by the
    // close callback.
    private val itemList: MutableList<SwipeItemLayout> = mutableListOf()

    override fun onBindViewHolder(holder: HistoryAdTextViewHolder, position: Int) {
        holder.viewBinding.tvTitle.text = getItem(position).content
        holder.viewBinding.tvContent.text = getItem(position).contentDetail
        holder.viewBinding.root.setOnClickListener {
            callback(position)
            KLog.d("HistoryAdTextAdapter", getItem(position))
        }
        // The divider is hidden only on the last row; for example, with 3 items, position 2 shows
        // no line.
        if (position == itemCount - 1) {
            holder.viewBinding.viewLine.visibility = View.GONE
        } else {
            holder.viewBinding.viewLine.visibility = View.VISIBLE
        }
        holder.viewBinding.itemSwipeLayout.apply {
            setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
                override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                    // The earlier open rows are closed before the new one is added, so the row
                    // just opened stays open and itemList ends up holding only it.
                    closeSwipeItemLayoutWithAnim()
                    itemList.add(swipeItemLayout)
                }

                override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                    itemList.remove(swipeItemLayout)
                }

                override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {

                }
            })
        }

        holder.viewBinding.llDelete.setOnClickListener {
            // The delete button reports the bound position through longClickCallback, which
            // HistoryAdAdapter maps to a conversation id.
            longClickCallback(position)
        }
    }

    // Animates each recorded layout closed, then clears the list in one step; with nothing
    // recorded it does nothing.
    private fun closeSwipeItemLayoutWithAnim() {
        if (itemList.isNotEmpty()) {
            for (layout in itemList) {
                layout.closeWithAnim()
            }
            itemList.clear()
        }
    }

}
