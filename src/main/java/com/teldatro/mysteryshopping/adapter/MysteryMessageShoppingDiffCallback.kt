/*
 * Compares Data rows by equality for ListAdapter diffing.
 */
package com.teldatro.mysteryshopping.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.mysteryshopping.Data

object MysteryMessageShoppingDiffCallback: DiffUtil.ItemCallback<Data>() {
    override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
        // Always false, so every matched item counts as changed and is rebound on each submission.
        return false
    }

}
