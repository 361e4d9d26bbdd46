/*
 * Shows groups of categories, each group row holding its own vertical list driven by a fresh
 * CategoryNewCommonAdapter, with child taps forwarded together with their group index. After each
 * bind the nested list scrolls to the bean whose isSelect flag is set. Unlike
 * CategoryModuleCommonAdapter, no group is treated specially and no selection is kept in this
 * adapter; it is read from the beans each time.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.CategoryBean
import com.teldatro.train.databinding.ItemNewMaterialCategoryModuleBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CategoryNewModuleCommonAdapter(activity: Activity, var callback: OnIndexSwitchClick) :
    BaseRecyclerViewAdapter<List<CategoryBean>>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemNewMaterialCategoryModuleBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        holder.updateDetail(position)
    }

    interface OnIndexSwitchClick {
        fun switchClick(groupPosition: Int, position: Int, category: CategoryBean, isMock: Boolean)
    }

    inner class ViewHolder(private val binding: ItemNewMaterialCategoryModuleBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Each bind builds a new child adapter, but because selection lives in the beans' isSelect
         * flags, the highlight reappears without being reapplied.
         */
        fun updateDetail(groupPosition: Int) {
            val categoryBeans = getItem(groupPosition)
            val adapter =
                CategoryNewCommonAdapter(mActivity, object : CategoryNewCommonAdapter.OnIndexSwitchClick {
                    override fun switchClick(position: Int, category: CategoryBean) {
                        // This adapter always reports isMock as false; the group index is the one
                        // captured at this bind.
                        callback.switchClick(groupPosition, position, category,false)
                    }
                })
            adapter.setList(categoryBeans)
            val linearLayoutManager = LinearLayoutManager(mActivity)

            binding.rvCategory.setLayoutManager(linearLayoutManager)
            binding.rvCategory.setAdapter(adapter)
            // Posted so the scroll runs after this bind has attached the layout manager and
            // adapter.
            binding.rvCategory.post {
                linearLayoutManager.scrollToPosition(findSelectedCategoryPosition(categoryBeans))
            }
        }

        // Index of the last selected category, or -1 if none is selected
        private fun findSelectedCategoryPosition(item: List<CategoryBean>): Int {
            var selectCategoryPosition = -1
            // Example: flags false, true, true give 2, because each later match overwrites the
            // earlier one.
            item.forEachIndexed { i: Int, categoryBean: CategoryBean ->
                if(categoryBean.isSelect){
                    selectCategoryPosition = i
                }
            }
            return selectCategoryPosition
        }
    }
}
