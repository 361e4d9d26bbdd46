/*
 * Screen callback for two loads, each with a success flag: the user's nullable position sequence
 * model and the nullable route model of the current super level.
 */
package com.teldatro.train.ui.grade.view

import com.teldatro.model.train.MapNewRouteModel
import com.teldatro.model.train.MapPostModel
import com.teldatro.ui.base.mvp.view.MvpView

interface MapPathRouteView : MvpView {

    /**
     * 获取当前用户职位序列
     */
    fun getUserSequenceList(isSuccessBoolean: Boolean, modelSequence: MapPostModel?)

    /**
     * 获取当前超级关卡，（当前处于第几个关卡）
     */
    fun getUserPostSequence(isSuccessBoolean: Boolean, model: MapNewRouteModel?)


}
