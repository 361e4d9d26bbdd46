/*
 * Fetches the shops the user is permitted to see, filtered by a keyword, and hands the result to
 * the shop picker view. The request goes through the same statistics API singleton and typed
 * callback as the overview query. Server errors and transport failures both pass their message
 * text through unchanged, and that text may be null.
 */
package com.teldatro.lib_data_statistics.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.datastatistics.DataStatisticsApi
import com.teldatro.api.datastatistics.DataStatisticsParamsSet
import com.teldatro.lib_data_statistics.iview.ISelectShopView
import com.teldatro.model.datastatistics.PrivilegeShopModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ISelectShopPresenter : BaseMvpPresenter<ISelectShopView>() {
    override fun initialize() {

    }

    /**
     * 获取有权限的门店数据
     */
    fun getPrivilegeShop(httpCycleContext: HttpCycleContext,keyWord: String) {
        DataStatisticsApi.getInstance().getPrivilegeShop(
            DataStatisticsParamsSet.getPrivilegeShopParams(httpCycleContext, keyWord),
            object : OnResponseCallback<PrivilegeShopModel>() {
                override fun onSuccess(t: PrivilegeShopModel?) {
                    super.onSuccess(t)
                    // The whole PrivilegeShopModel is passed on; the keyword only shapes the
                    // request parameters, and nothing is filtered here.
                    view?.getPrivilegeShopSuccess(t!!)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getPrivilegeShopError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getPrivilegeShopError(msg)
                }

            }
        )
    }
}
