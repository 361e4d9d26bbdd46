/*
 * Binds the change records listed inside an expanded month row. Each record shows a description, a
 * reformatted change time, a signed change count and an optional close reason. Admins see current
 * and total store counts with no group name, while other users see the group name and only the
 * total.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemStoreAmountMonthChildBinding
import com.teldatro.model.StoreAmountReportModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

//门店数变动，父item的子Item
class StoreAmountChildAdapter(mActivity: Activity) :
    BaseRecyclerViewAdapter<StoreAmountReportModel>(mActivity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemStoreAmountMonthChildBinding.inflate(
                LayoutInflater.from(
                    mActivity
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).update(position)
    }

    inner class ViewHolder(val binding: ItemStoreAmountMonthChildBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            val item = getItem(position)
            binding.tvChildDesc.text = item.description
            binding.tvChildTime.text = DateChangeUtils.StringToString(
                item.changeTime,
                DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_EN
            )
            // Positive counts get an explicit plus sign, and zero and negatives print as they are:
            // 3 shows +3, -2 shows -2 and 0 shows 0.
            if (item.totalNumber > 0) {
                binding.tvScoreDetail.text = "+" + item.totalNumber
            } else {
                binding.tvScoreDetail.text = item.totalNumber.toString()
            }
            // The count uses the same colour for gains and losses.
            binding.tvScoreDetail.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_ff9900
                )
            )
            // The close reason view is hidden unless closeContent has text, so rows without one
            // take no space.
            if (item.closeContent.isNullOrEmpty()) {
                binding.tvCloseReason.visibility = View.GONE
            } else {
                binding.tvCloseReason.visibility = View.VISIBLE
                binding.tvCloseReason.text = item.closeContent
            }

            //如果携带了相关权限
            if (LoginUtils.isAdmin(mActivity)) {
                // For admins the amount reads current/total, for example 12/30 when currentDepNum
                // is 12 and totalDepNum is 30.
                binding.tvStoreName.visibility = View.GONE
                binding.tvChildAmountDetail.text =
                    item.currentDepNum?.toString() + "/" + item.totalDepNum?.toString()
            } else {
                binding.tvStoreName.visibility = View.VISIBLE
                binding.tvStoreName.text = item.groupName
                val totalNum = item.totalDepNum?.toString()
                binding.tvChildAmountDetail.text = totalNum
            }
            // Tapping the close reason shows its full text in a centered toast.
            binding.tvCloseReason.setOnClickListener {
                ToastUtil.showCenterToast(
                    mActivity,
                    item.closeContent
                )
            }
        }
    }

}
