package com.teldatro.model.train

/**
 * One key/value pair of the training report overviews (e.g. an exam status, question type or
 * course type code in [key], its count or rate in [value]); both arrive as text and the report
 * adapters parse them (key.toInt(), value.toDouble()).
 */
data class OverviewKeyValue(
    val key: String,
    val value: String
)
