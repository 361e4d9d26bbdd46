/*
 * Builds legend rows for passenger-flow data, each showing an item's name beside an image loaded
 * from its drawable field through the loadImage extension.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.databinding.ItemPassengerFlowLegendBinding
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.ai.event.PassengerFlow
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class PassengerFlowAdapter(activity: Activity?) : BaseRecyclerViewAdapter<PassengerFlow>(activity) {

    /**
     * Holds the same Activity reference that is passed to the base class.
     */
    var activity: Activity? = activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemPassengerFlowLegendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val passengerFlow = list[position]
        // The !! throws when the entry at this position is null.
        holder.binding.tvContent.text = passengerFlow!!.name
        val ivLegend = holder.binding.ivLegend
        ivLegend.loadImage(passengerFlow.drawable)
    }

    private class ViewHolder(var binding: ItemPassengerFlowLegendBinding) :
        RecyclerView.ViewHolder(binding.root)

}
