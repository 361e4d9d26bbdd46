/*
 * Shows one row per form element, with its name, a required marker and a filled or not-yet-filled
 * label. A tap reports the row position to the callback.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseFormBinding
import com.teldatro.model.cruise.FormElementVo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CruiseFormAdapter(activity: Activity, private val callback: (Int) -> Unit) :
    BaseRecyclerViewAdapter<FormElementVo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemCruiseFormBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val data = mList[position] as FormElementVo
        holder.binding.tvName.text = data.formName
        // Only isRequired == 1 shows the marker. INVISIBLE rather than GONE keeps its space, so
        // names stay aligned across rows.
        if (data.isRequired == 1) {
            holder.binding.tvState.visibility = View.VISIBLE
        } else {
            holder.binding.tvState.visibility = View.INVISIBLE
        }
        val formRecordId = data.formRecordId
        // A form counts as filled only when it has a record id above zero. A null id, 0 or a
        // negative id shows the fill-now label in the lighter colour.
        if (formRecordId != null && formRecordId > 0) {
            holder.binding.tvFill.text = mActivity.getString(R.string.has_fill)
            holder.binding.tvFill.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
        } else {
            holder.binding.tvFill.text = mActivity.getString(R.string.fill_now)
            holder.binding.tvFill.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2))
        }
        // The callback receives the position captured at bind time.
        holder.binding.root.setOnClickListener { callback(position) }
    }

    private inner class ViewHolder(var binding: ItemCruiseFormBinding) : RecyclerView.ViewHolder(binding.root)
}
