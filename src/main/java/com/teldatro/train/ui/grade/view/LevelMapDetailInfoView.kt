/*
 * Screen callback receiving a success flag and the level-map detail, which may be null.
 */
package com.teldatro.train.ui.grade.view

import com.teldatro.model.train.LevelMapInfoDetail
import com.teldatro.ui.base.mvp.view.MvpView

interface LevelMapDetailInfoView : MvpView {

    /**
     * 获取地图详情
     */
    fun getMapDetailInfo(isSuccess: Boolean, model: LevelMapInfoDetail?)


}
