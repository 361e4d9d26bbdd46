/*
 * Immutable message record linking its title and content to an object by objectType and objectId,
 * with the creation time kept as a string.
 */
package com.teldatro.model.cruise

data class WdzMsgBean(
    val id: Int,
    val objectType: String,
    val content: String?,
    val createtime: String,
    val objectId: Int,
    val title: String?,
    val objectIds: String?,
    val category: String?,
    val enterpriseId: String?
)
