/*
 * Filter popup view that inflates pop_task_agent_filter into itself and forwards a tap on each of
 * its four status labels to the matching ITaskAgentStatusCallback method. It keeps no selection
 * state of its own.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.PopTaskAgentFilterBinding
import com.teldatro.libtask.iview.ITaskAgentStatusCallback

class TaskAgentStatusPopView(mContext: Context, listener: ITaskAgentStatusCallback) :
    LinearLayout(mContext) {
    lateinit var binding: PopTaskAgentFilterBinding
    private var mCallBack: ITaskAgentStatusCallback

    init {
        mCallBack = listener
        initView()
    }

    private fun initView() {
        binding = PopTaskAgentFilterBinding.bind(
            View.inflate(
                context,
                R.layout.pop_task_agent_filter,
                this
            )
        )

        // Each lambda reads mCallBack at tap time, and the init block assigns it before these
        // listeners are set.
        binding.tvAll.setOnClickListener {
            mCallBack.onAll()
        }
        binding.tvPending.setOnClickListener {
            mCallBack.onPending()
        }
        binding.tvPast.setOnClickListener {
            mCallBack.onPast()
        }
        binding.tvRefused.setOnClickListener {
            mCallBack.onRefused()
        }
    }
}
