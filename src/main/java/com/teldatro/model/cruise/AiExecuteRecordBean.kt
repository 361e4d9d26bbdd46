/*
 * Describes one record with its department, task, image links and an integer qualified value.
 */
package com.teldatro.model.cruise

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments.
 */
data class AiExecuteRecordBean(
    var id: Long? = null,
    var deptId: Int? = null,
    var deptName: String? = null,
    var checkTaskId: Long? = null,
    var applicationName: String? = null,
    var labelNames: String? = null,
    var imageUrl: String? = null,
    var imageTestUrl: String? = null,
    var createTime: String? = null,
    var dbviewshopName: String? = null,
    var qualified: Int? = null
)
