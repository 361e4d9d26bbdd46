package com.teldatro.lib_graffiti.Presenter

import com.teldatro.lib_graffiti.View.IDlqResertDeviceView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.socks.library.KLog

/**
 * 智能断路器设备信息Presenter
 */
class DlqResertDevicePresenter : BaseMvpPresenter<IDlqResertDeviceView>(){

    private val TAG = "DlqResertDevicePresenter"

    override fun initialize() {
        // Nothing to set up (like the other presenters); the IDE placeholder TODO("Not yet implemented") threw as the screen opened
    }

    /**
     * Only logs the MAC; no request is sent, and the view is notified directly.
     */
    fun addDlqDevice(mac: String) {
        KLog.d(TAG, "添加智能断路器设备: MAC=$mac")

        // 模拟成功
        getView()?.addDeviceSuccess()

        // 模拟失败
        getView()?.addDeviceFailed("添加设备失败: 网络错误")
    }
}
