/*
 * Opens the plain image viewer from the play icon. It uses the adapter's activity, the adapter
 * list converted by CruiseModelUtils.resultToList, the tapped position and an empty int array.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.view.View
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils

class PicPlayClickListener(
    private val cruiseTempCheckItemAdapter: CruiseTempCheckItemAdapter,
    private val picIndex: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Repeat taps flagged by CommonUtils.isFastRepeatClick(600) are ignored.
        if (CommonUtils.isFastRepeatClick(600)) {
            return
        }
        IntentUtils.goToViewImage(
            cruiseTempCheckItemAdapter.mActivity,
            view,
            CruiseModelUtils.resultToList(cruiseTempCheckItemAdapter.mList),
            false,
            picIndex,
            intArrayOf()
        )
    }
}
