/*
 * Plays a local file through a presenter, with a listener that handles loading and timeout events.
 * playLocalFile stores the source, whose setter applies its window config, then starts a loading
 * timer and hands the decode settings and path to the presenter. Seek, pause and resume reach the
 * presenter only when the play state string and the window allow them.
 */
package com.lc.media.components.local_play

import android.content.Context
import com.lorreno.lcsdk.Data.AnalysisData
import com.lc.media.components.base.BasePlayPlugin
import com.lc.media.components.local_play.Listener.LocalPlayListener
import com.lc.media.components.local_play.observer.LCLocalObserver
import com.lc.media.components.local_play.presenter.LCLocalPresenter
import com.lc.media.components.ui.LCGestureCallback

class LCLocalPlugin(context: Context)
    : BasePlayPlugin<LCLocalObserver, LocalPlayListener, LCLocalPresenter>(context) ,ILCLocalPlugin{

    companion object {
        /**
         * Timeout given to onPlayLoading; when it fires, the result is marked timeout, playback
         * stops and the listener reports the timeout.
         */
        private const val PLAY_TIMEOUT = 10000L
    }

    /**
     * Setting a non-null source also applies its window config; setting null keeps the config that
     * was last applied.
     */
    internal var playSource: LCLocalSource? = null
        set(value) {
            field = value
            value?.let {
                it.windowConfig?.let { config ->
                    setWindowConfig(config)
                }
            }
        }

    fun getPlaySource(): LCLocalSource? = playSource

    fun setPlaySource(source: LCLocalSource?) {
        playSource = source
    }

    override var debugInfo: String = ""

    override fun createPresenter(): LCLocalPresenter = LCLocalPresenter()

    override fun createPlayListener(): LocalPlayListener = LocalPlayListener(handler)

    override fun createGestureCallback(): LCGestureCallback {
        val window = playWindow
        return LCGestureCallback(window?.winId?:0, presenter, playListener)
    }


    override fun playLocalFile(localSource: LCLocalSource?) {
        this.playSource = localSource
        isSurfaceValid({
            // The non-null filePath condition given to isParamValid is what the !! uses below rely
            // on.
            isParamValid( {localSource?.filePath!=null}, {
                playListener.onPlayLoading(PLAY_TIMEOUT) {
                    presenter.setResult(AnalysisData.PullStreamResult.timeout)
                    presenter.stopPlay()
                    playListener.onPlayerTimeOut()
                }
                presenter.setSEnhanceMode(localSource!!.noiseLevel)
                presenter.setEnableHWDecode(localSource!!.isSupportHardDecoding)
                presenter.playLocalFile(localSource!!.filePath!!, localSource!!.fileType)
            })

        })
    }


    /**
     * Seeking goes through while PLAYING or PAUSE with a window present; otherwise the call is
     * dropped.
     */
    override fun seekAsync(playTime: Long) {
        takeIf { (getPlayState() == "PLAYING" || getPlayState() == "PAUSE") && playWindow != null }?.let {
            presenter.seekAsync(playTime)
        }

    }

    /**
     * Pause works only from PLAYING and resume only from PAUSE, so a repeated call in the same
     * state does nothing.
     */
    override fun pause() {
        takeIf { getPlayState() == "PLAYING" && playWindow != null }?.let {
            presenter.pause()
        }
    }

    override fun resume() {
        takeIf { getPlayState() == "PAUSE" && playWindow != null }?.let {
            presenter.resume()
        }
    }



}
