/*
 * Shows a list of category names in which one row, the selected one, has a white background and
 * every other row is gray. The selection is held in lastClickPosition; outside code can set it
 * with setLastClick, and a tap on a row moves it there. After a tap the whole list is redrawn and
 * the tapped category is passed to the callback. A tap that CommonUtils reports as a fast repeat
 * within 500 ms shows a toast instead and changes nothing.
 */
package com.teldatro.lib_shopping_mall.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.beans.CategoryBean
import com.teldatro.lib_shopping_mall.databinding.ItemMallCategoryBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil

/**
 * 分类列表
 */
class CategoryGroupAdapter(activity: Activity, var callback: CallBack?) : BaseRecyclerViewAdapter<CategoryBean>(activity) {
    /**
     * The index starts at 0, so the first row is highlighted until another position is set.
     */
    private var lastClickPosition: Int = 0;
    /**
     * Only the index is stored here, with no redraw, so rows already on screen keep their old
     * background until the adapter is notified.
     */
    fun setLastClick(lastClickPosition: Int) {
        this.lastClickPosition = lastClickPosition;
    }

    interface CallBack {
        fun onChangeCategory(categoryBean: CategoryBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMallCategoryBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return CategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryHolder).update(position)
    }

    inner class CategoryHolder(private val binding: ItemMallCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val categoryBean = getItem(position)
            binding.tvCategoryName.text = categoryBean.categoryName

            // Only one position can match, so at most one row is white at a time.
            if (lastClickPosition == position) {
                binding.llCategoryName.setBackgroundColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.white
                    )
                )
            } else {
                binding.llCategoryName.setBackgroundColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.colorGray1
                    )
                )
            }

            // The listener is set again on every bind, so it captures the position and bean from
            // this bind.
            itemView.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(500)) {
                    ToastUtil.showToast(mActivity, R.string.str_click_fast)
                } else {
                    lastClickPosition = position
                    // Every row is rebound so the previously white row turns gray; notifying only
                    // the tapped position would leave two rows highlighted.
                    notifyDataSetChanged()

                    // With a null callback, only the highlight moves.
                    callback?.onChangeCategory(categoryBean)
                }
            }
        }
    }
}
