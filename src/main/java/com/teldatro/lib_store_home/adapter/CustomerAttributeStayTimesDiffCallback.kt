/*
 * Tells DiffUtil how to match StayTimeInterval entries between two list versions: two entries
 * count as the same item only when they are equal by ==.
 */
package com.teldatro.lib_store_home.adapter

import androidx.recyclerview.widget.DiffUtil

import com.teldatro.lib_store_home.model.StayTimeInterval

object CustomerAttributeStayTimesDiffCallback : DiffUtil.ItemCallback<StayTimeInterval>() {
    override fun areItemsTheSame(oldItem: StayTimeInterval, newItem: StayTimeInterval): Boolean {
        return oldItem == newItem
    }

    /**
     * Returning false makes DiffUtil report every matched item as changed, so each one is rebound
     * after every submitted list.
     */
    override fun areContentsTheSame(oldItem: StayTimeInterval, newItem: StayTimeInterval): Boolean {
        return false
    }
}
