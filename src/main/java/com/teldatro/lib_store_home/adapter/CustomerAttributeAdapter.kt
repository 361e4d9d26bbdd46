/*
 * Lists age-distribution entries; each row has a color swatch and a label with the age group, head
 * count and percentage. As a ListAdapter, it keeps the rows from the list submitted to it,
 * compares them through CustomerAttributeDiffCallback and reads them with getItem. The swatch
 * color depends only on the row's position, while the label depends on the entry's
 * ageDivisionType.
 */
package com.teldatro.lib_store_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ItemCustomerAttributeBinding
import com.teldatro.lib_store_home.model.AgeDistributionModel

class CustomerAttributeAdapter(val context: Context) : ListAdapter<AgeDistributionModel, CustomerAttributeAdapter.CustomerAttributeHolder>(CustomerAttributeDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerAttributeHolder {
        val binding = ItemCustomerAttributeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomerAttributeHolder(binding)
    }

    override fun onBindViewHolder(holder: CustomerAttributeHolder, position: Int) {
        // Positions 0 through 9 each get their own color resource, so the swatch follows row order
        // rather than the entry. Rows past index 9 are given no color here.
        when (position) {
            0 -> holder.viewBinding.view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FF5FF9FF))
            1 -> holder.viewBinding.view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FF3AF1EC))
            2 -> holder.viewBinding.view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FF4DDDFD))
            3 -> holder.viewBinding.view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FF43CBF8))
            4 -> holder.viewBinding.view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FF20A8EE))
            5 -> holder.viewBinding.view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FF208BEE))
            6 -> holder.viewBinding.view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FF456CFF))
            7 -> holder.viewBinding.view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FF2055EE))
            8 -> holder.viewBinding.view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FF4E31FF))
            9 -> holder.viewBinding.view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FF5700D5))
            else -> {}
        }
        // Types 0 to 4 use localized age-group names. Any other type shows the entry's name
        // converted with toString.
        val s = when (getItem(position).ageDivisionType) {
            0 -> context.getString(R.string.str_young)
            1 -> context.getString(R.string.str_youth)
            2 -> context.getString(R.string.str_middle_age)
            3 -> context.getString(R.string.str_middle_old_age)
            4 -> context.getString(R.string.str_old_age)
            else -> {
                getItem(position).name.toString()
            }
        }
        // The label is followed by full-width parentheses. Inside them is str_people_num_unit_1
        // filled with peopleNum and the percentage as text, then the percent string. The result
        // reads: label, "（", the formatted count and percentage, the percent string, "）".
        holder.viewBinding.tv.text = s + "（" + context.getString(R.string.str_people_num_unit_1, getItem(position).peopleNum, getItem(position).percentage.toString()) + context.getString(R.string.percent) + "）"
    }

    /**
     * Exposes the binding so onBindViewHolder can reach the swatch view and the text view.
     */
    class CustomerAttributeHolder(binding: ItemCustomerAttributeBinding) : RecyclerView.ViewHolder(binding.root) {
        val viewBinding = binding
    }
}
