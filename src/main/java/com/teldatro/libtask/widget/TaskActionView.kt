/*
 * Horizontal action bar that inflates view_task_action into itself and forwards taps on its two
 * action areas to the ITaskAction given at construction.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ViewTaskActionBinding

class TaskActionView(mContext: Context, listener: ITaskAction) : LinearLayout(mContext) {
    lateinit var binding: ViewTaskActionBinding
    private var mCallBack: ITaskAction

    init {
        mCallBack = listener
        binding = ViewTaskActionBinding.bind(
            View.inflate(
                context,
                R.layout.view_task_action,
                this
            )
        )

        binding.llNotSuitable.setOnClickListener {
            mCallBack.onNotSuitable()
        }
        binding.llCancelNotSuitable.setOnClickListener {
            mCallBack.onCancelNotSuitable()
        }
    }

    /**
     * Exactly one of the two actions is visible after this call. True shows the not-suitable
     * action, and false shows the action that cancels it.
     */
    fun showSuitable(suitable: Boolean) {
        if (suitable) {
            binding.llNotSuitable.visibility = VISIBLE
            binding.llCancelNotSuitable.visibility = GONE
        } else {
            binding.llNotSuitable.visibility = GONE
            binding.llCancelNotSuitable.visibility = VISIBLE
        }
    }


    interface ITaskAction {
        fun onNotSuitable()
        fun onCancelNotSuitable()
    }

}
