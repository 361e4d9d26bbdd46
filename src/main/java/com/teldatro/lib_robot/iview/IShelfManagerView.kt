/*
 * Shelf manager callbacks: the latest log of SKU goods arrives as a non-null list with the tab it
 * was requested for, or as a nullable error.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.SkuGoodInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IShelfManagerView : MvpView {
    fun getLatestLogByDepIdSuccess(data: MutableList<SkuGoodInfo>, currentTab: Int)
    fun getLatestLogByDepIdFail(errorMessage: String?)
}
