/*
 * Lists SpyRecordModel entries, binding time, text, textReferences and createTime into four text
 * views, and passes the tapped item to the callback. Lists are supplied with submitList and diffed
 * by SpyDiffCallback. The default callback ignores taps.
 */
package com.teldatro.crm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.databinding.ItemSpyBinding
import com.teldatro.model.crm.SpyRecordModel

class SpyAdapter(val callback:(item: SpyRecordModel)->Unit={}): ListAdapter<SpyRecordModel,SpyAdapter.SpyViewHolder>(
    SpyDiffCallback) {

    inner class SpyViewHolder(binding: ItemSpyBinding) : RecyclerView.ViewHolder(binding.root) {
        val viewBinding = binding
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpyViewHolder {

        // Inflates from the parent's context, so the adapter does not need to hold a context of
        // its own.
        val viewBinding=ItemSpyBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return SpyViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: SpyViewHolder, position: Int) {
        // Every text field is set on each bind, so a recycled row never keeps a value from an
        // earlier item.
        holder.viewBinding.tvTime.text=getItem(position).time
        holder.viewBinding.tvContent.text=getItem(position).text
        holder.viewBinding.tvStatus.text=getItem(position).textReferences
        holder.viewBinding.tvCreateTime.text=getItem(position).createTime
        holder.viewBinding.root.setOnClickListener {
            // The item is fetched again at click time, using the row's current adapter position.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) callback(getItem(current))
        }
    }


}
