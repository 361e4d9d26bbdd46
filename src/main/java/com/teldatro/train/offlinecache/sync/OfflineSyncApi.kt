/*
 * Contract for uploading one stored learn-time payload and reporting whether it was accepted.
 */
package com.teldatro.train.offlinecache.sync

interface OfflineSyncApi {
    fun uploadLearnTime(payloadJson: String): Boolean
}
