/*
 * Holds a window id only, so two instances are equal whenever their ids match.
 */
package com.lc.media.components.base.event

data class StreamSourceSwitch(val winId: Int)
