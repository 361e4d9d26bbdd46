/*
 * Callback that reports an item's view, position, id and new check state.
 */
package com.teldatro.libalarm.callback

import android.view.View

interface IOnItemCheckedCallback {

    fun onItemChecked(view: View, position:Int, id:String,isChecked: Boolean)
}
