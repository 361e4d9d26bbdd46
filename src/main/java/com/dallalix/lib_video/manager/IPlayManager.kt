/*
 * Contract for camera-head control: a stepped command, two start overloads, and separate stop and
 * zoom-stop calls per device.
 */
package com.dallalix.lib_video.manager

interface IPlayManager {
    /**
     * @param command 云台控制命令
     */
    fun ptzCtrl(step:Int,command: Int, winId: String?)
    fun ptzCtrlStart(command: Int, deviceId: String?)
    fun ptzCtrlStart(step: Int,command: Int, deviceId: String?,accessType: Int)
    fun ptzCtrlStop(deviceId: String)
    fun ptzCtrlZoomStop(deviceId: String?)

}
