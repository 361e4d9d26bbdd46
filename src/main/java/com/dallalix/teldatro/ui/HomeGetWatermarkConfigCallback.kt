/*
 * Saves the watermark configuration list from a successful response to the app data cache,
 * printing and swallowing any exception the save throws.
 */
package com.dallalix.teldatro.ui

import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_utils.video.WaterMarkBean

class HomeGetWatermarkConfigCallback : OnResponseCallback<List<WaterMarkBean>>() {
    override fun onSuccess(result: List<WaterMarkBean>?) {
        super.onSuccess(result)
        try {
            AppDataAttach.saveCacheWatermark(result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
