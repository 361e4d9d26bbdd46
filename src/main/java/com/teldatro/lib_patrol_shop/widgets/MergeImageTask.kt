/*
 * Builds a picture entry whose url is the video itself, adds a generated thumbnail, then runs the
 * main-thread UI step with no delay.
 */
package com.teldatro.lib_patrol_shop.widgets

import com.oblaria.cameraview.util.VideoThumbUtils
import com.teldatro.result.listobj.CruiseShopParentListPic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MergeImageTask(
    private val pic: CruiseShopParentListPic,
    private val videoPath: String,
    private val isOriginal: Boolean,
    private val dialog: CruiseRewardBottomDialog,
    private val picList: MutableList<CruiseShopParentListPic>,
    private val index: Int
) {
    suspend fun run() {
        pic.url = videoPath
        pic.isOriginal = isOriginal
        // The thumbnail is set before the entry joins picList.
        pic.thumbUrl = VideoThumbUtils.getThumbnail(dialog.activity, videoPath)
        picList.add(pic)
        withContext(Dispatchers.Main) {
            MergeImageUiUpdate(dialog, pic, index, picList, isOriginal).run()
        }
    }
}
