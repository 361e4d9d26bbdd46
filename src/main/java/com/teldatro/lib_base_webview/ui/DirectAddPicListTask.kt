/*
 * Works like the add task but forwards to directAddPicList; run passes true and 0 as the fixed
 * third and fourth arguments.
 */
package com.teldatro.lib_base_webview.ui

import com.teldatro.gallery.gallery.model.PhotoInfo

class DirectAddPicListTask(private val activity: BaseWebViewActivity<*, *>, private val waterMark: String, private val resultList: MutableList<PhotoInfo>, private val shopName: String, private val callBack: String) {
    fun run() {
        activity.directAddPicList(waterMark, resultList, true, 0, shopName, callBack)
    }
}
