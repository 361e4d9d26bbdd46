/*
 * Read-only record of one exhibit detection; only detectStatus and id are non-null.
 */
package com.teldatro.model.display

data class ExhibitRecordBean(
        val createTime: String?,
        val detectResult: String?,
        val detectStatus: Int,
        val exhibitName: String?,
        val exhibitResult: String?,
        val exhibitUrl: String?,
        val id: Int,
        val picUrl: String?
)
