/*
 * Shows a list of HandoverBookAttachmentBo attachments as rows with a name and an icon, in one of
 * two modes fixed by isEdit. In edit mode each row's delete control removes the row and reports
 * its position. Otherwise the delete control is hidden and a tap on the row reports its position
 * through itemClickBack.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libproblem.databinding.ItemProblemAttachmentAddBinding
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * 随手拍添加文件附件适配器
 *
 */
class ProblemAttachmentAdapter(
    activity: Activity,
    private var isEdit: Boolean,
    private val deletCallback: (position: Int) -> Unit,
    private val itemClickBack: (position: Int) -> Unit
) : BaseRecyclerViewAdapter<HandoverBookAttachmentBo>(activity) {
    private inner class ViewHolder(var binding: ItemProblemAttachmentAddBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProblemAttachmentAddBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        val bo = mList[position]
        viewHolder.binding.handoverAttachmentName.text = bo.name
        // bo.pid goes to setBackgroundResource, so it must hold a drawable resource id.
        viewHolder.binding.handoverAttachmentIcon.setBackgroundResource(bo.pid)
        // In edit mode the row gets no click listener here, and the delete control's visibility is
        // left as the layout or an earlier bind set it.
        if (isEdit) {
            viewHolder.binding.handoverAttachmentDelete.setOnClickListener {
                // The adapter's removeList runs before deletCallback gets the same position.
                removeList(position)
                deletCallback.invoke(position)
            }
        } else {
            viewHolder.binding.handoverAttachmentDelete.visibility = View.GONE
            viewHolder.binding.root.setOnClickListener {
                itemClickBack.invoke(position)
            }
        }
    }
}
