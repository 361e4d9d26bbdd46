/*
 * Callback for a clicked item's value and person ids, and for loading data.
 */
package com.teldatro.listener

interface BaseMemberNetListener {
    fun itemClick(value: String?, personIds: String?)
    fun loadData()
}
