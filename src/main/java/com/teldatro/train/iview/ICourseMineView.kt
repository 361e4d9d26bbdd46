/*
 * Callbacks that deliver a LearnTimeRankingBean and a live-play tag string to a view, each paired
 * with a success flag.
 */
package com.teldatro.train.iview

import com.teldatro.model.train.LearnTimeRankingBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICourseMineView  : MvpView{
    fun getMineCourseInfo(info : LearnTimeRankingBean, isSuccess : Boolean)  //设置我的信息
    fun getLivePlayTag(tag : String,success: Boolean)
}
