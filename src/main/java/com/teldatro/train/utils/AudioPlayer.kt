/*
 * Wraps one MediaPlayer that streams a URI, prepares it asynchronously and starts it as soon as it
 * is ready, provided audio focus is granted. Each loadFromUrl releases any previous player and
 * builds a fresh one, then onPrepared sets isPrepared and calls play. Focus callbacks pause
 * playback and later resume it through wasPlayingBeforeFocusLoss. Completion and errors are
 * reported to the optional PlaybackListener, and after completion or stop, play does nothing until
 * a new load.
 */
package com.teldatro.train.utils

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import java.io.IOException

class AudioPlayer(context: Context) : MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, AudioManager.OnAudioFocusChangeListener {

    private val context: Context = context.applicationContext
    private var mediaPlayer: MediaPlayer? = null
    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var listener: PlaybackListener? = null
    /**
     * Set only when a focus loss pauses active playback, and cleared once a focus regain resumes
     * it.
     */
    private var wasPlayingBeforeFocusLoss = false
    /**
     * True between onPrepared and the next stop or release; play checks it so start is never
     * called on an unprepared player.
     */
    private var isPrepared = false

    interface PlaybackListener {
        fun onPlaybackCompleted()
        fun onError(errorMessage: String)
    }

    fun setPlaybackListener(listener: PlaybackListener?) {
        this.listener = listener
    }


    fun loadFromUrl(url: String?) {
        val audioUri = Uri.parse(url)
        setupMediaPlayer(audioUri)
    }


    private fun setupMediaPlayer(uri: Uri) {
        // The earlier player is released first, so each AudioPlayer holds at most one MediaPlayer.
        releaseMediaPlayer()

        mediaPlayer = MediaPlayer().apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            setOnCompletionListener(this@AudioPlayer)
            setOnPreparedListener(this@AudioPlayer)
            setOnErrorListener(this@AudioPlayer)
        }

        // Only setDataSource failures land in this catch; prepareAsync returns at once and
        // preparation errors arrive later through onError.
        try {
                mediaPlayer?.setDataSource(context, uri)
                mediaPlayer?.prepareAsync() // Asynchronous preparation
        } catch (e: IOException) {
            notifyError("Failed to load audio file: ${e.message}")
        }
    }


    fun play() {
        // Focus is requested on every start; if it is refused, play silently does nothing.
        if (mediaPlayer != null && isPrepared && requestAudioFocus()) {
            mediaPlayer?.start()
        }
    }


    fun pause() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }
    }


    fun stop() {
        mediaPlayer?.apply {
            stop()
            // This isPrepared is the outer field; a stopped MediaPlayer must be prepared again
            // before it can start.
            isPrepared = false
        }
    }


    fun release() {
        releaseMediaPlayer()
        abandonAudioFocus()
    }


    private fun requestAudioFocus(): Boolean =
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED


    private fun abandonAudioFocus() {
        audioManager.abandonAudioFocus(this)
    }


    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            // Transient and permanent loss are handled alike: pause and remember to resume on the
            // next AUDIOFOCUS_GAIN.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                if (isPlaying()) {
                    wasPlayingBeforeFocusLoss = true
                    pause()
                }
            }
            AudioManager.AUDIOFOCUS_GAIN -> {
                if (wasPlayingBeforeFocusLoss) {
                    play()
                    wasPlayingBeforeFocusLoss = false
                }
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                if (isPlaying()) {
                    wasPlayingBeforeFocusLoss = true
                    pause()
                }
            }
        }
    }


    override fun onPrepared(mp: MediaPlayer) {
        isPrepared = true
        play()
    }


    override fun onCompletion(mp: MediaPlayer) {
        listener?.onPlaybackCompleted()
        // The listener hears about completion before stop clears isPrepared, so a later play needs
        // a new loadFromUrl.
        stop()
    }


    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        notifyError("MediaPlayer error: $what, $extra")
        releaseMediaPlayer()
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true
    }


    fun isPlaying(): Boolean = mediaPlayer?.isPlaying ?: false


    private fun releaseMediaPlayer() {
        mediaPlayer?.apply {
            release()
            // This assignment clears the outer property, so later calls see no player.
            mediaPlayer = null
            isPrepared = false
        }
    }


    private fun notifyError(message: String) {
        listener?.onError(message)
    }
}
