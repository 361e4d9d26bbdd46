/*
 * Memberless class, so instances differ only by type, never by data.
 */
package com.teldatro.lib_patrol_shop.event

class CruiseAddSubscribeListEvent
