/*
 * Wraps a VideoView inflated from a layout and draws a thin bar whose width follows the playback
 * position. The MediaPlayerControl methods forward to that VideoView and return -1 or false when
 * it is absent. Attaching to a window starts a self-reposting update every 600 ms, and detaching
 * cancels it and hides the bar. Updates only run when the context implements Handler.Callback,
 * because mHandler is created only then.
 */
package com.teldatro.lib_short_video.widget

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView
import com.teldatro.lib_short_video.R
import com.teldatro.ui.base.helpers.SafeHandler
import com.socks.library.KLog

class VideoProgressView : FrameLayout, MediaController.MediaPlayerControl {
    private var mHandler: SafeHandler<Handler.Callback>? = null
    private var mVideoView: VideoView? = null
    private var mProgressView: View? = null
    private var mProgressViewBg: View? = null
    private var mWidth = 0

    /**
     * Width is position * viewWidth / duration: 30000 ms of a 60000 ms video on a 1080 px view
     * gives 540 px. An unknown or zero duration becomes 1 so the division cannot fail. The bar
     * height is fixed at 10 px.
     */
    private var mProgressRunnable: Runnable = Runnable {
        val duration: Int? = mVideoView?.duration
        val currentPosition: Int? = mVideoView?.currentPosition

        val maxPosition = if (duration == null || duration == 0) {
            1
        } else {
            duration
        }

        val position = currentPosition ?: 0
        mWidth = this@VideoProgressView.width
        // Width is 0 before layout, so the bar is left unchanged and the next update tries again.
        if (mWidth > 0) {
            val x = position * mWidth / maxPosition
            mProgressView?.layoutParams = LayoutParams(x, 10)
        }
        // Reposting here keeps the updates running until hideProgressView removes the callback.
        goNextUpdate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Removing first keeps at most one pending update, so repeated calls never stack runnables.
     */
    private fun goNextUpdate() {
        mHandler?.removeCallbacks(mProgressRunnable)
        mHandler?.postDelayed(mProgressRunnable, MIN_UPDATE_TIME)
    }


    private fun init(context: Context) {
        // Progress updates only run when the host context can serve as the handler callback
        if (context is Handler.Callback) {
            mHandler = SafeHandler(context)
        }

        // Inflating with attachToRoot true adds the layout as a child, so the lookups below search
        // this view's own tree.
        val rootview = LayoutInflater.from(context).inflate(R.layout.layout_full_video_view, this, true)
        mVideoView = rootview.findViewById(R.id.video_view)
        mProgressView = rootview.findViewById(R.id.view_progress)
        mProgressViewBg = rootview.findViewById(R.id.view_full_progress)
        KLog.i(TAG, " init() rootview:$rootview mvideoView:${mVideoView}")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an UNSPECIFIED spec, getDefaultSize falls back to 0; otherwise the view takes the
        // size the parent offers.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    fun showProgressView() {
        // Cancels any pending update before scheduling the first one, which then runs after
        // MIN_UPDATE_TIME.
        mHandler?.removeCallbacks(mProgressRunnable)
        mProgressView?.visibility = View.VISIBLE
        mProgressViewBg?.visibility = View.VISIBLE
        mHandler?.postDelayed(mProgressRunnable, MIN_UPDATE_TIME)
    }

    fun hideProgressView() {
        // Without this removal the runnable would keep reposting itself after the bar is hidden.
        mHandler?.removeCallbacks(mProgressRunnable)
        mProgressView?.visibility = View.GONE
        mProgressViewBg?.visibility = View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        KLog.i(TAG, "onFinishInflate() mVideoView : $mVideoView")
        // Usually 0 at this point, because the progress runnable reads width again on each update.
        mWidth = width
    }

    fun setVideoPath(url: String?) {
        KLog.i(TAG, "setVideoPath(url: String?) mVideoView: $mVideoView")
        mVideoView?.setVideoPath(url)
    }

    fun stopPlayback() {
        mVideoView?.stopPlayback()
    }

    fun setOnPreparedListener(l: MediaPlayer.OnPreparedListener) {
        mVideoView?.setOnPreparedListener(l)
    }

    override fun start() {
        KLog.i(TAG, "start()  mVideoView: $mVideoView")
        mVideoView?.start()
    }

    override fun pause() {
        mVideoView?.pause()
    }

    override fun getDuration(): Int {
        // -1 marks a missing VideoView, unlike the VideoView's own duration value.
        return mVideoView?.duration ?: -1
    }

    override fun getCurrentPosition(): Int {
        return mVideoView?.currentPosition ?: -1
    }

    override fun seekTo(pos: Int) {
        mVideoView?.seekTo(pos)
    }

    override fun isPlaying(): Boolean {
        return mVideoView?.isPlaying ?: false
    }

    override fun getBufferPercentage(): Int {
        return mVideoView?.bufferPercentage ?: -1
    }

    override fun canPause(): Boolean {
        return mVideoView?.canPause() ?: false
    }

    override fun canSeekBackward(): Boolean {
        return mVideoView?.canSeekBackward() ?: false
    }

    override fun canSeekForward(): Boolean {
        return mVideoView?.canSeekForward() ?: false
    }

    override fun getAudioSessionId(): Int {
        return mVideoView?.audioSessionId ?: -1
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hideProgressView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        showProgressView()
    }

    companion object {
        const val TAG: String = "VideoProgressView"
        /**
         * Delay in milliseconds between bar updates.
         */
        const val MIN_UPDATE_TIME = 600L
    }
}
