/*
 * Requests the organizations for a group id and passes the result to an IDeptSelectView.
 * MemberShipParamsSet builds the request parameters, WorkCircleApi sends them, and an anonymous
 * OnResponseCallback parses the reply into a List<OrgSelectModel>. Only a parsed, non-empty data
 * field reaches getOrganizeByGroupIdSuccess. Error results, transport failures and parse failures
 * all end in getOrganizeByGroupIdError, with no code or message passed on. Every view call goes
 * through view?, so a reply that arrives when no view is attached is dropped.
 */
package com.teldatro.libworkgroup.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.api.workcircle.WorkCircleApi
import com.teldatro.libworkgroup.iview.IDeptSelectView
import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class DeptSelectPresenter: BaseMvpPresenter<IDeptSelectView>() {

    override fun initialize() {
    }

    /**
     * The id may be null and is handed to the parameter builder unchanged; the outcome arrives
     * later through one of the three callback methods below.
     */
    fun getOrganizeByGroupId(context: HttpCycleContext, id: String?) {
        val params = MemberShipParamsSet.getOrganizeByGroupId(context, id)
        WorkCircleApi.getInstance().getOrganizeByGroupId(params, object : OnResponseCallback<String>() {
            override fun onSuccess(string: String?) {
                super.onSuccess(string)
                // Malformed JSON, or data that Gson cannot map, is caught, logged and reported
                // to the view as an error.
                try {
                    val json = JSONObject(string)
                    // A missing isError key reads as false and counts as success. Empty or missing
                    // data goes to the error callback.
                    if (!json.optBoolean("isError")) {
                        // The raw string is parsed a second time here rather than reusing json,
                        // and optString gives an empty string for an absent key.
                        val listStr = JSONObject(string).optString("data")
                        if (!TextUtils.isEmpty(listStr)) {
                            // The anonymous TypeToken subclass keeps the List<OrgSelectModel>
                            // element type that erasure would drop, so Gson builds the entries as
                            // OrgSelectModel.
                            val listType = object : TypeToken<List<OrgSelectModel>>() {}.type
                            val list = GsonUtils.fromJson<List<OrgSelectModel>>(listStr, listType)
                            view?.getOrganizeByGroupIdSuccess(list)
                        } else {
                            view?.getOrganizeByGroupIdError()
                        }
                    } else {
                        view?.getOrganizeByGroupIdError()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    view?.getOrganizeByGroupIdError()
                }

            }

            // The result code and message are not forwarded, so the view gets the same error call
            // as for a parse failure.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getOrganizeByGroupIdError()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // The try keeps an exception thrown by the view's handler from escaping the
                // callback.
                try {
                    view?.getOrganizeByGroupIdError()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
        })
    }

}
