/*
 * Displays a selectable list of SubscribeEntity categories with a check icon on each row. Tapping
 * a row flips the entity's isSelect flag in place, reports the entity to the optional Callback,
 * and restyles only that row without notifying the adapter. Selection state therefore lives in the
 * list items themselves, so the adapter's list and the callback's receiver share the same objects.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCategorySelectBinding
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class SubscribeCategoryAdapter(
    var activity: Activity,
    var callback: Callback?
) : BaseRecyclerViewAdapter<SubscribeEntity>(activity) {

    inner class ViewHolder(var binding: ItemCategorySelectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs on every bind: it repaints the row from the item's current isSelect and registers
         * the click listener again, so a recycled view acts on the item now bound to it.
         */
        fun update(position: Int) {
            val mItem = getItem(position)
            binding.tvCheckCategoryName.text = mItem.name

            if (mItem.isSelect) {
                binding.tvCheckCategoryName.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.main_text_yellow_color
                    )
                )
                binding.ivSelectStatus.setBackgroundResource(R.drawable.ico_mall_selected)
            } else {
                binding.tvCheckCategoryName.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.text_333333
                    )
                )
                binding.ivSelectStatus.setBackgroundResource(R.drawable.ico_unselect_combine)
            }

            // The divider is hidden only under the last row; in a list of 3 items, position 2 has
            // no line.
            if (position == mList.size - 1) {
                binding.viewLine.visibility = View.GONE
            } else {
                binding.viewLine.visibility = View.VISIBLE
            }

            itemView.setOnClickListener {
                // The flag is flipped before the callback runs, so the receiver sees the new
                // state; with no callback set, the row still toggles.
                mItem.isSelect = !mItem.isSelect
                callback?.onChangeSelect(mItem)
                // This styling repeats the bind-time branch above, so both must change together to
                // keep a tapped row and a rebound row looking alike.
                if (mItem.isSelect) {
                    binding.tvCheckCategoryName.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.main_text_yellow_color
                        )
                    )
                    binding.ivSelectStatus.setBackgroundResource(R.drawable.ico_mall_selected)
                } else {
                    binding.tvCheckCategoryName.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.text_333333
                        )
                    )
                    binding.ivSelectStatus.setBackgroundResource(R.drawable.ico_unselect_combine)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemCategorySelectBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder as ViewHolder
        holder.update(position)
    }

    interface Callback {
        fun onChangeSelect(entity: SubscribeEntity?)
    }
}
