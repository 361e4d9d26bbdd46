/*
 * Shows the rules of one category as checkable rows, and makes row 0 a placeholder header when
 * hasAllBtn is true. A tap flips the rule's hasChecked in mList, and isChangeCheck can block an
 * uncheck when isRulesMustSelect is set. The tap then syncs row 0 through isSelectItem, rebinds
 * every row with notifyDataSetChanged and reports the tapped position to callback. Selection state
 * lives on the beans themselves, so the caller sees it by reading the same objects.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.DialogItemItemCheckBinding
import com.teldatro.libproblem.databinding.DialogItemItemRulePlaceBinding
import com.teldatro.model.problem.NewProblemCategoryDetailRulesListObj
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class DialogRuleAdapter(
    activity: Activity, val isRulesMustSelect: Boolean,
    val hasAllBtn:Boolean = true,
    private val callback: (index: Int) -> Unit
) : BaseRecyclerViewAdapter<NewProblemCategoryDetailRulesListObj>(activity) {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    var HEADVIEW = 0
    var COMMONVIEW = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADVIEW) {
            val itemBinding =
                DialogItemItemRulePlaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeadViewHolder(itemBinding)
        } else {
            val itemBinding =
                DialogItemItemCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(itemBinding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // Header rows show no data and get no click listener.
        if (viewHolder is HeadViewHolder) {
            return
        }
        val itemHolder = viewHolder as ViewHolder
        val listBean = list[position]!!
        itemHolder.binding.root.visibility = if (hasAllBtn && position == 0) View.GONE else View.VISIBLE
        itemHolder.binding.tvName.text = listBean.description
        if (listBean.hasChecked) {
            itemHolder.binding.ivSelect
                .setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_selected_cart))
        } else {
            itemHolder.binding.ivSelect
                .setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_combine))
        }
        itemHolder.binding.root.setOnClickListener {
            run {
                if (mList[position].hasChecked) {
                    if (isRulesMustSelect) {
                        // With must-select on, a checked rule is unchecked only if some other rule
                        // stays checked. Example: with rows [head, A checked, B unchecked],
                        // tapping A gives isChangeCheck(1) = false, so A stays checked.
                        if (isChangeCheck(position)) {
                            mList[position].hasChecked = false
                        }
                    } else {
                        mList[position].hasChecked = false
                    }
                } else {
                    mList[position].hasChecked = true
                }
                //检测数组是否有选中项，如果有，设置头选中，如果没有，设置头非选中
                if (hasAllBtn) {
                    // Row 0 is checked exactly when at least one row above index 0 is checked, so
                    // it tracks whether anything is selected.
                    mList[0].hasChecked = isSelectItem()
                }
                // Rebinds every row, which also refreshes the positions captured by these click
                // listeners.
                notifyDataSetChanged()
                callback(position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            if(hasAllBtn){
                HEADVIEW
            }else{
                COMMONVIEW
            }
        } else {
            COMMONVIEW
        }
    }

    /**
     * Returns true at the first checked row at index 1 or above; index 0 never counts.
     */
    fun isSelectItem(): Boolean {
        mList.forEachIndexed { index, it ->
            if (it.hasChecked) {
                if (index > 0) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns whether any row other than position, and other than index 0, is checked. An empty
     * list or a lone selection gives false.
     */
    fun isChangeCheck(position: Int): Boolean {
        for (index in mList.indices) {
            if (position != index) {
                if (index > 0) {
                    if (mList[index]!!.hasChecked) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private class HeadViewHolder(var binding: DialogItemItemRulePlaceBinding) : RecyclerView.ViewHolder(binding.root)
    private class ViewHolder(var binding: DialogItemItemCheckBinding) : RecyclerView.ViewHolder(binding.root)
}
