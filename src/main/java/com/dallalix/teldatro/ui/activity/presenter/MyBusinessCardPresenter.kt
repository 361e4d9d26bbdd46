/*
 * Posts to the getMyBusinessCard endpoint and passes the parsed BusinessCardModel to the view
 * through getEmpowerAreaList, together with a success flag. The flag is true only when isError is
 * false and data is a non-empty string. Every other case calls the view with null and false: an
 * isError response, empty data, parse exceptions, server-reported errors and transport failures.
 */
package com.dallalix.teldatro.ui.activity.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.dallalix.teldatro.model.BusinessCardModel
import com.dallalix.teldatro.ui.activity.iview.IBusinessCardView
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_statistic.utils.GsonUtils
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class MyBusinessCardPresenter : BaseMvpPresenter<IBusinessCardView>() {
    override fun initialize() {

    }

    fun getEmpowerAreaList(httpCycleContext: HttpCycleContext) {
        OkHttpRequest.post("/teldatro-organize/userManagement/getMyBusinessCard", OkHttpRequestParams(httpCycleContext), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // optBoolean returns false when isError is missing, so a response without the
                    // flag is treated as success; the body is parsed again on the next line.
                    if (!JSONObject(data).optBoolean("isError")) {
                        // optString returns an empty string when data is absent, which the isEmpty
                        // check below catches; a JSON object here comes back as its text form.
                        val rsData = JSONObject(data).optString("data")
                        if (!TextUtils.isEmpty(rsData)) {
                            // Despite its name, modelList holds a single BusinessCardModel, which
                            // Gson builds from the data text using the TypeToken.
                            val modelList = GsonUtils.fromJson<BusinessCardModel>(rsData.toString(), object :TypeToken<BusinessCardModel>(){}.type)
                            view?.getEmpowerAreaList(modelList,true)
                        } else {
                            view?.getEmpowerAreaList(null,false)
                        }
                    } else {
                        view?.getEmpowerAreaList(null,false)
                    }
                } catch (e: Exception) {
                    // Malformed JSON in the body, or a Gson parse error, ends here and is reported
                    // the same way as a server error.
                    view?.getEmpowerAreaList(null,false)
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getEmpowerAreaList(null,false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getEmpowerAreaList(null,false)
            }
        })
    }
}
