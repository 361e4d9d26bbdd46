/*
 * Shows each Records item as its own row, and inside that row a nested RecyclerView driven by
 * NotMainDeviceChildAdapter that holds just that one record. A tap in the nested list goes back
 * through the child's callback to this adapter's no-argument callback. That callback is read at
 * tap time, so reassigning it later still takes effect.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.databinding.ItemNotMainDeviceBinding
import com.teldatro.model.notmaindevice.Records

class NotMainDeviceAdapter(val activity: Activity, var callback: () -> Unit = {}) :
    ListAdapter<Records, NotMainDeviceAdapter.NotMainDeviceHolder>(NotMainDeviceDiffCallback) {


    class NotMainDeviceHolder(val viewBinding: ItemNotMainDeviceBinding) :
        RecyclerView.ViewHolder(viewBinding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotMainDeviceHolder {
        val viewBinding =
            ItemNotMainDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotMainDeviceHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: NotMainDeviceHolder, position: Int) {
        // A new child adapter and layout manager are built on every bind. The record the child
        // passes to its callback is dropped here.
        val notMainDeviceChildAdapter = NotMainDeviceChildAdapter(activity) {
            callback.invoke()
        }

        val linearLayoutManager = LinearLayoutManager(activity)
        holder.viewBinding.recyclerView.run {
            layoutManager = linearLayoutManager
            adapter = notMainDeviceChildAdapter
        }
        // The nested list always gets a one-element list, the record at this row's position.
        notMainDeviceChildAdapter.submitList(listOf(getItem(position)))
    }

}
