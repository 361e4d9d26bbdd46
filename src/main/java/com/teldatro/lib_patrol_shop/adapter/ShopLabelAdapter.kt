/*
 * Shows store tags as colored labels. A StoreTagBean row is visible only when its isRight flag is
 * set and its content is non-empty; otherwise the row's root view is set to GONE. Each visible
 * label takes one of two text and content color pairs, chosen by ruleNature.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemShopLabelBinding
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ShopLabelAdapter(activity: Activity?) : BaseRecyclerViewAdapter<StoreDataModel.StoreTagBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemShopLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder as ViewHolder
        val item = list[position]
        // Every branch sets visibility explicitly, since a recycled holder may still be hidden
        // from an earlier row.
        if (item.isRight) {
            if (TextUtils.isEmpty(item.content)) {
                viewHolder.binding.root.visibility = View.GONE
            } else {
                viewHolder.binding.root.visibility = View.VISIBLE
                // Only ruleNature 0 gets the 5CB583 pair; any other value, including a negative
                // one, falls through to the CF6A6A pair.
                if (item.ruleNature == 0) {
                    viewHolder.binding.btvName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_5CB583))
                    viewHolder.binding.btvName.setContentColor(ContextCompat.getColor(mActivity, R.color.color_145CB583))
                } else {
                    viewHolder.binding.btvName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_CF6A6A))
                    viewHolder.binding.btvName.setContentColor(ContextCompat.getColor(mActivity, R.color.color_0FCF6A6A))
                }
                // The text comes from the same non-empty content that made the row visible.
                viewHolder.binding.btvName.text = item.content
            }
        } else {
            viewHolder.binding.root.visibility = View.GONE
        }
    }

    private inner class ViewHolder(var binding: ItemShopLabelBinding) : RecyclerView.ViewHolder(binding.root)
}
