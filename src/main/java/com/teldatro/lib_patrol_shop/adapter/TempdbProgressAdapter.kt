/*
 * Lists CruiseTask entries with a shortened creation time and a progress value, and reports the
 * tapped row's adapter position to the itemClick lambda.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemTempdbProgressBinding
import com.teldatro.model.cruise.CruiseTask
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class TempdbProgressAdapter(
    activity: Activity?,
    private val itemClick: (Int) -> Unit
) : BaseRecyclerViewAdapter<CruiseTask>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemTempdbProgressBinding.inflate(LayoutInflater.from(parent.context),parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as TempdbProgressAdapter.ViewHolder
        val item = mList[position] as CruiseTask
        // Drops everything up to the first hyphen and turns the remaining hyphens into slashes, so
        // a yyyy-MM-dd HH:mm value reads MM/dd HH:mm; with no hyphen, indexOf gives -1 and the
        // whole string is kept.
        viewHolder.binding.tvCreateTime.text = mActivity.getString(R.string.cruise_create_time,
            item.createTime.substring(item.createTime.indexOf("-") + 1).replace("-", "/"))
        viewHolder.binding.tvProgress.text = mActivity.getString(R.string.cruise_progress, item.progress)
        // The lambda receives the position captured when this row was bound, not the item itself.
        viewHolder.binding.root.setOnClickListener { itemClick.invoke(position) }
    }

    private inner class ViewHolder(var binding: ItemTempdbProgressBinding) : RecyclerView.ViewHolder(binding.root)
}
