/*
 * Shows a waiting dialog, then passes the picture list to addPicList starting from position 0.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.result.listobj.CruiseShopParentListPic

internal fun CruiseErrorNewFragment.addPicsAfterWaiting(
    picList: MutableList<CruiseShopParentListPic>,
    isOriginalRequest: Boolean
) {
    startDialog(
        getString(com.teldatro.lib_patrol_shop.R.string.edit_video_waiting)
    )
    addPicList(picList, isOriginalRequest, 0)
}
