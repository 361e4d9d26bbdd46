/*
 * Delivers one nullable SingleMsgConfig, or a non-null failure message.
 */
package com.dallalix.teldatro.ui.activity.iview

import com.teldatro.model.conversation.SingleMsgConfig
import com.teldatro.ui.base.mvp.view.MvpView

interface ISingleMsgSettingView : MvpView{

    fun getSingleMessageConfig(singleMsgConfig: SingleMsgConfig?)

    fun getFailureMsg(msg: String)
}
