/*
 * Stores the watermark list returned by the server in AppDataAttach's cache and passes a null
 * result on unchanged; any exception from saving is printed and swallowed.
 */
package com.dallalix.teldatro.ui

import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_utils.video.WaterMarkBean

/** 获取水印列表 */
internal class HomeOldActivityWatermarkCallback : OnResponseCallback<List<WaterMarkBean>>() {
    override fun onSuccess(result: List<WaterMarkBean>?) {
        super.onSuccess(result)
        try {
            AppDataAttach.saveCacheWatermark(result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
