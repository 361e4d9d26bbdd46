/*
 * Publishes a video from its video, content and videoPic values and reports a single success flag
 * to IReleaseVideoView. The request goes through ShortVideoApi with parameters from
 * ShortVideoParamSet.releaseVideo. The callback is a string callback, so no model is parsed, and
 * any exception from the view is printed rather than escaping.
 */
package com.teldatro.lib_short_video.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.shortvideo.ShortVideoApi
import com.teldatro.api.shortvideo.ShortVideoParamSet
import com.teldatro.lib_short_video.ivew.IReleaseVideoView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ReleaseVideoPresenter : BaseMvpPresenter<IReleaseVideoView>() {
    override fun initialize() {
        // Nothing to set up (like the other presenters); the IDE placeholder TODO("Not yet implemented") threw as the screen opened
    }

    /**
     * 发布视频
     */
    fun releaseVideo(httpCycleContext: HttpCycleContext, video: String?, content: String?, videoPic: String?) {
        ShortVideoApi.getInstance().releaseVideo(ShortVideoParamSet.releaseVideo(httpCycleContext, video, content, videoPic), object : OnResponseStringCallback() {
            // The response text t is not inspected: reaching onSuccess alone counts as a
            // successful release.
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    view?.releaseVideo(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Both error paths report false, so the view cannot tell a server error from a
            // transport failure.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.releaseVideo(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.releaseVideo(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
