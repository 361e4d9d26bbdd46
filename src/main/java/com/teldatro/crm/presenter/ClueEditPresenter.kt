/*
 * Sends a clue form to the CRM server: cardSave posts to the save endpoint and updateClue posts to
 * the update endpoint. Both build the same JSON body from the form fields. Both read the raw
 * string response themselves: if isError is false, the view's cardSave is called with a clue id;
 * otherwise the view's failure is called with the server's message. The two methods differ only in
 * the URL path and in where the reported id comes from. Any change to the body fields has to be
 * made in both.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.crm.iview.IClueEditView
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils

class ClueEditPresenter: BaseMvpPresenter<IClueEditView>() {
    override fun initialize() {
    }

    /**
     * 新建线索
     */
    fun cardSave(
        name: String?,
        cluingMold: Int,
        companyName: String?,
        brand: String?,
        province: String?,
        city: String?,
        shopCount: String?,
        industry: Int,
        clueCardBeans: List<CrmLinkManInfo>?,
        cluingSource: Int,
        cluingLevel: Int,
        guestTime: String?,
        checkType: Int,
        id: Int,
        remark: String?,
        creditCode: String?) {
        // The base URL is read from the DataManager singleton on each call. The path is appended
        // with no separator, so the stored URL must end with a slash.
        val crmTiantiServerUrl = DataManager.getInstance()?.crmTiantiServerUrl
        val crmSearchUrl = crmTiantiServerUrl + "api/crm/cluing/v1/saveCluing"
        val params = OkHttpRequestParams()
        // A fastjson JSONObject is a map, so each field below is one entry set with the index
        // operator.
        val `object` = JSONObject()
        `object`["name"] = name
        `object`["cluingMold"] = cluingMold
        `object`["companyName"] = companyName
        `object`["brand"] = brand
        `object`["province"] = province
        `object`["city"] = city
        `object`["shopCount"] = shopCount
        // Zero means no industry was chosen, so the key is left out instead of sending 0. For
        // example, industry=0 adds no "industry" entry, while industry=7 adds "industry":7.
        if (industry != 0) {
            `object`["industry"] = industry
        }
        `object`["linkMans"] = clueCardBeans
        `object`["cluingSource"] = cluingSource
        `object`["cluingLevel"] = cluingLevel
        `object`["guestTime"] = guestTime
        // checkType and id are only added when positive. A value of 0 or below leaves the key out
        // of the body.
        if (checkType > 0) {
            `object`["checkType"] = checkType
        }
        if (id > 0) {
            `object`["id"] = id
        }
        `object`["remark"] = remark
        // creditCode is added only when it is neither null nor empty.
        if (!StringUtils.isEmpty(creditCode)) {
            `object`["creditCode"] = creditCode
        }
        params.applicationJson(`object`)
        OkHttpRequest.post(crmSearchUrl, params, object : StringHttpRequestCallback() {
            override fun onSuccess(string: String?) {
                super.onSuccess(string)
                // A null or blank body is ignored, and the view gets no callback at all.
                if (!StringUtils.isBlank(string)) {
                    try {
                        // The body is parsed with org.json, not fastjson. optBoolean returns false
                        // when "isError" is missing, so a response without that key counts as
                        // success.
                        if (!org.json.JSONObject(string).optBoolean("isError")) {
                            // optInt gives the new clue's id from "data". It returns 0 when the
                            // key is missing or not numeric.
                            val clueId = org.json.JSONObject(string).optInt("data")
                            view?.cardSave(clueId)
                        } else {
                            // optString returns an empty string when "result" is absent, so
                            // failure may receive "".
                            val errorMsg = org.json.JSONObject(string).optString("result")
                            view?.failure(errorMsg)
                        }
                    } catch (e: Exception) {
                        // A body that is not valid JSON throws here; it is printed and the view
                        // is told that the save failed.
                        e.printStackTrace()
                        view?.failure(e.message ?: "")
                    }

                }
            }

            // A server-reported error only runs the base handling here; the view is not told.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // On a transport failure the view gets the message, or an empty string when there
                // is none.
                view?.failure(msg ?: "")
            }
        })
    }

    /**
     * 编辑线索
     */
    fun updateClue(
        name: String?,
        cluingMold: Int,
        companyName: String?,
        brand: String?,
        province: String?,
        city: String?,
        shopCount: String?,
        industry: Int,
        clueCardBeans: List<CrmLinkManInfo>?,
        cluingSource: Int,
        cluingLevel: Int,
        guestTime: String?,
        checkType: Int,
        id: Int,
        remark: String?,
        creditCode: String?) {
        val crmTiantiServerUrl = DataManager.getInstance()?.crmTiantiServerUrl
        // Uses the same base URL and body layout as cardSave; only the path differs.
        val crmSearchUrl = crmTiantiServerUrl + "api/crm/cluing/v1/updateCluing"
        val params = OkHttpRequestParams()
        val `object` = JSONObject()
        `object`["name"] = name
        `object`["cluingMold"] = cluingMold
        `object`["companyName"] = companyName
        `object`["brand"] = brand
        `object`["province"] = province
        `object`["city"] = city
        `object`["shopCount"] = shopCount
        if (industry != 0) {
            `object`["industry"] = industry
        }
        `object`["linkMans"] = clueCardBeans
        `object`["cluingSource"] = cluingSource
        `object`["cluingLevel"] = cluingLevel
        `object`["guestTime"] = guestTime
        if (checkType > 0) {
            `object`["checkType"] = checkType
        }
        if (id > 0) {
            `object`["id"] = id
        }
        `object`["remark"] = remark
        if (!StringUtils.isEmpty(creditCode)) {
            `object`["creditCode"] = creditCode
        }
        params.applicationJson(`object`)
        OkHttpRequest.post(crmSearchUrl, params, object : StringHttpRequestCallback() {
            override fun onSuccess(string: String?) {
                super.onSuccess(string)
                if (!StringUtils.isBlank(string)) {
                    try {
                        if (!org.json.JSONObject(string).optBoolean("isError")) {
                            // The id passed in by the caller is reported back; the update
                            // response's "data" field is not read.
                            view?.cardSave(id)
                        } else {
                            val errorMsg = org.json.JSONObject(string).optString("result")
                            view?.failure(errorMsg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        view?.failure(e.message ?: "")
                    }

                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // Transport failures reach the view the same way as in cardSave.
                view?.failure(msg ?: "")
            }
        })
    }
}
