/*
 * Handles photos picked from the local album. It shows a wait dialog and copies the picks into the
 * cruse temp list. It then clears one list and passes the photos on the IO dispatcher to
 * addPicList when upload is false, or to directAddPicList when it is true.
 */
package com.teldatro.lib_base_webview.ui

import com.teldatro.gallery.gallery.model.PhotoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 相册选择结果的处理代码块
 *
 */
suspend fun BaseWebViewFragment.handleLocalAlbumResult(
    upload: Boolean,
    resultList: MutableList<PhotoInfo>,
    waterMark: String,
    shopName: String,
    callBack: String
) {
    if (!upload) {
        startDialog(getString(com.teldatro.lib_common.R.string.dialog_wait_message))
        getCruseTempResultList().clear()
        getCruseTempResultList().addAll(resultList)

        // Only cameraList is cleared on this path, and tempList is left as it is.
        cameraList.clear()
        withContext(Dispatchers.IO) {
            addPicList(waterMark, resultList, true, 0, shopName, callBack)
        }

    } else {

        startDialog(getString(com.teldatro.lib_common.R.string.dialog_wait_message))
        getCruseTempResultList().clear()
        getCruseTempResultList().addAll(resultList)

        // Only tempList is cleared on this path, and cameraList is left untouched.
        tempList.clear()
        withContext(Dispatchers.IO) {
            directAddPicList(waterMark, resultList, true, 0, shopName, callBack)
        }
    }
}
