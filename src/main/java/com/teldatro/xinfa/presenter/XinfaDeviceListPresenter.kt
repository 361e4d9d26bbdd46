/*
 * Loads 心法 device data for a view in two ways and hands each result to its own view callback.
 * getDeviceInfoList requests a page by MAC filter, shop IDs and paging values. refreshDeviceInfo
 * sends parameters built from the MAC alone to the same getDeviceInfoList endpoint. Both decode a
 * XinfaDeviceInfoData, which may be null, and send both error kinds to error with only the
 * message. No state is kept between calls.
 */
package com.teldatro.xinfa.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.xinfa.XinfaApi
import com.teldatro.api.xinfa.XinfaParamSet
import com.teldatro.model.xinfa.XinfaDeviceInfoData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.xinfa.iview.IXinfaDeviceListView

/**
 * description ：心法设备列表
 */
class XinfaDeviceListPresenter : BaseMvpPresenter<IXinfaDeviceListView>() {

    override fun initialize() {

    }


    /**
     * 设备列表
     * @param shopIds
     * @param pageNum
     */
    fun getDeviceInfoList(cycleContext: HttpCycleContext?, deviceMac: String, shopIds: String, pageNum: Int, pageSize: Int) {
        XinfaApi.getInstance()?.getDeviceInfoList(XinfaParamSet.getDeviceInfoList(cycleContext, deviceMac, shopIds, pageNum, pageSize), object : OnResponseCallback<XinfaDeviceInfoData>() {
            override fun onSuccess(data: XinfaDeviceInfoData?) {
                super.onSuccess(data)
                this@XinfaDeviceListPresenter.view?.getDeviceListSuccess(data)
            }

            // super runs before the view is told, so the base callback's handling is kept;
            // resultCode is not passed on.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                this@XinfaDeviceListPresenter.view?.error(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                this@XinfaDeviceListPresenter.view?.error(msg)
            }
        })

    }

    /**
     * 刷新设备信息
     * @param deviceMac
     */
    fun refreshDeviceInfo(cycleContext: HttpCycleContext?,deviceMac: String) {
        // The endpoint is the same one getDeviceInfoList uses; only
        // XinfaParamSet.refreshDeviceInfo and the refreshDeviceInfoSuccess target differ, so a
        // change to that endpoint's response affects both methods.
        XinfaApi.getInstance()?.getDeviceInfoList(XinfaParamSet.refreshDeviceInfo(cycleContext, deviceMac), object : OnResponseCallback<XinfaDeviceInfoData>() {
            override fun onSuccess(data: XinfaDeviceInfoData?) {
                super.onSuccess(data)
                this@XinfaDeviceListPresenter.view?.refreshDeviceInfoSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                this@XinfaDeviceListPresenter.view?.error(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                this@XinfaDeviceListPresenter.view?.error(msg)
            }
        })

    }
}
