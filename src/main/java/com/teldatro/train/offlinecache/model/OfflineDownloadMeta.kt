package com.teldatro.train.offlinecache.model

import org.json.JSONObject

/**
 * What a cache task was downloaded for (user, material, course context and display data). It is
 * stored as the task's source string and read back with fromSourceString.
 */
data class OfflineDownloadMeta(
    val userId: String = "",
    val materialId: Int = 0,
    val trainingId: Int = 0,
    val attachId: Int = 0,
    val taskId: Int = 0,
    val learnType: Int = 0,
    val turns: Int = 1,
    val fileType: Int = -1,
    val materialName: String = "",
    val trainingTitle: String = "",
    val coverUrl: String = "",
    val remoteUrl: String = "",
    val duration: String = ""
) {

    fun toSourceString(): String {
        return JSONObject().apply {
            put(KEY_USER_ID, userId)
            put(KEY_MATERIAL_ID, materialId)
            put(KEY_TRAINING_ID, trainingId)
            put(KEY_ATTACH_ID, attachId)
            put(KEY_TASK_ID, taskId)
            put(KEY_LEARN_TYPE, learnType)
            put(KEY_TURNS, turns)
            put(KEY_FILE_TYPE, fileType)
            put(KEY_MATERIAL_NAME, materialName)
            put(KEY_TRAINING_TITLE, trainingTitle)
            put(KEY_COVER_URL, coverUrl)
            put(KEY_REMOTE_URL, remoteUrl)
            put(KEY_DURATION, duration)
        }.toString()
    }

    companion object {
        private const val KEY_USER_ID = "userId"
        private const val KEY_MATERIAL_ID = "materialId"
        private const val KEY_TRAINING_ID = "trainingId"
        private const val KEY_ATTACH_ID = "attachId"
        private const val KEY_TASK_ID = "taskId"
        private const val KEY_LEARN_TYPE = "learnType"
        private const val KEY_TURNS = "turns"
        private const val KEY_FILE_TYPE = "fileType"
        private const val KEY_MATERIAL_NAME = "materialName"
        private const val KEY_TRAINING_TITLE = "trainingTitle"
        private const val KEY_COVER_URL = "coverUrl"
        private const val KEY_REMOTE_URL = "remoteUrl"
        private const val KEY_DURATION = "duration"

        /**
         * Null for a blank source or one that is not this JSON object (e.g. a task saved without
         * metadata).
         */
        @JvmStatic
        fun fromSourceString(source: String?): OfflineDownloadMeta? {
            if (source.isNullOrBlank()) {
                return null
            }
            return runCatching {
                val json = JSONObject(source)
                OfflineDownloadMeta(
                    userId = json.optString(KEY_USER_ID),
                    materialId = json.optInt(KEY_MATERIAL_ID),
                    trainingId = json.optInt(KEY_TRAINING_ID),
                    attachId = json.optInt(KEY_ATTACH_ID),
                    taskId = json.optInt(KEY_TASK_ID),
                    learnType = json.optInt(KEY_LEARN_TYPE),
                    turns = json.optInt(KEY_TURNS, 1),
                    fileType = json.optInt(KEY_FILE_TYPE, -1),
                    materialName = json.optString(KEY_MATERIAL_NAME),
                    trainingTitle = json.optString(KEY_TRAINING_TITLE),
                    coverUrl = json.optString(KEY_COVER_URL),
                    remoteUrl = json.optString(KEY_REMOTE_URL),
                    duration = json.optString(KEY_DURATION)
                )
            }.getOrNull()
        }
    }
}
