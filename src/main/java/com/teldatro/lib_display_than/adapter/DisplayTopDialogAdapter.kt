/*
 * Lists display types as rows with a name and icon, forwarding the tapped row's position to a
 * ClickCallBack. Each row is inflated with the adapter's activity as context and bound from the
 * bean at that position.
 */
package com.teldatro.lib_display_than.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_display_than.databinding.ItemDisplayTypeBinding
import com.teldatro.model.display.DisplayTopDialogBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class DisplayTopDialogAdapter(activity: Activity, private var callback: ClickCallBack?) :
    BaseRecyclerViewAdapter<DisplayTopDialogBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemDisplayTypeBinding.inflate(
            LayoutInflater.from(mActivity), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val displayBean = list[position] as DisplayTopDialogBean
        holder as DisplayTopDialogAdapter.ViewHolder
        holder.binding.tvTypeName.text = displayBean.name
        // drawable holds a drawable resource id, passed straight to setImageResource.
        holder.binding.ivCurrentTypeIcon.setImageResource(displayBean.drawable)

        // With a null callback taps do nothing; the position reported is the one this row was
        // bound at.
        holder.itemView.setOnClickListener {
            callback?.clickFunc(position)
        }
    }

    inner class ViewHolder(val binding: ItemDisplayTypeBinding) : RecyclerView.ViewHolder(binding.root)

    interface ClickCallBack {
        fun clickFunc(position: Int)
    }
}
