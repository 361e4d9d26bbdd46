/*
 * Receives scene lists: from the network with a success flag, and from local cache without one.
 */
package com.teldatro.lib_picture_center.iview

import com.teldatro.model.ungroup.SceneBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ISceneView : MvpView {
    fun getSceneDataFromNetResult(isSuccess: Boolean, datas: ArrayList<SceneBean>?)

    fun getSceneDataFromLocalCacheResult(datas: ArrayList<SceneBean>?)
}
