/*
 * Shows groups of categories, each group row holding its own vertical list driven by a fresh
 * CategoryCommonAdapter, with child taps forwarded together with their group index. Only group 0's
 * adapter and layout manager are kept, so setCurrentIndex highlights and scrolls inside that group
 * alone. If setCurrentIndex arrives before group 0 is bound, the stored currentIndex is applied
 * once group 0 binds.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.CategoryBean
import com.teldatro.train.databinding.ItemCurriculumCategoryModuleBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CategoryModuleCommonAdapter(activity: Activity, var callback: OnIndexSwitchClick) :
    BaseRecyclerViewAdapter<List<CategoryBean>>(activity) {
    private var mainCategoryAdapter: CategoryCommonAdapter? = null
    private var mainLinearLayoutManager: LinearLayoutManager? = null
    /**
     * -1 means no index has been requested yet, so binding group 0 leaves its default highlight
     * alone.
     */
    private var currentIndex = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemCurriculumCategoryModuleBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        holder.updateDetail(position)
    }

    fun setCurrentIndex(currentIndex: Int) {
        this.currentIndex = currentIndex
        // This goes through CategoryCommonAdapter.setCurrentIndex, which also fires the child
        // callback, so the outer callback receives switchClick(0, currentIndex, bean) as if the
        // row had been tapped.
        if (mainCategoryAdapter != null) mainCategoryAdapter!!.setCurrentIndex(currentIndex)
        if (mainLinearLayoutManager != null) mainLinearLayoutManager!!.scrollToPosition(currentIndex)
    }

    interface OnIndexSwitchClick {
        fun switchClick(groupPosition: Int, position: Int, category: CategoryBean)
    }

    inner class ViewHolder(private val binding: ItemCurriculumCategoryModuleBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun updateDetail(groupPosition: Int) {
            val categoryBeans = getItem(groupPosition)
            // A new child adapter is built on every bind, so its highlight falls back to index 0
            // unless it is reapplied below.
            val adapter =
                CategoryCommonAdapter(mActivity, object : CategoryCommonAdapter.OnIndexSwitchClick {
                    override fun switchClick(position: Int, category: CategoryBean) {
                        // groupPosition is captured from this bind, so taps report the group this
                        // row showed when it was last bound.
                        callback.switchClick(groupPosition, position, category)
                    }
                })
            adapter.setList(categoryBeans)
            val linearLayoutManager = LinearLayoutManager(mActivity)

            binding.rvCategory.setLayoutManager(linearLayoutManager)
            binding.rvCategory.setAdapter(adapter)
            // Only the first group is driven by setCurrentIndex
            if (groupPosition == 0) {
                // Replaced each time group 0 rebinds, so setCurrentIndex always targets the
                // adapter currently on screen.
                mainCategoryAdapter = adapter
                mainLinearLayoutManager = linearLayoutManager
                if (currentIndex != -1) {
                    // Deferred to the view's message queue so it runs after this bind finishes; as
                    // at 148, applying the index here also triggers the outer callback.
                    binding.rvCategory.post {
                        adapter.setCurrentIndex(currentIndex)
                        linearLayoutManager.scrollToPosition(currentIndex)
                    }
                }
            }
        }
    }
}
