/*
 * Inflates an action-bar layout into this LinearLayout and forwards taps on its four items to the
 * ITaskExecuteAction callback. Reject, temp gallery, forward and download each map to their own
 * callback method. The show methods only ever set an item to VISIBLE and nothing here hides one,
 * so each item starts with whatever visibility the layout gives it.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ViewTaskExecuteActionBinding
import com.teldatro.libtask.iview.ITaskExecuteAction

class TaskExecuteActionView(mContext: Context, listener: ITaskExecuteAction) : LinearLayout(mContext) {

    lateinit var binding: ViewTaskExecuteActionBinding
    private val mCallBack: ITaskExecuteAction = listener

    init {
        initView()
    }

    private fun initView() {
        // View.inflate with this as root attaches the layout to this view and returns this, so
        // bind looks up the child items on this LinearLayout.
        binding = ViewTaskExecuteActionBinding.bind(View.inflate(context, R.layout.view_task_execute_action, this))
        binding.llRefuseTask.setOnClickListener { mCallBack.onReject() }
        binding.llTempGallery.setOnClickListener { mCallBack.onTempGallery() }
        binding.llForwardExecute.setOnClickListener { mCallBack.onForward() }
        binding.llDownloadPic.setOnClickListener{mCallBack.onDownloadPic()}
    }

    //申请撤回
    fun showRejectTask(){
        binding.llRefuseTask.visibility = VISIBLE
    }

    //转发开关
    fun showForwardExecute(){
        binding.llForwardExecute.visibility = VISIBLE
    }

    //暂存按钮
    fun showTempGallery(){
        binding.llTempGallery.visibility = VISIBLE
    }

    //下载按钮
    fun showDownloadPic(){
        binding.llDownloadPic.visibility = VISIBLE
    }

}
