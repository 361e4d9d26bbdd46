/*
 * A filter bar showing the current status and role filters, with a reset button. The labels come
 * in through the constructor: an empty value shows the "all" text in grey, and a non-empty one
 * shows itself in orange and makes the reset row visible. Taps on the status, role and reset rows
 * are forwarded to ITaskAction.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ViewTaskDetailFilterBinding
import com.teldatro.utils.StringUtils

class TaskDetailFilterView (mContext: Context, listener: ITaskAction, status: String, role: String, showRole: Boolean) :
    LinearLayout(mContext) {
    private lateinit var mCallBack: ITaskAction
    lateinit var binding: ViewTaskDetailFilterBinding

    init {
        mCallBack = listener
        binding = ViewTaskDetailFilterBinding.bind(inflate(context, R.layout.view_task_detail_filter, this))

        // Hiding the role row does not stop a non-empty role from turning reset on.
        if (!showRole) {
            binding.llRole.visibility = View.GONE
        }

        // Either non-empty filter sets this. For example, an empty status with a role set still
        // shows reset.
        var showReset = false
        if (StringUtils.isEmpty(status)){

            binding.tvStatus.text = mContext.getString(R.string.lib_task_all)
            binding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_B2B2B2))

        } else {
            showReset = true
            binding.tvStatus.text = status
            binding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF9900))

        }

        if (StringUtils.isEmpty(role)){

            binding.tvRole.text = mContext.getString(R.string.lib_task_all)
            binding.tvRole.setTextColor(ContextCompat.getColor(mContext, R.color.color_B2B2B2))

        } else {
            showReset = true
            binding.tvRole.text = role
            binding.tvRole.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF9900))

        }

        if (showReset) {
            binding.llReset.visibility = View.VISIBLE
        } else {
            binding.llReset.visibility = View.GONE
        }


        binding.llStatus.setOnClickListener {
            // 筛选状态
            mCallBack.onSelectStatus()
        }

        binding.llRole.setOnClickListener {
            // 筛选身份
            mCallBack.onSelectRole()
        }

        // Only forwards the tap; this view does not change its own labels or the reset row.
        binding.llReset.setOnClickListener {
            mCallBack.onReset()
        }
    }

    interface ITaskAction {
        fun onSelectStatus()
        fun onSelectRole()
        fun onReset()

    }
}
