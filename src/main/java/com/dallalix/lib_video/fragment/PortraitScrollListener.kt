/*
 * Keeps video playback in step with scrolling of the fragment's list: while scrolling, players are
 * reset once the current play view leaves the play range, and when scrolling settles the fragment
 * picks which video to play.
 */
package com.dallalix.lib_video.fragment

import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.dallalix.lib_video.utils.MediaPlayerTool
import com.teldatro.utils.UIUtils
import com.socks.library.KLog

class PortraitScrollListener(private val fragment: VideoScanFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.currentPlayView != null && !UIUtils.isPlayRange(fragment.currentPlayView, recyclerView)) {
            Log.i(fragment.TAG, "scroll out , reset current player !")
            fragment.mediaPlayerHash?.let {
                // Resets every player in the map, not only the one whose view scrolled away; null
                // entries are skipped by the safe call.
                for ((_, value) in it) {
                    (value as MediaPlayerTool?)?.reset()
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        KLog.i(fragment.TAG, "onScrollStateChanged~newState:$newState")
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {//静止
            fragment.checkPlayVideo()
            if (fragment.currentPlayView == null) {
                fragment.playVideoByPosition(-1)
            }
        }
    }
}
