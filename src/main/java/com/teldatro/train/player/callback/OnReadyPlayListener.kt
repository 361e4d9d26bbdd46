/*
 * Single-method callback that signals that playback is ready.
 */
package com.teldatro.train.player.callback

interface OnReadyPlayListener {
    fun ready();
}
