/*
 * Shows image-generation history as groups, each with a day heading and its own nested list. Each
 * bind builds a new HistoryTextImgAdapter for the group's text2imgMessages. That adapter's three
 * actions are routed back to callback, editCallback and deleteCallback, so the constructor's
 * lambdas receive clicks from every nested row.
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
import com.teldatro.model.im.GptModel
import com.teldatro.utils.TimeUtil

/**
 * All three callbacks default to no-ops, so a caller may pass only the ones it handles.
 */
class HistoryImgAdapter(
    val activity: Activity,
    val callback: (input: List<GptModel.Data.Re.Text2ImgMessages.Messages>) -> Unit = {},
    val editCallback: (conversationId: String, title: String) -> Unit = { _, _ -> },
    val deleteCallback: (conversationId: String) -> Unit = {},
) : ListAdapter<GptModel.Data.Re, HistoryImgAdapter.HistoryViewHolder>(HistoryImgDifferCallBack) {

    // Reassigned on every bind, so it refers only to the nested adapter of the group bound most
    // recently.
    private lateinit var historyTextAdapter: HistoryTextImgAdapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(ItemHistoryAdBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        // The values -2, -1 and 0 pick the localized day labels; any other count, such as -5,
        // shows the raw createTime string.
        when (TimeUtil.howManyDays(getItem(position).createTime)) {
            -2 -> {
                holder.viewBinding.tvTime.text = activity.getString(R.string.before_yesterday)
            }
            -1 -> {
                holder.viewBinding.tvTime.text = activity.getString(R.string.yesterday)
            }
            0 -> {
                holder.viewBinding.tvTime.text = activity.getString(R.string.today)
            }
            else -> {
                holder.viewBinding.tvTime.text = getItem(position).createTime
            }
        }
        val linearLayoutManager = LinearLayoutManager(activity)
        // The first lambda forwards the nested item's messages field, not the item itself.
        historyTextAdapter = HistoryTextImgAdapter(activity, { callback(it.messages) }, { conversationId, title -> editCallback(conversationId, title) }, { conversationId -> deleteCallback(conversationId) })
        holder.viewBinding.rvContent.layoutManager = linearLayoutManager
        holder.viewBinding.rvContent.adapter = historyTextAdapter
        // The inner list takes no part in nested scrolling with the outer one.
        holder.viewBinding.rvContent.isNestedScrollingEnabled = false
        historyTextAdapter.submitList(getItem(position).text2imgMessages)
    }

    inner class HistoryViewHolder(val viewBinding: ItemHistoryAdBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
