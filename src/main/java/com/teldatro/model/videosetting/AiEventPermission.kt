/*
 * Holds three mutable on/off switches: moving, ai and ipos.
 */
package com.teldatro.model.videosetting

data class AiEventPermission(
    var moving: Boolean,
    var ai: Boolean,
    var ipos: Boolean
)
