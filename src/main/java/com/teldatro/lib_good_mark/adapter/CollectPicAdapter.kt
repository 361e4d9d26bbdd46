/*
 * Shows one image per GoodsPic, loaded from its picPath through ImageLoader, and reports a tap on
 * a cell by passing the cell's position to callback.
 */
package com.teldatro.lib_good_mark.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_good_mark.databinding.ItemCollectPicBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.goodsmark.GoodsPic
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CollectPicAdapter(activity: Activity, callback: (Int) -> Unit) : BaseRecyclerViewAdapter<GoodsPic>(
    activity) {
    private val callback: (Int) -> Unit = callback
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCollectPicBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder; the !!
        // below requires a non-null item at each position.
        val holder = viewHolder as ViewHolder
        val bean = mList[position]!!

        ImageLoader.load(mActivity,bean.picPath,holder.binding.ivGoods)

        holder.binding.root.setOnClickListener {
            // The index reported is the position captured at this bind, not one looked up when the
            // tap happens.
            callback(position)
        }
    }

    private inner class ViewHolder(var binding: ItemCollectPicBinding) :
        RecyclerView.ViewHolder(binding.root)
}
