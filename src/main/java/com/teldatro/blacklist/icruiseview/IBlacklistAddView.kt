/*
 * Reports a face check as a list of Int, or an error with no detail.
 */
package com.teldatro.blacklist.icruiseview

import com.teldatro.ui.base.mvp.view.MvpView

interface IBlacklistAddView : MvpView {
    fun onFaceChecked(list: List<Int>)
    fun onFaceCheckedError()
}
