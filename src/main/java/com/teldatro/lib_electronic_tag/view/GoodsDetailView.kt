/*
 * Callbacks for the goods detail screen: loading its goods info, saving edits and loading the
 * detail field list, each paired with a failure that carries a nullable message.
 */
package com.teldatro.lib_electronic_tag.view

import com.teldatro.model.electronictag.FieldBean
import com.teldatro.model.electronictag.GoodInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface GoodsDetailView : MvpView {
    /**
     * 获取配置信息
     */
    @Throws(IllegalAccessException::class)
    fun getConfigSuccess(goodInfo: GoodInfo)

    @Throws
    fun getConfigFail(msg: String?)

    /**
     * 更新商品信息
     */
    @Throws
    fun updateGoodsInfoSuccess()

    @Throws
    fun updateGoodsInfoFail(msg: String?)

    /**
     * 获取详情配置信息
     */
    @Throws
    fun getDetailConfigSuccess(fieldList: MutableList<FieldBean>)

    @Throws
    fun getDetailConfigFail(msg: String?)
}
