package com.teldatro.lib_shopping_mall.iview

import com.teldatro.lib_shopping_mall.beans.EnterpriseBean
import com.teldatro.lib_shopping_mall.beans.StoreBean
import com.teldatro.lib_shopping_mall.beans.UserBean
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Enterprise, login and store lookups each pair a success and a failure callback; beans and
 * messages may be null, so implementations must check them.
 */
interface IMallMainView : MvpView {
    /**
     * 获取企业信息失败
     *
     * @param msg 消息
     */
    fun getEnterpriseFailed(msg: String?)

    /**
     * 获取企业信息
     */
    fun getEnterpriseSuccess(bean: EnterpriseBean)

    /**
     * 登录失败
     *
     * @param msg 登录消息
     */
    fun loginFailed(msg: String?)

    /**
     * 登录成功回调
     */
    fun loginSuccess(bean: UserBean)

    /**
     * 获取商城数据成功
     */
    fun getStoreSuccess(bean: StoreBean)

    /**
     * 获取商城数据失败
     */
    fun getStoreFailed(msg: String?)

    /**
     * 获取购物车数量
     *
     * @param count 数量
     */
    fun getCartCountNumber(count: Int)
}
