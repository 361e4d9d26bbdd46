/*
 * Receives the live activity list loaded by LiveListPresenter, along with a success flag.
 */
package com.teldatro.train.ui.live.view

import com.teldatro.model.train.LiveListModel
import com.teldatro.ui.base.mvp.view.MvpView

interface LiveListView : MvpView {

    /**
     * 获取直播列表
     */
    fun getLiveList(isSuccess: Boolean, surveyModelList: List<LiveListModel>?)

}
