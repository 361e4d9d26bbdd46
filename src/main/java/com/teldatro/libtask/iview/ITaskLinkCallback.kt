/*
 * Callback holding one method, which deletes the item at a position.
 */
package com.teldatro.libtask.iview

interface ITaskLinkCallback {

    fun onDelete(mPosition: Int)
}
