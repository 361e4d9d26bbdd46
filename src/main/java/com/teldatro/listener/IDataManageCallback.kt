/*
 * Callback that asks for the entry with the given id to be cleaned.
 */
package com.teldatro.listener

interface IDataManageCallback {
    fun onClean(id: Int)
}
