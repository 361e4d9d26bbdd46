/*
 * Main-thread step that shows each finished picture in the dialog, then either starts the next
 * picture or closes out the batch.
 */
package com.teldatro.lib_patrol_shop.widgets

import com.teldatro.lib_patrol_shop.R
import com.teldatro.result.listobj.CruiseShopParentListPic

internal class MergeImageOnCompleteUiUpdate(
    private val dialog: CruiseRewardBottomDialog,
    private val pic: CruiseShopParentListPic,
    private val index: Int,
    private val picList: List<CruiseShopParentListPic>,
    private val isOriginal: Boolean
) {
    fun run() {
        dialog.changeDialogTitle(dialog.activity.getString(R.string.membership_is_uploading))
        dialog.adapter.list?.add(pic)
        // index is checked against the last position of cruseTempResultList: with 3 results,
        // indexes 0 and 1 start the next item and index 2 ends the chain.
        if (index < dialog.cruseTempResultList.size - 1) {
            dialog.addPicList(
                picList.toMutableList(),
                isOriginal,
                index + 1
            )
            dialog.updateNumTip()
        } else {
            dialog.mMaterialDialog?.dismiss()
            dialog.updateNumTip()
            dialog.adapter.notifyDataSetChanged()
        }
    }
}
