/*
 * Sends a new set of saved records to the download dialog if it is showing, then posts them to the
 * view model's videoDownloadList from the IO dispatcher.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.result.RecordBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 刷新下载列表的数据信息
 */
suspend fun refreshDownloadList(
    activity: CruiseVideoChangeActivity,
    allExistRecords: List<RecordBean>?
) {
    activity.mVideoDownloadDialog?.run {
        if (isShowing) {
            setData(allExistRecords)
        }
    }
    withContext(Dispatchers.IO) {
        if (allExistRecords != null && allExistRecords.size > 0) {
            // A null or empty input posts a new empty list, so observers never receive null;
            // otherwise they get a mutable copy.
            activity.mCruiseViewModel?.videoDownloadList?.postValue(allExistRecords.toMutableList())
        } else {
            activity.mCruiseViewModel?.videoDownloadList?.postValue(mutableListOf())
        }
    }
}
