/*
 * Plays local raw audio resources one after another. Callers enqueue indexes into sourceResList
 * and the head index plays. When a sound finishes, the completion listener resets the shared
 * MediaPlayer, drops the head and starts the next one. Pause, resume and stop act only on the
 * current sound.
 */
package com.dallalix.teldatro.push

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

import com.socks.library.KLog

/**
 * 按添加顺序排队播放本地音频资源
 */
internal class VoiceQueuePlayer(private val mContext: Context,
                                private val sourceResList: List<Int>) {

    private val TAG = "MusicPlayer"
    private val mPlayer = MediaPlayer()

    /**
     * Holds indexes into sourceResList in request order, and the head is the one playing.
     */
    private val mList: MutableList<Int> = mutableListOf()

    /**
     * 添加播放的下标
     */
    fun addPlayIndex(index: Int) {
        mList.add(index)
        // A new index starts playback only when the player is idle; otherwise it waits for the
        // completion listener. For example, with two resources, adding 1 and then 0 plays resource
        // 1 and then resource 0.
        if (mList[0] < sourceResList.size && !mPlayer.isPlaying) {
            playAudioFile(sourceResList[mList[0]])
        }
    }

    /**
     * 播放音频
     */
    private fun playAudioFile(resId: Int) {
        val uri = Uri.parse("android.resource://" + mContext.packageName + "/" + resId)
        try {
            mPlayer.reset()
            mPlayer.isLooping = false
            mPlayer.setDataSource(mContext, uri)
            mPlayer.prepare()
            mPlayer.start()
            mPlayer.setOnCompletionListener {
                mPlayer.reset()
                mList.removeAt(0)
                // An index that is not below sourceResList.size is not played.
                if (mList.size > 0 && mList[0] < sourceResList.size) {
                    playAudioFile(sourceResList[mList[0]])
                }
            }
            mPlayer.setOnErrorListener { mp, what, extra ->
                KLog.e(TAG, "Play local sound onError: $what, $extra")
                // Returning false lets the completion listener run, so the player is reset and
                // the queue advances.
                false
            }
        } catch (e: Exception) {
            KLog.e(TAG, "playAudioFile: ", e)
        }
    }

    /**
     * 暂停播放
     */
    fun pausePlay() {
        if (mPlayer.isPlaying) {
            KLog.d(TAG, "Play pausePlay")
            mPlayer.pause()
        }
    }

    /**
     * 恢复播放
     */
    fun resumePlay() {
        if (!mPlayer.isPlaying) {
            KLog.d(TAG, "Play resumePlay")
            mPlayer.start()
        }
    }

    /**
     * 停止播放
     */
    fun stopPlay() {
        if (mPlayer.isPlaying) {
            KLog.d(TAG, "Play stopPlay")
            mPlayer.stop()
        }
    }
}
