/*
 * View contract of an MVP screen that receives the training record list, which may be null.
 */
package com.teldatro.train.ui.mine.view

import com.teldatro.model.train.TrainRecordBean
import com.teldatro.ui.base.mvp.view.MvpView

interface TrainRecordView: MvpView {

    fun getTrainRecord(list: MutableList<TrainRecordBean>?)
}
