/*
 * Binds each user message to a card with its title, a read or unread label, its content and its
 * send time. A tap on the card passes only the message id to the ICrmMessageClickListener given at
 * construction, which decides what happens next. Both read states set their own text and colour,
 * so a recycled card never keeps the previous message's read styling.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.listener.ICrmMessageClickListener
import com.teldatro.model.crm.CrmUserMessage
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * crm消息列表
 */
class CrmMessageListAdapter(activity: Activity, private val listener: ICrmMessageClickListener) :
    BaseRecyclerViewAdapter<CrmUserMessage>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_crm_message_list, parent, false)
        return ClueDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as ClueDetailViewHolder, position)
    }

    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        // The item comes from the base adapter's list at this position.
        val item = list[position] as CrmUserMessage
        holder.tvTitle.text = item.title
        // The read flag chooses between a grey "read" label and a red-toned "unread" label; each
        // branch sets both text and colour.
        if (item.read) {
            holder.tvReadStatus.text = mActivity.getString(R.string.problem_read_already)

            holder.tvReadStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_A1A1A1))
        } else {
            holder.tvReadStatus.text = mActivity.getString(R.string.problem_none_read)
            holder.tvReadStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FE6D6A))
        }
        holder.tvContent.text = item.content
        holder.tvTime.text = item.sendTime

        // The handler is replaced on every bind, so it always reports the id of the message now
        // shown.
        holder.cvItem.setOnClickListener {
            listener.onItemClick(item.id)
        }
    }

    /**
     * This view holder belongs to this adapter only; its ids must exist in item_crm_message_list
     * or the non-null properties throw when the holder is built.
     */
    class ClueDetailViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

        var cvItem: CardView = view.findViewById(R.id.cv_item)
        var tvTitle: TextView = view.findViewById(R.id.tv_title)
        var tvReadStatus: TextView = view.findViewById(R.id.tv_read_status)
        var tvContent: TextView = view.findViewById(R.id.tv_content)
        var tvTime: TextView = view.findViewById(R.id.tv_time)
    }
}
