/*
 * Puts a new record list into the video download dialog when it is showing, then replaces
 * videoDownloadList on the IO dispatcher; a null or empty list leaves it empty.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.result.RecordBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新
 */
suspend fun CruiseCommitNewActivity.updateDownloadVideoList(list: MutableList<RecordBean>?) {
    // 如果dialog显示中，直接修改dialog数据
    if (null != mVideoDownloadDialog && mVideoDownloadDialog!!.isShowing()) {
        mVideoDownloadDialog?.setData(list)
    }
    withContext(Dispatchers.IO) {
        videoDownloadList.clear()
        if (null != list && list.size > 0) {
            videoDownloadList.addAll(list)
        }
    }
}
