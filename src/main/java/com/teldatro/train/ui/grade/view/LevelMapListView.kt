/*
 * Screen callback for two loads, each with a success flag: a nullable position sequence model and
 * a non-null list of level maps.
 */
package com.teldatro.train.ui.grade.view

import com.teldatro.model.train.LevelMapModel
import com.teldatro.model.train.MapPostModel
import com.teldatro.ui.base.mvp.view.MvpView

interface LevelMapListView : MvpView {

    /**
     * 当前用户职位序列
     */
    fun getUserSequenceList(isSuccessBoolean: Boolean, modelSequence: MapPostModel?)

    /**
     * 获取用户等级地图列表
     */
    fun getUserLevelMap(isSuccessBoolean: Boolean, modelList: List<LevelMapModel>)



}
