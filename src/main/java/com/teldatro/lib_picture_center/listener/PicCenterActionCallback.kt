/*
 * Callback that hands a full list of ProblemFilterResult items to onCommit.
 */
package com.teldatro.lib_picture_center.listener

import com.teldatro.model.problem.ProblemFilterResult

interface PicCenterActionCallback {
    fun onCommit(allList: List<ProblemFilterResult>)
}
