/*
 * Records a merged output file as a picture entry, attaches a thumbnail taken from the source
 * video, waits half a second, then passes the entry to the dialog on the main thread so the
 * picture chain can move on.
 */
package com.teldatro.lib_patrol_shop.widgets

import com.oblaria.cameraview.util.VideoThumbUtils
import com.teldatro.result.listobj.CruiseShopParentListPic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class MergeImageDelayedTask(
    private val pic: CruiseShopParentListPic,
    private val outPath: String,
    private val isOriginal: Boolean,
    private val picList: MutableList<CruiseShopParentListPic>,
    private val dialog: CruiseRewardBottomDialog,
    private val videoPath: String,
    private val index: Int
) {
    suspend fun run() {
        pic.url = outPath
        pic.isOriginal = isOriginal
        picList.add(pic)
        // The thumbnail is read from videoPath, not from outPath.
        pic.thumbUrl = VideoThumbUtils.getThumbnail(dialog.activity, videoPath)
        delay(500)
        withContext(Dispatchers.Main) {
            MergeImageOnCompleteUiUpdate(dialog, pic, index, picList, isOriginal).run()
        }

    }
}
