/*
 * Lists the chat-history records of one group. The record whose sessionId equals the stored
 * current id is highlighted with a tinted card and an accent title colour. A tap on the title
 * reports the record through CallBack.loadRecord, and a long press opens AiRecordDeleteDialog,
 * whose callback reports it through deleteRecord. updateListCurrentSessionIds must be called
 * before rows bind, because rows read the id only while binding.
 */
package com.teldatro.train.ui.ai.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.teldatro.model.train.AiRecord
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemAiChatHistoryBinding
import com.teldatro.train.ui.ai.widget.AiRecordDeleteDialog
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * callback may be null, and then taps and confirmed deletes are dropped without effect.
 */
class AiSessionsRecordAdapter(activity: Activity, val callback: CallBack?) : BaseRecyclerViewAdapter<AiRecord>(activity) {

    interface CallBack {
        fun loadRecord(record: AiRecord)//加载聊天记录
        fun deleteRecord(record: AiRecord)//删除聊天记录
    }

    private var currentSessionIds = "";

    /**
     * Changing the id does not refresh any rows, so rows that are already bound keep their old
     * highlight until they are bound again.
     */
    fun updateListCurrentSessionIds(currentSessionId: String) {
        this.currentSessionIds = currentSessionId
    }

    inner class ViewHolder(val binding: ItemAiChatHistoryBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        fun updateDetail(position: Int) {
            val item = getItem(position)

            // Both branches set both colours, so a recycled row never keeps the highlight from its
            // previous item.
            if (this@AiSessionsRecordAdapter.currentSessionIds == item.sessionId) {
                binding.cvRecordContent.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_1A7169FF))
                binding.tvRecordContentTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7169FF))
            } else {
                binding.cvRecordContent.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.white))
                binding.tvRecordContentTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
            }

            // Type 0 shows the text content only when it is non-empty. Types 1 and 2 show fixed
            // labels. Any other value leaves the title text empty.
            binding.tvRecordContentTitle.text = ""
            when (item.contentType) {
                0 -> {
                    if (!TextUtils.isEmpty(item.content)) {
                        binding.tvRecordContentTitle.text = item.content
                    }
                }

                1 -> {
                    binding.tvRecordContentTitle.text = mActivity.getString(R.string.train_ai_photo)
                }

                2 -> {
                    binding.tvRecordContentTitle.text = mActivity.getString(R.string.train_ai_attach)
                }
            }
            // Returning true consumes the long press, so the title's click listener does not also
            // fire.
            binding.tvRecordContentTitle.setOnLongClickListener {
                this@AiSessionsRecordAdapter.showDeleteDialog(item)
                true
            }
            binding.tvRecordContentTitle.setOnClickListener { this@AiSessionsRecordAdapter.callback?.loadRecord(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemAiChatHistoryBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(position)
    }

    /**
     * A new dialog is built on every long press, and it holds the record captured from that bind.
     */
    private fun showDeleteDialog(record: AiRecord) {
        AiRecordDeleteDialog(mActivity, object : AiRecordDeleteDialog.CallBack {
            // The save flag is not read: deleteRecord runs whenever the dialog invokes onClick,
            // whatever value it passes.
            override fun onClick(save: Boolean) {
                callback?.deleteRecord(record)
            }
        }).showDialog()
    }
}
