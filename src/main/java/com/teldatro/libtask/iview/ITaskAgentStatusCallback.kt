/*
 * Callback with one method for each agent status: past, all, pending and refused.
 */
package com.teldatro.libtask.iview

interface ITaskAgentStatusCallback {
    fun onPast()
    fun onAll()
    fun onPending()
    fun onRefused()
}
