/*
 * Pairs an integer total with a mutable record list, defaulting to zero and empty.
 */
package com.teldatro.model.problem

data class ProblemShopDimension(val total: Int = 0, val records: MutableList<ProblemShopDimensionBean> = mutableListOf())
