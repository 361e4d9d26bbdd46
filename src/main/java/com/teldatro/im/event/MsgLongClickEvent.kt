/*
 * Carries one mutable Int postion, and two events are equal when their positions match.
 */
package com.teldatro.im.event

data class MsgLongClickEvent(var postion: Int)
