/*
 * Loads the overtime certificate records for a field, group, id list and shop and gives them to
 * the view. The response arrives as a raw JSON string that the callback parses itself. The isError
 * flag selects success, and the data field is then decoded with Gson into
 * CertificateDetailListBean items. A true flag, an exception during parsing and a request failure
 * all end in an empty list, so the view always receives a list and never an error message.
 */
package com.teldatro.lib_certificates.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.certificate.CertificateApi
import com.teldatro.api.certificate.CertificateParamsSet
import com.teldatro.lib_certificates.view.ICertificateOvertimeRecordView
import com.teldatro.model.certificate.CertificateDetailListBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class CertificateOverTimeRecordsPresenter : BaseMvpPresenter<ICertificateOvertimeRecordView>() {
    override fun initialize() {

    }

    fun getOvertimeDetailList(httpCycleContext: HttpCycleContext, fieldId: Int, groupId: String?, commonIds: String, shopId: Int) {
        val getOverTimeRecordListParam = CertificateParamsSet.getOverTimeRecordListParam(httpCycleContext, fieldId, groupId, commonIds, shopId)
        CertificateApi.getInstance().getOverTimeRecordList(getOverTimeRecordListParam, object : OnResponseCallback2<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data)
                    // optBoolean returns false when isError is absent, so a body without the flag
                    // is treated as success.
                    val isError = jsonObject.optBoolean("isError")
                    if (!isError) {
                        // Here data holds the array itself, with no inner data object or total to
                        // unwrap.
                        val listData = JSONObject(data).optString("data")
                        val listType = object : TypeToken<List<CertificateDetailListBean?>?>() {}.type
                        val list = GsonUtils.fromJson<List<CertificateDetailListBean>>(listData, listType)!!
                        view?.getOverTimeCertificateList(list)
                    } else {
                        view?.getOverTimeCertificateList(emptyList())
                    }
                } catch (e: Exception) {
                    view?.getOverTimeCertificateList(emptyList())
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getOverTimeCertificateList(emptyList())
            }
        })
    }

}
