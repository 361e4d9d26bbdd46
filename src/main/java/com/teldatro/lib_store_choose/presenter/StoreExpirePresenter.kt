/*
 * Requests paged certificate-expiry messages and updates a message's status through
 * CertificateApi, forwarding each outcome to the attached view. getStoreMsg hands the response's
 * date field and the caller's isRefresh flag straight to the view. Server errors and transport
 * failures go to getStoreMsgFailure with their message text. setStoreStatus signals statusStart
 * when the request begins and reports success by list position. These callbacks call view without
 * a safe call, so they expect a view to be attached when the response arrives.
 */
package com.teldatro.lib_store_choose.presenter

import android.app.Activity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.certificate.CertificateApi
import com.teldatro.api.certificate.CertificateParamsSet
import com.teldatro.lib_store_choose.ViewInterface.IStoreExpireView
import com.teldatro.model.certificate.CertificateMsgBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class StoreExpirePresenter : BaseMvpPresenter<IStoreExpireView>() {

    override fun initialize() {
    }


    fun getStoreMsg(
        activity: Activity,
        httpCycleContext: HttpCycleContext,
        objectType: String?,
        category: String?,
        pageNumber: Int,
        pageSize: Int,
        isRefresh: Boolean
    ) {
        CertificateApi.getInstance().getCertificateExpire(CertificateParamsSet.getCertificateExpireParam(httpCycleContext,objectType,category,pageNumber, pageSize), object : OnResponseCallback<CertificateMsgBean>(activity){
            override fun onSuccess(data: CertificateMsgBean?) {
                super.onSuccess(data)

                // A null response body sends null as the data, while isRefresh is passed through
                // unchanged.
                view.getStoreMsg(data?.date,isRefresh)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Server-side errors and transport failures both end in getStoreMsgFailure, with
                // errorMessage or msg as the text.
                view.getStoreMsgFailure(errorMessage)

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.getStoreMsgFailure(msg)
            }


        })
    }


    fun setStoreStatus(
        httpCycleContext: HttpCycleContext,
        position: Int,
        id: Int,
        status: Int
    ) {
        // Only id and status go into the request; position is used just as the argument to
        // setStatusSuccess.
        CertificateApi.getInstance().setCertificateMsgStatus(CertificateParamsSet.setCertificateMsgStatusParam(httpCycleContext,id,status),object :OnResponseCallback<String>(){
            override fun onStart() {
                super.onStart()
                // statusStart fires before any result, so the view sees it ahead of
                // setStatusSuccess or setStatusFailure.
                view.statusStart()
            }
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                view.setStatusSuccess(position)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.setStatusFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.setStatusFailure(msg)
            }

        })

    }

}
