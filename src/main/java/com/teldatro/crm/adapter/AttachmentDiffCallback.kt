/*
 * Treats every old and new attachment as different, so each submitted list rebinds all rows
 * instead of keeping or moving matched ones.
 */
package com.teldatro.crm.adapter

import androidx.recyclerview.widget.DiffUtil

import com.teldatro.model.crmworkorder.OrderAttachmentBean

class AttachmentDiffCallback() : DiffUtil.ItemCallback<OrderAttachmentBean>() {
    override fun areItemsTheSame(oldItem: OrderAttachmentBean, newItem: OrderAttachmentBean): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: OrderAttachmentBean, newItem: OrderAttachmentBean): Boolean {
        return false
    }
}
