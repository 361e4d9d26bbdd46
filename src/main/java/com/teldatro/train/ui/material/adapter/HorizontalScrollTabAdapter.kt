/*
 * Draws a horizontal strip of category tabs and tracks a single selected position. A tap stores
 * the position, reports the tapped CategoryBean and its index to callback, and then rebinds every
 * row. The rebind takes the highlight off the old tab and puts it on the new one. Rows marked
 * virtual show the localized "all" label instead of their own name.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.CategoryBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemMaterialSubCategoryBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class HorizontalScrollTabAdapter(activity: Activity, var callback: CategoryCallback?) : BaseRecyclerViewAdapter<CategoryBean>(activity) {

    /**
     * -1 means nothing is selected, so no tab is highlighted until setCurrentPosition is first
     * called.
     */
    private var currentPos = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CourseTaskViewHolder(
            ItemMaterialSubCategoryBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseTaskViewHolder) {
            holder.update(position)
        }
    }

    private inner class CourseTaskViewHolder(private val binding: ItemMaterialSubCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val item = getItem(position)
            if(item.virtual){
                binding.tvSubNameChange.text = mActivity.getString(R.string.train_all)
            }else{
                binding.tvSubNameChange.text = item.materialTypeName
            }

            // Only the row whose index equals currentPos gets the highlight colour and selected
            // background; every other row is reset to the unselected style.
            if (position == currentPos) {
                binding.tvSubNameChange.setTextColor(ContextCompat.getColor(mActivity,R.color.color_ff9900))
                binding.tvSubNameChange.background = ContextCompat.getDrawable(mActivity,R.drawable.shape_material_sub_category)
            } else {
                binding.tvSubNameChange.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF676869))
                binding.tvSubNameChange.background = ContextCompat.getDrawable(mActivity,R.drawable.shape_material_sub_category_unselected)

            }

            // The position captured at bind time is used, and each selection rebinds all rows,
            // which refreshes the captured value.
            itemView.setOnClickListener {
                setCurrentPosition(position)
            }
        }
    }

    interface CategoryCallback {
        fun chooseCategory(bean: CategoryBean,position: Int)
    }

    /**
     * This can also be called from outside to preselect a tab, and position must be a valid index
     * into mList. Choosing the same tab again still fires the callback. With tab 1 selected,
     * choosing 3 sets currentPos to 3, and the full refresh repaints tab 1 as unselected and tab 3
     * as highlighted.
     */
    fun setCurrentPosition(position:Int){
        this.currentPos = position
        callback?.chooseCategory(mList[position],position)
        notifyDataSetChanged()
    }
}
