/*
 * Declares check-item view results for loading a detail list (nullable data, or an error with no
 * arguments) and for saving check points (success, or a nullable error).
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.ui.base.mvp.view.MvpView

interface ICruiseCheckItemView : MvpView {

    /**
     * 查询标准接口成功
     */
    fun postDetailListSuccess(data: CruiseShopObj?)

    /**
     * 查询标准接口 失败
     */
    fun postDetailListError()

    fun saveLiveCheckPointsSuccess()

    fun saveLiveCheckPointsError(errorMsg: String?)

}
