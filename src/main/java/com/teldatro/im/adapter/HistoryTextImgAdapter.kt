/*
 * Shows a swipeable list of text-to-image history entries, one title per row, and passes taps,
 * edits and deletes back to the host through the constructor lambdas. ListAdapter diffs the rows
 * with HistoryTextImgDifferCallBack. Each bind installs a swipe delegate that shares itemList with
 * closeSwipeItemLayoutWithAnim, so opening one row first closes any row left open.
 */
package com.teldatro.im.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.im.databinding.ItemImgHistoryChildTextBinding
import com.teldatro.model.im.GptModel.Data.Re.Text2ImgMessages
import com.teldatro.widget.SwipeItemLayout
import com.teldatro.widget.SwipeItemLayout.SwipeItemLayoutDelegate

class HistoryTextImgAdapter(
    val activity: Activity,
    val callback: (Text2ImgMessages) -> Unit = {},
    val editClickCallback: (String, String) -> Unit = { _, _ -> },
    val longClickCallback: (String) -> Unit = {},
) : ListAdapter<Text2ImgMessages, HistoryTextImgAdapter.HistoryTextImgViewHolder>(HistoryTextImgDifferCallBack) {

    // Holds the layouts that are swiped open. A layout is added when it opens and removed when it
    // closes, and the list is emptied when another row opens.
    private val itemList: MutableList<SwipeItemLayout> = mutableListOf()

    inner class HistoryTextImgViewHolder(val viewBinding: ItemImgHistoryChildTextBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): HistoryTextImgViewHolder {
        val view =
            ItemImgHistoryChildTextBinding.inflate(LayoutInflater.from(activity), parent, false)

        return HistoryTextImgViewHolder(view)
    }

    override fun onBindViewHolder(holder: HistoryTextImgViewHolder, position: Int) {
        holder.viewBinding.tvTitle.text = getItem(position).title
        holder.viewBinding.root.setOnClickListener {
            callback(getItem(position))
        }
        // Holders are recycled, so the divider is set both ways on every bind. With 3 items, only
        // position 2 hides it.
        if (position == itemCount - 1) {
            holder.viewBinding.viewLine.visibility = View.GONE
        } else {
            holder.viewBinding.viewLine.visibility = View.VISIBLE
        }
        holder.viewBinding.itemSwipeLayout.setDelegate(object : SwipeItemLayoutDelegate {
            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {
            }

            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                // Closes the rows that were open before and then records this one, so afterwards
                // only this row is tracked in itemList.
                closeSwipeItemLayoutWithAnim()
                itemList.add(swipeItemLayout)
            }

            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                itemList.remove(swipeItemLayout)
            }
        })
        holder.viewBinding.llEdit.setOnClickListener {
            // Identifies the conversation by the first message's responseMessage1.conversationId,
            // so messages must be non-empty or this throws.
            editClickCallback(getItem(position).messages[0].responseMessage1.conversationId,getItem(position).title)
        }
        holder.viewBinding.llDelete.setOnClickListener {
            // The delete button reports through longClickCallback with the same conversation id
            // that edit uses.
            longClickCallback(getItem(position).messages[0].responseMessage1.conversationId)
        }

    }

    /**
     * 关闭打开了的item
     */
    private fun closeSwipeItemLayoutWithAnim() {
        if (itemList.isNotEmpty()) {
            for (layout in itemList) {
                layout.closeWithAnim()
            }
            itemList.clear()
        }
    }

}
