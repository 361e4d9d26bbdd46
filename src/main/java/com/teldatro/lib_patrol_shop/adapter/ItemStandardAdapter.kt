/*
 * Shows a list of picture addresses as images and reports taps back to the caller. Each row loads
 * its string with ImageLoader and passes the row's index to the callback when the row is tapped.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.databinding.ItemStandardPicBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemStandardAdapter(
    activity: Activity?,
    private val callback: (position:Int) -> Unit
) : BaseRecyclerViewAdapter<String>(activity) {

    private class ViewHolder(var binding: ItemStandardPicBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup,  viewType: Int):  RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemStandardPicBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(
        viewHolder:  RecyclerView.ViewHolder,
        position: Int
    ) {
        val holder = viewHolder as ViewHolder
        // The !! throws NullPointerException if the list holds null at this position.
        val item = mList[position]!!
        ImageLoader.load(mActivity, item, holder.binding.ifvPic)
        // The listener is replaced on each bind and captures the position the row was bound at.
        // The callback receives that index, not a position looked up when the row is tapped.
        holder.binding.root.setOnClickListener {
            callback(position)
        }
    }

}
