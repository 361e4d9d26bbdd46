/*
 * Runs the mall home screen's startup requests against the server base from NewAddressUtils and
 * reports each result to the attached IMallMainView. Each method builds OkHttpRequestParams, sends
 * the request, and reads the JSON envelope in its callback: when isError is false, "data" holds
 * the payload; otherwise "message" holds the error text. Server errors, network failures and parse
 * exceptions all go to the same view failure method, with an empty message for parse problems.
 * goLoginMall also caches the returned user JSON and sets its ticket as a common header on the
 * shared OkHttpManager instance.
 */
package com.teldatro.lib_shopping_mall.presenter

import android.content.Context
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.dblib.DbService
import com.teldatro.lib_shopping_mall.beans.EnterpriseBean
import com.teldatro.lib_shopping_mall.beans.StoreBean
import com.teldatro.lib_shopping_mall.beans.UserBean
import com.teldatro.lib_shopping_mall.iview.IMallMainView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MD5
import com.teldatro.utils.NewAddressUtils
import org.json.JSONObject

class MallMainPresenter : BaseMvpPresenter<IMallMainView>() {
    override fun initialize() {

    }

    /**
     * Fetches the enterprise record for a fixed appId and passes the parsed EnterpriseBean to the
     * view, or reports failure.
     */
    fun getEnterpriseInfo() {
        val params = OkHttpRequestParams()
        params.addBodyParameter("appId", "YOUR_WECHAT_APP_ID")
        OkHttpRequest.get(NewAddressUtils.getNewServerUrl(14) + "/mall/wechatEnter/getByAppId", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // JSONObject(data) throws on null or non-JSON text, and the catch below turns
                    // that into getEnterpriseFailed with an empty message.
                    if (!JSONObject(data).optBoolean("isError")) {
                        // If fastjson gives no bean for the "data" text, the null check below
                        // reports a failure with an empty message instead of passing null to the
                        // view.
                        val entBean = JSON.parseObject(JSONObject(data).optString("data"), EnterpriseBean::class.java)
                        if (entBean != null) {
                            view?.getEnterpriseSuccess(entBean)
                        } else {
                            view?.getEnterpriseFailed("")
                        }
                    } else {
                        val error = JSONObject(data).optString("message")
                        view?.getEnterpriseFailed(error)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    view?.getEnterpriseFailed("")
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Non-success results from the HTTP library pass their own message straight to the
                // view.
                view?.getEnterpriseFailed(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getEnterpriseFailed(msg)
            }

        })
    }

    /**
     * Asks for the enterprise's store nearest to the given position and delivers it as a
     * StoreBean.
     */
    fun getRecentStore(enterpriseId: Int, latitude: Float?, longitude: Float?) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("enterpriseId", enterpriseId)//企业id号:
        // Latitude and longitude are checked separately, so either can be sent without the other,
        // or both left out.
        if (latitude != null) {
            params.addBodyParameter("latitude", latitude)//纬度(可选)
        }
        if (longitude != null) {
            params.addBodyParameter("longitude", longitude)//经度(可选)
        }
        // The parameters go as form fields, matching the body parameters added above.
        params.addHeader("Content-Type", "application/x-www-form-urlencoded")
        OkHttpRequest.get(NewAddressUtils.getNewServerUrl(14) + "/mall/appletsHomePage/getRecentStoreLocation", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // Uses the same envelope handling as getEnterpriseInfo: isError true forwards
                    // "message", and a missing bean or a parse exception reports an empty message.
                    if (!JSONObject(data).optBoolean("isError")) {
                        val storeBean = JSON.parseObject(JSONObject(data).optString("data"), StoreBean::class.java)
                        if (storeBean != null) {
                            view?.getStoreSuccess(storeBean)
                        } else {
                            view?.getStoreFailed("")
                        }
                    } else {
                        val error = JSONObject(data).optString("message")
                        view?.getStoreFailed(error)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    view?.getStoreFailed("")
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getStoreFailed(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getStoreFailed(msg)
            }

        })
    }

    /**
     * Logs the cached app user into the mall for the given enterprise, using the first stored
     * password entry for that user's name.
     */
    fun goLoginMall(context: Context, enterpriseId: Int) {
        val params = OkHttpRequestParams()
        val userPassWordCache = DbService.getInstance().findUserPassWordCache(LoginUtils.getCachedUser()?.userName)
        // With no cache entry the password stays an empty string, and the request is still sent.
        var passWord = ""
        if (userPassWordCache != null) {
            passWord = MD5.md5(userPassWordCache[0].passWord)
        }

        val requestMap = com.alibaba.fastjson.JSONObject()
        requestMap["userName"] = LoginUtils.getCachedUser()?.userName//用户姓名
        requestMap["password"] = passWord//用户密码
        requestMap["enterpriseId"] = enterpriseId//新多米的用户属于的企业id
        requestMap["nickName"] = LoginUtils.getCachedUser()?.showName//登录进来的用户姓名（必填）
        // Phone and image are added only when non-null, so the body leaves those keys out instead
        // of sending null.
        if (LoginUtils.getCachedUser()?.phone != null) {
            requestMap["phone"] = LoginUtils.getCachedUser()?.phone//可选
        }
        if (LoginUtils.getCachedUser()?.thumbUrl != null) {
            requestMap["img"] = LoginUtils.getCachedUser()?.thumbUrl//可选
        }

        // The map is sent as a JSON body, which is why the Content-Type header below is
        // application/json, not form-encoded as in getRecentStore.
        params.applicationJson(requestMap)
        params.addHeader("Content-Type", "application/json")
        OkHttpRequest.post(NewAddressUtils.getNewServerUrl(14) + "/mall/userC/teldatro/login", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val optBoolean = JSONObject(data).optBoolean("isError")
                try {
                    if (!optBoolean) {
                        val cacheMap = JSONObject(data).optString("data")
                        // The raw "data" JSON is stored under "CacheMallUser" before it is parsed,
                        // so the store holds exactly what the server returned.
                        EasyDataStore.putData(context, "CacheMallUser", cacheMap)
                        val mallUser = JSON.parseObject(cacheMap, UserBean::class.java)

                        // If parsing gives a null mallUser, reading ticket throws, and the catch
                        // reports loginFailed with an empty message.
                        val ticket = mallUser.ticket
                        if(ticket!=null){
                            // A null ticket skips this update and leaves any ticket header already
                            // set on the manager as it is.
                            OkHttpManager.getInstance()!!.updateCommonHeader("ticket", ticket)
                        }
                        view?.loginSuccess(mallUser)
                    } else {
                        val loginErrorMsg = JSONObject(data).optString("message")
                        view?.loginFailed(loginErrorMsg)
                    }
                } catch (e: Exception) {
                    view?.loginFailed("")
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.loginFailed(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.loginFailed(msg)
            }
        })
    }

    /**
     * Reads the number of SKUs in the shopping cart, using parameters built with the caller's
     * HttpCycleContext.
     */
    fun getCartCount(httpCycleContext: HttpCycleContext) {
        val params = OkHttpRequestParams(httpCycleContext)
        OkHttpRequest.post(NewAddressUtils.getNewServerUrl(14) + "/mall/ShopCartC/getShopCartSkuCount", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    if (!JSONObject(data).optBoolean("isError")) {
                        // optInt returns 0 when "data" is missing or not a number. For example,
                        // {"isError":false,"data":3} gives 3.
                        val count = JSONObject(data).optInt("data")
                        view?.getCartCountNumber(count)
                    } else {
                        // Each path that is not a success, including exceptions and network
                        // failures, reports 0 rather than an error message.
                        view?.getCartCountNumber(0)
                    }
                } catch (e: Exception) {
                    view?.getCartCountNumber(0)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getCartCountNumber(0)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getCartCountNumber(0)
            }
        })
    }
}
