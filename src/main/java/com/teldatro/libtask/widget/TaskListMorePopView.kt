/*
 * A popup content view offering search, agent handover and temporary gallery entries, each
 * forwarding its tap to the ITaskListMoreCallback passed in. Inflation, visibility and click
 * wiring all happen once in init. The handover entry appears only when the configuration's
 * inspectorHandoverType is non-zero.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.PopTaskListMoreBinding
import com.teldatro.libtask.iview.ITaskListMoreCallback
import com.teldatro.model.calendar.TaskConfiguration

class TaskListMorePopView(
    mContext: Context,
    val configuration: TaskConfiguration,
    listener: ITaskListMoreCallback
): LinearLayout(mContext){

    private var mCallBack: ITaskListMoreCallback = listener

    /**
     * Assigned in initView, which runs from init, so it is set before any outside caller can read
     * it.
     */
    lateinit var binding: PopTaskListMoreBinding

    init {
        initView()
    }

    private fun initView(){
        binding = PopTaskListMoreBinding.bind(
            inflate(
                context,
                R.layout.pop_task_list_more,
                this
            )
        )

        // Any non-zero value shows the handover entry; 0 hides it.
        if(configuration.inspectorHandoverType != 0){
            binding.tvAgentHandover.visibility = View.VISIBLE
        }else{
            binding.tvAgentHandover.visibility = View.GONE
        }

        binding.tvSearch.setOnClickListener {
            mCallBack.onSearch()
        }

        binding.tvAgentHandover.setOnClickListener {
            mCallBack.onAgentHandover()
        }

        binding.tvTempGallery.setOnClickListener {
            mCallBack.onTempGallery()
        }
    }


}
