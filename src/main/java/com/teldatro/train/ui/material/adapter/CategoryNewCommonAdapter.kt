/*
 * Shows a list of category names where the selection is stored on each CategoryBean through
 * isSelect instead of in the adapter. A tap calls setCurrentIndexNotify, which sets the flag on
 * the tapped bean, clears it on all others, rebinds and reports to the optional callback. On bind,
 * virtual beans show the train_all string instead of their own name, and selected beans get yellow
 * text.
 */
package com.teldatro.train.ui.material.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.CategoryBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemNewMaterialClassifyCategoryBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CategoryNewCommonAdapter(activity: Activity, callback: OnIndexSwitchClick?) :
    BaseRecyclerViewAdapter<CategoryBean>(activity) {
    private var callback: OnIndexSwitchClick? = callback

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNewMaterialClassifyCategoryBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        holder.updateDetail(position)
    }

    /**
     * position must lie within mList, because the callback reads mList[position]; an empty list
     * returns before any flag changes.
     */
    fun setCurrentIndexNotify(position: Int) {
        if (ListUtils.isEmpty(mList)) {
            return
        }
        // Example with three beans and position 1: the flags become false, true, false, so at most
        // one bean stays selected.
        mList.forEachIndexed { index, category ->
            category.isSelect = index == position
        }

        // A full rebind repaints both the newly selected row and the row that lost its flag.
        notifyDataSetChanged()
        if (callback != null) callback!!.switchClick(position, mList[position])
    }

    interface OnIndexSwitchClick {
        fun switchClick(position: Int, category: CategoryBean)
    }

    inner class ViewHolder(private val binding: ItemNewMaterialClassifyCategoryBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        @SuppressLint("SetTextI18n")
        fun updateDetail(position: Int) {
            val categoryBean = getItem(position)
            // A virtual bean stands for the whole group and displays the shared train_all label
            // instead of materialTypeName.
            if(categoryBean.virtual){
                binding.tvCategoryName.text = mActivity.getString(R.string.train_all)
            }else{
                binding.tvCategoryName.text = categoryBean.materialTypeName
            }

            // An unlimited maximum with a minimum of two lines lets long names wrap fully while
            // short names still take two lines of height.
            binding.tvCategoryName.maxLines = Int.MAX_VALUE
            binding.tvCategoryName.minLines = 2
            if (categoryBean.isSelect) {
                binding.tvCategoryName.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.main_text_yellow_color
                    )
                )
            } else {
                binding.tvCategoryName.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_7F7F7F
                    )

                )
            }

            // The position comes from this bind, so the listener is refreshed whenever the row is
            // rebound.
            itemView.setOnClickListener { v: View? -> setCurrentIndexNotify(position) }
        }
    }
}
