/*
 * Holds a single length value and, unlike the other events here, no window id.
 */
package com.lc.media.components.base.event

data class DataLengthEvent(val length: Int)
