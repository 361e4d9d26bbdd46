/*
 * Immutable data class with one Int state, defaulting to 0 when omitted.
 */
package com.teldatro.lib_store_choose.event

data class SlideTitleEvent(val openState: Int = 0)
