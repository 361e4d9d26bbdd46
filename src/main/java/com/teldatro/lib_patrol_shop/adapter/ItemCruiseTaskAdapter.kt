/*
 * Shows one row per inspection entry, with the entry's description and a nested vertical list of
 * its departments. Each time a row is bound, a new ItemItemCruiseTaskAdapter is built, given that
 * entry's deptModels and attached to the row's inner RecyclerView.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.databinding.ItemTaskResultBinding
import com.teldatro.model.cruise.CruiseTaskBean
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter

class ItemCruiseTaskAdapter(activity: Activity?) : BaseRecyclerViewHolderAdapter<CruiseTaskBean.InspectionExpandListBean, ItemCruiseTaskAdapter.DetectionResultViewHolder>(activity) {
    /**
     * This field is reassigned on every bind, so it refers to the inner adapter of the row bound
     * most recently; reading it before any bind throws.
     */
    lateinit var adapter: ItemItemCruiseTaskAdapter
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetectionResultViewHolder {
        val binding = ItemTaskResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DetectionResultViewHolder(binding)
    }

    inner class DetectionResultViewHolder(var binding: ItemTaskResultBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(data: CruiseTaskBean.InspectionExpandListBean?) {
            // A null item returns early, so a recycled holder keeps showing the entry it was last
            // bound to.
            if (null == data) return
            // A fresh inner adapter per bind keeps a recycled holder from reusing the previous
            // entry's department list.
            adapter = ItemItemCruiseTaskAdapter(mActivity)
            binding.recycle.layoutManager = LinearLayoutManager(mActivity)
            binding.recycle.adapter = adapter
            adapter.mList = data.deptModels
            // Called after the list is assigned so the inner list draws the new departments.
            adapter.notifyDataSetChanged()
            binding.description.text = data.description

        }
    }

    override fun onBindViewHolder(holder: DetectionResultViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }


}
