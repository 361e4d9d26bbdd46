package com.dallalix.teldatro.ui.activity.iview

import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Sign-in records and the account info: state 0 started, 1 loaded (data holds the result), 2 failed.
 */
interface ILoginDetailsView : MvpView {

    fun doGetLoginDetailsResult(state: Int, data: Any?)

    fun doGetAccountInfoResult(state: Int, data: Any?)
}
