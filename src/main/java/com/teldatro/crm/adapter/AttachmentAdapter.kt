/*
 * Shows order attachments as a read-only list of file names, and tapping a name opens the document
 * preview screen through OvoRouter. AttachmentDiffCallback decides how rows change when a new list
 * is submitted.
 */
package com.teldatro.crm.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libformwidget.databinding.ItemFileBinding
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.utils.LoginUtils

class AttachmentAdapter() : ListAdapter<OrderAttachmentBean, AttachmentAdapter.ViewHolder>(AttachmentDiffCallback()) {

    class ViewHolder(var binding: ItemFileBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemFileBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvFileName.text = item.filename
        // INVISIBLE rather than GONE hides the delete icon but keeps its space in the row.
        holder.binding.ivFileDelete.visibility = View.INVISIBLE
        holder.binding.tvFileName.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("INTENT_URL_TAG", item.fileurl)
            bundle.putString("INTENT_TITLE_TAG", "")
            bundle.putBoolean("INTENT_ISLOCAL_TAG", true)
            // Sending from the preview is allowed only when LoginUtils.isPrivileges reports the
            // TASK_SHARE privilege.
            bundle.putBoolean(
                "INTENT_SEND_TAG",
                LoginUtils.isPrivileges("TASK_SHARE")
            )
            OvoRouter.build("/lib_attachment_reader/DocumentPreviewActivity").with(bundle).navigation()
        }
    }
}
