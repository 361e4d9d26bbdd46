/*
 * Keeps one shared MediaPlayer for voice messages, together with which list position was tapped
 * last. Reading mediaPlayer creates the player and a Timer on first use. playAudio resets the
 * player and prepares it synchronously from a URL but never starts it, so the caller must start
 * it. Setting postion posts a ProgressEvent for the position that lost focus. It also sets
 * isChangeClick, which stopAudio reads to choose between a full stop and a plain reset.
 */
package com.teldatro.im.utils

import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import com.teldatro.im.event.ProgressEvent
import java.util.Timer
import org.greenrobot.eventbus.EventBus

object MediaPlayerUtile {
    var mMediaPlayer: MediaPlayer? = null

    @JvmStatic
    var timer: Timer? = null

    @JvmStatic
    val mediaPlayer: MediaPlayer?
        get() {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer()
            timer = Timer()
        }
        return mMediaPlayer
    }

    var isChangeClick = false
    var list = ArrayList<Int>()

    @JvmStatic
    var postion: Int = -1
        set(postion) {
        field = postion
        if (!list.contains(postion)) {
            if (list.size != 0) {
                isChangeClick = true
            }
            list.add(postion)
        } else {
            isChangeClick = false
        }
        if (list.size != 1) {
            EventBus.getDefault().post(ProgressEvent(list[0]))
            list.removeAt(0)
        }
    }

    @JvmStatic
    fun playAudio(mContext: Context, url: String) {
        try {
            stopAudio();
            // The getter guarantees a player exists here.
            val mMediaPlayer: MediaPlayer = mediaPlayer!!
            mMediaPlayer.reset()
            mMediaPlayer.setDataSource(url)
            mMediaPlayer.setLooping(false)
            // Any data-source or prepare error is caught and logged with an empty message.
            mMediaPlayer.prepare()
        } catch (e: Exception) {
            Log.e("播放音频失败", "")
        }
    }

    @JvmStatic
    val duration: Int
        get() {
        // Requires the player to exist already, so read it only after playAudio.
        return mMediaPlayer!!.duration
    }

    fun stopAudio() {
        try {
            if (null != mMediaPlayer) {
                if (mMediaPlayer!!.isPlaying) {
                    // When a different item was tapped, only reset so the player can be reused at
                    // once.
                    if (!isChangeClick) {
                        mMediaPlayer!!.pause()
                        mMediaPlayer!!.reset()
                        mMediaPlayer!!.stop()
                    } else {
                        mMediaPlayer!!.reset()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("stopAudio", e.message.toString())
        }

    }

    /**
     * Ignores isChangeClick and always does the full pause, reset and stop, but only while
     * playing.
     */
    fun stopCommonAudio() {
        try {
            if (null != mMediaPlayer) {
                if (mMediaPlayer!!.isPlaying) {
                    mMediaPlayer!!.pause()
                    mMediaPlayer!!.reset()
                    mMediaPlayer!!.stop()
                }
            }
        } catch (e: Exception) {
            Log.e("stopAudio", e.message.toString())
        }
    }
}
