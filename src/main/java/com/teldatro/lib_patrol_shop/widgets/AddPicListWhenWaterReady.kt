/*
 * Starts adding the picked pictures at index 0, first opening a waiting dialog whenever the stored
 * watermark state is non-empty.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.text.TextUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.CruiseConfigUtils

internal fun addPicListWhenWaterReady(
            self: CruisePhotoBottomDialog, picList: MutableList<CruiseShopParentListPic>, isOriginal: Boolean) {
    //水印任务可能尚未完成，显示正在编辑的dialog
    if (!TextUtils.isEmpty(CruiseConfigUtils.getWaterState(true,self.activity))) {
        self.startDialog(
                self.activity.getString(R.string.edit_video_waiting),
                false)
    }
    // mergeAlbumVideoSave advances this index by one per finished item.
    self.addPicList(picList, isOriginal, 0)
}
