/*
 * Defines the callbacks AbilityPresenter drives: a mutable AbilityBean list on success, or a
 * failure message that may be null.
 */
package com.teldatro.lib_good_mark.iview

import com.teldatro.model.goodsmark.AbilityBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IAbilityView : MvpView {
    /**
     * 获取商品识别能力成功回调
     *
     * @param list
     */
    fun getAbilitySuccess(list: MutableList<AbilityBean>)


    /**
     * 请求失败回调
     *
     * @param msg
     */
    fun getFailure(msg: String?)

}
