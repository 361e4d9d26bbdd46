/*
 * Resets the screen's local data by running four jobs concurrently under a supervisor scope: a new
 * web view version stamp, a blank saved POS mode, a cleared sandbox folder and a cleared image
 * disk cache. Once all finish, the cache item's subtitle is set to zero on the main thread; any
 * failure is caught and printed, and the subtitle is left unchanged.
 */
package com.dallalix.teldatro.ui.activity

import com.dallalix.teldatro.R
import com.teldatro.common.Constants
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StorageUtils
import com.teldatro.widget.settingview.item.BasicItemViewH
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

/**
 *   描述：重置本地数据
 */

 suspend fun AcountAndSecurityActivity.resetLocalData()= supervisorScope {
    try {
        val tasks= listOf(
            //更改h5版本
            async {  EasyDataStore.putData(this@resetLocalData, "WEBVIEW_VERSION", System.currentTimeMillis().toString())},
            //重置POS工位机选择
            async {
                EasyDataStore.putData(this@resetLocalData,"POS_SAVE_MODE","")
            },
            //清除缓存
            async {
                StorageUtils.clearFolder(
                    Constants.Path.SANDBOX_PATH,
                    listOf("datastore")
                )
            },
            async {
                //图片磁盘缓存
                ImageLoader.clearDiskCache(this@resetLocalData)
            }
        )
        // awaitAll rethrows the first job failure, so the subtitle update below runs only if every
        // job succeeded.
        tasks.awaitAll()
        //更新item
        withContext(Dispatchers.Main){
            (mBinding?.settingClearCacheBtn?.getChildAt(mBinding?.settingClearCacheBtn?.childCount!! - 1) as? BasicItemViewH)?.getmSubTitle()?.text = getString(R.string.setting_cache_now).format("0")
        }
    }
    catch (e:Exception){
        e.printStackTrace()
    }
}
