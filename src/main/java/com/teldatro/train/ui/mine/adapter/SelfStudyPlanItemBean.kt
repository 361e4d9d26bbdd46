/*
 * A serializable study plan entry whose computed properties and Context-based helpers turn raw
 * fields into display values. Title, cover, file type and bind type come from the nested resource
 * and default when it is null. The material id falls back through several id fields. Both progress
 * helpers trim learnProgress and strip a trailing percent sign before parsing it as a number.
 */
package com.teldatro.train.ui.mine.adapter

import android.content.Context
import com.teldatro.train.R
import java.io.Serializable

/** 学习计划列表项。 */
data class SelfStudyPlanItemBean(
    val id: Int = 0,
    val resourceId: Int = 0,
    val userId: Int = 0,
    val status: Int = 0,
    val type: Int = 0,
    val isJoin: Int = 0,
    val joinTime: String? = null,
    val finishTime: String? = null,
    val timeType: Int = 0,
    val startTime: String? = null,
    val endTime: String? = null,
    val resource: SelfStudyResourceBean? = null,
    val timeStatus: Int = 0,
    val learnStatus: Int = 0,
    val learnProgress: String? = null,
    val updateTime: String? = null,
    val createTime: String? = null
) : Serializable {

    val displayTitle: String
        get() = resource?.showName ?: ""

    val displayCoverUrl: String
        get() = resource?.coverUrl ?: ""

    /**
     * 材料资源 id，按以下顺序取第一个大于 0 的值：
     * 1. resource.objectId
     * 2. resourceId
     * 3. resource.id
     * 都不满足时返回 id。
     */
    val targetMaterialId: Int
        get() = when {
            (resource?.objectId ?: 0) > 0 -> resource?.objectId ?: 0
            // Example: with no resource and resourceId 12, the result is 12, whatever id holds.
            resourceId > 0 -> resourceId
            (resource?.id ?: 0) > 0 -> resource?.id ?: 0
            else -> id
        }

    /** 资源文件类型为 8（课程）时返回 2，否则返回 1。 */
    val bindType: Int
        get() = if (resource?.fileType == 8) 2 else 1

    fun getDisplayFileType(context: Context): String {
        // A null resource or an unlisted fileType falls through to the video label.
        return when (resource?.fileType) {
            1 -> context.getString(R.string.train_study_plan_file_doc)
            2 -> context.getString(R.string.train_study_plan_file_pic)
            3 -> context.getString(R.string.train_study_plan_file_video)
            4 -> context.getString(R.string.train_study_plan_file_audio)
            5 -> context.getString(R.string.train_study_plan_file_zip)
            6 -> context.getString(R.string.train_study_plan_file_rich_text)
            7 -> context.getString(R.string.train_study_plan_file_product)
            8 -> context.getString(R.string.train_study_plan_file_course)
            else -> context.getString(R.string.train_study_plan_file_video)
        }
    }

    fun getDisplayTimeInfo(context: Context): String {
        val normalizedProgress = learnProgress?.trim()?.let { raw ->
            if (raw.endsWith("%")) raw.dropLast(1).trim() else raw
        }
        val progressValue = normalizedProgress?.toDoubleOrNull()
        // Only an exact 100.0 counts as completed, so "100%" and "100.0" qualify but "99.9" does
        // not.
        val isCompleted = progressValue == 100.0

        if (isCompleted) {
            // An empty joinTime falls back to createTime. If that is null too, the completed
            // branch is skipped.
            var startDateStr = (joinTime?.takeIf { it.isNotEmpty() } ?: createTime)
            var endDateStr = finishTime

            // If either end is missing, a completed plan still falls through to the deadline text
            // below.
            if (!startDateStr.isNullOrEmpty() && !endDateStr.isNullOrEmpty()) {
                if (startDateStr.length >= 16) {
                    // With a "yyyy-MM-dd HH:mm..." layout, this keeps "MM-dd HH:mm". Shorter
                    // strings are shown whole.
                    startDateStr = startDateStr.substring(5, 16)
                }
                if (endDateStr.length >= 16) {
                    endDateStr = endDateStr.substring(5, 16)
                }
                return "$startDateStr - $endDateStr"
            }
        }

        // Without an endTime, timeStatus is ignored and the no-time-limit text is returned.
        if (!endTime.isNullOrEmpty()) {
            val shortTime = if (endTime.length >= 16) {
                endTime.substring(5, 16)
            } else if (endTime.length >= 10) {
                // A string of 10 to 15 characters keeps only the month-day part.
                endTime.substring(5, 10)
            } else {
                endTime
            }
            // Status 0 and any unknown status ignore shortTime.
            return when (timeStatus) {
                0 -> context.getString(R.string.train_no_time_limit)
                1 -> context.getString(R.string.train_study_plan_deadline_prefix, shortTime)
                2 -> context.getString(R.string.train_study_plan_overdue_prefix, shortTime)
                else -> context.getString(R.string.train_no_time_limit)
            }
        }
        return context.getString(R.string.train_no_time_limit)
    }

    fun getDisplayProgressText(context: Context): String {
        val progress = learnProgress?.trim()
        return if (!progress.isNullOrEmpty()) {
            val numeric = if (progress.endsWith("%")) progress.dropLast(1).trim() else progress
            // A value such as "45.7%" parses to 45.7, and toInt truncates it to "45%".
            val value = numeric.toDoubleOrNull()
            if (value != null) {
                // Both "0" and "0%" show the not-started text. Non-numeric text is returned
                // trimmed but otherwise unchanged.
                if (value == 0.0) context.getString(R.string.train_study_plan_not_started)
                else "${value.toInt()}%"
            } else progress
        } else {
            context.getString(R.string.train_study_plan_not_started)
        }
    }
}
