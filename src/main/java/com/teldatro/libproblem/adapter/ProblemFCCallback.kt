/*
 * Reports a removed row with its item, plus row moves, which implementers may ignore.
 */
package com.teldatro.libproblem.adapter

import com.teldatro.model.problem.ProblemFilterResult

interface ProblemFCCallback {
    fun onItemRemoved(position: Int, data: ProblemFilterResult)
    fun onItemMoved(fromPosition: Int, toPosition: Int) {}
}
