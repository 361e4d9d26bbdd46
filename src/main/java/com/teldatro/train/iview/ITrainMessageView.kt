/*
 * Receives ITrainMessagePresenter results: a message list that is empty rather than null, a signal
 * that an update succeeded, and fetch errors.
 */
package com.teldatro.train.iview

import com.teldatro.model.train.TrainUserMessageBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ITrainMessageView : MvpView{
    fun getUserMessageSuccess(collectListBean: List<TrainUserMessageBean>)
    fun updateMessageSuccess()
    fun getUserMessageError()
}
