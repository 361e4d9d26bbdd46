/*
 * Callback for reporting a chosen item by its position and string data.
 */
package com.teldatro.libproblem.widgets

interface ItemChooseCallBack {
    fun onItemSelected(position:Int, data:String)
}
