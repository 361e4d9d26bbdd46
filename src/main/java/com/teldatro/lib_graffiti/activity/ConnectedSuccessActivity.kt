/*
 * Confirms a successful device connection: the finish button opens DeviceHomeActivity and the back
 * button closes this screen.
 */
package com.teldatro.lib_graffiti.activity

import android.os.Bundle
import android.view.View
import com.teldatro.lib_graffiti.Presenter.ConnectSuccessPresenter
import com.teldatro.lib_graffiti.View.IConnectSuccessView
import com.teldatro.lib_graffiti.databinding.ActivityConnectSuccessBinding
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity

/**
 * 设备连接成功界面
 * 显示设备配网成功信息
 */
class ConnectedSuccessActivity :
    BaseMvpBindingActivity<IConnectSuccessView, ConnectSuccessPresenter, ActivityConnectSuccessBinding>() {

    override fun initViews() {
        // 完成按钮，跳转设备主页
        binding.tvConnectFinish.setOnClickListener {
            readyGo(DeviceHomeActivity::class.java)
        }

        // 返回按钮
        binding.ivHomeBack.setOnClickListener { finish() }
    }

    override fun createPresenter(): ConnectSuccessPresenter {
        return ConnectSuccessPresenter()
    }

    override fun addEvents() {}

    override fun dealClickAction(view: View?) {}

    /**
     * No extras are read, so this screen needs no input from the caller.
     */
    override fun getIntentData(bundle: Bundle?) {}
}
