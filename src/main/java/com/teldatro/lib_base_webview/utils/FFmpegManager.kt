/*
 * Builds ffmpeg command arrays through FFmpegFactory and hands each one to the shared FFmpegUtil
 * queue. The three public operations (trim a time range, turn a video into a GIF, add a watermark
 * image) all end in startFFmpegBridge. Results arrive only through the caller's
 * FFmpegUtil.Callback.
 */
package com.teldatro.lib_base_webview.utils

import com.dormenex.ffmpeg_cmd.FFmpegFactory
import com.dormenex.ffmpeg_cmd.FFmpegUtil

object FFmpegManager {
    private const val TAG = "FFmpegManager"

    /**
     * 裁剪视频的时间
     * @param path 路径
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param output 输出路径
     * @param callback 回调
     */
    @JvmStatic
    fun cutVideoTime(path: String?, startTime: Int, endTime: Int, output: String?, callback: FFmpegUtil.Callback?) {
        val cmd = com.dormenex.ffmpeg_cmd.FFmpegFactory.cutVideoTime(path, startTime, endTime, output)
        startFFmpegBridge(cmd, callback)
    }

    /**
     * 视频转GIF，wxh 为空或全是空白时不指定尺寸和帧率
     */
    fun cutVideoGif(imageUrl:String?,videoUrl:String?,duration:String?,fps:String?,wxh:String?,callback: FFmpegUtil.Callback?){
        // When wxh is null, empty or only whitespace or control characters, the short factory
        // overload is used, so fps is ignored as well. For example, wxh " " drops both size and
        // frame rate. The factory receives videoUrl before imageUrl, the reverse of this method's
        // parameter order.
        var cmd = if (wxh != null){
            if (wxh.trim { it <= ' ' }.isNotEmpty()){
                FFmpegFactory.cutVideoGif(videoUrl, imageUrl, duration,fps,wxh)
            }else{
                FFmpegFactory.cutVideoGif(videoUrl, imageUrl, duration)
            }
        }else{
            FFmpegFactory.cutVideoGif(videoUrl, imageUrl, duration)

        }
        startFFmpegBridge(cmd, callback)
    }

    /**
     * 给视频添加水印
     * @param imageUrl 水印图片
     * @param videoUrl 视频路径
     * @param outputUrl 输出路径
     * @param callback 回调
     */
    @JvmStatic
    fun addWaterMark(imageUrl: String?, videoUrl: String?, outputUrl: String?, callback: FFmpegUtil.Callback?) {
        val cmd = com.dormenex.ffmpeg_cmd.FFmpegFactory.addWaterMark(imageUrl, videoUrl, outputUrl)
        startFFmpegBridge(cmd, callback)
    }
    fun startFFmpegBridge(commands: Array<String>?, callback: FFmpegUtil.Callback?){
        val ffMpegUtil = FFmpegUtil.getInstance()
        // If getInstance returns null, the command is dropped without any error, and the callback
        // is never invoked.
        if (ffMpegUtil != null) {
            ffMpegUtil.enQueueTask(commands, 0L,callback)
        }
    }

}
