/*
 * Wraps one integer error code, with no window id.
 */
package com.lc.media.components.base.event

data class TalkFailureEvent(val errorCode: Int)
