package com.teldatro.lib_patrol_shop.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.iview.IUnReadCruiseReportView
import com.teldatro.model.cruise.WdzMsgBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * Unread patrol report messages of one category, and marking one read.
 */
class UnReadCruiseReportPresenter : BaseMvpPresenter<IUnReadCruiseReportView>() {
    override fun initialize() {}

    fun getMessageByClassify(cycleContext: HttpCycleContext?, category: String?, index: Int, num: Int) {
        CruiseShopApi.getInstance().getMessageByClassify(
            CruiseShopParamsSet.getMessageByClassify(cycleContext, category, index, num),
            object : OnResponseCallback2<List<WdzMsgBean>>() {
                override fun onSuccess(list: List<WdzMsgBean>?) {
                    view?.getMsgSuccess(list)
                }

                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                    view?.getFailure(errorMsg)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getFailure(msg)
                }
            })
    }

    /**
     * Marks the message read; on success the view is told the row's position.
     */
    fun updateMsg(cycleContext: HttpCycleContext?, msgId: Int?, position: Int?) {
        CruiseShopApi.getInstance().updateMsg(CruiseShopParamsSet.updateMsg(cycleContext, msgId?.toString()),
            object : OnResponseCallback<String>() {
                override fun onSuccess(s: String?) {
                    position?.let { view?.updateSuccess(it) }
                }
            })
    }
}
