/*
 * Gives control of local file playback by passing each call to the inherited playManager, and only
 * pause also tells the listener before the player pauses.
 */
package com.lc.media.components.local_play.presenter

import com.lc.media.components.base.BasePlayPresenter
import com.lc.media.components.local_play.Listener.LocalPlayListener

class LCLocalPresenter : BasePlayPresenter<LocalPlayListener>(), ILocalPresenter {

    override fun playLocalFile(filePath: String, fileType: Int) {
        playManager.playLocalFile(filePath, fileType)
    }

    override fun seekAsync(time: Long) {
        playManager.seekAsync(time)
    }

    override fun pause() {
        // This step is skipped when no listener is set.
        this.listener?.onPlayPause()
        playManager.pause()
    }

    override fun resume() {
        playManager.resume()
    }
}
