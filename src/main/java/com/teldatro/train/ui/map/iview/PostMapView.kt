/*
 * Receives the post map list, which is empty whenever loading fails.
 */
package com.teldatro.train.ui.map.iview

import com.teldatro.model.train.MapBean
import com.teldatro.ui.base.mvp.view.MvpView

interface PostMapView : MvpView {
    /**
     * 获取岗位图列表
     */
    fun getPostMapList(list: List<MapBean>?)
}
