package com.teldatro.libproblem.event

import com.teldatro.model.problem.ProblemFilterData

/**
 * 选择门店类型事件
 */
data class ProblemStoreTypeEvent(var storeType:List<ProblemFilterData>?)
