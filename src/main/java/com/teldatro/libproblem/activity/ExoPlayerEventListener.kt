/*
 * Reacts to player state changes and errors for the problem detail activity. When playback becomes
 * ready, it fades out a visible cover image, passes the video duration to the control slider and
 * starts the slider's progress updates. Any playback error reveals the failure text. It reads the
 * activity's cover view, player, binding and failure view directly, so those must be set up before
 * the player reports events.
 */
package com.teldatro.libproblem.activity

import android.view.View

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.teldatro.libproblem.databinding.ActivityProblemDetail2Binding
import com.socks.library.KLog

class ExoPlayerEventListener(val activity: ProblemDetailActivity) : Player.EventListener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        KLog.i("ProblemDetailActivity", "onPlaybackStateChanged # $playbackState")
        when (playbackState) {
            Player.STATE_READY -> {
                KLog.i("ProblemDetailActivity", "onPlaybackStateChanged # STATE_READY # hide img cover.  ")
                // Only a cover that is still visible is faded; the listener sets it to GONE once
                // alpha reaches 0 after 150 ms, so a later READY state skips it.
                activity.mCoverIv?.run {
                    if (visibility == View.VISIBLE) {
                        //fade out image.
                        animate()
                                .alpha(0f)
                                .setDuration(150)
                                .setListener(CoverFadeEndListener(this@ExoPlayerEventListener))
                    }
                }
                // Both values are in milliseconds; READY can fire more than once, for example
                // after a seek, so the total is set again each time.
                val totalTime = activity.mExoPlayer!!.duration
                val currentPosition = activity.mExoPlayer!!.currentPosition
                KLog.i("ProblemDetailActivity", " video total:$totalTime progress: $currentPosition")
                (activity.binding as ActivityProblemDetail2Binding).videoControlSlide.setTotal(totalTime)
                //start progress update.
                (activity.binding as ActivityProblemDetail2Binding).videoControlSlide.openProgressUpdate()
            }
            else -> {

            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        KLog.i("ProblemDetailActivity", "onPlayerError : $error")
        when (error.type) {
            ExoPlaybackException.TYPE_SOURCE -> {
                error.sourceException.let {
                    if (it is HttpDataSource.HttpDataSourceException) {
                        val dataSpec = it.dataSpec
                        val isInvalidResponseCode = it is HttpDataSource.InvalidResponseCodeException
                    }
                }
            }
        }
        // This is reached for every error type, so the failure text shows whether or not the
        // source exception was an HTTP one.
        activity.mFailureTv?.visibility = View.VISIBLE
    }

}
