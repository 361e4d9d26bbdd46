/*
 * Opens the editable image viewer for a tapped photo. It passes the dialog's cruiseShopDbObj, the
 * adapter list converted by CruiseModelUtils.resultToList, and the tapped position.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.view.View
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils

class PicClickListener(
    private val dialog: CruiseTempCheckItemDialog,
    private val picIndex: Int,
    private val adapter: CruiseTempCheckItemAdapter,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Taps that CommonUtils.isFastRepeatClick(600) flags as repeats are dropped.
        if (CommonUtils.isFastRepeatClick(600)) {
            return
        }
        IntentUtils.goToViewImageWithEdit(dialog.cruiseShopDbObj, view,
            false, true, picIndex, false,
            -1,  2, null,
            null, CruiseModelUtils.resultToList(adapter.mList),false)

    }
}
