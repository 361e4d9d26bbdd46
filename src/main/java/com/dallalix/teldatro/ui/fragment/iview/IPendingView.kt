/*
 * MVP view callback that delivers the unread message total to the view.
 */
package com.dallalix.teldatro.ui.fragment.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IPendingView : MvpView {

    /**
     * 获取未读消息总数
     * @param totalNum 未读消息总数
     * */
    fun getTotalMsgNumSuccess(totalNum: Int)
}
