/*
 * Callbacks that report a data-management deletion: a success with no payload, or a nullable
 * failure message.
 */
package com.teldatro.libproblem.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemStatisticsView : MvpView {
    fun deleteDataManageSuccess()
    fun onFailure(msg: String?)
}
