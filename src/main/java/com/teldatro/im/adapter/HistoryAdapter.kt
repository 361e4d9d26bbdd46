/*
 * Shows conversation history grouped by creation time: each row gets a date label and a nested
 * list of titled conversations drawn by HistoryTextAdapter. That inner adapter's tap, edit and
 * delete events are passed straight on to this adapter's callback, editCallback and
 * deleteCallback, so callers handle them all from one place.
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

class HistoryAdapter(
    val activity: Activity,
    val callback: (List<GptModel.Data.Re.TitleMessage.Message>) -> Unit = { _ -> },
    val editCallback: (String, String) -> Unit = { _, _ -> },
    val deleteCallback: (String) -> Unit = {}
) : ListAdapter<GptModel.Data.Re, HistoryAdapter.HistoryViewHolder>(HistoryDifferCallBack) {
    // Set again on every bind, so it only refers to the inner adapter of the most recently bound
    // row.
    private lateinit var historyTextAdapter: HistoryTextAdapter
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(ItemHistoryAdBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {

        // Results -2, -1 and 0 from howManyDays map to localized labels; any other value shows the
        // raw createTime string instead.
        when (TimeUtil.howManyDays(getItem(position).createTime)) {
            -2 -> holder.viewBinding.tvTime.text = activity.getString(R.string.before_yesterday)
            -1 -> holder.viewBinding.tvTime.text = activity.getString(R.string.yesterday)
            0 -> holder.viewBinding.tvTime.text = activity.getString(R.string.today)
            else -> holder.viewBinding.tvTime.text = getItem(position).createTime
        }

        // A new layout manager and inner adapter are built on each bind, so a recycled row never
        // keeps the previous group's nested list.
        val manager = LinearLayoutManager(activity)
        //初始化Adapter
        historyTextAdapter = HistoryTextAdapter(activity, { historyMessage ->
            callback(historyMessage.messages)
        }, { id, title ->
            editCallback(id, title)
        }, {
            deleteCallback(it)
        })
        //将manager传入RecyclerView
        holder.viewBinding.rvContent.layoutManager = manager
        holder.viewBinding.rvContent.adapter = historyTextAdapter
        // Keeps the inner list from scrolling by itself inside the outer RecyclerView.
        holder.viewBinding.rvContent.isNestedScrollingEnabled = false

        historyTextAdapter.submitList(getItem(position).titleMessages)
    }

    inner class HistoryViewHolder(val viewBinding: ItemHistoryAdBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
    }
}
