/*
 * Main-thread step matching the delayed variant: it shows the entry, then either continues through
 * addPicList or finishes the dialog.
 */
package com.teldatro.lib_patrol_shop.widgets

import com.teldatro.lib_patrol_shop.R
import com.teldatro.result.listobj.CruiseShopParentListPic

internal class MergeImageUiUpdate(
    private val dialog: CruiseRewardBottomDialog,
    private val pic: CruiseShopParentListPic,
    private val index: Int,
    private val picList: List<CruiseShopParentListPic>,
    private val isOriginal: Boolean
) {
    fun run() {
        dialog.changeDialogTitle(dialog.activity.getString(R.string.membership_is_uploading))
        dialog.adapter.list?.add(pic)
        if (index < dialog.cruseTempResultList.size - 1) {
            // A new copy of picList goes to the next step with index + 1.
            dialog.addPicList(picList.toMutableList(), isOriginal, index + 1)
            dialog.updateNumTip()
        } else {
            // Only the last item dismisses the waiting dialog and refreshes the whole adapter.
            dialog.mMaterialDialog?.dismiss()
            dialog.updateNumTip()
            dialog.adapter.notifyDataSetChanged()
        }
    }
}
