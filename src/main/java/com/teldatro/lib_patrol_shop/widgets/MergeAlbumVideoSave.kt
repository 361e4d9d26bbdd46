/*
 * Completes one merged album video by setting its url, original flag, watermark flag and
 * thumbnail, then appends it to the running list. After a half-second pause it updates the dialog
 * on the main thread. While temp results remain it adds the next index; after the last one it
 * closes the progress dialog and refreshes both adapters.
 */
package com.teldatro.lib_patrol_shop.widgets

import com.oblaria.cameraview.util.VideoThumbUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.result.listobj.CruiseShopParentListPic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

public suspend fun mergeAlbumVideoSave(
            self: CruisePhotoBottomDialog,
            parentListPic: CruiseShopParentListPic,
            message: String,
            isOriginal: Boolean,
            realPath: String,
            picListNow: MutableList<CruiseShopParentListPic>,
            i: Int
) {
    parentListPic.url = message
    parentListPic.isOriginal = isOriginal
    parentListPic.hasWaterMark = true
    parentListPic.thumbUrl = VideoThumbUtils.getThumbnail(self.activity, realPath)
    picListNow.add(parentListPic)
    delay(500)
    withContext(Dispatchers.Main) {
        self.changeDialogTitle(self.activity.getString(R.string.membership_is_uploading))
        // isTakePhotoNow decides which adapter receives the item.
        if (!self.isTakePhotoNow) {
            self.adapter.list?.add(parentListPic)
        } else {
            self.adapterNow.list?.add(parentListPic)
        }
        // Example: with 3 temp results, i of 0 and 1 start the next item, and i of 2 ends the
        // chain.
        if (i<self.cruseTempResultList.size-1){
            //递归调用下一个任务
            self.addPicList(
                    picList = picListNow,
                    isOriginal = isOriginal,
                    index = i + 1)
            self.updateNumTip()
        } else {
            self.mMaterialDialog?.dismiss()
            self.updateNumTip()
            self.adapter.notifyDataSetChanged()
            self.adapterNow.notifyDataSetChanged()
        }
    }
}
