/*
 * Fetches one page of 小音盒 devices and hands the result to the attached view. XinfaParamSet builds
 * the request from the MAC filter, shop IDs and paging values, and XinfaApi sends it. The callback
 * routes success to getDeviceListSuccess and both error kinds to error. No state is kept between
 * calls.
 */
package com.teldatro.xinfa.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.xinfa.XinfaApi
import com.teldatro.api.xinfa.XinfaParamSet
import com.teldatro.model.xinfa.XiaoyinDeviceInfoData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.xinfa.iview.IXiaoyinDeviceListView

/**
 * description ：小音盒设备列表
 */
class XiaoyinDeviceListPresenter : BaseMvpPresenter<IXiaoyinDeviceListView>() {
    override fun initialize() {

    }

    /**
     * 设备列表
     * @param shopIds
     * @param pageNum
     */
    fun getDeviceInfoList(cycleContext: HttpCycleContext?, deviceMac: String, shopIds: String, pageNum: Int, pageSize: Int) {
        // If getInstance() returns null, nothing is sent and the view hears nothing; a reply that
        // arrives while view is null is dropped.
        XinfaApi.getInstance()?.getXiaoyinDeviceInfoList(XinfaParamSet.getXiaoyinDeviceInfoList(cycleContext, deviceMac, shopIds, pageNum, pageSize), object : OnResponseCallback<XiaoyinDeviceInfoData>() {
            override fun onSuccess(data: XiaoyinDeviceInfoData?) {
                super.onSuccess(data)
                this@XiaoyinDeviceListPresenter.view?.getDeviceListSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                this@XiaoyinDeviceListPresenter.view?.error(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                this@XiaoyinDeviceListPresenter.view?.error(msg)
            }
        })

    }

}
