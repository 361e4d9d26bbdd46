package com.teldatro.lib_patrol_shop.event

/**
 * 巡店图片操作事件
 * Patrol image operation event
 *
 * @param action 操作类型 (Operation type: "IMAGE_CLICK" or "SAVE_TO_ALBUM")
 * @param taskId 任务ID (Task ID)
 * @param inspectionItemSnapshotId 检查项快照ID (Inspection item snapshot ID)
 * @param imagePath 图片路径 (Image path)
 * @param pictureUrl 图片URL (Picture URL)
 * @param pictureId 图片ID (Picture ID)
 * @param attachType 附件类型 (Attachment type)
 * @param aiDescription AI描述 (AI description)
 * @param mediaAnalyzeResultId 媒体分析结果ID (Media analyze result ID)
 * @param aiStatus AI状态 (AI status)
 */
data class PatrolImageOperationEvent(
    val action: String,
    val taskId: String,
    val inspectionItemSnapshotId: String?,
    val imagePath: String? = null,
    val pictureUrl: String? = null,
    val pictureId: String? = null,
    val attachType: String? = null,
    val aiDescription: String? = null,
    val mediaAnalyzeResultId: String? = null,
    val aiStatus: String? = null
) {
    /**
     * These are the two values the action field is meant to carry. Since action is a plain String,
     * any other text still compiles, so receivers should compare against these constants.
     */
    companion object {
        const val ACTION_IMAGE_CLICK = "IMAGE_CLICK"
        const val ACTION_SAVE_TO_ALBUM = "SAVE_TO_ALBUM"
    }
}
