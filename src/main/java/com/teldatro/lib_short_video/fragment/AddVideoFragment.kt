/*
 * Fragment showing fragment_add_video, whose lifecycle hooks do nothing; its recording path starts
 * in takeVideo, which sets VideoManager to video-only capture of up to three minutes into the base
 * video folder and subscribes for the result. The subscriber checks and clears doubleClick so only
 * one result is handled, and for result type 1002 passes the path and formatted duration to
 * sendVideo. sendVideo reads a thumbnail frame, then opens ReleaseVideoActivity.
 */
package com.teldatro.lib_short_video.fragment

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Message

import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.cameraview.util.CameraLogUtil
import com.teldatro.common.Constants
import com.teldatro.lib_short_video.R
import com.teldatro.lib_short_video.activity.ReleaseVideoActivity
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.TimeUtil

class AddVideoFragment : BaseChangeFragment() {

    //防止录制结果被重复处理
    private var doubleClick = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_video
    }

    override fun initViews() {

    }

    override fun addEvents() {

    }

    override fun onRealResume() {

    }

    override fun onRealPause() {

    }

    override fun handlerMessage(message: Message?) {
        TODO("Not yet implemented")
    }


    companion object {

        /**
         * 用于提供自身的实例
         */
        fun getInstance(): AddVideoFragment {
            // Each call builds a new fragment; nothing is cached.
            return AddVideoFragment()
        }
    }


    //短视频录制模块⬇️
    private fun takeVideo() {
        // Set before execute so the subscriber accepts the first result that arrives.
        doubleClick = true
        // context!! throws if the fragment is not attached when recording starts.
        VideoManager.with(context!!)
                .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                .setTakeVideoTime((3 * 60 * 1000).toLong()) //每局3分钟
                .noCutVideo()
                .setTakePhoto(false)
                .setTakeVideo(true)
                .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent?>() {
                    override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent?) {
                        if (doubleClick) {
                            doubleClick = false
                            try {
                                // The null-safe call makes this false when the event itself is
                                // null, so nothing is sent.
                                if (cameraVideoResultEvent?.type != null && cameraVideoResultEvent.type == 1002) {
                                    CameraLogUtil.d("main", "videopath = " + cameraVideoResultEvent.videoPath)
                                    sendVideo(cameraVideoResultEvent.videoPath, TimeUtil.timeTransformation(cameraVideoResultEvent.videoTime))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
                .execute()

    }

    /**
     * 录制完毕之后，跳转到发布页面
     */
    private fun sendVideo(videoPath: String?, time: String?) {

        getVideoThumb(videoPath)

        Bundle()

        // requireActivity throws if the fragment is detached at this point.
        IntentUtils.readyGo(requireActivity(),ReleaseVideoActivity::class.java)


    }

    //获取视频的缩略图
    fun getVideoThumb(path: String?): Bitmap? {
        val media = MediaMetadataRetriever()
        try {
            // Exceptions from setDataSource reach the caller; the finally releases the retriever
            // either way, and frameAtTime may return null.
            media.setDataSource(path)
            return media.frameAtTime
        } finally {
            media.release()
        }
    }


}
//短视频录制模块⬆️
