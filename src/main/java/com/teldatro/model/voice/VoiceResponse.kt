/*
 * Generic result wrapper pairing an error flag with data of type T that may be null.
 */
package com.teldatro.model.voice

data class VoiceResponse<T>(
    var isError: Boolean,
    var data: T?
)
