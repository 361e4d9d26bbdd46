/*
 * Publishes a copy of a record list to the view model's download list, using postValue so that it
 * can run off the main thread.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.result.RecordBean

internal class CruiseVideoDownloadUpdater(private  val list: MutableList<RecordBean>?, private val activity: CruiseRemoteChangeActivity): Runnable  {
    override fun run() {
        // Null or empty input posts a new empty list instead.
        if (list != null && list.size > 0) {
            activity.mCruiseViewModel?.videoDownloadList?.postValue(list.toMutableList())
        } else {
            activity.mCruiseViewModel?.videoDownloadList?.postValue(mutableListOf())
        }
    }
}
