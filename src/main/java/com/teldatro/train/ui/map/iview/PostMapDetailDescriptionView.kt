/*
 * Receives one post map's detail from its presenter, or null on failure.
 */
package com.teldatro.train.ui.map.iview

import com.teldatro.model.train.MapDetailBean
import com.teldatro.ui.base.mvp.view.MvpView

interface PostMapDetailDescriptionView : MvpView {
    fun getPostMapDetail(bean: MapDetailBean?)
}
