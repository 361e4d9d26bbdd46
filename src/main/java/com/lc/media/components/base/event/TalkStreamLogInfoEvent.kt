/*
 * Holds one non-null stream log string, with value-based equality.
 */
package com.lc.media.components.base.event

data class TalkStreamLogInfoEvent(val streamLog: String)
