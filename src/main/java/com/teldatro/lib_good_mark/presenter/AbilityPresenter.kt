/*
 * Requests one page of AbilityBean entries through GoodsMarkApi and passes the outcome to the
 * attached IAbilityView. The anonymous OnResponseCallback has three exits: a success body, a
 * server-side error in onSuccessError, and a failure with an integer code in onFailure. Each exit
 * runs the base handler first and then the view, and the ?. call skips the view when none is
 * attached.
 */
package com.teldatro.lib_good_mark.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.goodsmark.GoodsMarkApi
import com.teldatro.api.goodsmark.GoodsMarkParamsSet
import com.teldatro.lib_good_mark.iview.IAbilityView
import com.teldatro.model.goodsmark.AbilityBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class AbilityPresenter : BaseMvpPresenter<IAbilityView>() {
    fun goodsAbility(httpCycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int) {
        GoodsMarkApi.getInstance().getAbilityList(GoodsMarkParamsSet.goodsAbility(httpCycleContext, pageNumber, pageSize),
            object : OnResponseCallback<List<AbilityBean>>() {
                override fun onSuccess(list: List<AbilityBean>?) {
                    super.onSuccess(list)
                    // A null body is reported as getFailure(null); otherwise the list is turned
                    // into a MutableList with toMutableList, because the view contract asks for
                    // that type.
                    if (list != null) view?.getAbilitySuccess(list.toMutableList()) else view?.getFailure(null)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getFailure(msg)
                }
            })
    }

    override fun initialize() {
    }
}
