/*
 * Fetches the organization list for a group id and reports each outcome to the attached view. The
 * request goes through WorkCircleApi with parameters built by MemberShipParamsSet. The anonymous
 * callback reads the raw string body, checks its isError flag and data field, parses data with
 * Gson and calls the view's success or error method. Every path reaches the view through a safe
 * call, so nothing is called while the view is null.
 */
package com.teldatro.lib_store_choose.presenter

import android.text.TextUtils

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.api.workcircle.WorkCircleApi
import com.teldatro.lib_store_choose.ViewInterface.IDeptSelectView
import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class DeptSelectPresenter : BaseMvpPresenter<IDeptSelectView>() {
    /**
     * Nothing to set up; the presenter holds no fields, so requests share no state.
     */
    override fun initialize() {

    }

    /**
     * Loads the organizations for a group id and passes them to the view.
     * getOrganizeByGroupIdError fires on a server error, a request failure or an unreadable body.
     */
    fun getOrganizeByGroupId(context: HttpCycleContext, id: String?) {
        WorkCircleApi.getInstance().getOrganizeByGroupId(MemberShipParamsSet.getOrganizeByGroupId(context, id),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    var datas = ""
                    try {
                        // A body that is not a JSON object throws here and lands in the catch,
                        // which reports an error.
                        val jsts = JSONObject(data)
                        // optBoolean yields false when isError is missing, so a body like
                        // {"data":"[]"} is treated as a success.
                        val isError = jsts.optBoolean("isError")

                        // An isError response, or an empty data field, reaches the error
                        // callback.
                        if (!isError) {
                            // optString returns an empty string when data is absent, so a body of
                            // just {"isError":false} ends in the error branch below.
                            datas = JSONObject(data).optString("data")
                            if (!TextUtils.isEmpty(datas)) {
                                // data holds a JSON array string parsed into OrgSelectModel items.
                                // A parse exception is caught below and reported as an
                                // error.
                                val list = GsonUtils.fromJson<MutableList<OrgSelectModel>>(
                                    datas,
                                    object :
                                        TypeToken<List<OrgSelectModel>>() {}.type)
                                // A data value of "[]" arrives here as an empty list, which the
                                // view receives as a success, not an error.
                                view?.getOrganizeByGroupIdSuccess(list)
                            } else {
                                view?.getOrganizeByGroupIdError()
                            }

                        } else {
                            view?.getOrganizeByGroupIdError()
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        view?.getOrganizeByGroupIdError()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // The try block stops an exception thrown by the view's error handler from
                    // escaping the network callback; the exception is only printed.
                    try {

                        view?.getOrganizeByGroupIdError()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                }

                // Request-level failures are reported the same way, and errorCode and msg are
                // discarded.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {

                        view?.getOrganizeByGroupIdError()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }


}
