/*
 * Turns video editing requests into ffmpeg argument arrays built by FFmpegFactory. Each array is
 * queued on the FFmpegUtil singleton with no delay, and the caller's callback is passed through
 * for the result. Every public method ends in startFFmpegBridge.
 */
package com.oblaria.cameraview.ffmpeg

import com.dormenex.ffmpeg_cmd.FFmpegFactory
import com.dormenex.ffmpeg_cmd.FFmpegUtil

import kotlin.jvm.JvmStatic

/**
 * ffmpeg 管理类
 */
object FFmpegManager {

    private const val TAG  = "FFmpegManager"

    /**
     * 剪切视频
     */
    @JvmStatic
    fun cutVideoTime(path: String?, startTime: Int, endTime: Int, output: String?,
                     callback: FFmpegUtil.Callback?) {
        val strings = FFmpegFactory.cutVideoTime(path, startTime, endTime, output)
        startFFmpegBridge(strings, callback)
    }

    /**
     * 视频加水印
     */
    @JvmStatic
    fun addWaterMark(imageUrl: String?, videoUrl: String?, outputUrl: String?,
                     callback: FFmpegUtil.Callback?) {
        val strings = FFmpegFactory.addWaterMark(imageUrl, videoUrl, outputUrl)
        startFFmpegBridge(strings, callback)
    }

    /**
     * 剪切视频
     * @param imageUrl 输出路径
     * @param fps gif视频帧率
     * @param wxh gif视频width时3:4的高
     */
    fun cutVideoGif(imageUrl: String?, videoUrl: String?, duration: String?, fps : String?, wxh : String?,
                    callback: FFmpegUtil.Callback?) {
        val strings: Array<String>
        // A null, empty or whitespace-only wxh selects the shorter factory overload, and fps is
        // then ignored. The factory takes the video path first and the output path second, which
        // is the reverse of this method's parameter order.
        if (wxh != null && wxh.trim { it <= ' ' }.isNotEmpty()) {
            strings = FFmpegFactory.cutVideoGif(videoUrl, imageUrl, duration, fps, wxh)
        } else {
            strings = FFmpegFactory.cutVideoGif(videoUrl, imageUrl, duration)
        }
        startFFmpegBridge(strings, callback)
    }

    fun startFFmpegBridge(commands: Array<String>?, callback: FFmpegUtil.Callback?){
        // When getInstance returns null, the safe call skips queuing and the callback is never
        // invoked.
        FFmpegUtil.getInstance()?.enQueueTask(commands,0L,callback)
    }

}
