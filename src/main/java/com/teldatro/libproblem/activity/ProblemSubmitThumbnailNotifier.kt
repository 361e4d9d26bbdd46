/*
 * Remembers one list position so that a later call refreshes only that item in the submit screen's
 * adapter.
 */
package com.teldatro.libproblem.activity

class ProblemSubmitThumbnailNotifier(
        private val activity: ProblemSubmitActivity,
        private val index: Int
) {

    fun notifyItemChanged() {
        activity.mAdapter.notifyItemChanged(index)
    }
}
