/*
 * Single callback that reports whether submitting the store info succeeded.
 */
package com.teldatro.lib_store_home.callback

import com.teldatro.ui.base.mvp.view.MvpView

interface StoreInfoView : MvpView {
    /**
     * 填写门店信息结果
     */
    fun fillStoreInfoResult(success : Boolean)
}
