/*
 * Declares the actions a video screen reports to its host: time-bar moves, ticket and event
 * clicks, switching between a recorded range and live, download reset, refresh and tab-bar
 * visibility. The members with empty default bodies (fast rewind and forward, speed, device
 * change, previous-day records) are optional for implementers.
 */
package com.dallalix.lib_video.callback

import com.teldatro.model.cruise.video.CustomEventBean
import com.teldatro.model.ticket.TicketModel

interface IVideoActionCallback {

    fun onTimeBarAutoMove(currentTime: String?)

    fun onTimeBarMove(currentTime: Long): Boolean

    fun showPosInformation(selectIndex: Int, list: List<TicketModel>?)

    fun onAddEventClick(mPushStartTime: String?)

    fun onEditEventClick(customEvent: CustomEventBean?)

    fun onEventClick(serviceType: Int)

    fun showPasswd()

    fun showVideoDate(todayDate: String?)

    fun onResetDownloadButton()

    fun onRefreshVideo()

    fun playVideoBack(startTime: String?, endTime: String?)

    fun playVideoToLive()

    fun showTabBar(visibility: Boolean)

    /**
     * 视频快倒
     */
    fun onVideoFastRewind(liveStartTime: String?, liveEndTime: String?) {}

    /**
     * 视频快进
     */
    fun onVideoFastForward(liveStartTime: String?, liveEndTime: String?) {}

    /**
     * 实现支持切换倍速
     */
    fun onSetSpeed(speed: Int) {}

    /**
     * 设备更换
     */
    fun onDeviceChanged(storeId: Int, cameraId: String) {}


    /**
     * 请求前一天各时间段录像
     */
    fun onRequestPreviousDayRecords(deviceId: String, dateString: String) {}
}
