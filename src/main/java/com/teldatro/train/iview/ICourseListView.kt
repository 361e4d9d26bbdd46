/*
 * Callbacks a course list screen receives: the labels to show, and each loaded page of courses
 * with its update flag.
 */
package com.teldatro.train.iview

import com.teldatro.model.train.TrainSecondLabelsBean
import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.ui.base.mvp.view.MvpView

interface ICourseListView : MvpView{
    fun setLabel(list : List<TrainSecondLabelsBean>) //设置标签
    fun setList(courseInforList: List<CourseInfor>,isUpdate : Boolean) //设置数据
}
