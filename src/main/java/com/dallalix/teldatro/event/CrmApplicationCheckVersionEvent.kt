/*
 * Immutable holder of an id, a name and a message count.
 */
package com.dallalix.teldatro.event

class CrmApplicationCheckVersionEvent(val id: Int,
                                      val name: String,
                                      val msgCount: Int)
