/*
 * Shows each related item as a single line of text holding its name, reusing the shared
 * text-and-arrow row layout with both of its icons hidden. Binding goes through the holder's bind
 * method, which accepts a null entry.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_common.databinding.ItemSimpleTextArrowBinding
import com.teldatro.model.cruise.CruiseRelateBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CruiseRelateItemAdapter(activity: Activity?) :
    BaseRecyclerViewAdapter<CruiseRelateBean>(activity) {


    private val TAG = "CruiseRelateItemAdapter"


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSimpleTextArrowBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // Entries may be null here; bind passes null on, and the name text is then set to null,
        // which a TextView shows as empty.
        val data = mList[position]
        holder.bind(data)
    }

    private inner class ViewHolder(var binding: ItemSimpleTextArrowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CruiseRelateBean?) {
            binding.contentTv.text = data?.name
            // Both icons are hidden on every bind, not once at creation, so no bound row ever
            // shows them.
            binding.rightIv.visibility = View.GONE
            binding.leftIv.visibility = View.GONE

        }

    }
}
