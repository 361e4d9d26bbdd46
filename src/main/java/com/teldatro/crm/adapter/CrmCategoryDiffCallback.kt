package com.teldatro.crm.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.crm.CrmCategoryModel

object CrmCategoryDiffCallback : DiffUtil.ItemCallback<CrmCategoryModel>() {
    /**
     * Rows with the same title count as the same row, and their contents then compare by equality.
     */
    override fun areItemsTheSame(oldItem: CrmCategoryModel, newItem: CrmCategoryModel): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: CrmCategoryModel, newItem: CrmCategoryModel): Boolean {
        return oldItem == newItem
    }
}
