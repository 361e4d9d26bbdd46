/*
 * Goods-form callback for deleting a row and fetching dictionary data for a control.
 */
package com.teldatro.listener

interface IFormGoodsCallBack {
    fun onDelete(index: Int)
    fun onGetDictData(rootParentValue: Int, controlId: String?)
}
