/*
 * Compares tab models for DiffUtil by returning false from both checks, so any old item and any
 * new item count as different.
 */
package com.teldatro.crm.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.crm.HomeCardTabModel

class HomeCardTabDiffCallback : DiffUtil.ItemCallback<HomeCardTabModel>() {
    override fun areItemsTheSame(oldItem: HomeCardTabModel, newItem: HomeCardTabModel): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: HomeCardTabModel, newItem: HomeCardTabModel): Boolean {
        return false
    }

}
