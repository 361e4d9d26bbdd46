/*
 * Shows each search hit as a row with its first image and goods name, and reports the tapped row's
 * position to the owner's callback.
 */
package com.teldatro.lib_display_than.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_display_than.databinding.ItemThanGoodsBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.display.GoodsSearchRecords
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ThanSearchGoodsAdapter(activity: Activity?, private val callback: (Int) -> Unit) :
    BaseRecyclerViewAdapter<GoodsSearchRecords>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemThanGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // A null entry in the list throws here.
        val bean = mList[position]!!

        // Only the first image is used, so every item needs a non-empty goodsImgList; an empty
        // list throws.
        ImageLoader.loadRound(
            mActivity,
            bean.goodsImgList[0].url,
            holder.binding.ivPic,
            5
        )

        holder.binding.tvName.text = bean.goodsName

        holder.itemView.setOnClickListener {
            // Passes the position as it was when this row was bound, so the callback must index
            // into the same list.
            callback.invoke(position)
        }
    }

    private class ViewHolder(var binding: ItemThanGoodsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
