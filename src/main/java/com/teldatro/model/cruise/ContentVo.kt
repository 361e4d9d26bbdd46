package com.teldatro.model.cruise

import java.io.Serializable

/**
 * checked may be null as well as holding its coded values. isRequired is never null.
 */
data class ContentVo(
    //0:未检查 1:通过 2:不通过  3:不涉及(不拍照)
    var checked: Int?,
    val tip: String,
    var value: String?,
    //1:必填0:非必填
    var isRequired: Int
) : Serializable
