/*
 * Wraps string-keyed lists of ProblemCategoryDetailListObj in one Serializable value.
 */
package com.teldatro.model.problem

import java.io.Serializable

data class DetailListMap(
    var map: Map<String, List<ProblemCategoryDetailListObj>>
) : Serializable
