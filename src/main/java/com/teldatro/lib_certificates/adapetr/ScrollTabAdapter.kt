/*
 * Displays a row of string category tabs and tracks which one is selected. Each bound row styles
 * itself by comparing its position with currentPos: the selected tab gets 17sp black text and a
 * visible indicator, and every other tab gets 15sp grey text with the indicator gone. Tapping a
 * row calls setCurrentPosition, which stores the index, reports the string and index to the
 * optional CategoryCallback, and redraws all rows.
 */
package com.teldatro.lib_certificates.adapetr

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.databinding.ItemStatisticCategoryBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/*
 * 持证人员tab
 */
class ScrollTabAdapter(activity: Activity, callback: CategoryCallback?) : BaseRecyclerViewAdapter<String>(activity) {
    var callback: CategoryCallback? = callback
    /**
     * Index of the highlighted tab. It starts at 0, so the first tab is highlighted before any
     * tap.
     */
    private var currentPos = 0
    override fun onCreateViewHolder(parent: ViewGroup, ViewType: Int): RecyclerView.ViewHolder {
        val binding = ItemStatisticCategoryBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return CourseTaskViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseTaskViewHolder) {
            holder.update(position)
        }
    }


    private inner class CourseTaskViewHolder(private val binding: ItemStatisticCategoryBinding): RecyclerView.ViewHolder(
        binding.getRoot()) {
        fun update(position: Int) {
            val item = getItem(position)
            binding.tvCategoryName.text = item
            if (position == currentPos) {
                binding.tvCategoryName.textSize = 17f
                binding.tvCategoryName.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
                binding.viewIndicate.visibility = View.VISIBLE
            } else {
                binding.tvCategoryName.textSize = 15f
                binding.tvCategoryName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
                binding.viewIndicate.visibility = View.GONE
            }
            itemView.setOnClickListener {
                // 设置当前的index
                setCurrentPosition(position)
            }
        }
    }

    /**
     * Outside code can also call this to select a tab. The callback fires even when the position
     * is already current. notifyDataSetChanged is needed because both the old and the new row must
     * change style.
     */
    fun setCurrentPosition(position: Int) {
        currentPos = position
        if (callback != null) {
            callback!!.chooseCategory(mList[position], position)
        }
        notifyDataSetChanged()
    }

    interface CategoryCallback {
        /**
         * 选择分类
         * @param bean
         * @param position
         */
        fun chooseCategory(bean: String, position: Int)
    }

}
