/*
 * Screen callback: joining a map scheme reports only a success flag, while loading the user's
 * schemes also passes a nullable model.
 */
package com.teldatro.train.ui.grade.view

import com.teldatro.model.train.MapSchemeModel
import com.teldatro.ui.base.mvp.view.MvpView

interface MapSchemeView : MvpView {

    /**
     * 加入地图方案
     */
    fun showJoinSchemeSuccess(isSuccessBoolean: Boolean)

    /**
     * 获取用户参与方案
     */
    fun showSchemeList(isSuccessBoolean: Boolean, model: MapSchemeModel?)


}
