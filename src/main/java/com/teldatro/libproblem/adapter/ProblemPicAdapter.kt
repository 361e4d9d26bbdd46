/*
 * Adapter for PictureInfo items. Each row inflates an ItemProblemPicBinding. Binding first runs
 * the base class's onBindViewHolder, then reads the item at the position from list.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.databinding.ItemProblemPicBinding
import com.teldatro.model.ungroup.PictureInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 *
 * @Package:        com.teldatro.libproblem.adapter
 * @Description:     整改单图片
 */
class ProblemPicAdapter(activity: Activity?) : BaseRecyclerViewAdapter<PictureInfo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemProblemPicBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The base implementation runs before this class casts the holder and reads its item.
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val item = list[position]
    }

    /**
     * Keeps the inflated picture-row binding for use during binding.
     */
    private inner class ViewHolder : RecyclerView.ViewHolder {
        var binding: ItemProblemPicBinding

        constructor(binding: ItemProblemPicBinding) : super(binding.root) {
            this.binding = binding
        }
    }
}
