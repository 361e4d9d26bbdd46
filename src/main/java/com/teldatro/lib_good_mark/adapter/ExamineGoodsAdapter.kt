/*
 * Shows GoodsRecord entries as image-only rows inflated from ItemExamineGoodsBinding and loads
 * each picUrl through ImageLoader. Binding reads nothing but picUrl, and no click listener is set
 * on the rows.
 */
package com.teldatro.lib_good_mark.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_good_mark.databinding.ItemExamineGoodsBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.goodsmark.GoodsRecord
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ExamineGoodsAdapter(activity: Activity?, private val callback: (Int) -> Unit) : BaseRecyclerViewAdapter<GoodsRecord>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemExamineGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).binding?.run {
            val item = mList[position]
            // ImageLoader is given the context of the inflated image view itself rather than
            // mActivity.
            ImageLoader.load(ivGoods.context, item.picUrl, ivGoods)
        }
    }

    private class ViewHolder(var binding: ItemExamineGoodsBinding) :
            RecyclerView.ViewHolder(binding.root)
}
