package com.teldatro.train.offlinecache.model

/**
 * One learning record made while offline (a row of offline_learning_event), uploaded and deleted
 * by OfflineSyncManager once the network is back.
 */
data class OfflineLearningEvent(
    val id: Long = 0,
    val userId: String = "",
    val cacheKey: String = "",
    val eventType: String = "",
    val payloadJson: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = createdAt
)
