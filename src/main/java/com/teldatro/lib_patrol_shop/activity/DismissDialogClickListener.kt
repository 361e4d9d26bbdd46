/*
 * Closes the activity's shared dialog and serves as the cancel button of the invalidate-task
 * prompt.
 */
package com.teldatro.lib_patrol_shop.activity

import android.view.View

class DismissDialogClickListener(val activity: CruiseShopHistoryPersonPathActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.dialog?.dismiss()
    }


}
