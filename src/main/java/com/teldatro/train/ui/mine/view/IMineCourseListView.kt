/*
 * Lets a presenter deliver a course list together with a success flag and the total count.
 */
package com.teldatro.train.ui.mine.view

import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IMineCourseListView: MvpView{

    fun updateCourseList(mCourseList: List<MaterialCommonBean?>?,isSuccess:Boolean,totalCount:Int)

}
