/*
 * Shows chat history as titled groups, each row holding a nested list driven by a fresh
 * AiSessionsRecordAdapter. updateList stores the current session id and refreshes the groups. Each
 * bind passes that id to the nested adapter so the matching record is highlighted, and record taps
 * and deletes are forwarded to this adapter's callback.
 */
package com.teldatro.train.ui.ai.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.AiRecord
import com.teldatro.model.train.AiRecordGroup
import com.teldatro.train.databinding.ItemAiRecordHeaderBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AiSessionsRecordGroupAdapter(activity: Activity, val callback: CallBack?) : BaseRecyclerViewAdapter<AiRecordGroup>(activity) {

    private var currentSessionIds = ""

    fun updateList(list: List<AiRecordGroup>?, currentSessionId: String) {
        // A null list is ignored entirely, including the new session id.
        list?.let {
            this.currentSessionIds = currentSessionId
            refreshList(list)
        }
    }

    interface CallBack {
        fun loadRecord(record: AiRecord)//加载聊天记录

        fun deleteRecord(record: AiRecord)//删除聊天记录
    }

    inner class ViewHolder(val binding: ItemAiRecordHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun updateDetail(position: Int) {
            val item = getItem(position)

            binding.tvHeaderTitle.text = item.groupName

            // A new nested adapter and layout manager are created on every bind rather than
            // reused.
            val itemAdapter = AiSessionsRecordAdapter(mActivity, object : AiSessionsRecordAdapter.CallBack {
                override fun loadRecord(record: AiRecord) {
                    // The caller is told first. Then the tapped session becomes current and every
                    // group rebinds, which moves the highlight even across groups.
                    callback?.loadRecord(record)
                    this@AiSessionsRecordGroupAdapter.currentSessionIds = record.sessionId
                    notifyDataSetChanged()
                }

                override fun deleteRecord(record: AiRecord) {
                    // Deletion is only forwarded, and the groups held here are not changed.
                    callback?.deleteRecord(record)
                }

            })

            binding.rvChatHistoryGroup.layoutManager = LinearLayoutManager(mActivity)
            itemAdapter.updateListCurrentSessionIds(currentSessionIds)
            itemAdapter.setList(item.list)
            binding.rvChatHistoryGroup.adapter = itemAdapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemAiRecordHeaderBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(position)
    }
}
