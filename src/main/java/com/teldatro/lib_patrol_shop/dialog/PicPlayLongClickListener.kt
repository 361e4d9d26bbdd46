/*
 * A long press on the play icon behaves like one on the photo: it calls showMorePicDialog for that
 * position.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.view.View
import com.teldatro.utils.CommonUtils

class PicPlayLongClickListener(
    private val dialog: CruiseTempCheckItemDialog,
    private val picIndex: Int
) :View.OnLongClickListener{
    override fun onLongClick(v: View): Boolean {
        if (CommonUtils.isFastRepeatClick(600)) {
            // Returning false tells Android that a filtered repeat press was not handled.
            return false
        }
        dialog.showMorePicDialog(picIndex, dialog.cruiseShopDbObj)
        return true
    }
}
