/*
 * Lists top-level industry categories, one row per SupplyChainModel, with the row's name shown
 * above a three-column grid of its children. Every bind creates a fresh SupplyChainChildAdapter
 * fed with that row's children. A tap in the grid opens SupplyChainCategoryActivity with the row's
 * index and the child's index in a Bundle.
 */
package com.teldatro.supplychain.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.supplychain.activity.SupplyChainCategoryActivity
import com.teldatro.supplychain.databinding.ItemSupplyChainBinding
import com.teldatro.supplychain.model.SupplyChainModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.IntentUtils

class SupplyChainAdapter constructor(var activity: Activity) :
    BaseRecyclerViewAdapter<SupplyChainModel>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemSupplyChainBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return SupplyChainViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SupplyChainViewHolder -> {
                holder.update(position)
            }
        }
    }

    internal inner class SupplyChainViewHolder(private val binding: ItemSupplyChainBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val supplyChainModel = getItem(position)
            binding.tvSupplyChainParentName.text = supplyChainModel.name

            // A new child adapter and callback are built on each bind, so the callback closes over
            // this bind's parent position and not a stale one from a recycled holder.
            val supplyChainChildAdapter =
                SupplyChainChildAdapter(
                    activity,
                    object :
                        SupplyChainChildAdapter.Callback {
                        override fun onSelectIndustry(childPos: Int) {
                            //点击行业分类
                            val bundle = Bundle()
                            // Both values are list indexes, not category codes. For example,
                            // tapping the third child in the second row sends PARENT_POS 1 and
                            // CHILD_POS 2. The key strings must match what the opened activity
                            // reads.
                            bundle.putInt("PARENT_POS", position)
                            bundle.putInt("CHILD_POS", childPos)
                            IntentUtils.readyGo(
                                activity,
                                SupplyChainCategoryActivity::class.java,
                                bundle
                            )
                        }
                    })
            supplyChainChildAdapter.setList(supplyChainModel.children)
            // The layout manager is replaced on each bind along with the adapter, always with a
            // span count of 3.
            binding.rvSupplyChainCategoryList.layoutManager = GridLayoutManager(activity,3)
            binding.rvSupplyChainCategoryList.adapter = supplyChainChildAdapter
        }
    }
}
