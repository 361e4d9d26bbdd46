/*
 * Plays one of three bundled audio clips from the app's assets, chosen by a comparison state code.
 * Each playAudioFile call releases the previous MediaPlayer and builds a new one, so a new clip
 * cuts off any clip still playing. The asset manager is read from the context once, in init. The
 * player also releases itself when a clip completes or reports an error.
 */
package com.teldatro.lib_display_than.utils

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnErrorListener

import com.socks.library.KLog

class VoiceBroadcastPlayer constructor(private val mContext: Context) {
    private val TAG = "VoiceBroadcastPlayer"
    private var mPlayer: MediaPlayer = MediaPlayer()
    private var assetManager: AssetManager
    /**
     * 播放assets资源文件夹里面的音频文件
     */
    fun playAudioFile(thanState :Int) {
        // setDataSource is only valid in the idle state, so a fresh player is created for
        // each file.
        mPlayer.release()
        mPlayer = MediaPlayer()
        val afd: AssetFileDescriptor
        // Any code other than the three constants falls back to the failure clip; for example, 0
        // plays than_failure.mp3, just as THANFAILURE does.
        if (thanState == THANFAILURE) {
            afd = assetManager.openFd("than_failure.mp3")
        } else if (thanState == THANSUCCESS) {
            afd = assetManager.openFd("than_success.mp3")
        } else if (thanState == THANSUCCESSNUMERROR) {
            afd = assetManager.openFd("than_success_num_error.mp3")
        } else {
            afd = assetManager.openFd("than_failure.mp3")
        }


        try {
            mPlayer.apply {
                isLooping = false
                // The offset and length select the clip's byte range, because openFd describes a
                // region of the packaged assets rather than a standalone file.
                setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                // prepare() is synchronous, so start() runs only after the clip has loaded on the
                // calling thread.
                prepare()
                start()
                afd.close()
            }
            mPlayer.setOnCompletionListener(OnCompletionListener {
                // 播放完成回调
                KLog.e(TAG, "Play local sound success")
                it.release()
            })

            mPlayer.setOnErrorListener(OnErrorListener { mp, what, extra ->
                KLog.e(TAG, "Play local sound onError: $what, $extra")
                mp.release()
                // Returning true marks the error as handled, so MediaPlayer does not call the
                // completion listener afterwards.
                true
            })
        } catch (e: Exception) {
            KLog.e(TAG, "playAudioFile: ", e)
            mPlayer.release()
        }
    }

    /**
     * State codes accepted by playAudioFile; each selects its own clip.
     */
    companion object{
        val THANSUCCESSNUMERROR = 3
        val THANSUCCESS = 2
        val THANFAILURE = 1
    }

    init {
        assetManager = mContext.assets

    }
}
