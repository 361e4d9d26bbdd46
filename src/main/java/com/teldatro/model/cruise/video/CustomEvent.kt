package com.teldatro.model.cruise.video

/**
 * Wraps a nullable list of custom event entries under the records field.
 */
data class CustomEvent(val records : List<CustomEventBean>?)
