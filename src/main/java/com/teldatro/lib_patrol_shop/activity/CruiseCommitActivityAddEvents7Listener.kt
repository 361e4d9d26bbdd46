/*
 * Opens the signature screen through the router with type INTENT_FROM_OTHER, unless
 * isFastRepeatClick(600) reports the click as a fast repeat.
 */
package com.teldatro.lib_patrol_shop.activity

import android.view.View
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.utils.CommonUtils

internal class CruiseCommitActivityAddEvents7Listener : View.OnClickListener {
    override fun onClick(v: View) {
        if (!CommonUtils.isFastRepeatClick(600)){
            OvoRouter.build("/lib_patrol_shop/SignNameActivity")
                    .withString("type", "INTENT_FROM_OTHER")
                    .navigation()
        }
    }

}
