/*
 * Renders history groups (Res), each with a day label and a nested list of conversations. On bind,
 * a group's conversations, each a list of messages, are reduced to one summary item per
 * conversation and handed to a fresh HistoryAdText1Adapter in the row's inner RecyclerView. That
 * inner adapter reports a tapped or deleted index, which is mapped back into the group's
 * conversations. A tap passes the whole message list to callback, and a delete passes the first
 * message's conversationId to deleteCallback.
 */
package com.teldatro.im.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.im.R
import com.teldatro.im.databinding.ItemHistoryAdBinding
import com.teldatro.model.im.Conversations
import com.teldatro.model.im.Res
import com.teldatro.utils.TimeUtil
import com.socks.library.KLog

class HistoryAdAdapter(
    val activity: Activity,
    val callback: (List<Conversations>) -> Unit = { },
    val deleteCallback: (String) -> Unit = { }
): ListAdapter<Res, HistoryAdAdapter.HistoryAdViewHolder>(
    HistoryAdDifferCallBack) {

    inner class HistoryAdViewHolder(val viewBinding: ItemHistoryAdBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    // Replaced on every bind, so it refers only to the adapter of the row bound most recently;
    // each row keeps its own instance through rvContent.adapter.
    private lateinit var historyAdTextAdapter: HistoryAdText1Adapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryAdViewHolder {
        val viewBinding =
            ItemHistoryAdBinding.inflate(LayoutInflater.from(activity), parent, false)
        return HistoryAdViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: HistoryAdViewHolder, position: Int) {
        val time = TimeUtil.howManyDays(getItem(position).createTime)

        // A result of 0, -1 or -2 shows the today, yesterday or day-before label; any other value
        // shows the raw createTime text.
        when (time) {
            0 -> holder.viewBinding.tvTime.text = activity.getString(R.string.today)
            -1 -> holder.viewBinding.tvTime.text = activity.getString(R.string.yesterday)
            -2 -> holder.viewBinding.tvTime.text = activity.getString(R.string.before_yesterday)
            else -> holder.viewBinding.tvTime.text = getItem(position).createTime
        }

        val manager = LinearLayoutManager(activity)
        historyAdTextAdapter =
            HistoryAdText1Adapter(activity, callback = { index ->
        KLog.d("HistoryAdAdapter", getItem(position).conversations[index])
                callback(getItem(position).conversations[index])
            }, { index ->
                KLog.d("HistoryAdAdapter", getItem(position).conversations[index][0].conversationId)
                KLog.d("HistoryAdAdapter 要删除的整个对话", currentList[position].conversations[index])
                // A conversation is identified for deletion by the id on its first message.
                deleteCallback(getItem(position).conversations[index][0].conversationId)
            })

        // A new layout manager and adapter are attached on each bind, so a recycled row does not
        // keep the previous group's list; nested scrolling is turned off for the inner list.
        holder.viewBinding.rvContent.layoutManager = manager
        holder.viewBinding.rvContent.adapter = historyAdTextAdapter
        holder.viewBinding.rvContent.isNestedScrollingEnabled = false
        // One entry per conversation: its first message, with the last message's content as detail
        val list = mutableListOf<Conversations>().also {
            for (item in getItem(position).conversations) {
                for ((index, data) in item.withIndex()) {
                    // Only the last message passes this check, so for messages [a, b, c]
                    // item[0].contentDetail ends up as c.content, and a one-message conversation
                    // gets its own content. This writes into the group's own first message object.
                    if (index == item.size - 1) {
                        item[0].contentDetail = data.content
                    }
                }
                it.add(item[0])
            }
        }
        historyAdTextAdapter.submitList(list)
    }
}
