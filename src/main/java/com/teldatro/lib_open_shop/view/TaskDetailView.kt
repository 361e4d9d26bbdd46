/*
 * Receives the result of a remind action as an integer status and tip text.
 */
package com.teldatro.lib_open_shop.view

import com.teldatro.ui.base.mvp.view.MvpView

interface TaskDetailView: MvpView {
    fun remindResult(status:Int,tips:String)
}
