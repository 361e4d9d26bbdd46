/*
 * Lists CruiseShopDBviewListObj entries as checkbox rows showing viewShopName. isSelect picks the
 * checked or empty checkbox image, a dark-white or white background, and yellow or black text. A
 * tap hands both the position and the bound object to itemClick. Selection state is read here but
 * never written, so toggling and refreshing fall to the caller.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseCategoryChildBinding
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CruiseCategoryChildAdapter(activity: Activity?, private val itemClick: (position: Int, obj: CruiseShopDBviewListObj) -> Unit) :
    BaseRecyclerViewAdapter<CruiseShopDBviewListObj>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemCruiseCategoryChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val obj = mList[position]
        // The checkbox icon is shown on every row; only its image varies with selection.
        holder.binding.ivSelect.visibility= View.VISIBLE
        holder.binding.itemInfoListItem.text = obj.viewShopName
        // Each branch resets the image, the background and the text colour, so recycled rows carry
        // no leftover styling.
        if (obj.isSelect) {
            holder.binding.ivSelect.setImageResource(R.drawable.checkbox_selected)
            holder.binding.root.setBackgroundResource(R.color.dark_white)
            holder.binding.itemInfoListItem.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
        } else {
            holder.binding.ivSelect.setImageResource(R.drawable.checkbox)
            holder.binding.root.setBackgroundResource(R.color.white)
            holder.binding.itemInfoListItem.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_black_color))
        }
        holder.binding.root.setOnClickListener {
            // Handing over the object lets the caller flip isSelect directly instead of looking it
            // up by position.
            itemClick(position, obj!!)
        }
    }

    private inner class ViewHolder(var binding: ItemCruiseCategoryChildBinding) :
        RecyclerView.ViewHolder(binding.root)

}
