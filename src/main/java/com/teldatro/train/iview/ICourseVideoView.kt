/*
 * Receives CourseVideoPresenter results: the raw attachment-list response text (passed as date), a
 * progress-update flag, and course progress, which is null when success is false.
 */
package com.teldatro.train.iview

import com.teldatro.model.train.AttachProgressBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICourseVideoView : MvpView{
    fun getLiveListSuccess(date : String) //获取课程列表成功
    fun getLiveListFail(msg : String)  //获取课程列表失败
    fun updateProgressSuccess(success : Boolean) //刷新课程进度结果
    fun getCourseProgress(attachProgressBean: AttachProgressBean?,success: Boolean) //获取课程进度
}
