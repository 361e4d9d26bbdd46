/*
 * Declares how a course search result reaches its screen, together with the keyword that produced
 * it.
 */
package com.teldatro.train.ui.report.view

import com.teldatro.model.train.TrainCourseLibraryPage
import com.teldatro.ui.base.mvp.view.MvpView

interface ReportCourseSearchView : MvpView {
    fun onCourseSearchResult(isSuccess: Boolean, data: TrainCourseLibraryPage?, keyword: String)
}
