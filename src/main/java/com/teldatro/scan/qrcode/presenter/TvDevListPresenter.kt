/*
 * Fetches the screen-sharing device list for a shop through TvMessionApi and passes the result to
 * the attached ITvDevListView. Success hands the list on unchanged. Both failure callbacks report
 * false with no list. If no view is attached, the safe call turns every callback into a no-op.
 */
package com.teldatro.scan.qrcode.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.tvmession.TvMessionApi
import com.teldatro.api.tvmession.TvMessionParamSet
import com.teldatro.model.ungroup.TvDeviceModel
import com.teldatro.scan.qrcode.iview.ITvDevListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 远程遥控器列表
 */

class TvDevListPresenter : BaseMvpPresenter<ITvDevListView>() {
    override fun initialize() {

    }

    /**
     * 获取同屏设备列表
     */
    fun getDeviceList(httpCycleContext: HttpCycleContext, shopId: String?) {
        // Each call builds its own API object and request, so repeated calls run separate requests
        // that may finish in any order.
        val tvMessionApi = TvMessionApi()
        val params = TvMessionParamSet.getTvDevListParams(httpCycleContext, shopId)
        tvMessionApi.getTvDevList(params, object : OnResponseCallback2<List<TvDeviceModel>>() {
            override fun onSuccess(tvDeviceModels: List<TvDeviceModel>?) {
                // Exceptions thrown by the view while it handles the result are printed and
                // swallowed, so they never reach the callback caller.
                try {
                    view?.onGetDeviceList(true, tvDeviceModels)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The base handling runs first, then the view is told the fetch failed.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.onGetDeviceList(false, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // This second failure path is handled the same way as onFailure.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.onGetDeviceList(false, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

}
