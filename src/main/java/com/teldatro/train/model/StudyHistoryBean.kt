/*
 * Holds one study-history record as a serializable data class with mutable, defaulted fields, and
 * derives display values by choosing between overlapping fields.
 */
package com.teldatro.train.model

import java.io.Serializable

data class StudyHistoryBean(
    var id: String = "",
    var title: String = "",
    var coverUrl: String? = "",
    var typeName: String = "视频",

    var duration: Int = 0,
    var studyDate: String = "",

    var materialId: String = "",
    var learnType: Int = 0,
    var fileType: Int = 0,
    var studyStatus: Int = 0,

    var historyType: String = "",
    var objectType: String = "",
    var objectId: String = "",
    var bizSourceType: String = "",
    var bizSourceId: String? = null,
    var sourceContextType: String? = null,
    var sourceContextId: String? = null,
    var sourceTaskId: String? = null,
    var showName: String = "",
    var lastLearnTime: String = "",
    var durationSeconds: Int = 0,
    var progress: ProgressVale? = null
) : Serializable {
    /**
     * Uses showName unless it is empty; a whitespace-only showName still wins over title.
     */
    val displayTitle: String
        get() = if (showName.isNotEmpty()) showName else title
    /** 封面地址，为空时返回空字符串。 */
    val displayCover: String
        get() = coverUrl ?: ""
    /**
     * Prefers durationSeconds when positive; for example, durationSeconds 0 with duration 120
     * yields 120, and a negative value also falls back.
     */
    val displayDurationSeconds: Int
        get() = if (durationSeconds > 0) durationSeconds else duration
}
