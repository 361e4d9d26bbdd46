package com.dallalix.lib_video.widget

import android.content.Context
import android.util.AttributeSet
import com.dallalix.lib_video.utils.VideoViewingDurationController
import com.teldatro.utils.CompanyConfigUtils
import tv.danmaku.ijk.media.ijkplayerview.widget.media.IjkVideoView
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * The ijkplayer view the video screens place: it keeps the user agent sent with the stream and
 * the play speed, and enforces the viewing-duration limit itself. The limit (minutes, the company's
 * single-screen limit unless set) starts counting when the first frame renders and stops with
 * pause, stop or release; when it is reached the listener is told.
 */
class IjkPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    IjkVideoView(context, attrs) {

    var userAgentStr: String? = null

    private var playSpeed = 1f
    private var viewingDurationMinutes = CompanyConfigUtils.getSingleScreenViewingDuration(context)
    private var onViewingDurationReached: (() -> Unit)? = null
    private var infoListener: IMediaPlayer.OnInfoListener? = null

    private val viewingDurationController = VideoViewingDurationController(
        { viewingDurationMinutes },
        { onViewingDurationReached?.invoke() }
    )

    init {
        super.setOnInfoListener { mp, what, extra ->
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                mediaPlayer.setSpeed(playSpeed)
                viewingDurationController.start()
            }
            infoListener?.onInfo(mp, what, extra) ?: false
        }
    }

    override fun setOnInfoListener(l: IMediaPlayer.OnInfoListener?) {
        infoListener = l
    }

    fun setViewingDurationMinutes(minutes: Int) {
        viewingDurationMinutes = minutes
    }

    fun setOnViewingDurationReachedListener(listener: () -> Unit) {
        onViewingDurationReached = listener
    }

    fun setPlaySpeed(speed: Float) {
        playSpeed = speed
        mediaPlayer.setSpeed(speed)
    }

    override fun pause() {
        viewingDurationController.cancel()
        super.pause()
    }

    override fun stopPlayback() {
        viewingDurationController.cancel()
        super.stopPlayback()
    }

    override fun release(clearTargetState: Boolean) {
        viewingDurationController.cancel()
        super.release(clearTargetState)
    }
}
