/*
 * Serializable config for one check field: title, appendix type, required flag, contents.
 */
package com.teldatro.model.cruise

import java.io.Serializable

data class CruiseCheckConfigBean(
    val appendixType: Int,
    var contentVos: List<ContentVo>,
    val title: String,
    val isRequired: Int
) : Serializable
