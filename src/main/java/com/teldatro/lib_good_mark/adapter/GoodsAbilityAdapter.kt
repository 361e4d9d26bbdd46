/*
 * Shows AbilityBean names as selectable rows and exposes the algoCode and version of the row at
 * selectPosition. A tap only reports its position to the callback, because the adapter never
 * changes selectPosition itself. The owner has to set selectPosition and refresh the rows for the
 * highlight and both getters to follow the tap.
 */
package com.teldatro.lib_good_mark.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.databinding.ItemAbilitySetBinding
import com.teldatro.model.goodsmark.AbilityBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class GoodsAbilityAdapter(activity: Activity?, private val callback: (Int) -> Unit) : BaseRecyclerViewAdapter<AbilityBean>(activity) {

    /**
     * Index in mList of the highlighted row. It starts at 0, so the first item counts as selected
     * until the owner assigns another index.
     */
    var selectPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemAbilitySetBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).binding?.run {
            val item = mList[position]
            btvName.text = item.name
            // Each bind sets the colours and typeface in both branches, so a recycled view never
            // keeps another row's bold selected style.
            if (selectPosition == position) {
                btvName.setContentColor(ContextCompat.getColor(mActivity, R.color.color_806579FF))
                btvName.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                btvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                btvName.setContentColor(ContextCompat.getColor(mActivity, R.color.transparent))
                btvName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFBFBFBF))
                btvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }

            root.setOnClickListener { callback.invoke(position) }
        }
    }

    /**
     * Walking the list instead of indexing it means an out-of-range selectPosition, including any
     * value on an empty list, returns null rather than throwing.
     */
    fun getSelectAlgoCode(): String? {
        mList.forEachIndexed { index, item ->
            if (selectPosition == index) {
                return item.algoCode
            }
        }
        return null
    }

    /**
     * Uses the same lookup as getSelectAlgoCode and returns the selected item's version, or null
     * when selectPosition matches no index.
     */
    fun getSelectVersion(): String? {
        mList.forEachIndexed { index, item ->
            if (selectPosition == index) {
                return item.version
            }
        }
        return null
    }

    private class ViewHolder(var binding: ItemAbilitySetBinding) : RecyclerView.ViewHolder(binding.root)
}
