/*
 * Callback contract for a video and robot settings screen that reads and changes robot settings
 * such as password, fill light, time zone, light effect, volume, camera config and software
 * version. Reads and writes come as success/error pairs. The video URL, volume and config
 * callbacks have no error counterpart. The LED status and light show reads deliver the setting as
 * a nullable string, while the matching set callbacks report it as an Int, which is nullable for
 * light show.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.RobotCurrentTimeZoneInfo
import com.teldatro.model.robot.RobotSoftVersionInfo
import com.teldatro.model.robot.RobotTimeZoneInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IVideoAndRobotSettingsView : MvpView {
    fun getVideoUrl(url: String)
    fun getRobotVolumeSuccess(data: Int)
    fun getRobotConfigSuccess(usCameras: List<Int>)
    /**
     * @description 获取密码设置
     */
    fun getPwdSuccess(pwd: String?)
    /**
     * @description 获取密码设置失败
     */
    fun getPwdError(errorMessage: String?)
    /**
     * @description 设置机器人巡检密码
     */
    fun setPwdSuccess(pwd: String?)
    /**
     * Failure counterpart of setPwdSuccess, which echoes the password value on success.
     */
    fun setPwdError(errorMessage: String?)
    /**
     * @description 获取补光灯状态
     */
    fun getLEDStatusSuccess(data: String?)
    fun getLEDStatusError(errorMessage: String?)
    /**
     * @description 设置补光灯开启状态
     */
    fun setLEDStatusSuccess(light: Int)
    fun setLEDStatusError(errorMessage: String?)
    /**
     * @description 获取设备可用的时区数据
     */
    fun getTimeZoneSuccess(timeZoneList: List<RobotTimeZoneInfo>?)
    fun getTimeZoneError(errorMessage: String?)
    /**
     * @description 获取当前设备的时区
     */
    fun getCurrentTimeZoneSuccess(timeZone: RobotCurrentTimeZoneInfo?)
    fun getCurrentTimeZoneError(errorMessage: String?)
    /**
     * @description 修改机器人时区
     */
    fun setTimeZoneSuccess()
    fun setTimeZoneError(errorMessage: String?)
    /**
     * @description 获取灯光效果设置
     */
    fun getLightShowSuccess(data: String?)
    fun getLightShowError(errorMessage: String?)
    /**
     * @description 修改灯光效果设置
     */
    fun setLightShowSuccess(data: Int?)
    fun setLightShowError(errorMessage: String?)
    /**
     * @description 获取设备版本
     */
    fun getDeviceVersionSuccess(robotSoftVersionInfo: RobotSoftVersionInfo?)
    fun getDeviceVersionError(errorMessage: String?)
}
