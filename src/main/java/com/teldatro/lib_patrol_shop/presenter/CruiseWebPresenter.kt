/*
 * Backs a web screen with three requests. The first updates a message's status, the second fetches
 * share info for a uid, and the third creates a share with a view permission and an expiry and
 * returns its id. The first two use the typed response callbacks. The third uses a plain string
 * callback and parses the JSON body itself. It forwards shareType and description unchanged to the
 * view along with the id. Server error text and transport messages go to view.onError.
 */
package com.teldatro.lib_patrol_shop.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.iview.ICruiseWebView
import com.teldatro.result.ShareInfoResult
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class CruiseWebPresenter : BaseMvpPresenter<ICruiseWebView>() {
    override fun initialize() {

    }

    /**
     * Only success is overridden, and the response body is ignored; the view only receives a
     * no-argument notification.
     */
    fun updateMessageStatus(httpCycleContext: HttpCycleContext,messageId: String){
        CruiseShopApi.getInstance().updateMessageStatus(CruiseShopParamsSet.updateMessageStatus(httpCycleContext, messageId), object : OnResponseCallback<Any>(){

            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                view?.onUpdateStatus()
            }
        })
    }
    fun getShareInfo(httpCycleContext: HttpCycleContext,uid: String,shareType: String){
        CruiseShopApi.getInstance().getShareInfo(CruiseShopParamsSet.shareInfo(httpCycleContext,uid,shareType),
            object : OnResponseCallback2<ShareInfoResult?>(){
                // This is the two-argument success variant that also carries a total. data may be
                // null and is passed to the view as it is. Transport failures are not overridden
                // here.
                override fun onSuccess(data: ShareInfoResult?, total: Int?) {
                    super.onSuccess(data, total)
                    view?.onSuccess(data)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.onError(errorMessage)
                }
            })
    }

    /**
     * shareType and description are not sent in the request. They are captured by the callback and
     * echoed to the view together with the returned id.
     */
    fun getShareInfoWithDayLimit(
        url: String?,
        viewPermission: Int,
        expireDate: String?,
        type: Int,
        deptName: String?,
        reportName: String?,
        historyId: String?,
        shareType: String,
        description: String?
    ){
        CruiseShopApi.getInstance().getShareInfoWithDayLimit(CruiseShopParamsSet.shareInfoLimit(url,viewPermission,expireDate,type,deptName,reportName,historyId),
            object : StringHttpRequestCallback(){
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // uid stays null when the body is null or has no "data" object, and the view
                    // is still called.
                    var uid: String? = null
                    if (data != null) {
                        val jsonObject = JSONObject(data)
                        val shareData = jsonObject.optJSONObject("data")
                        if (shareData != null) {
                            // optString returns an empty string when "id" is missing, so a data
                            // object without an id gives "" rather than null.
                            uid = shareData.optString("id")
                        }
                    }
                    view?.onSuccessShareId(uid,shareType,description)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.onError(errorMessage)
                }

                // Reports the transport message, which may be null.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onError(msg)
                }

            })
    }
}
