package com.teldatro.train.offlinecache.model

/**
 * A cached material as the player reads it: the stored task row joined with its download metadata.
 */
data class OfflineMaterialCache(
    val id: Long = 0,
    val cacheKey: String = "",
    val materialId: Int = 0,
    val trainingId: Int = 0,
    val attachId: Int = 0,
    val taskId: Int = 0,
    val learnType: Int = 0,
    val turns: Int = 1,
    val fileType: Int = 1,
    val materialName: String = "",
    val coverUrl: String = "",
    val localPath: String = "",
    val remoteUrl: String = ""
)
