package com.teldatro.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

/**
 * Plays short raw sounds (the shake tone, ...) through one shared SoundPool. A sound is loaded on
 * its first play and played as soon as it is loaded; later plays reuse it. release() frees the pool.
 */
object SoundPlayer {

    private var soundPool: SoundPool? = null
    private val loaded = HashMap<Int, Int>()
    private val ready = HashSet<Int>()

    @JvmStatic
    fun play(context: Context, resId: Int) {
        val pool = soundPool ?: SoundPool.Builder()
            .setMaxStreams(2)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build().also { pool ->
                pool.setOnLoadCompleteListener { p, sampleId, status ->
                    if (status == 0) {
                        ready.add(sampleId)
                        p.play(sampleId, 1f, 1f, 1, 0, 1f)
                    }
                }
                soundPool = pool
            }
        val soundId = loaded[resId]
        if (soundId == null) {
            loaded[resId] = pool.load(context.applicationContext, resId, 1)
        } else if (ready.contains(soundId)) {
            pool.play(soundId, 1f, 1f, 1, 0, 1f)
        }
    }

    @JvmStatic
    fun release() {
        soundPool?.release()
        soundPool = null
        loaded.clear()
        ready.clear()
    }
}
