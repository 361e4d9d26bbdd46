/*
 * Declares only a failure callback carrying a non-null message.
 */
package com.dallalix.teldatro.ui.activity.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IUpdateMessgaeSettingView : MvpView{
    /**
     * 消息更新
     */
    fun getFailureMsg(msg: String)
}
