/*
 * Vertical LinearLayoutManager for the detail activity; canScrollVertically always returns false,
 * so the RecyclerView never scrolls vertically itself.
 */
package com.teldatro.lib_problem_audit.activity

import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLayoutManager(activity: ProblemAuditDetailActivity) : LinearLayoutManager(activity) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}
