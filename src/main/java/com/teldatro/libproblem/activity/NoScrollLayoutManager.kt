/*
 * A vertical LinearLayoutManager whose list never scrolls vertically, even when content overflows.
 */
package com.teldatro.libproblem.activity

import androidx.recyclerview.widget.LinearLayoutManager

class NoScrollLayoutManager constructor(activity:ProblemDetailNewActivity):LinearLayoutManager(activity){

    override fun canScrollVertically(): Boolean {
        return false
    }
}
