/*
 * Loads one page of person certificates, chosen only by page number and size, and passes the list
 * to the view. The callback parses the raw JSON string response: the outer data object holds an
 * inner data array, which Gson decodes into CertificateDetailListBean items. A true isError, an
 * exception while parsing and a request failure each send an empty list instead, so the view
 * cannot tell an empty page from a failed one.
 */
package com.teldatro.lib_certificates.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.certificate.CertificateApi
import com.teldatro.api.certificate.CertificateParamsSet
import com.teldatro.lib_certificates.view.PersonalListView
import com.teldatro.model.certificate.CertificateDetailListBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class PersonListPresenter : BaseMvpPresenter<PersonalListView>() {
    override fun initialize() {

    }

    fun getCertificatePerson(httpCycleContext: HttpCycleContext, pageNumber: Int, pageSize: Int) {
        val getPersonCertificate = CertificateParamsSet.getPersonCertificate(httpCycleContext, pageNumber, pageSize)
        CertificateApi.getInstance().getPersonCertificateList(getPersonCertificate, object : OnResponseCallback2<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data)
                    val isError = jsonObject.optBoolean("isError")
                    if (!isError) {
                        val listData = JSONObject(data).optString("data")
                        // Any total next to the inner array is not read. If the outer data is
                        // missing, JSONObject throws, and the catch turns that into an empty list.
                        val listData1 = JSONObject(listData).optString("data")
                        val listType = object : TypeToken<List<CertificateDetailListBean?>?>() {}.type
                        val list = GsonUtils.fromJson<List<CertificateDetailListBean>>(listData1, listType)!!
                        view?.getPersonCertificateList(list)
                    } else {
                        view?.getPersonCertificateList(emptyList())
                    }
                } catch (e: Exception) {
                    view?.getPersonCertificateList(emptyList())
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getPersonCertificateList(emptyList())
            }
        })
    }

}
