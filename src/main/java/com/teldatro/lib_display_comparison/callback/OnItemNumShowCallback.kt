/*
 * Callback interface through which a list page reports a count and an edit-mode flag to whatever
 * hosts it.
 */
package com.teldatro.lib_display_comparison.callback

interface OnItemNumShowCallback {
    /**
     * 设置未查看数量
     * **/
    fun showNum(num:Int);
    /**
     * 设置是否编辑状态
     * **/
    fun onEdit(isEdit: Boolean);
}
