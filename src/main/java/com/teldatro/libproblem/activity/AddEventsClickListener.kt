/*
 * Click handler that opens the problem category screen through ARouter and drops clicks that
 * repeat too quickly.
 */
package com.teldatro.libproblem.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.utils.CommonUtils

internal object AddEventsClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        // A click within 600 ms of the previous one returns early, so the screen is not opened
        // twice.
        if (CommonUtils.isFastRepeatClick(600)) {
            return
        }
        //跳转至问题类别
        ARouter.getInstance().build("/libproblem/ProblemCategoryActivity").navigation()
    }
}
