/*
 * Success and failure callbacks for loading the goods list; the failure message may be null.
 */
package com.teldatro.lib_electronic_tag.view

import com.teldatro.model.electronictag.GoodsBean
import com.teldatro.ui.base.mvp.view.MvpView

interface GoodsListView : MvpView {

    /**
     * 获取商品列表
     */
    @Throws
    fun getGoodsListSuccess(data: MutableList<GoodsBean>)

    @Throws
    fun getGoodsFail(msg: String?)
}
