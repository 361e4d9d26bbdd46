/*
 * Data class holding a mutable count; equality and hashCode compare num.
 */
package com.dallalix.teldatro.event

data class MsgUpdateEvent(var num: Int)
