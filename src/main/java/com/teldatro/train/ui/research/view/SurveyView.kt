/*
 * Contract through which a fetched survey page and its success flag reach the screen.
 */
package com.teldatro.train.ui.research.view

import com.teldatro.model.train.SurveyModel
import com.teldatro.ui.base.mvp.view.MvpView

interface SurveyView : MvpView {

    fun getSurveyList(isSuccess: Boolean, surveyModelList: List<SurveyModel>?)

}
