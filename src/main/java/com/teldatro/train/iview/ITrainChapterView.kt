/*
 * Callbacks that give a view a TrainChapterBean list and the boolean outcome of a refresh.
 */
package com.teldatro.train.iview

import com.teldatro.model.train.TrainChapterBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ITrainChapterView : MvpView{
    fun setList(list: List<TrainChapterBean>)
    fun refreshData(success : Boolean)
}
