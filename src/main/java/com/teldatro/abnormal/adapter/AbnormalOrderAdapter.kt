/*
 * Shows a list of Abnormal tickets. Each row has a ticket number, department name, time, an
 * audit-state label and icon, and a nested list of abnormal reasons. Each bind that has reasons
 * builds a fresh AbnormalReasonAdapter, so recycled rows do not share nested adapters. A tap on a
 * row hands the backing list and the row's position to an IOnItemClickCallBack registered through
 * setOnItemClick. The listener reads mCallBack at tap time, so the callback can be set after rows
 * are bound.
 */
package com.teldatro.abnormal.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.abnormal.R
import com.teldatro.abnormal.databinding.ItemAbnormalOrderBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Abnormal
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AbnormalOrderAdapter(activity: Activity) : BaseRecyclerViewAdapter<Abnormal>(activity) {
    /**
     * Null until setOnItemClick is called; taps before that do nothing.
     */
    private var mCallBack: IOnItemClickCallBack? = null

    fun setOnItemClick(callBack: IOnItemClickCallBack) {
        this.mCallBack = callBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AbnormalViewHolder(ItemAbnormalOrderBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as AbnormalViewHolder
        viewHolder.bindContent(list[position], position)
    }

    inner class AbnormalViewHolder(private val binding: ItemAbnormalOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindContent(bean: Abnormal, position: Int) {
            binding.tvAbnormalOrderNo.text = bean.ticketId
            binding.tvOrderAddress.text = bean.depName
            // The time is written when ticketTime is non-empty, and cleared otherwise. The text
            // itself comes from ticketTime, with dashes turned to slashes.
            if (!TextUtils.isEmpty(bean.ticketTime)) {
                binding.tvOrderTime.text = bean.ticketTime?.replace("-", "/")
            } else {
                binding.tvOrderTime.text = ""
            }
            // Status 0 is shown as awaiting review, while 1, 2 and -2 all use the reviewed label
            // and differ only in color and icon. Statuses 2 and -2 render identically. Other
            // values match no branch, leaving the recycled view's label and icon as they were.
            when (bean.status) {
                0 -> {
                    binding.tvAbnormalOrderExamine.text = mActivity.resources.getString(R.string.to_be_examine)
                    binding.tvAbnormalOrderExamine.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
                    binding.imgAbnormalOrderIcon.setBackgroundResource(R.drawable.icon_abnormal_order)
                }
                1 -> {
                    binding.tvAbnormalOrderExamine.text = mActivity.resources.getString(R.string.already_examine)
                    binding.tvAbnormalOrderExamine.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1CBB61))
                    binding.imgAbnormalOrderIcon.setBackgroundResource(R.drawable.icon_abnormal_inspect_normal)
                }
                2 -> {
                    binding.tvAbnormalOrderExamine.text = mActivity.resources.getString(R.string.already_examine)
                    binding.tvAbnormalOrderExamine.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                    binding.imgAbnormalOrderIcon.setBackgroundResource(R.drawable.icon_abnormal_order_person)
                }
                -2 -> {
                    binding.tvAbnormalOrderExamine.text = mActivity.resources.getString(R.string.already_examine)
                    binding.tvAbnormalOrderExamine.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                    binding.imgAbnormalOrderIcon.setBackgroundResource(R.drawable.icon_abnormal_order_person)
                }
            }
            setReasonsView(binding, bean)
            binding.llAbnormalOrderItem.setOnClickListener {
                // The callback gets the base class's mList rather than the single bean, together
                // with the bind-time position.
                mCallBack?.onItemClick(mList, position)
            }
        }

        //异常项
        private fun setReasonsView(binding: ItemAbnormalOrderBinding, bean: Abnormal) {
            val ticketWarnings = bean.abnormalOrders
            // A null or empty reason list hides the reason view and leaves its adapter
            // untouched.
            if (!ListUtils.isEmpty(ticketWarnings)) {
                binding.rvAbnormalOrderReasonList.visibility = View.VISIBLE
                val linearLayoutManager1 = LinearLayoutManager(mActivity)
                linearLayoutManager1.orientation = LinearLayoutManager.VERTICAL
                val abnormalOrderReasonAdapter = AbnormalReasonAdapter(mActivity)
                binding.rvAbnormalOrderReasonList.layoutManager = linearLayoutManager1
                abnormalOrderReasonAdapter.list = ticketWarnings
                binding.rvAbnormalOrderReasonList.adapter = abnormalOrderReasonAdapter
            } else {
                binding.rvAbnormalOrderReasonList.visibility = View.GONE
            }
        }
    }

    /**
     * Receives the adapter's backing list and the tapped index, so the receiver looks up the row
     * itself.
     */
    interface IOnItemClickCallBack {
        fun onItemClick(abnormalList: List<Abnormal>, position: Int)
    }
}
