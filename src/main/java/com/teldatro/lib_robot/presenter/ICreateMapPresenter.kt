/*
 * Drives the robot map-building screen by sending requests through RobotApi and passing each
 * outcome to an ICreateMapView. Each method builds its parameters with RobotParamsSet, makes one
 * asynchronous call, and routes the three callback paths (success, business error and transport
 * failure) to matching view methods. startTriggerMapCheck feeds into startTriggerMap: the check
 * result either picks a build mode or sends the user to a prompt or an error message. The
 * presenter keeps no state of its own, and results reach the view only while the inherited view
 * reference is non-null.
 */
package com.teldatro.lib_robot.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.iview.ICreateMapView
import com.teldatro.model.robot.CheckRobotCreateMapInfo
import com.teldatro.model.robot.MapDataInfoV2
import com.teldatro.model.robot.MappingInfoModel
import com.teldatro.model.robot.RobotCameraItemInfo
import com.teldatro.model.robot.RobotStatus
import com.teldatro.model.robot.WebRtcModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

class ICreateMapPresenter : BaseMvpPresenter<ICreateMapView?>() {

    /**
     * 获取当前地图建图状态等信息
     */
    fun getTriggerMappingInfo(context : HttpCycleContext, robotId : Int, floor: Int) {
        // If RobotApi.getInstance() returns null, no request is sent and the view never gets a
        // callback, so callers should not wait for a reply in that case.
        RobotApi.getInstance()?.getTriggerMappingInfo(RobotParamsSet.getTriggerMappingInfoParams(
            context,
            robotId,
            floor
        ), object : OnResponseCallback<MappingInfoModel>() {
            override fun onSuccess(data: MappingInfoModel?) {
                super.onSuccess(data)
                //状态为3时提示机器人故障
                data?.taskInfo?.run {
                    // A task status of 3 stops the normal success path: the view gets the
                    // breakdown message and not onGetTriggerMappingInfoSuccess. This message path
                    // needs the context to be an Activity, because the cast throws
                    // ClassCastException otherwise.
                    if (status!=null && status == 3) {
                        view?.onStartTriggerMapRobotError((context as Activity).getString(R.string.robot_breakdown_tips))
                        return
                    }
                }
                // This runs when the data is null, taskInfo is null, or the status is anything
                // other than 3, so the view must accept a null model.
                view?.onGetTriggerMappingInfoSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetTriggerMappingInfoError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetTriggerMappingInfoError(msg)
            }
        })
    }

    /**
     * 先检查能否建图，能则开始建图
     */
    fun startTriggerMapCheck(
        context : HttpCycleContext,
        robotId : Int,
        isExtend : Boolean,
        isUpdate : Boolean,
        floor: Int
    ) {
        RobotApi.getInstance()?.checkIfCanCreateMap(RobotParamsSet.checkIfCanCreateMap(
            context,
            robotId,
            isExtend,
            isUpdate,
            floor
        ), object : OnResponseStringCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The response is a raw string parsed here, not a typed model, so the branches
                // below read the code and message fields themselves.
                val model = GsonUtils.fromJson(data, CheckRobotCreateMapInfo::class.java)
                // Only an explicit false counts as passing. A null isError falls through to the
                // code switch just like true does.
                if (model.isError == false) {
                    // When updating, the view switches to map-creation mode before the start
                    // request is sent, so the view is already in that mode when
                    // onStartTriggerMapSuccess arrives.
                    if (isUpdate) {
                        //更新地图，先切到建图view再开始
                        view?.switchToCreateMapMode()
                    }
                    // A passing check starts building with mode 1. The same method is reused below
                    // with modes 4 and 6 for particular check codes.
                    startTriggerMap(
                        context,
                        robotId,
                        1,
                        floor
                    )
                    return
                }

                // Only the codes listed below are handled specifically. Any other code is
                // reported to the view as a start failure.
                when (model.code) {
                    "1260064" -> {
                        // This code does not show an error. It starts building directly, with mode
                        // 4 in place of 1.
                        startTriggerMap(
                            context,
                            robotId,
                            4,
                            floor
                        )
                        return
                    }
                    "1260043" -> {//弹框询问是否覆盖建图
                        // Nothing is started here. The view is expected to ask the user and call a
                        // start method again with its choice.
                        view?.askOverlayMapping()
                        return
                    }
                    "10050" -> {//其它任务进行中
                        // Each of these error branches casts the context to Activity to load a
                        // string resource, so callers must pass an Activity as the
                        // HttpCycleContext.
                        view?.onStartTriggerMapRobotError((context as Activity).getString(R.string.robot_tips_other_task))
                        return
                    }
                    "10005" -> {
                        view?.onStartTriggerMapRobotError((context as Activity).getString(R.string.robot_tips_robot_none))
                        return
                    }
                    "1260079" -> {
                        // Like code 1260064, this code goes straight into building, but with mode
                        // 6.
                        startTriggerMap(
                            context,
                            robotId,
                            6,
                            floor
                        )
                        return
                    }
                    "10052" -> {//机器人故障
                        view?.onStartTriggerMapRobotError((context as Activity).getString(R.string.robot_breakdown_tips))
                        return
                    }
                    "403" -> {//机器人权限不足
                        view?.onStartTriggerMapRobotError((context as Activity).getString(R.string.robot_no_privilege_of_create_map))
                        return
                    }
                    else -> {
                        // The server message is shown when there is one. Otherwise the raw code
                        // string is shown, so the view may get a numeric code as its text.
                        view?.onStartTriggerMapError(model.message ?: model.code)
                        return
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Business and transport errors from the check request are reported through the
                // same start-failure callback as failures of the start request itself.
                view?.onStartTriggerMapError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onStartTriggerMapError(msg)
            }
        })
    }

    /**
     * 开始建图
     */
    fun startTriggerMap(context : HttpCycleContext, robotId : Int, buildMapMode : Int, floor: Int) {
        // buildMapMode goes as-is into the trigger-mapping request. The same endpoint also ends
        // mapping in finishTriggerMap, and only this integer tells the two apart.
        RobotApi.getInstance()?.postTriggerMapping(RobotParamsSet.postTriggerMappingParams(
            context,
            robotId,
            buildMapMode,
            floor
        ), object : OnResponseCallback<BaseDataObject>() {
            override fun onSuccess(data: BaseDataObject?) {
                super.onSuccess(data)
                // Success means only that the server accepted the request. The response body is
                // ignored.
                view?.onStartTriggerMapSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onStartTriggerMapError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onStartTriggerMapError(msg)
            }
        })
    }

    /**
     * 结束建图,退出
     */
    fun finishTriggerMap(context : HttpCycleContext, robotId : Int, actionCode : Int, floor: Int) {
        // actionCode fills the same slot as buildMapMode in startTriggerMap, so the caller picks
        // the value that ends or exits mapping.
        RobotApi.getInstance()?.postTriggerMapping(RobotParamsSet.postTriggerMappingParams(
            context,
            robotId,
            actionCode,
            floor
        ), object : OnResponseCallback<BaseDataObject>() {
            override fun onSuccess(data: BaseDataObject?) {
                super.onSuccess(data)
                // The BaseDataObject payload is discarded, and the view is only told that the
                // request succeeded.
                view?.finishTriggerMapSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onFinishTriggerMapError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onFinishTriggerMapError(msg)
            }
        })
    }

    /**
     * 获取机器人信息.
     */
    fun getRobotInfo(context : HttpCycleContext, robotId : Int) {
        // This fetches the robot's current status and hands the model straight to the view without
        // checking its fields.
        RobotApi.getInstance()?.getRobotInfo(RobotParamsSet.getRobotInfo(
            context,
            robotId
        ), object : OnResponseCallback<RobotStatus>() {
            override fun onSuccess(data: RobotStatus?) {
                super.onSuccess(data)
                view?.getRobotInfoSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Null error text becomes an empty string, so getRobotInfoFail always gets a
                // non-null String.
                view?.getRobotInfoFail(errorMessage?:"")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getRobotInfoFail(msg?:"")
            }
        })
    }

    /**
     * 新建地图
     *
     */
    fun createRobotMap(context : HttpCycleContext, mapInfo : MapDataInfoV2) {
        // The whole MapDataInfoV2 is turned into request parameters. The view gets no ID or data
        // back, only a success or error callback.
        RobotApi.getInstance()?.createRobotMap(RobotParamsSet.createRobotMapParams(
            context,
            mapInfo
        ), object : OnResponseCallback<BaseDataObject>() {
            override fun onSuccess(data: BaseDataObject?) {
                super.onSuccess(data)
                view?.onCreateRobotMapSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onCreateRobotMapError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onCreateRobotMapError(msg)
            }
        })
    }


    /**
     * 设备关联的摄像头列表.
     */
    fun getRobotCameraList(context : HttpCycleContext, robotId : Int) {
        // This loads the cameras linked to the robot.
        RobotApi.getInstance()?.getRobotCameraList(RobotParamsSet.getRobotCameraList(
            context,
            robotId
        ), object : OnResponseCallback<MutableList<RobotCameraItemInfo>>() {
            override fun onSuccess(data: MutableList<RobotCameraItemInfo>?) {
                super.onSuccess(data)
                // A null list is replaced with an empty ArrayList, so the view never has to handle
                // null on success.
                view?.getRobotCameraListSuccess(data?: arrayListOf())
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // As in getRobotInfo, missing error text becomes an empty string before it reaches
                // the view.
                view?.getRobotCameraListFail(errorMessage?:"")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getRobotCameraListFail(msg?:"")
            }
        })
    }


    /**
     *  获取音视频地址
     */
    fun getWebRtcUrl(context : HttpCycleContext, robotId: Int, deviceIdFun: Int, channelName: String, audioTrackPause: Boolean, videoTrackPause: Boolean, ) {
        // deviceIdFun is not part of the request. It is only passed back to the view with
        // channelName and robotId, so the caller can match the reply to the camera or channel that
        // asked for it.
        RobotApi.getInstance()?.getWebRtcUrl(RobotParamsSet.getWebRtcUrlParams(
            context,
            robotId,
            channelName,
            audioTrackPause,
            videoTrackPause
        ), object : OnResponseCallback<WebRtcModel>() {
            override fun onSuccess(data: WebRtcModel?) {
                super.onSuccess(data)
                // The WebRtcModel can be null, and it is still forwarded as a success together
                // with the caller's identifiers.
                view?.onGetWebRtcUrlSuccess(channelName, deviceIdFun, robotId, data)
            }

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

    /**
     * No setup happens here, so each request method depends only on its arguments and the current
     * view reference.
     */
    override fun initialize() {

    }
}
