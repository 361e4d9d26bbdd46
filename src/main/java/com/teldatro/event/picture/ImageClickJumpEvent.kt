/*
 * Immutable triple of a position, an integer extra and a string extra.
 */
package com.teldatro.event.picture

class ImageClickJumpEvent(val position: Int, val extra: Int, val extraStr: String)
