/*
 * Receives CourseParentPresenter's collect-state results and failure messages.
 */
package com.teldatro.train.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ICourseParentView : MvpView{
    fun stateFail(msg : String) //失败原因
    fun getCollectState(isCollect : Boolean,isShow : Boolean) //是否收藏
}
