/*
 * Immutable exhibit record; only id and isDel are non-null, and every other field may be null.
 */
package com.teldatro.model.display

data class ExhibitAddBean(
    val createTime: String?,
    val enterpriseId: Int?,
    val exhibitName: String?,
    val exhibitResult: String?,
    val exhibitUrl: String?,
    val id: Int,
    val isDel: Int,
    val quaArea: String?,
    val validArea: String?
)
