/*
 * Presenter for a robot video screen that fetches a WebRTC address, loads a floor's point
 * positions, sends the robot to one point, and loads business indicators, reporting each outcome
 * to the attached IRobotVideoPlayView. The methods share no state but the view. Three calls go
 * through the RobotApi singleton with parameters from RobotParamsSet, and an OnResponseCallback
 * splits the outcome into data, a server-flagged error and a transport failure. The indicator call
 * builds form parameters itself and parses the raw JSON string.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IRobotVideoPlayView
import com.teldatro.lib_store_home.model.BusinessIndicatorsDataModel
import com.teldatro.model.robot.ListBaseObject
import com.teldatro.model.robot.WebRtcModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class RobotVideoPlayPresenter : BaseMvpPresenter<IRobotVideoPlayView>() {

    override fun initialize() {

    }

    /**
     * Requests the stream address for one robot channel. The two pause flags go into the request,
     * but deviceIdFun is not sent: it only travels back to the view with robotId, so the view can
     * tell which device the answer belongs to.
     */
    fun getWebRtcUrl(
        context: HttpCycleContext,
        robotId: Int,
        deviceIdFun: Int,
        channelName: String,
        audioTrackPause: Boolean,
        videoTrackPause: Boolean
    ) {
        // If RobotApi.getInstance() returns null, apply is skipped, so no request goes out and the
        // view gets neither success nor error.
        RobotApi.getInstance()?.apply {
            getWebRtcUrl(RobotParamsSet.getWebRtcUrlParams(context, robotId, channelName, audioTrackPause, videoTrackPause), object :
                OnResponseCallback<WebRtcModel>() {
                override fun onSuccess(data: WebRtcModel?) {
                    super.onSuccess(data)
                    view?.onGetWebRtcUrlSuccess(deviceIdFun, robotId, data)
                }

                // A response the server marked as failed and a transport failure both end in
                // onGetWebRtcUrlError, so the view gets only the text and cannot tell the two
                // apart.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.onGetWebRtcUrlError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onGetWebRtcUrlError(msg)
                }
            })
        }
    }

    /**
     * Floor-filtered point list; only the list field of the response reaches the view, and it is
     * null when data is null.
     */
    fun getRobotPointPositionPageList(context: HttpCycleContext, robotId: Int, depId: Int, floor: Int) {
        RobotApi.getInstance()?.apply {
            getRobotPointPositionPageList(
                RobotParamsSet.getRobotPointPositionWithFloorPageList(context, robotId, depId, floor),
                object : OnResponseCallback<ListBaseObject>() {
                override fun onSuccess(data: ListBaseObject?) {
                    super.onSuccess(data)
                    view?.getRobotPointPositionPageListSuccess(data?.list)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getRobotPointPositionPageListFail(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getRobotPointPositionPageListFail(msg)
                }

            })
        }
    }

    fun gotoRobotPointPosition(context: HttpCycleContext, pointPositionId: Int, robotId: Int) {
        RobotApi.getInstance()?.apply {
            gotoRobotPointPosition(
                RobotParamsSet.gotoRobotPointPosition(context, pointPositionId, robotId),
                object : OnResponseCallback<BaseDataObject>() {
                override fun onSuccess(data: BaseDataObject?) {
                    super.onSuccess(data)
                    // Success hands no payload to the view, because the returned BaseDataObject
                    // only goes to super; the view learns just that the call succeeded.
                    view?.gotoRobotPointPositionSuccess()

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.gotoRobotPointPositionFail(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.gotoRobotPointPositionFail(msg)
                }

            })
        }
    }

    /**
     *  获取营业指标
     */
    fun getBusinessIndicatorsData(
        httpCycleContext: HttpCycleContext,
        shopId: Int,
        startTime: String,
        endTime: String,
        timeType: Int,
        startHour: Int,
        endHour: Int,
        isBusinessTime: Int
    ) {
        // Built here rather than in RobotParamsSet; shopId is sent under the key depId and
        // isBusinessTime under isOnBusinessTime.
        val mParams = OkHttpRequestParams(httpCycleContext)
        mParams.addBodyParameter("depId", shopId)
        mParams.addBodyParameter("startTime", startTime)
        mParams.addBodyParameter("endTime", endTime)
        mParams.addBodyParameter("timeType", timeType)
        mParams.addBodyParameter("startHour", startHour)
        mParams.addBodyParameter("endHour", endHour)
        mParams.addBodyParameter("isOnBusinessTime", isBusinessTime)
        // Declares the body as form-encoded, matching the addBodyParameter fields above.
        mParams.addHeader("Content-Type", "application/x-www-form-urlencoded")

        OkHttpRequest.post(
            "/shopweb-passengerflow/webview/getBusinessIndicators",
            mParams,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // optBoolean returns false when "isError" is absent, so a body without that
                    // flag is treated as success. A body that cannot be parsed is reported as an error.
                    val json = try { JSONObject(data) } catch (e: Exception) { view?.getBusinessIndicatorsDataResultError(e.message ?: "数据解析失败"); return }
                    if (json.optBoolean("isError")) {
                        // 失败
                        val message = JSONObject(data).optString("message")
                        view?.getBusinessIndicatorsDataResultError(message)
                    } else {
                        // 成功
                        val dataString = JSONObject(data).optString("data")
                        try {
                            val businessDataModel =
                                GsonUtils.fromJson<BusinessIndicatorsDataModel?>(dataString, object : TypeToken<BusinessIndicatorsDataModel?>() {}.type)
                            // A null result from GsonUtils is reported as a parse failure instead
                            // of reaching the success method.
                            businessDataModel?.run {
                                view?.getBusinessIndicatorsDataResultSuccess(this)
                            } ?: run {
                                view?.getBusinessIndicatorsDataResultError("数据解析失败")
                            }
                        } catch (e: Exception) {
                            view?.getBusinessIndicatorsDataResultError(e.message ?: "数据解析失败")
                        }
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // A null msg becomes the literal text null through the string template, and
                    // errorCode is not passed on.
                    view?.getBusinessIndicatorsDataResultError("$msg")
                }
            })
    }
}
