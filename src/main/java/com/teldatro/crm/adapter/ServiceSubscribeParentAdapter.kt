/*
 * Shows RecordData rows by name and paints the selected one (isSelect true) white and the others
 * light grey. Taps are reported to the callback as an adapter position. Data arrives through
 * submitList and is diffed with ParenDifferCallBack, so the highlight reflects whatever isSelect
 * holds in the submitted items. The default callback does nothing.
 */
package com.teldatro.crm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.databinding.ItemServiceSubscribeParentBinding
import com.teldatro.lib_common.R
import com.teldatro.model.crm.RecordData

class ServiceSubscribeParentAdapter(val context: Context,val callback:(position:Int)->Unit={}) : ListAdapter<RecordData,ServiceSubscribeParentAdapter.ServiceSubscribeParenViewHolder>(
    ParenDifferCallBack) {

    inner class ServiceSubscribeParenViewHolder(binding: ItemServiceSubscribeParentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val viewBinding = binding

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ServiceSubscribeParenViewHolder {
        val viewBinding=ItemServiceSubscribeParentBinding.inflate(LayoutInflater.from(context),parent,false)
        return ServiceSubscribeParenViewHolder(viewBinding)

    }

    override fun onBindViewHolder(holder: ServiceSubscribeParenViewHolder, position: Int) {
        holder.viewBinding.tv.text=getItem(position).dname
        // Both branches set a colour because a recycled holder would otherwise keep the previous
        // row's background.
        if(getItem(position).isSelect){
            holder.viewBinding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }else{
            holder.viewBinding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.background_FFF8F8F8))
        }
        holder.viewBinding.root.setOnClickListener {
            // The callback gets the holder's current adapter position at click time. Changing the selection
            // highlight needs a new list or a rebind.
            val currentPosition = holder.adapterPosition
            // A row that is no longer tied to an adapter position reports NO_POSITION, and such
            // taps are dropped.
            if (currentPosition != RecyclerView.NO_POSITION) {
                callback(currentPosition)
            }
        }

    }

}
