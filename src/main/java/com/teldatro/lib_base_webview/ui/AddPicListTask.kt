/*
 * Captures an activity and the picture-list arguments so that run can forward them later to the
 * activity's addPicList in a single call.
 */
package com.teldatro.lib_base_webview.ui

import com.teldatro.gallery.gallery.model.PhotoInfo

class AddPicListTask(private val activity: BaseWebViewActivity<*, *>, private val waterMark: String, private val resultList: MutableList<PhotoInfo>, private val shopName: String, private val callBack: String) {
    fun run() {
        activity.addPicList(waterMark, resultList, true, 0, shopName, callBack)
    }
}
