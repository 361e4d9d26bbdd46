/*
 * Holds voice play settings, with status defaulting to 1 and the mac nullable.
 */
package com.teldatro.model.robot

data class PostVoicePlay(
        var mac: String? = null,
        var status: Int = 1,
        var contentType: Int = 0,
        var loopPlay: Int = 0,
        var content: String = ""
)
