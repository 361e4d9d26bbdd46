/*
 * Shows goods photos in a grid with two separate selection marks: a checkmark from each picture's
 * isClick flag and a border on the single row at currentPosition. Taps only report the position to
 * onItemClick. The caller updates the flags or calls setCurrentSelectPosition, then refreshes the
 * list, since neither change redraws rows by itself. getSelectNum counts the checked pictures.
 */
package com.teldatro.lib_display_than.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_display_than.R
import com.teldatro.lib_display_than.databinding.ItemGoodsMarkBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class GoodsMarkAdapter(activity: Activity?, private val onItemClick: (Int) -> Unit) : BaseRecyclerViewAdapter<CruiseShopParentListPic>(activity) {
    /**
     * Starts at 0, so the first photo carries the border before any selection is made.
     */
    var currentPosition = 0
    private inner class ViewHolder(var binding: ItemGoodsMarkBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding = ItemGoodsMarkBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val pic = mList[position] as CruiseShopParentListPic
        ImageLoader.loadRound(mActivity, pic.url, holder.binding.itemPhotoGridPhoto, 5)
        if (pic.isClick) {
            holder.binding.itemPhotoSelect.visibility = View.VISIBLE
        } else {
            holder.binding.itemPhotoSelect.visibility = View.GONE
        }

        if (position == currentPosition) {
            // Both branches set the background because a recycled view would otherwise keep
            // another row's border.
            holder.binding.itemPhotoGridPhoto.background = ContextCompat.getDrawable(mActivity, R.drawable.ai_goods_border)
        } else {
            holder.binding.itemPhotoGridPhoto.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
        }


        holder.itemView.setOnClickListener {
            onItemClick.invoke(position)
        }
    }

    /**
     * Counts pictures whose isClick is true across the whole list, e.g. flags true, false, true
     * give 2; an empty list gives 0.
     */
    fun getSelectNum(): Int {
        var num = 0
        for (i in mList.indices) {
            if (mList[i].isClick) {
                num++
            }
        }
        return num
    }
    
    fun setCurrentSelectPosition(position: Int) {
        currentPosition = position
    }
}
