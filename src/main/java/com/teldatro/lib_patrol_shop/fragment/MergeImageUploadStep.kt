/*
 * Advances the same per-result chain as the merge handler, but with no delay or thread switch.
 * With two temp results, index 0 continues to index 1, and index 1 uploads picList.
 * requireActivity throws if the fragment is not attached.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.R
import com.teldatro.result.listobj.CruiseShopParentListPic

/**
 * 执行合并后的图片上传步骤
 */
internal fun mergeImageUploadStep(
    fragment: CruiseShopNewFragment,
    cruseCheckId: Int,
    picList: MutableList<CruiseShopParentListPic>,
    isOriginal: Boolean
) {
    fragment.changeDialogTitle(fragment.requireActivity().getString(R.string.membership_is_uploading))
    if (cruseCheckId < fragment.cruseTempResultList.size - 1) {
        fragment.addPicList(picList, isOriginal, cruseCheckId + 1)
    } else {
        fragment.uploadOSS(picList)
    }
}
