/*
 * Holds one integer sound level, with no window id attached.
 */
package com.lc.media.components.base.event

data class SoundDbEvent(val soundDb: Int)
