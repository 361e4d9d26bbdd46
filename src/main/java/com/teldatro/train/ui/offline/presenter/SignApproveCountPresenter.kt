/*
 * Fetches the approval counts for a schedule. It hands the view an ApproveCount parsed from the
 * reply's data.data, or null with false on an error flag, a parse failure or a failed request. No
 * state is kept between calls.
 */
package com.teldatro.train.ui.offline.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.ApproveCount
import com.teldatro.train.ui.offline.view.IApprovePagerCountView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class SignApproveCountPresenter : BaseMvpPresenter<IApprovePagerCountView>() {
    override fun initialize() {
    }

    fun getApproveCount(httpCycleContext: HttpCycleContext, scheduleId: Int) {
        LiveApi.getInstance().getApproveCount(LiveParamSet.getApproveCountParam(httpCycleContext,scheduleId),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // An absent isError reads as false, so such a reply is unwrapped as a
                            // success.
                            val isError = JSONObject(data).optBoolean("isError")
                            if (!isError) {
                                val j = JSONObject(data).optString("data")
                                val rj = JSONObject(j).optString("data")
                                val resultModel = GsonUtils.fromJson<ApproveCount>(rj,
                                        object : TypeToken<ApproveCount>() {

                                        }.type)
                                // true here depends only on isError and not on the model, so the
                                // view may get a null count with true.
                                view?.getCount(resultModel, true)
                            } else {
                                view?.getCount(null, false)
                            }
                        } catch (e: Exception) {
                            // A throw from the view's own getCount(resultModel, true) also lands
                            // here, giving the view a second call with (null, false).
                            view?.getCount(null, false)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getCount(null, false)
                    }
                })
    }
}
