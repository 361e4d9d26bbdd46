/*
 * Receives the outcome of a video release as a single success flag.
 */
package com.teldatro.lib_short_video.ivew

import com.teldatro.ui.base.mvp.view.MvpView

interface IReleaseVideoView : MvpView {
    fun releaseVideo(success: Boolean)
}
