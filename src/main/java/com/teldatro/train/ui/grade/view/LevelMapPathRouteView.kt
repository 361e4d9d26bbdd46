/*
 * Screen callback receiving a success flag and the nullable route model of the current super
 * level.
 */
package com.teldatro.train.ui.grade.view

import com.teldatro.model.train.LevelMapRouteModel
import com.teldatro.ui.base.mvp.view.MvpView

interface LevelMapPathRouteView : MvpView {

    /**
     * 获取当前超级关卡，（当前处于第几个关卡）
     */
    fun getUserPostSequence(isSuccessBoolean: Boolean, model: LevelMapRouteModel?)


}
