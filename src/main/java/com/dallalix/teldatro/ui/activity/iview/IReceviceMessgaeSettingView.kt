/*
 * Delivers a nullable list of message configurations, or a non-null failure message.
 */
package com.dallalix.teldatro.ui.activity.iview

import com.teldatro.model.message.MessageConfigBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IReceviceMessgaeSettingView : MvpView{

    fun getMessageConfig(list: List<MessageConfigBean>?)

    fun getFailureMsg(msg: String)
}
