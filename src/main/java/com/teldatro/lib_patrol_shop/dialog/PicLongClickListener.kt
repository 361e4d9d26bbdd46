/*
 * A long press on a photo calls showMorePicDialog on the owning dialog for that position.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.view.View
import com.teldatro.utils.CommonUtils

class PicLongClickListener(
    private val dialog: CruiseTempCheckItemDialog,
    private val picIndex: Int,
) :View.OnLongClickListener{
    override fun onLongClick(v: View): Boolean {
        if (CommonUtils.isFastRepeatClick(600)) {
            // Returning false leaves a filtered repeat press unconsumed, while true marks the
            // press as handled.
            return false
        }
        dialog.showMorePicDialog(picIndex, dialog.cruiseShopDbObj)
        return true
    }
}
