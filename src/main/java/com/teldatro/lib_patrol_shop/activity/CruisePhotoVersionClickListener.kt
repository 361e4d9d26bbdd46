/*
 * Click listener that dismisses the given dialog and passes the version of the first inspList
 * entry in a LiveCheckCoordinate to the activity's mSayDialog.
 */
package com.teldatro.lib_patrol_shop.activity

import android.view.View
import com.teldatro.result.LiveCheckCoordinate
import com.teldatro.widget.MaterialDialog

/**
 * 同步版本号的点击监听器
 */
class CruisePhotoVersionClickListener(
    private val dialog: MaterialDialog?,
    private val activity: CruiseShopUnionActivity,
    private val coordinate: LiveCheckCoordinate?
) : View.OnClickListener {

    /**
     * Each step uses a safe call, so a null dialog, coordinate, inspList or mSayDialog is skipped,
     * and an empty inspList passes a null version.
     */
    override fun onClick(v: View?) {
        dialog?.dismiss()
        // 将 inspList 中的版本号同步更新到 CruisePhotoBottomDialog 的 currentItem 中
        activity.mSayDialog?.updateCurrentItemVersion(coordinate?.inspList?.firstOrNull()?.version)
    }
}
