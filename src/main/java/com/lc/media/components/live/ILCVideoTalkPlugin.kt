package com.lc.media.components.live

import android.view.Surface
import com.lc.media.components.talk.observer.LCTalkObserver
import com.lc.media.components.talk.source.LCTalkSource

/**
 *  对讲插件类
 *
 * 提供对讲的接口
 *
 */
interface ILCVideoTalkPlugin {

    /**
     * 开启音频采集功能
     */
    fun startAudioCapture()


    /**
     * 关闭音频采集功能
     */
    fun stopAudioCapture()
    /**
     * 设置音频录制文件路径
     * @param path 文件路径
     */
    fun setAudioRecordPath(path: String)

    /**
     * 设置视频录制文件路径
     * @param path 文件路径
     */
    fun setVideoRecordPath(path: String)

    /**
     * 添加视频对讲状态观察者
     * @param observer 视频对讲状态观察者
     */
    fun addObserver(observer: LCTalkObserver)

    /**
     * 开启视频对讲
     * @param talkSource 视频对讲来源
     */
    fun startTalk(talkSource: LCTalkSource)
    /**
     * Takes no window id, so the request id applies to the talk plugin as a whole.
     */
    fun setRequestId(requestId: String)

    /**
     * Read-only here; callers can query whether the talk is peer-to-peer but cannot set it through
     * this interface.
     */
    fun isP2PTalk(): Boolean

    /**
     * 是否正在对讲
     */
    fun isTalking(): Boolean


    /**
     * 停止视频对讲
     */
    fun stopTalk()

    /**
     * 开启摄像头
     *  @param surface 可传null
     */
    fun openCamera(surface: Surface? = null)

    /**
     * 关闭摄像头
     */
    fun closeCamera()

    /**
     * 切换摄像头
     */
    fun cameraFliping()

    /**
     * 摄像头回调
     * @param cameraCallback 摄像头回调
     */
    fun cameraCallback(cameraCallback: (String) -> Unit)

    /**
     * 设置扬声器开启或关闭
     * @param isOpen 是否开启
     * @return 是否操作成功
     */
    fun setSound(isOpen: Boolean): Boolean

    /**
     * 是否开启摄像头
     * @return 是否开启摄像头
     */
    fun isOpenCamera(): Boolean

    /**
     * 获取对讲状态
     * @param did 主机设备id
     * @param cid 通道标识
     * @param pid 直播设备id
     * @return 对讲状态
     */
    fun getTalkState(did: String, cid: Int, pid: String = ""): String

    /**
     * 获取当前对讲是使用新的还是旧的接口
     */
    fun getStreamMode(): Int

}
