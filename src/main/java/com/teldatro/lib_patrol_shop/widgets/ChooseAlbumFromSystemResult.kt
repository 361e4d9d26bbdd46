package com.teldatro.lib_patrol_shop.widgets

import android.text.TextUtils
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.utils.CruiseConfigUtils

/**
 * Album pick of the say sheet: [picked] gets the picked files (the sheet's cruseTempResultList),
 * then they are added from the first one (watermarks, OSS upload), behind a waiting dialog when a
 * watermark is configured.
 */
internal fun chooseAlbumFromSystemResult(self: CruisePhotoBottomDialog, picked: MutableList<PhotoInfo>, isOriginal: Boolean) {
    picked.addAll(self.cruseTempResultList)
    if (!TextUtils.isEmpty(CruiseConfigUtils.getWaterState(true, self.activity))) {
        self.startDialog(self.activity.getString(R.string.edit_video_waiting), false)
    }
    self.addPicList(mutableListOf(), isOriginal, 0)
}
