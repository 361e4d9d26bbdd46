/*
 * Callbacks for checking a faceset, which returns a list of Int, and for saving it; each has an
 * error callback with no detail.
 */
package com.teldatro.blacklist.icruiseview

import com.teldatro.ui.base.mvp.view.MvpView

interface IBlacklistBaseLineEditView : MvpView {
    fun checkFacesetDetail(booleans: List<Int>)
    fun checkFacesetDetailError()
    fun saveFacesetDetail()
    fun saveFacesetDetailError()
}
