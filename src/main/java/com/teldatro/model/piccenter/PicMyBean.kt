/*
 * Carries twenty-seven constructor properties as a data class, so equality, hashing, copy and
 * componentN all cover every field.
 */
package com.teldatro.model.piccenter

/**
 * Of the text fields, only time is non-null; only section and title are var, so those two can be
 * reassigned after construction.
 */
data class PicMyBean(
    val alias: String?,
    val checkStatus: Int,
    val checkerId: Int,
    val creater: Int,
    val createtime: String?,
    val depId: Int,
    val groupId: Int,
    val hasChecked: Int,
    val hasThumb: Boolean,
    val id: String?,
    val inspectionItemId: Int,
    val isDisabled: Int,
    val isFolder: Int,
    val name: String?,
    val onOss: Int,
    val parentEvaluationId: Int,
    val path: String?,
    val photoUrl: String?,
    val picType: Int,
    val size: Int,
    val templateId: Int,
    val thumbPath: String?,
    val thumbnailUrl: String?,
    val time: String,
    val viewtimes: Int,
    var section: Int,
    var title: String?
)
