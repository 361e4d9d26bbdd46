/*
 * Pairs a window id with a flag for whether audio is open.
 */
package com.lc.media.components.base.event

data class SoundChangedEvent(val winId: Int, val isAudioOpen: Boolean)
