/*
 * Flags whether a temporary photo relation changed; the flag starts false and can be reassigned.
 */
package com.teldatro.lib_patrol_shop.event

data class TempPhotoRelateEvent (
    var isUpdate : Boolean = false
)
