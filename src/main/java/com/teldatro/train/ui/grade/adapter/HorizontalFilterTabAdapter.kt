/*
 * Renders a horizontal row of module tabs with one selected index, drawn with orange text and a
 * selected background shape. A tap calls setCurrentPosition, which stores the index in currentPos,
 * hands the module to CategoryCallback and rebinds every row so only one tab stays highlighted.
 */
package com.teldatro.train.ui.grade.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.LevelMapUserReportModuleVo
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemMaterialSubCategoryBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class HorizontalFilterTabAdapter(activity: Activity, var callback: CategoryCallback?) : BaseRecyclerViewAdapter<LevelMapUserReportModuleVo>(activity) {


    /**
     * Starts at 0, so the first tab looks selected before any tap, even though the callback has
     * not yet fired for it.
     */
    private var currentPos = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMaterialSubCategoryBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return CourseTaskViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseTaskViewHolder) {
            holder.update(position)
        }
    }



    fun setCurrentPosition(position: Int) {
        this.currentPos = position
        // The callback runs before the redraw; mList[position] throws for an index outside the
        // list, including any index on an empty list.
        callback?.chooseCategory(mList[position], position)
        // A full refresh is needed so the previously selected row is rebound too and loses its
        // highlight.
        notifyDataSetChanged()
    }

    private inner class CourseTaskViewHolder(private val binding: ItemMaterialSubCategoryBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val item = getItem(position)
            binding.tvSubNameChange.text = item.moduleName
            if (position == currentPos) {
                binding.tvSubNameChange.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff9900))
                binding.tvSubNameChange.background = ContextCompat.getDrawable(mActivity, R.drawable.shape_report_category)
            } else {
                binding.tvSubNameChange.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF676869))
                binding.tvSubNameChange.background = ContextCompat.getDrawable(mActivity, R.drawable.shape_report_category_unselect)
            }
            itemView.setOnClickListener {
                setCurrentPosition(position)
            }
        }
    }

    interface CategoryCallback {
        fun chooseCategory(bean: LevelMapUserReportModuleVo, position: Int)
    }
}
