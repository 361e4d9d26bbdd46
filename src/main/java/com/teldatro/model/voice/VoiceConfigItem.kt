/*
 * Serializable voice setting holding one content value and a list of optional ones.
 */
package com.teldatro.model.voice

data class VoiceConfigItem(
    var type: String,
    var title: String,
    var content: VoiceContentModel,
    var optional: List<VoiceContentModel>
):java.io.Serializable
