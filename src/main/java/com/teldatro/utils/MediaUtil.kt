/*
 * Wraps one shared MediaPlayer, reached through the instance singleton, to play local files and to
 * read durations. play resets the player and gives it the stream's file descriptor, calling onStop
 * on the registered listener first. getDuration may swap in a newly created player, release the
 * old one and move the completion listener onto the new one.
 */
package com.teldatro.utils

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import java.io.FileInputStream
import java.io.IOException

class MediaUtil private constructor() {
    companion object {
        private const val TAG = "MediaUtil"
        @JvmStatic
        val instance = MediaUtil()
    }


    interface EventListener {
        fun onStop()
    }

    var player: MediaPlayer? = null
        private set
    private var eventListener: EventListener? = null

    init {
        player = MediaPlayer()
    }

    /**
     * Hooking completion means onStop fires both when a track ends on its own and at the start of
     * every play call.
     */
    fun setEventListener(eventListener: EventListener) {
        this.player?.setOnCompletionListener({
            eventListener.onStop()
        })
        this.eventListener = eventListener
    }

    fun play(inputStream: FileInputStream) {
        try {
            this.eventListener?.onStop()
            // reset puts the player back to idle, so setDataSource is accepted even after an
            // earlier track has played.
            this.player!!.reset()
            this.player!!.setDataSource(inputStream.fd)
            this.player!!.prepare()
            this.player!!.start()
        } catch (e: IOException) {
            Log.e(TAG, "play error:" + e)
        }

    }

    fun stop() {
        if (this.player != null && this.player?.isPlaying!!) {
            this.player?.stop()
        }
    }

    fun getDuration(ctx: Context, path: String): Long {
        // Replaces the shared player when create succeeds; create returns null on failure, which
        // keeps the current player and gives a duration of 0 milliseconds.
        val created = MediaPlayer.create(ctx, Uri.parse(path))
        if (created != null) {
            this.player?.release()
            this.player = created
            this.eventListener?.let { listener ->
                created.setOnCompletionListener { listener.onStop() }
            }
        }
        return if (created != null) {
            created.duration.toLong()
        } else {
            0
        }
    }


}
