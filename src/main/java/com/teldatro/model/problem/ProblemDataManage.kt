/*
 * Immutable value record of a named entry with owner ids and timestamps.
 */
package com.teldatro.model.problem

data class ProblemDataManage(
    val createTime: String,
    val enterpriseId: Int,
    val id: Int,
    val name: String,
    val searchInfo: String?,
    val updateTime: String?,
    val userId: Int,
    val modelType: Int
) {
    /**
     * Sets only id, name and searchInfo; other strings become empty and other numbers zero.
     */
    constructor(id: Int,name: String, searchInfo: String?) : this(
        "",
        0,
        id,
        name,
        searchInfo,
        "",
        0,
        0
    )}
