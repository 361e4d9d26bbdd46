/*
 * Binds a list of GoodsPic entries to rows inflated from ItemCollectGoodsBinding and shows each
 * entry's picPath image through ImageLoader. The adapter keeps no state of its own besides the
 * callback. Each bind reads the row's content from mList, and taps on the delete icon are passed
 * back to the owner by position.
 */
package com.teldatro.lib_good_mark.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_good_mark.databinding.ItemCollectGoodsBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.goodsmark.GoodsPic
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class EditGoodsAdapter(activity: Activity?, private val callback: (Int) -> Unit) : BaseRecyclerViewAdapter<GoodsPic>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCollectGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).binding?.run {
            val item = mList[position]
            ImageLoader.load(mActivity, item.picPath, ivGoods)
            // The lambda captures the position given to this bind, so the callback receives the
            // index the row had when it was last bound, not one looked up at tap time.
            ivDelete.setOnClickListener { callback.invoke(position) }
        }
    }

    private class ViewHolder(var binding: ItemCollectGoodsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
