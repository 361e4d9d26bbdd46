/*
 * Wraps a non-null list of VoiceConfigItem entries.
 */
package com.teldatro.model.voice

data class VoiceConfigData(
    var data: List<VoiceConfigItem>
)
