/*
 * Serializable operation entry; type defaults to TYPE_PROBLEM_DESC, while name and icon default to
 * null.
 */
package com.teldatro.model.cruise

import java.io.Serializable

data class CruiseOperateBean(
    var type: CruiseOperateType? = CruiseOperateType.TYPE_PROBLEM_DESC,
    var name: String? = null,
    var icon: Int? = null
) : Serializable
