/*
 * Pairs an id with its new favorite flag as an immutable payload.
 */
package com.teldatro.lib_store_choose.event

class FavorChangedEvent(val id: Int, val isFavor: Boolean) {

}
