/*
 * Backs a certificate record screen: it loads a page of certificate details with a total, deletes
 * a certificate, counts certificates by status and asks whether editing is allowed. Each method
 * builds parameters with CertificateParamsSet, calls the matching CertificateApi endpoint and
 * parses the raw JSON string itself. They share one pattern: isError, which is false when absent,
 * selects success. A true flag, an exception while parsing and a request failure all map to one
 * neutral result per method: an empty list with total 0, false, or zero counts.
 */
package com.teldatro.lib_certificates.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.certificate.CertificateApi
import com.teldatro.api.certificate.CertificateParamsSet
import com.teldatro.lib_certificates.view.ICertificateRecordView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.certificate.CertificateDetailListBean
import com.teldatro.model.certificate.StatusNumber
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class CertificateRecordsPresenter : BaseMvpPresenter<ICertificateRecordView>() {
    override fun initialize() {

    }

    /**
     * dueDays, pageNumber and pageSize are only forwarded to the parameter builder, and this
     * method does no paging of its own.
     */
    fun getDetailList(httpCycleContext: HttpCycleContext, fieldId: Int, groupId: String?, depId: String, dueDays: Int, pageNumber: Int, pageSize: Int) {
        val getDetailListParam = CertificateParamsSet.getDetailListParam(httpCycleContext, fieldId, groupId, depId, dueDays, pageNumber, pageSize)
        CertificateApi.getInstance().getDetailList(getDetailListParam, object : OnResponseCallback2<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data)
                    val isError = jsonObject.optBoolean("isError")
                    if (!isError) {
                        // The body nests twice, as in
                        // {"isError":false,"data":{"data":[...],"total":42}}, so the outer data is
                        // parsed again for both the inner list and the total. If the outer data is
                        // absent, optString yields an empty string and JSONObject throws, which
                        // lands in the catch with an empty list and 0.
                        val listData = JSONObject(data).optString("data")
                        val listData1 = JSONObject(listData).optString("data")
                        // optInt gives 0 when total is missing, so the view can receive a
                        // non-empty list together with a total of 0.
                        val total = JSONObject(listData).optInt("total")
                        val listType = object : TypeToken<List<CertificateDetailListBean?>?>() {}.type
                        val list = GsonUtils.fromJson<List<CertificateDetailListBean>>(listData1, listType)!!
                        view?.getCertificateModelList(list, total)
                    } else {
                        view?.getCertificateModelList(emptyList(), 0)
                    }
                } catch (e: Exception) {
                    view?.getCertificateModelList(emptyList(), 0)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getCertificateModelList(emptyList(), 0)
            }
        })
    }

    fun deleteCertificate(httpCycleContext: HttpCycleContext, commonId: String, groupId: Int?, depNames: String, ceretificateName: String) {
        val dleteCerParam = CertificateParamsSet.deleteCertificate(httpCycleContext, commonId, groupId, depNames, ceretificateName)
        CertificateApi.getInstance().deleteCertificate(dleteCerParam, object : OnResponseCallback2<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data)
                    val isError = jsonObject.optBoolean("isError")
                    // The response body carries nothing the view uses; only the isError flag
                    // decides the Boolean passed to deleteCerResult.
                    if (!isError) {
                        view?.deleteCerResult(true)
                    } else {
                        view?.deleteCerResult(false)
                    }
                } catch (e: Exception) {
                    view?.deleteCerResult(false)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.deleteCerResult(false)
            }
        })
    }

    fun getCertificateStatusNum(httpCycleContext: HttpCycleContext, depId: String, fieldId: Int) {
        val getCertificateStatusNumParam = CertificateParamsSet.getCertificateStatusNumParam(httpCycleContext, depId, fieldId)
        CertificateApi.getInstance().getCertificateStatusNum(getCertificateStatusNumParam, object : OnResponseCallback2<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data)
                    val isError = jsonObject.optBoolean("isError")
                    if (!isError) {
                        val listData = JSONObject(data).optString("data")
                        val listType = object : TypeToken<List<StatusNumber?>?>() {}.type
                        val list = GsonUtils.fromJson<List<StatusNumber>>(listData, listType)!!
                        var invaliedNum = 0
                        var vaildNum = 0
                        var soonValidNum = 0
                        // Both branches make the same call, so an empty list still reports
                        // success, with all three counts at 0.
                        if (!ListUtils.isEmpty(list)) {
                            // Status ids returned by the server: 0, 1 and -1
                            for (number in list) {
                                // Ids other than these are ignored, and a repeated id keeps the
                                // count of its last entry. Example:
                                // [{id:0,count:5},{id:1,count:2},{id:-1,count:1}] gives vaildNum
                                // 5, soonValidNum 2 and invaliedNum 1.
                                if (number.id == 1) {
                                    soonValidNum = number.count
                                }
                                if (number.id == 0) {
                                    vaildNum = number.count
                                }
                                if (number.id == -1) {
                                    invaliedNum = number.count
                                }
                            }
                            // The counts go out as vaildNum, soonValidNum, invaliedNum, which is
                            // not the order in which the counters are declared.
                            view?.statusNumber(true, vaildNum, soonValidNum, invaliedNum)
                        } else {
                            view?.statusNumber(true, vaildNum, soonValidNum, invaliedNum)
                        }
                    } else {
                        // false with zeros marks a failed request, which the view can tell apart
                        // from a successful reply with zero counts, (true, 0, 0, 0).
                        view?.statusNumber(false, 0, 0, 0)
                    }
                } catch (e: Exception) {
                    view?.statusNumber(false, 0, 0, 0)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.statusNumber(false, 0, 0, 0)
            }
        })
    }

    fun checkCertificateEdit(httpCycleContext: HttpCycleContext, depId: String, fieldId: Int) {
        // The request reuses the status-count parameter builder with the same depId and fieldId.
        val getCertificateStatusNumParam = CertificateParamsSet.getCertificateStatusNumParam(httpCycleContext, depId, fieldId)
        CertificateApi.getInstance().checkCertificateEdit(getCertificateStatusNumParam, object : OnResponseCallback2<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data)
                    val isError = jsonObject.optBoolean("isError")
                    if (!isError) {
                        // data is read as a Boolean; optBoolean gives false when it is missing or
                        // cannot be coerced to a boolean, so editing defaults to off.
                        val isEdit = JSONObject(data).optBoolean("data")
                        view?.checkEdit(isEdit)
                    } else {
                        view?.checkEdit(false)
                    }
                } catch (e: Exception) {
                    view?.checkEdit(false)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.checkEdit(false)
            }
        })
    }

}
