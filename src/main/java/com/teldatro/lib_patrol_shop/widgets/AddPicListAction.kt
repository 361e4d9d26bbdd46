package com.teldatro.lib_patrol_shop.widgets

import android.text.TextUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.CruiseConfigUtils

/**
 * Adds the pictures chosen from the album, showing a waiting dialog first when a watermark is configured.
 */
internal class AddPicListAction(
    private val dialog: CruiseRewardBottomDialog,
    private val picList: List<CruiseShopParentListPic>,
    private val isOriginal: Boolean
) {
    /**
     * The waiting dialog appears only when a watermark state is configured; either way the
     * pictures are added from index 0.
     */
    fun run() {
        if (!TextUtils.isEmpty(CruiseConfigUtils.getWaterState(true, dialog.activity))) {
            dialog.startDialog(dialog.activity.getString(R.string.edit_video_waiting), false)
        }
        dialog.addPicList(picList.toMutableList(), isOriginal, 0)
    }
}
