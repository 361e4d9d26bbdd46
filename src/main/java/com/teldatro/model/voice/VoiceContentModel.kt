/*
 * Serializable entry pairing an Int value with two non-null strings.
 */
package com.teldatro.model.voice

data class VoiceContentModel(
    var value: Int,
    var symbol: String,
    var string: String
):java.io.Serializable
