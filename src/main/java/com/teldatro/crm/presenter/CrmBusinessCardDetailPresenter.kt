/*
 * Sends CRM business-card and clue requests and hands each outcome to ICrmBusinessCardDetailView.
 * Each method builds its parameters and starts one asynchronous request. Its callback then turns a
 * parsed success, a server-side error or a transport failure into a view call. Callbacks reach the
 * view through view?, so a result that arrives while no view is attached is dropped. The methods
 * share no state and can be called in any order.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.api.data.DataManager
import com.teldatro.crm.iview.ICrmBusinessCardDetailView
import com.teldatro.model.crm.CrmBusinessCardDetail
import com.teldatro.model.crm.CrmClueDetailInfo
import com.teldatro.model.crm.CrmMyCardListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils

class CrmBusinessCardDetailPresenter<T> : BaseMvpPresenter<ICrmBusinessCardDetailView>() {
    /**
     * Loads one card by id. Both error paths pass null to getCardDetailSuccess, so the view must
     * read null as failure; no separate error callback is made.
     */
    fun getCardDetail(httpCycleContext: HttpCycleContext?, id: Int) {
        CrmApi.getInstance().getCardDetailById(CrmParamSet.getCardDetailById(httpCycleContext, id),
            object : OnResponseCallback<CrmBusinessCardDetail>() {
                override fun onSuccess(data: CrmBusinessCardDetail?) {
                    super.onSuccess(data)
                    view?.getCardDetailSuccess(data)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getCardDetailSuccess(null)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getCardDetailSuccess(null)
                }
            })
    }



    /**
     * Fetches the user's own cards. The success flag is data != null, so a missing body counts as
     * failure, while a body whose records field is null is reported as success with a null list.
     */
    fun getAllMyCard(httpCycleContext: HttpCycleContext?) {
        CrmApi.getInstance().getAllMyCard(CrmParamSet.getAllMyCard(httpCycleContext), object : OnResponseCallback<CrmMyCardListData>(){
            override fun onSuccess(data: CrmMyCardListData?) {
                super.onSuccess(data)
                view?.getAllMyCardList(data != null, data?.records)
            }

            override fun onSuccessError(resultCode: String?, msg: String?) {
                super.onSuccessError(resultCode, msg)
                view?.getAllMyCardList(false,null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getAllMyCardList(false,null)
            }
        })
    }

    /**
     * Sends card cardId for sourceId. The response is read as a raw JSON string, and the outcome
     * comes only from its isError field: true maps to getBackCardSuccess(false), false to true.
     */
    fun getSendCardMessage(httpCycleContext: HttpCycleContext?,cardId: Int, sourceId: Int) {
        CrmApi.getInstance().getSendCardMessage(CrmParamSet.getSendCardMessage(httpCycleContext,cardId, sourceId), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val `object` = JSONObject.parseObject(data)
                val isError = `object`.getBoolean("isError")
                if (isError) {
                    view?.getBackCardSuccess(false)
                } else {
                    view?.getBackCardSuccess(true)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getBackCardSuccess(false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getBackCardSuccess(false)
            }
        })
    }


    fun deleteCard(httpCycleContext: HttpCycleContext?, cardId: Int) {

        // Unlike the other calls, this one builds the request by hand: cardId goes in the body of
        // a DELETE sent to the deleteCardForApp path on crmCardServerUrl.
        val okHttpRequestParams = OkHttpRequestParams(httpCycleContext)
        okHttpRequestParams.addBodyParameter("cardId", cardId)
        OkHttpApiManager.Builder().setOkHttpMethod(OkHttpMethod.DELETE)
                .setParams(okHttpRequestParams)
                .setUrl(DataManager.getInstance()?.crmCardServerUrl + "api/eleCard/card/v1/deleteCardForApp")
                .setCallback(object : OnResponseCallback<String?>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // Uses the same isError convention as getSendCardMessage with the branches
                        // swapped: isError false means the card was deleted.
                        val `object` = JSONObject.parseObject(data)
                        val isError = `object`.getBoolean("isError")
                        if (!isError) {
                            view?.deleteCardSuccess(true)
                        } else {
                            view?.deleteCardSuccess(false)
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.deleteCardSuccess(false)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.deleteCardSuccess(false)
                    }
                }).build().start()
    }


    /**
     * Pre-checks a clue before saving. Only the first entry of clueBean.linkMans supplies the
     * contact fields, so linkMans must be non-null and non-empty, or the !! and [0] throw before
     * any request is sent.
     */
    fun saveClues(address: String, clueBean: CrmClueDetailInfo) {
        val requestParams = OkHttpRequestParams()
        val map = JSONObject()
        map["contactName"] = clueBean.linkMans!![0].contactName
        map["job"] = clueBean.linkMans!![0].job
        map["phone"] = clueBean.linkMans!![0].phone
        map["email"] = clueBean.linkMans!![0].email
        map["address"] = address
        map["companyName"] = clueBean.companyName
        // The fields go as a JSON body to the checkpre path on the crmTiantiServerUrl host.
        requestParams.applicationJson(map)
        OkHttpRequest.post(DataManager.getInstance()?.crmTiantiServerUrl + "api/crm/cluing/v1/checkpre", requestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(string: String?) {
                super.onSuccess(string)
                // A blank response body produces no view call.
                if (!StringUtils.isBlank(string)) {
                    val `object` = org.json.JSONObject(string)
                    val error = `object`.optBoolean("isError")
                    // When isError is false the clue passes the check, and the caller's own
                    // clueBean comes back with true.
                    if (!error) {
                        view?.saveClue(clueBean,true)
                    } else {
                        val code = org.json.JSONObject(string).optInt("code")
                        val result = org.json.JSONObject(string).optString("result")
                        // The error codes fall into two groups. The first three show the server's
                        // result text through failure, and 401975 or 401976 return the server's
                        // copy of the clue with false. Any other code, including a missing one
                        // that optInt reads as 0, reaches no view call.
                        if (401962 == code || 401999 == code || 401974 == code) {
                            view?.failure(result)
                        } else if (401975 == code || 401976 == code) {
                            // the existing clue comes back in "data"
                            val clueBeans = GsonUtils.fromJson(org.json.JSONObject(string).optString("data"), CrmClueDetailInfo::class.java)
                            view?.saveClue(clueBeans,false)
                        }
                    }
                }
            }

            // Server-side errors and transport failures both go to failure with their message
            // text, which may be null.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.failure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.failure(msg)
            }
        })
    }


    public override fun initialize() {

    }
}
