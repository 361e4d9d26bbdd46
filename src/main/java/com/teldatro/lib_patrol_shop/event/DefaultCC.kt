package com.teldatro.lib_patrol_shop.event

/**
 * One default carbon-copy person of a patrol result, as the default-CC list answers it:
 * the user's id and the name shown for them.
 */
class DefaultCC {
    var id: Int = 0
    var showName: String? = null
}
