/*
 * Pairs a mutable selection list with the isSupportMultiple flag, both read-only references.
 */
package com.teldatro.event.problem

import com.teldatro.model.problem.ProblemCategoryDetailListObj

class CheckSelectEvent(
    val selectList: MutableList<ProblemCategoryDetailListObj>,
    val isSupportMultiple: Boolean
)
