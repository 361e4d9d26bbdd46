/*
 * Lists stay-time intervals; each row has a title and a people count with a percentage. Rows come
 * from the ListAdapter's currentList and are diffed with CustomerAttributeStayTimesDiffCallback.
 * Titles are built by the model from localized format strings, unless the entry has its own name.
 */
package com.teldatro.lib_store_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ItemCustomerAttributeStayTimesBinding
import com.teldatro.lib_store_home.model.StayTimeInterval

class CustomerAttributeStayTimesAdapter(val context: Context) : ListAdapter<StayTimeInterval,
        CustomerAttributeStayTimesAdapter.CustomerAttributeStayTimesHolder>(CustomerAttributeStayTimesDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerAttributeStayTimesHolder {
        val binding = ItemCustomerAttributeStayTimesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomerAttributeStayTimesHolder(binding)
    }

    override fun onBindViewHolder(holder: CustomerAttributeStayTimesHolder, position: Int) {
        val model = currentList[position]
        // All five localized strings are read on every bind and passed to getDisplayTitle. That
        // method chooses among the below, range and above formats and the minute and second
        // labels.
        val belowFormat = context.getString(R.string.stay_time_below)
        val rangeFormat = context.getString(R.string.stay_time_range)
        val aboveFormat = context.getString(R.string.stay_time_above)
        val minuteLabel = context.getString(R.string.minute)
        val secondLabel = context.getString(R.string.second)

        val displayTitle = model.getDisplayTitle(
            belowFormat,
            rangeFormat,
            aboveFormat,
            minuteLabel,
            secondLabel
        )
        // A non-empty name takes priority. The computed title is used when the name is null or
        // empty.
        if (model.name.isNullOrEmpty()) {
            holder.viewBinding.tvTitle.text = displayTitle
        } else {
            holder.viewBinding.tvTitle.text = model.name
        }
        // A null percentage is shown as "0.0" so the line still formats. For example, peopleNum 5
        // with a null percentage is formatted with "0.0", followed by the percent string.
        val percentage = model.percentage?.toString() ?: "0.0"
        holder.viewBinding.tvStayTimeValue.text = context.getString(R.string.str_people_num_unit_1, model.peopleNum, percentage) + context.getString(R.string.percent)
    }


    class CustomerAttributeStayTimesHolder(binding: ItemCustomerAttributeStayTimesBinding) : RecyclerView.ViewHolder(binding.root) {
        val viewBinding = binding
    }
}
