/*
 * Carries one page of records; the defaults form an empty first page.
 */
package com.teldatro.model.cruise

data class AiExecuteRecord(
    var records: MutableList<AiExecuteRecordBean> = mutableListOf(),
    var total: Long = 0,
    var size: Int = 0,
    var current: Int = 1,
    var pages: Int = 0
)
