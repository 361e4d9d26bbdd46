/*
 * Lists first-level goods categories with a name and icon, highlighting the row at selePosition
 * and reporting taps to onItemClick by position. The caller moves the highlight through
 * setSelectPosition, which only stores the index, so rows change look only after they are bound
 * again.
 */
package com.teldatro.lib_display_than.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_display_than.R
import com.teldatro.lib_display_than.databinding.ItemOneCateBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.display.GoodsCateBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class GoodsOneCateAdapter(activity: Activity?, private val onItemClick: (Int) -> Unit) : BaseRecyclerViewAdapter<GoodsCateBean>(activity) {
    /**
     * Defaults to 0, so the first category is highlighted until another position is set; a value
     * outside the list highlights no row.
     */
    var selePosition = 0

    private inner class ViewHolder(var binding: ItemOneCateBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding = ItemOneCateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val bean = mList[position] as GoodsCateBean

        if (position == selePosition) {
            holder.binding.root.background = ContextCompat.getDrawable(mActivity, R.drawable.than_goods_bg)
        } else {
            // A color resource passed to getDrawable yields a plain color drawable; setting it in
            // both branches clears a highlight left on a recycled view.
            holder.binding.root.background = ContextCompat.getDrawable(mActivity, R.color.transparent)
        }

        holder.binding.tvName.text = bean.name
        ImageLoader.load(holder.binding.sdvPic.context, bean.iconUrl, holder.binding.sdvPic)
        holder.itemView.setOnClickListener {
            onItemClick.invoke(position)
        }
    }

    fun setSelectPosition(position: Int) {
        this.selePosition = position
    }
}
