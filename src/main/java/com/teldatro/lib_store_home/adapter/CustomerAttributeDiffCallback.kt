/*
 * Tells the ListAdapter which age-distribution rows match: two rows count as the same item when
 * they are equal. Their contents are never reported as the same, so every matched row is rebound
 * after each submitted list.
 */
package com.teldatro.lib_store_home.adapter

import androidx.recyclerview.widget.DiffUtil

import com.teldatro.lib_store_home.model.AgeDistributionModel

object CustomerAttributeDiffCallback : DiffUtil.ItemCallback<AgeDistributionModel>() {
    override fun areItemsTheSame(oldItem: AgeDistributionModel, newItem: AgeDistributionModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: AgeDistributionModel, newItem: AgeDistributionModel): Boolean {
        return false
    }
}
