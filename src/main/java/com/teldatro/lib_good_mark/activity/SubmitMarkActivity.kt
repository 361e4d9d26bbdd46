/*
 * Shown after a mark is submitted, with two ways out through BaseAppManager's activity stack: back
 * to the camera screen to mark again, or clear back to the bottom activity.
 */
package com.teldatro.lib_good_mark.activity

import android.view.View
import com.teldatro.lib_good_mark.databinding.ActivitySubmitMarkBinding
import com.teldatro.manager.BaseAppManager
import com.teldatro.ui.base.ToolbarActivity

//提交成功后的界面
class SubmitMarkActivity : ToolbarActivity() {

    lateinit var binding: ActivitySubmitMarkBinding

    override fun provideViewBindingView(): View {
        binding = ActivitySubmitMarkBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
    }

    override fun addEvents() {
        binding.btvContinueMark.setOnClickListener {
            // 返回前面相机页面
            BaseAppManager.getInstance()!!.clearToActivityByName("CameraMarkActivity")
        }
        binding.btvExitOperation.setOnClickListener {
            BaseAppManager.getInstance()?.clearToBottom()
        }

    }

    override fun onClick(v: View?) {
    }

    override fun onNavigationClick(): Boolean {
        return false
    }
}
