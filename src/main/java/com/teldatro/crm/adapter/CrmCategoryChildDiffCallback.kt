/*
 * Sets the comparison rules the child tile ListAdapter uses when a new privilege list is
 * submitted; no pair of entries is ever reported as the same item.
 */
package com.teldatro.crm.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.ungroup.Privileges

object CrmCategoryChildDiffCallback : DiffUtil.ItemCallback<Privileges>() {
    override fun areItemsTheSame(oldItem: Privileges, newItem: Privileges): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: Privileges, newItem: Privileges): Boolean {
        return oldItem.privilegeName == newItem.privilegeName
    }
}
