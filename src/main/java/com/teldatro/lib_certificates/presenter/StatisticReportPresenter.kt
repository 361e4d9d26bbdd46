/*
 * Fetches report data for a JSON query string and passes a decoded ReportBean, or null, to the
 * view's getPersonCertificateList. Parsing is guarded one step at a time rather than by a single
 * try block: a body that is not JSON counts as an error, and a Gson failure yields null, so null
 * reaches the view on every failed path.
 */
package com.teldatro.lib_certificates.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.certificate.CertificateApi
import com.teldatro.api.certificate.CertificateParamsSet
import com.teldatro.lib_certificates.view.StatisticReportView
import com.teldatro.model.certificate.ReportBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class StatisticReportPresenter : BaseMvpPresenter<StatisticReportView>() {
    override fun initialize() {

    }

    fun getExcelData(httpCycleContext: HttpCycleContext, jsonStr: String) {
        val getExcelDataParam = CertificateParamsSet.getExcelDataParam(httpCycleContext, jsonStr)
        CertificateApi.getInstance().getExcelData(getExcelDataParam, object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val jsonObject = try { JSONObject(data) } catch (e: Exception) { null }
                // Example: a body that cannot be parsed leaves jsonObject null, so isError becomes
                // true and the else branch sends null.
                val isError = jsonObject?.optBoolean("isError") ?: true
                if (!isError) {
                    val listData = JSONObject(data).optString("data")
                    val reportBean = try { GsonUtils.fromJson<ReportBean>(listData, object : TypeToken<ReportBean>(){}.type) } catch (e: Exception) { null }
                    // reportBean is still null at this point whenever the decode threw.
                    view?.getPersonCertificateList(reportBean)
                } else {
                    view?.getPersonCertificateList(null)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getPersonCertificateList(null)
            }
        })
    }

}
