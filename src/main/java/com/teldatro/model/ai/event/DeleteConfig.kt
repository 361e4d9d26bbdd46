/*
 * Mutable data class whose fields all have defaults, so it can be built empty and filled in later.
 */
package com.teldatro.model.ai.event

data class DeleteConfig(
    var mac: String? = null,
    var channelId: Int = 0,
    var nvrMac: String? = null,
    var algoCodeList: MutableList<String>? = mutableListOf(),
    var ids: String? = null,
    var deviceVideoId: String? = null
)
