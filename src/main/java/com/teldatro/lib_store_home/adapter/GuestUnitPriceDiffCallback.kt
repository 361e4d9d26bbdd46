/*
 * Tells DiffUtil how to match GuestUnitPriceModel rows. Two rows are the same item only when they
 * are equal by ==. Contents never compare equal, so every match is rebound.
 */
package com.teldatro.lib_store_home.adapter

import androidx.recyclerview.widget.DiffUtil

import com.teldatro.lib_store_home.model.GuestUnitPriceModel

object GuestUnitPriceDiffCallback : DiffUtil.ItemCallback<GuestUnitPriceModel>() {
    override fun areItemsTheSame(oldItem: GuestUnitPriceModel, newItem: GuestUnitPriceModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: GuestUnitPriceModel, newItem: GuestUnitPriceModel): Boolean {
        return false
    }
}
