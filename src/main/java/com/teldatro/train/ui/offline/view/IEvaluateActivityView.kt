/*
 * View callbacks delivering evaluation data with a success flag, or a failure status string.
 */
package com.teldatro.train.ui.offline.view

import com.teldatro.model.train.EvaluateBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IEvaluateActivityView : MvpView{
    fun getEvaluate(info: EvaluateBean?, isSuccess: Boolean)
    fun getEvaluateFailStatus(info: String)
}
