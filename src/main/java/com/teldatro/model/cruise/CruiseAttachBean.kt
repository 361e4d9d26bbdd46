/*
 * Serializable record of one attachment: nullable ids, type, path and creation details.
 */
package com.teldatro.model.cruise

import java.io.Serializable

@Suppress("MemberVisibilityCanBePrivate")
data class CruiseAttachBean(
        var id: Int?,
        var informationReportId: String?,
        var type: String?,
        var path: String?,
        var creatorId: String?,
        var createTime: String?
) : Serializable
