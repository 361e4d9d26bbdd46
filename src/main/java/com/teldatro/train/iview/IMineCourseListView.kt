/*
 * A single callback that passes a list of CourseInfor items to a view.
 */
package com.teldatro.train.iview

import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.ui.base.mvp.view.MvpView

interface IMineCourseListView : MvpView {
    fun updateCourseList(mCourseList : List<CourseInfor>)
}
