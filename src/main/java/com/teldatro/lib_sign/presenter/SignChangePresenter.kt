/*
 * Sends sign-in and attendance requests for a sign screen and hands each outcome to the attached
 * ISignChangeView. Each public method builds request parameters, either directly or through a
 * params helper. It then calls an API singleton or OkHttpRequest with an anonymous callback. Most
 * callbacks check getView() and wrap the view call in try/catch, so a detached view or an
 * exception thrown by the view stays inside the network callback. The methods share no state: each
 * one is an independent request whose result arrives later through the view interface.
 */
package com.teldatro.lib_sign.presenter

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.commonapi.CommonParamsSet
import com.teldatro.api.scheduling.SchedulingApi
import com.teldatro.api.sign.SignApi
import com.teldatro.api.sign.SignParamsSet
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.data.DataProviderOld
import com.teldatro.lib_sign.view.ISignChangeView
import com.teldatro.model.scheduling.AttendanceGroupDetailBean
import com.teldatro.model.sign.HealthStateBean
import com.teldatro.result.CommonObj
import com.teldatro.result.GetLocationShopResultBean
import com.teldatro.result.SignDeviceSence
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.VersionUtil

import org.json.JSONObject

class SignChangePresenter : BaseMvpPresenter<ISignChangeView>() {

    var n = 0

    /**
     * Builds the full sign-in body through SignParamsSet, then hands picsId and picUrl on
     * separately, because the success handler uses them to classify the sign method.
     */
    fun doSignInRequest(activity: Activity?, cycleContext: HttpCycleContext?, mAddress:String?, mLongitude:String?, mLatitude:String?, describe:String?, picsId: String?,depId:Int, picUrl: String?, facePicture: String?, isFacepicture: Int, fieldSignNotifyUserIds:String) {
        val params = SignParamsSet.signInRequest(activity, cycleContext, mAddress, mLongitude, mLatitude, describe, picsId, depId, picUrl, facePicture, isFacepicture, fieldSignNotifyUserIds)
        signInRequest(params, activity, picsId, picUrl)
    }

    /**
     * 提交签到请求
     * 签到方式：有图片为0，无路径为1，否则为2
     */
    private fun signInRequest(params: OkHttpRequestParams, activity: Activity?, picsId: String?, path: String?) {
        // The activity and the "submitting" string resource are passed to the callback base class
        // along with the request, unlike the other requests in this presenter.
        SignApi.getInstance().signToServiceRequest(params, object : OnResponseCallback<CommonObj>(activity, R.string.message_submit_ing) {
            override fun onSuccess(data: CommonObj?) {
                super.onSuccess(data)
                data?.run {
                    // The checks run in order, so a non-null picsId wins even when a path is also
                    // set. For example, picsId="5" with path="a.jpg" gives 0; picsId=null with
                    // path="" or null gives 1; picsId=null with path="a.jpg" gives 2.
                    val methodType = when {
                        null != picsId -> {
                            0
                        }
                        TextUtils.isEmpty(path) -> {
                            1
                        }
                        else -> {
                            2
                        }
                    }
                    // The try/catch keeps an exception thrown inside the view's handler from
                    // escaping into the HTTP callback.
                    try {
                        if (null != getView()){
                            // Passes the id of the returned CommonObj along with the method type,
                            // so the view receives both in one call.
                            getView()?.doSignInSuccess(methodType, this.id)
                        }
                    } catch (e:Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Called when the server answers but reports an error result; the code and message
            // reach the view unchanged.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
               try {
                   if (null != getView()){
                       getView()?.doSignInFailed(resultCode, errorMessage)
                   }
               } catch (e:Exception){
                   e.printStackTrace()
               }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    if (null != getView()){
                        // A transport failure has an Int code, so it is turned into a String; both
                        // failure paths can then share doSignInFailed.
                        getView()?.doSignInFailed(errorCode.toString(), msg)
                    }
                } catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 获取当前位置的附近商铺
     * @param cycleContext
     * @param latitude
     * @param longitude
     * @param radius
     */
    fun doLocationShopRequest(cycleContext: HttpCycleContext?, latitude: Double, longitude: Double, radius: Int) {
        // Latitude, longitude and radius are sent as strings built by concatenation, e.g. 31.25,
        // 121.4, 500 become "31.25", "121.4", "500".
        SignApi.getInstance().doLocationShopRequest(SignParamsSet.getLocationShopParams(cycleContext, "" + latitude, "" + longitude, "" + radius), object : OnResponseCallback<GetLocationShopResultBean?>() {
            override fun onSuccess(bean: GetLocationShopResultBean?) {
                super.onSuccess(bean)
                try {
                    if (null != getView()){
                        // The first argument is a status flag: 1 carries the result bean; 2, used
                        // by both failure paths below, carries null.
                        getView()?.doGetLocationShopResult(1, bean)
                    }
                } catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    if (null != getView()){
                        getView()?.doGetLocationShopResult(2, null)
                    }
                } catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    if (null != getView()){
                        getView()?.doGetLocationShopResult(2, null)
                    }
                } catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
    }

    fun doGetDeviceListRequest(cycleContext: HttpCycleContext?,shopId:Int){
        val okRequestParams = OkHttpRequestParams(cycleContext)
        // A shopId of -1 means "no shop", so the "id" parameter is left out of okRequestParams.
        if (shopId != -1){
            okRequestParams.addBodyParameter("id", shopId)
        }
        // getContext()!! throws if the presenter has no context at this point.
        var versionUtil = VersionUtil.getInstance(this.getContext()!!)
        // For this version flag, the view receives a failure with empty code and message.
        // Execution still falls through to the request below, so the view may then also get a
        // success or failure.
        if (null != versionUtil && versionUtil.isMiniSo){
            getView()?.doGetDeviceListRequestFailed("","")
        }
        CommonApi.getInstance()
            .getCheckinConfig(
                CommonParamsSet.getCheckinConfig(
                    cycleContext,
                    shopId
                ),10000,
                object : OnResponseCallback<SignDeviceSence?>() {
                    override fun onSuccess(sence: SignDeviceSence?) {
                        super.onSuccess(sence)
                        try {
                            if (null != getView()){
                                getView()?.doGetDeviceListRequestSuccess(sence)
                            }
                        } catch (e:Exception){
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(
                        resultCode: String?,
                        errorMessage: String?
                    ) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            if (null != getView()){
                                // Server-side errors and transport failures both end in
                                // doGetDeviceListRequestFailed; only the code format differs.
                                getView()?.doGetDeviceListRequestFailed(resultCode, errorMessage)
                            }
                        } catch (e:Exception){
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            if (null != getView()){
                                getView()?.doGetDeviceListRequestFailed(errorCode.toString(), msg)
                            }
                        } catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                })

    }

    /**
     * [doGetSignTimesRequest]
     * 获取签到次数
     */
    fun doGetSignTimesRequest(cycleContext: HttpCycleContext?, context: Context) {
        val signTimesApi = OkHttpRequestParams(cycleContext)
        // userId is added only when a cached user with a non-null id exists; otherwise the request
        // goes out without it.
        if (LoginUtils.getCachedUser() != null){
            LoginUtils.getCachedUser()?.id?.let {
                signTimesApi.addBodyParameter("userId", it.toInt())
            }
        }

        // The raw response string is parsed by DataProviderOld. The outer try catches parse
        // errors, so a malformed body means the view is never called. The inner try guards only
        // the view call.
        OkHttpRequest.post("/teldatro/attendance/sign/getSignNum", signTimesApi, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                try {
                    val signTimesResponseData = DataProviderOld.providerSignTimesData(context, data)
                    try {
                        if (null != getView()){
                            getView()?.doGetSignTimesRequestSuccess(signTimesResponseData)
                        }
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // This callback does not call super. The failure code stays an Int, unlike the Sign
            // API callbacks, which convert it to a String.
            override fun onFailure(failureCode: Int, msg: String?) {
                try {
                    if (null != getView()){
                        getView()?.doGetSignTimesRequestFailed(failureCode, msg)
                    }
                } catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 获取今日排班
     */
    fun getMyShiftGroup(httpCycleContext: HttpCycleContext?){
        // Uses OnResponseCallback2 with base params. Every non-success path passes null, so the
        // view must treat null as "no shift data".
        SchedulingApi.getInstance().getMyShiftGroup(
            BaseHttpParamsSet.getBaseParams(httpCycleContext),
            object : OnResponseCallback2<AttendanceGroupDetailBean?>() {
                override fun onSuccess(bean: AttendanceGroupDetailBean?) {
                    super.onSuccess(bean)
                    try {
                        if (null != getView()){
                            getView()?.getMyShiftGroupResult(bean)
                        }
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (null != getView()){
                            getView()?.getMyShiftGroupResult(null)
                        }
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (null != getView()){
                            getView()?.getMyShiftGroupResult(null)
                        }
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * 获取体温问卷、过滤规则
     */
    fun getTrainingQuestionnaireRule(
        context: Context?,
        httpCycleContext: HttpCycleContext?
    ) {
        // The request carries only the base parameters built from the cycle context.
        val okRequestParams: OkHttpRequestParams = BaseHttpParamsSet.getBaseParams(
            httpCycleContext
        )
        SignApi.getInstance().doGetTrainingQuestionnaireRule(
            context,
            okRequestParams,
            object : OnResponseCallback<HealthStateBean>() {
                override fun onSuccess(healthStateBean: HealthStateBean?) {
                    super.onSuccess(healthStateBean)
                    try {
                        if (null != getView()){
                            getView()?.getTrainingQuestionnaireRule(healthStateBean)
                        }
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        if (null != getView()){
                            // Server errors and transport failures both deliver null, just as the
                            // shift-group request does.
                            getView()?.getTrainingQuestionnaireRule(null)
                        }
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        if (null != getView()){
                            getView()?.getTrainingQuestionnaireRule(null)
                        }
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            })
    }


    fun saveSignShare(
        context: Context?,
        httpCycleContext: HttpCycleContext?,
        depId: Int
    ){
       // Only depId is sent. The callback overrides nothing, so the view never learns whether the
       // share was saved.
       val params = OkHttpRequestParams(httpCycleContext)
        params.addBodyParameter("depId",depId)
        SignApi.getInstance().saveSignShare(context,params,object : StringHttpRequestCallback(){
        })
    }

    fun signOutReminder(){
        // Uses a fresh OkHttpRequestParams with no cycle context, unlike the other requests here.
        OkHttpRequest.get("teldatro/attendance/sign/shouldShowEarlySignOutReminder",OkHttpRequestParams(),object : StringHttpRequestCallback(){
            // This two-argument overload always reports false after super. The one-argument
            // overload below is the one that reads the server's flag.
            override fun onSuccess(data: String?, stat: Stat?) {
                super.onSuccess(data, stat)
                getView()?.doSignOutReminder(false)
            }

            // The body is read as {"data": {...}}. optString returns the nested object as JSON
            // text, which is then parsed again. For example,
            // {"isError":false,"data":{"shouldShow":true}} yields true, and a missing shouldShow
            // yields false. Any parse error lands in the catch, and the view gets no call at all.
            override fun onSuccess(result: String?) {
              try {
                  val isError = JSONObject(result).optBoolean("isError")
                  val data = JSONObject(result).optString("data")
                  val shouldShow = JSONObject(data).optBoolean("shouldShow")
                  getView()?.doSignOutReminder(shouldShow)
              } catch (e:Exception){
                  e.printStackTrace()
              }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // 异常时强制不显示弹框
                getView()?.doSignOutReminder(false)
            }
        })

    }



    /**
     * The presenter needs no setup; every request is started explicitly by the view.
     */
    override fun initialize() {}
}
