/*
 * Serializable label record; only labelId is required and non-null, every other field defaults to
 * null.
 */
package com.teldatro.model.problem

import java.io.Serializable

data class DatalabeBean(
    var pinyin: String? = null, var id: Int? = null,
    var aiDbviewshopId: Int? = null,
    var datalabelId: Int? = null,
    var labelNickname: String? = null,
    var alarmStatus: Int? = null,
    var labelId: Int
) : Serializable
