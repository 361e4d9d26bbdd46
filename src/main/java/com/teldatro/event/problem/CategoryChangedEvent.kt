/*
 * Holds a map from string keys to nullable mutable lists of ProblemCategoryDetailListObj.
 */
package com.teldatro.event.problem

import com.teldatro.model.problem.ProblemCategoryDetailListObj

class CategoryChangedEvent(
    val detailListMap: MutableMap<String, MutableList<ProblemCategoryDetailListObj>?>
)
