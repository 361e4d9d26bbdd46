/*
 * Shows a flat list of CrmCostCenterGoodsChildModel rows, each with a name and an image loaded
 * from imgUrl, and reports taps to the callback as a position. As a ListAdapter, it takes new data
 * through submitList and diffs it with ChildDifferCallBack. Rows read their data through getItem.
 * The default callback does nothing.
 */
package com.teldatro.crm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.databinding.ItemServiceSubscribeChildBinding
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.crm.CrmCostCenterGoodsChildModel

class ServiceSubscribeChildAdapter(val context: Context,val callback:(position:Int)->Unit={}) :
    ListAdapter<CrmCostCenterGoodsChildModel,ServiceSubscribeChildAdapter.ServiceSubscribeChildViewHolder>(ChildDifferCallBack) {

    inner class ServiceSubscribeChildViewHolder(binding: ItemServiceSubscribeChildBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val viewBinding = binding

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ServiceSubscribeChildViewHolder {
        val viewBinding=ItemServiceSubscribeChildBinding.inflate(LayoutInflater.from(context),parent,false)
        return ServiceSubscribeChildViewHolder(viewBinding)

    }

    override fun onBindViewHolder(holder: ServiceSubscribeChildViewHolder, position: Int) {
        holder.viewBinding.tvName.text=getItem(position).dname
        holder.viewBinding.ivImage.loadImage(getItem(position).imgUrl)
        // The position passed is the one this row had when it was bound; it is not read again at
        // click time.
        holder.viewBinding.root.setOnClickListener {
            callback(position)
        }
        // Only the last row hides its divider: with 3 items, position 2 hides it while positions 0
        // and 1 show it. The else branch is needed because a reused holder keeps its previous
        // visibility.
        if (position==itemCount-1){
            holder.viewBinding.vDivider.visibility = View.GONE
        }else{
            holder.viewBinding.vDivider.visibility = View.VISIBLE
        }


    }

}
