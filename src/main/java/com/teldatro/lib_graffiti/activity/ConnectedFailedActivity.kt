/*
 * Shows a connection-failure message passed in under the "ERROR" key and lets the user retry. The
 * connection type saved in the SHARE_WIFI preferences decides which screen the retry opens.
 */
package com.teldatro.lib_graffiti.activity

import android.os.Bundle
import android.view.View
import com.teldatro.lib_graffiti.Constant
import com.teldatro.lib_graffiti.Presenter.ConnectFailedPresenter
import com.teldatro.lib_graffiti.View.IConnectFailedView
import com.teldatro.lib_graffiti.databinding.ActivityConnectFailedBinding
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.SharedPreferencesUtils

/**
 * 设备连接失败界面
 * 提供错误信息和重试功能
 */
class ConnectedFailedActivity :
    BaseMvpBindingActivity<IConnectFailedView, ConnectFailedPresenter, ActivityConnectFailedBinding>() {

    /**
     * Filled by getIntentData; initViews shows it only if it was set before initViews runs,
     * otherwise the layout's own text stays.
     */
    var errorMes: String? = null

    override fun initViews() {
        // 返回按钮
        binding.ivHomeBack.setOnClickListener { finish() }

        // 重试连接
        binding.tvRetry.setOnClickListener {
            val shareWifi = SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)
            val connectType = shareWifi?.getParam(this, "connectType", "")
            // Only the exact value "AP" leads to ChooseDeviceWifiActivity. A missing value, which
            // defaults to the empty string, or a null preferences instance, whose result becomes
            // the text "null", goes to SearchDeviceActivity.
            if (connectType.toString() == "AP") {
                readyGoThenKill(ChooseDeviceWifiActivity::class.java)
            } else {
                readyGoThenKill(SearchDeviceActivity::class.java)
            }
        }

        // 显示错误信息
        if (errorMes != null) {
            binding.tvConnectTimeout.text = errorMes
        }
    }

    override fun createPresenter(): ConnectFailedPresenter {
        return ConnectFailedPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // A null bundle or a missing key leaves errorMes null.
        errorMes = bundle?.getString("ERROR")
    }

    override fun addEvents() {}

    override fun dealClickAction(view: View?) {}
}
