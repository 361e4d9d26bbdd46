/*
 * Holds player views by view id, and registering an existing id replaces the earlier view.
 */
package com.dallalix.teldatro.flutter

object RtspPlayerRegistry {
    private val views: MutableMap<Int, PlayerPlatformView> = mutableMapOf()
    fun register(id: Int, view: PlayerPlatformView) { views[id] = view }
    fun unregister(id: Int) { views.remove(id) }
}
