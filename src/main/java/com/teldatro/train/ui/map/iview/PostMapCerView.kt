/*
 * Contract through which the certificate-list presenter returns a post map's certificates, its map
 * object and a numeric status.
 */
package com.teldatro.train.ui.map.iview

import com.teldatro.model.train.MapBean
import com.teldatro.model.train.MapCer
import com.teldatro.ui.base.mvp.view.MvpView

interface PostMapCerView : MvpView {

    /**
     * 获取岗位图下关联证书列表
     */
    fun getCerMapList(list: List<MapCer>?)

    /**
     * 获取岗位图对象
     */
    fun getMapBean(model: MapBean?)

    /**
     * 获取岗位图状态，失败时为 -1
     */
    fun getMapStatus(status: Int)
}
