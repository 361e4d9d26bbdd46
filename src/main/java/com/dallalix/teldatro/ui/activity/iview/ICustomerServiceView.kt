package com.dallalix.teldatro.ui.activity.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ICustomerServiceView : MvpView {
    /**
     * states: 0 request failed, 1 success (result holds the page), 2 error answer or no network.
     */
    fun doGetMessageListResult(states: Int, result: Any?)

    /** Opens a chat with the service account. */
    fun go2Chat(identify: String, name: String)
}
