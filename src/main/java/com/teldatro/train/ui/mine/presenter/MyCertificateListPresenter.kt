/*
 * Requests one page of certificates and hands the view either a parsed CertificateInfo list with
 * true or an empty list with false. The response is unwrapped through three levels: the top-level
 * "data", its nested "data", and that object's "content" array. An empty or "null" value at any
 * level falls through to an empty string and the failure result. A true isError flag or a failed
 * request also yields the empty, false result.
 */
package com.teldatro.train.ui.mine.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.CertificateInfo
import com.teldatro.train.ui.mine.view.IMyCertificateView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

/**
 *  我的证书
 */
class MyCertificateListPresenter: BaseMvpPresenter<IMyCertificateView>() {


    override fun initialize() {

    }


    /**
     * This method takes pageNumber before pageSize, but it passes them to getCertificateList with
     * pageSize first.
     */
    fun getMyCertificate(httpCycleContext: HttpCycleContext, pageNumber: Int, pageSize: Int, sourceType: Int,sourceProjectId: Int) {
        LiveApi.getInstance().getMyCertificate(
            LiveParamSet.getCertificateList(
                httpCycleContext, pageSize, pageNumber, sourceType, sourceProjectId),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)

                    // An absent isError reads as false, so a body without the flag goes on to be
                    // unwrapped.
                    val objectIsError = JSONObject(data).optBoolean("isError")
                    if(!objectIsError) {
                        val dataTemp = JSONObject(data).optString("data")
                        // optString turns a JSON null into the text "null", so both checks are
                        // needed. For {"isError":false,"data":null}, dataTemp is "null", dataTemp2
                        // and dataTemp3 become "", and the view receives an empty list with false.
                        val dataTemp2 = if (TextUtils.isEmpty(dataTemp) || dataTemp == "null") "" else JSONObject(dataTemp).optString("data")
                        val dataTemp3 = if (TextUtils.isEmpty(dataTemp2) || dataTemp2 == "null") "" else JSONObject(dataTemp2).optString("content")

                        // An empty array "[]" is still non-empty text, so it is reported as
                        // success with an empty list.
                        if(!TextUtils.isEmpty(dataTemp3)) {
                            val certificateInfo = GsonUtils.fromJson<List<CertificateInfo>>(dataTemp3,object: TypeToken<List<CertificateInfo>>(){}.type)
                            view?.myCertificateList(certificateInfo,true)
                        } else {
                            view?.myCertificateList(listOf(),false)
                        }
                    } else {
                        view?.myCertificateList(listOf(),false)
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.myCertificateList(listOf(),false)
                }
            }
        )
    }


}
