/*
 * Non-data class holding mutable url, identity and isFullScreen, so equality compares references.
 */
package com.teldatro.im.event

class VideoPlayEvent(var url: String, var identity: String, var isFullScreen: Boolean)
