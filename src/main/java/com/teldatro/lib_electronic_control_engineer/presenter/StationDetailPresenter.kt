/*
 * Drives the station-detail screen with four independent requests: station details, order details,
 * work-order signing and station status. Each method builds params with ElectronicParamsSet and
 * sends them through the shared ElectronicApi. An anonymous callback then maps success, server
 * error and transport failure onto one IStationDetailView method. The view is read only inside the
 * callbacks, and every view call sits in a try/catch that prints and drops exceptions.
 */
package com.teldatro.lib_electronic_control_engineer.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.smartworkshop.ElectronicApi
import com.teldatro.api.smartworkshop.ElectronicParamsSet
import com.teldatro.lib_electronic_control_engineer.iview.IStationDetailView
import com.teldatro.model.smartworkshop.CreateOrderDetailBean
import com.teldatro.model.smartworkshop.StationDetailBean
import com.teldatro.model.smartworkshop.StationStatusBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils

import org.json.JSONObject

class StationDetailPresenter : BaseMvpPresenter<IStationDetailView?>() {
    override fun initialize() {}
    /**
     * Failure is reported by passing null to queryStationInfo rather than by calling queryFailed.
     * The view must therefore treat a null bean as an error; the error code and message are
     * dropped.
     */
    fun getStationDetailInfo(httpCycleContext: HttpCycleContext?, locationId: Int, depId: Int) {
        val params: OkHttpRequestParams = ElectronicParamsSet.getStationDetailInfo(httpCycleContext, locationId, depId)
        ElectronicApi.getInstance().requestStationDetailInfo(params, object : OnResponseCallback2<StationDetailBean>() {
            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(stationDetailBean: StationDetailBean?) {
                super.onSuccess(stationDetailBean)
                try {
                    val iView = view
                    iView?.queryStationInfo(stationDetailBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    val iView = view
                    iView?.queryStationInfo(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    val iView = view
                    iView?.queryStationInfo(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun getCreateOrderDetail(httpCycleContext: HttpCycleContext?, orderId: Int) {
        val params: OkHttpRequestParams = ElectronicParamsSet.getCreateOrderDetail(httpCycleContext, orderId)
        ElectronicApi.getInstance().requestOrderDetail(params, object : OnResponseCallback2<CreateOrderDetailBean?>() {
            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(bean: CreateOrderDetailBean?) {
                super.onSuccess(bean)
                try {
                    // A null bean on success reaches no view method, so the view receives neither
                    // data nor an error in that case.
                    if (bean != null) {
                        val iView = view
                        iView?.getCreateOrderSuccess(bean)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Server errors pass the server's errorMessage to queryFailed, while transport
            // failures below pass msg.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    val iView = view
                    iView?.queryFailed(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    val iView = view
                    iView!!.queryFailed(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 工单签名
     */
    fun getWorkOrderSign(httpCycleContext: HttpCycleContext?, orderId: Int) {
        // The sign endpoint answers with a raw string, which is parsed here as JSON rather than
        // into a bean.
        val params: OkHttpRequestParams = ElectronicParamsSet.workOrderSign(httpCycleContext, orderId)
        ElectronicApi.getInstance().requestSignResult(params, object : OnResponseStringCallback() {
            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    // A blank body sends nothing to the view. Otherwise the flag is inverted:
                    // {"isError":false}, or a body without the key (optBoolean defaults to false),
                    // gives getSignResult(true), while {"isError":true} gives false. Malformed
                    // JSON throws JSONException, which the catch swallows, so the view again
                    // receives nothing.
                    if (!StringUtils.isBlank(t)) {
                        val obj = JSONObject(t)
                        val isError = obj.optBoolean("isError")
                        view?.getSignResult(!isError)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Server and transport errors both pass false, the same value produced by a response
            // whose isError is true.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    val iView = view
                    iView?.getSignResult(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    val iView = view
                    iView?.getSignResult(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 电子设备检测工站状态
     */
    fun getStationStatus(httpCycleContext: HttpCycleContext?, depId: Int, enterpriseId: Int?, locationId: Int) {
        // enterpriseId is nullable and is handed to ElectronicParamsSet unchanged.
        val params: OkHttpRequestParams = ElectronicParamsSet.stationStatus(httpCycleContext, depId, enterpriseId, locationId)
        ElectronicApi.getInstance().requestStationStatus(params, object : OnResponseCallback<StationStatusBean?>() {
            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(bean: StationStatusBean?) {
                super.onSuccess(bean)
                try {
                    // Success always pairs true with a non-null bean, and both error paths send
                    // false with null, so the view can branch on the flag alone. A null bean on
                    // success sends nothing.
                    if (bean != null) {
                        val iView = view
                        iView?.getStationStatus(true, bean)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    val iView = view
                    iView?.getStationStatus(false,null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    val iView = view
                    iView?.getStationStatus(false,null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
