/*
 * Binds each AbnormalCheckBean to a two-choice row that shows its description and marks either the
 * normal or the abnormal option as selected. Rows are inflated from ItemDialogCategoryBinding, and
 * the view holder does all the per-row work against the list and mActivity held by
 * BaseRecyclerViewAdapter. A tap on either option passes the row position and a status of 1 or 2
 * to the optional AbnormalDialogCallback. The adapter itself never changes the bean, so updating
 * the data and redrawing is up to the callback's owner.
 */
package com.teldatro.abnormal.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.abnormal.R
import com.teldatro.abnormal.databinding.ItemDialogCategoryBinding
import com.teldatro.model.ungroup.AbnormalCheckBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AbnormalDialogAdapter(activity: Activity, private val callback: AbnormalDialogCallback?) : BaseRecyclerViewAdapter<AbnormalCheckBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemDialogCategoryBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        holder.update(list[position], position)
    }

    inner class ViewHolder(private val binding: ItemDialogCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun update(bean: AbnormalCheckBean, position: Int) {
            binding.tvName.text = bean.describ
            // Only status 1 marks the normal option; every other value, including 0, marks the
            // abnormal one.
            when (bean.status) {
                1 -> {
                    binding.ivNormal.background = ContextCompat.getDrawable(mActivity, R.drawable.all_select)
                    binding.ivAbnormal.background = ContextCompat.getDrawable(mActivity, R.drawable.unselect)
                }
                else -> {
                    binding.ivNormal.background = ContextCompat.getDrawable(mActivity, R.drawable.unselect)
                    binding.ivAbnormal.background = ContextCompat.getDrawable(mActivity, R.drawable.all_select)
                }
            }
            // The position is captured at bind time, so a tap reports the index the row had when
            // it was last bound.
            binding.llNormal.setOnClickListener {
                callback?.onItemClick(position, 1)
            }
            binding.llAbnormal.setOnClickListener {
                callback?.onItemClick(position, 2)
            }
        }
    }


    /**
     * Receives the tapped row index and the chosen status: 1 from the normal option and 2 from the
     * abnormal one.
     */
    interface AbnormalDialogCallback {
        fun onItemClick(position: Int, status: Int)
    }
}
