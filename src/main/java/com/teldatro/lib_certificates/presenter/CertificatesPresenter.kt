package com.teldatro.lib_certificates.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.certificate.CertificateApi
import com.teldatro.api.certificate.CertificateParamsSet
import com.teldatro.lib_certificates.view.ICertificateMainView
import com.teldatro.model.certificate.CertificateListBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class CertificatesPresenter : BaseMvpPresenter<ICertificateMainView>() {

    override fun initialize() {
    }

    fun getCertificatesList(httpCycleContext: HttpCycleContext, groupId: String, depId: String,pageNumber:Int,pageSize:Int){
        CertificateApi.getInstance().getCertificateList(CertificateParamsSet.getCertificateListParam(httpCycleContext, groupId, depId, pageNumber, pageSize), object :
                OnResponseCallback2<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // A reply flagged isError, JSON that fails to parse, and a transport failure
                    // all reach the view as an empty list. On page 1 that shows the empty view.
                    val isError = JSONObject(data).optBoolean("isError")
                    if (!isError){
                        // The records sit under data.records. The data field is read as a string
                        // and parsed again. A null Gson result means the view is not called.
                        val certificateList = GsonUtils.fromJson<List<CertificateListBean>>(JSONObject(JSONObject(data).optString("data")).optString("records"), CertificateListTypeToken().type)
                        certificateList?.let {
                            view?.getCertificateList(it)
                        }
                    }else{
                        view?.getCertificateList(emptyList())
                    }
                }catch (e:Exception){
                    view?.getCertificateList(emptyList())
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getCertificateList(emptyList())
            }
        })
    }
}
