/*
 * Declares subscription-list view results: a page list with an isDown flag, a nullable error
 * message, an empty result, and the position of a deleted row.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.result.CruiseSubscribeListBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICruiseSubscribeListView : MvpView {

    /**
     * 查询接到订单成功
     */
    fun onSuccess(appDataList: List<CruiseSubscribeListBean>, isDown: Boolean)

    /**
     * 查询接到订单 失败
     */
    fun onError(errorMsg: String?)

    /**
     * 删除后更新列表
     */
    fun onDeleteItemSuccess(position: Int)

    /**
     * 数据为空
     */
    fun onEmpty()
}
