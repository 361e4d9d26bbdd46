/*
 * Reports the result of deleting a warning configuration, with a failure message.
 */
package com.teldatro.lib_graffiti.View

import com.teldatro.ui.base.mvp.view.MvpView

interface IHumidityWarnView : MvpView {
    fun deleteWarnConfigSuccess()
    fun deleteWarnConfigFailed(msg: String)
}
