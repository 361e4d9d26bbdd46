package com.dallalix.lib_video.activity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.lib_video.event.ConfigDeleteEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.widget.CommonPopupWindow
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {

    override fun provideContentViewId(): Int {
        return -1
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    override fun initImmersionBar() {
    }

    override fun hasDropDown(): Boolean {
        return true
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    /**
     * 删除配置后数据重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ConfigDeleteEvent) {
        // With everything closed, snapshot refresh stops and only the picture fragment stays
        // shown.
        if (event.getAllClose()) {
            stopVideoRefreshTimer()//停止截图
            showOrHideVideoPictureFragment(true)
            showOrHideVideoFragment(false)
            showOrHideVideoEventFragment(false)
            showOrHideAITaskFragment(false)
        }
        // Runs whether or not everything was closed, so labels reload after any config deletion.
        getEventLabelList(this,1)//重新加载配置
    }

    /**
     * 根据 Wi-Fi 信号强度取得相对应的等级
     */
    fun getWifiLevel(wifiStrength: Int): Int {
        // Bands 0-25, 26-50, 51-75 and 76-100 map to levels 1-4; for example, 60 gives level 3.
        if (wifiStrength in 0..25)
            return 1
        else if (26 <= wifiStrength && wifiStrength < 51)
            return 2
        else if (51 <= wifiStrength && wifiStrength < 76)
            return 3
        else if (76 <= wifiStrength && wifiStrength < 101)
            return 4
        // Negative strengths and anything above 100 fall through to level 0.
        return 0
    }

    companion object {
    }
}
