/*
 * Sends a new record list to the video download dialog while it is showing, then replaces
 * videoDownloadList with the same records on the IO dispatcher.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.result.RecordBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CruiseCommitActivity.updateVideoDownloadDialog(list: List<RecordBean>?) {
    if (mVideoDownloadDialog != null && mVideoDownloadDialog?.isShowing() == true) {
        mVideoDownloadDialog?.setData(list)
    }
    withContext(Dispatchers.IO) {
        // The list is always cleared first, so a null or empty list leaves videoDownloadList
        // empty.
        videoDownloadList.clear()
        if (list != null && list.size > 0) {
            videoDownloadList.addAll(
                list
            )
        }
    }
}
