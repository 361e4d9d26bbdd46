package com.teldatro.model.cruise.video

/**
 * Describes one custom event; only id is non-null, defaulting to 0.
 */
data class CustomEventBean(
    var description: String? = null,
    var id :Int = 0,
    var name: String? = null,
    var playTime: String? = null,
    )
