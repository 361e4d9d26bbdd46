/*
 * Lists text conversations as swipeable rows showing the title and a preview of the last message.
 * Tapping a row passes its TitleMessage to callback. The edit and delete buttons revealed by
 * swiping pass the first message's conversationId, and edit also passes the title. Open
 * SwipeItemLayouts are tracked in one list, so opening a row first closes any other open row with
 * animation.
 */
package com.teldatro.im.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.im.databinding.ItemHistoryChildTextBinding
import com.teldatro.model.im.GptModel
import com.teldatro.widget.SwipeItemLayout

class HistoryTextAdapter(
    val activity: Activity,
    val callback: (input: GptModel.Data.Re.TitleMessage) -> Unit = {},
    val editClickCallback: (conversationId: String, title: String) -> Unit = { _, _ -> },
    val longClickCallback: (conversationId: String) -> Unit = {},
) : ListAdapter<GptModel.Data.Re.TitleMessage, HistoryTextAdapter.HistoryTextViewHolder>(HistoryTextDifferCallBack) {

    // Holds only rows that are currently open: added when opened, removed when closed, and emptied
    // by closeSwipeItemLayoutWithAnim.
    private val itemList = ArrayList<SwipeItemLayout>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryTextViewHolder {
        return HistoryTextViewHolder(ItemHistoryChildTextBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    override fun onBindViewHolder(holder: HistoryTextViewHolder, position: Int) {
        holder.viewBinding.tvTitle.text = getItem(position).title
        // Requires a non-empty messages list, since last() throws otherwise; the literal think
        // tags are removed but the text between them is kept.
        holder.viewBinding.tvContent.text = getItem(position).messages.last().content.replace("<think>", "").replace("</think>", "")

        holder.viewBinding.root.setOnClickListener {
            callback(getItem(position))
        }

        // The divider is hidden on the last row only.
        if (position == itemCount - 1) {
            holder.viewBinding.viewLine.visibility = View.GONE
        } else {
            holder.viewBinding.viewLine.visibility = View.VISIBLE
        }
        holder.viewBinding.itemSwipeLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                // Closing runs before the add, so the row just opened is not yet in the list and
                // stays open.
                closeSwipeItemLayoutWithAnim()
                itemList.add(swipeItemLayout)
            }

            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                itemList.remove(swipeItemLayout)
            }

            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {
            }
        })
        holder.viewBinding.llEdit.setOnClickListener {
            // Both buttons read messages[0], so the first message must exist.
            editClickCallback(getItem(position).messages[0].conversationId, getItem(position).title)
        }
        holder.viewBinding.llDelete.setOnClickListener {
            // The delete button reports through longClickCallback; no long-press listener is set
            // here.
            longClickCallback(getItem(position).messages[0].conversationId)
        }
    }

    /**
     * 关闭所有的item 带有关闭动画
     */
    private fun closeSwipeItemLayoutWithAnim() {
        // Clearing after the loop leaves the list empty for the row that is about to be added.
        if (itemList.isNotEmpty()) {
            for (swipeItemLayout in itemList) {
                swipeItemLayout.closeWithAnim()
            }
            itemList.clear()
        }
    }

    inner class HistoryTextViewHolder(val viewBinding: ItemHistoryChildTextBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
