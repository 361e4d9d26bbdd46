package com.lc.media.components.dev.source

import com.lc.media.components.source.RecordRemoteSource

/**
 * A record stored on the device itself (by time, by file, over the LAN or through the P2P link).
 */
open class BaseDevSource : RecordRemoteSource()
