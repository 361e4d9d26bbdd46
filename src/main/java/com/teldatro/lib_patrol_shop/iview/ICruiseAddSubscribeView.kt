/*
 * Declares view results for adding a subscription: success carries the new order id, the query
 * result may be null, and errors carry a non-null message.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.result.CruiseSelectSubscribeBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICruiseAddSubscribeView : MvpView {

    /**
     * 添加接到订单成功
     */
    fun onSuccess(orderId: String)

    /**
     * 查询标准接口成功
     */
    fun onSelectSubscribe(bean: CruiseSelectSubscribeBean?)

    /**
     * 查询标准接口 失败
     */
    fun onError(errorMsg: String)
}
