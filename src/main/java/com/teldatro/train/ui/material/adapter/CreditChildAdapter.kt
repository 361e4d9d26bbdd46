/*
 * Binds a list of CreditRecord entries to rows that show a description, a formatted creation time
 * and the credit amount. onCreateViewHolder inflates the row binding, and onBindViewHolder hands
 * the position to the holder's update. update reads the item at that position from the base
 * adapter's list and fills every view.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.CreditRecord
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemCreditMonthChildBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil

class CreditChildAdapter(mActivity: Activity) :
    BaseRecyclerViewAdapter<CreditRecord>(mActivity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCreditMonthChildBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).update(position)
    }

    inner class ViewHolder(val binding: ItemCreditMonthChildBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            val item = getItem(position)
            binding.tvChildDesc.text = item.creditDesc
            binding.tvChildTime.text = TimeUtil.timeFormatMall2(mActivity, item.createTime)

            // Only strictly positive credits get an explicit plus sign and the orange color, so 5
            // shows "+5", while 0 and -3 show "0" and "-3" because toString already carries the
            // minus sign.
            if (item.credit > 0) {
                binding.tvScoreDetail.text = "+${item.credit.toString()}"
                binding.tvScoreDetail.setTextColor(
                    ContextCompat.getColor(mActivity, R.color.color_ff9900)
                )
            } else {
                binding.tvScoreDetail.text = item.credit.toString()
                // Both branches set the color explicitly, so a recycled row never keeps the
                // previous item's orange.
                binding.tvScoreDetail.setTextColor(
                    ContextCompat.getColor(mActivity, R.color.text_333333)
                )
            }
        }
    }
}
