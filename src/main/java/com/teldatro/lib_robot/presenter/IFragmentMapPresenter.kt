/*
 * Fetches store map, floor, elevator, visitor-flow and delivery data for a map screen and hands
 * each result to the attached view. Every public method builds its request parameters with
 * RobotParamsSet and sends them through the RobotApi singleton. It gets the reply in an anonymous
 * OnResponseCallback whose overrides first call the base handler and then forward to a matching
 * view method. The presenter keeps no fields of its own; the only shared state is the view from
 * BaseMvpPresenter, read through getView() when the reply arrives, so a result that comes back
 * with no view attached is dropped. No method depends on another having run first.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IFragmentMapView
import com.teldatro.model.robot.ElevatorInfo
import com.teldatro.model.robot.MapDataInfoV2
import com.teldatro.model.robot.MapPoint
import com.teldatro.model.robot.RobotFloorInfo
import com.teldatro.model.robot.TodayFlowInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * Presenter for IFragmentMapView; each request method returns nothing, so results come back only
 * through view callbacks.
 */
class IFragmentMapPresenter : BaseMvpPresenter<IFragmentMapView>() {
    /**
     * Left empty because the presenter has no fields or listeners to set up.
     */
    override fun initialize() {

    }

    //获取门店地图数据
    fun getDepRobotMap(httpCycleContext: HttpCycleContext, depId: Int, floor: Int) {
        // If getInstance() returns null, the safe call skips the request entirely and no view
        // method is invoked, neither success nor error.
        RobotApi.getInstance()
            ?.getDepRobotMapFloor(
                RobotParamsSet.getDepRobotMapFloorParams(
                    httpCycleContext,
                    depId,
                    floor
                ),
                object : OnResponseCallback<MapDataInfoV2>() {
                    // dataObject may be null and is passed on unchecked, so getDepRobotMapSuccess
                    // must accept a null map.
                    override fun onSuccess(dataObject: MapDataInfoV2?) {
                        super.onSuccess(dataObject)
                        getView()?.getDepRobotMapSuccess(dataObject)
                    }

                    // This and onFailure both end in getDepRobotMapError, so the view cannot tell
                    // which path failed; resultCode and errorcode are not passed on.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        getView()?.getDepRobotMapError(errorMessage)
                    }

                    override fun onFailure(errorcode: Int, msg: String?) {
                        super.onFailure(errorcode, msg)
                        getView()?.getDepRobotMapError(msg)
                    }
                })
    }

    //获取门店当日的机器人巡店次数
    fun queryCurrentDayDepRobotCheckNums(httpCycleContext: HttpCycleContext, depId: Int) {
        // Only a successful reply reaches the view; onSuccessError and onFailure below just call
        // the base handlers, so on error the view gets no callback at all.
        RobotApi.getInstance()?.queryCurrentDayDepRobotCheckNums(
            RobotParamsSet.queryCurrentDayDepRobotCheckNums(httpCycleContext, depId),
            object : OnResponseCallback<Int>() {
                override fun onSuccess(dataObject: Int?) {
                    super.onSuccess(dataObject)
                    // The count is a nullable Int forwarded as is, so the view must allow for
                    // null.
                    getView()?.queryCurrentDayDepRobotCheckNumsSuccess(dataObject)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorcode: Int, msg: String?) {
                    super.onFailure(errorcode, msg)
                }
            })
    }

    //机器人app获取当日客流数据接口
    fun getCustomerFlowHourlyForRobot(httpCycleContext: HttpCycleContext, depId: Int) {
        // Same handling as queryCurrentDayDepRobotCheckNums: errors stop at the base handlers and
        // only the TodayFlowInfo, possibly null, is forwarded.
        RobotApi.getInstance()?.getCustomerFlowHourlyForRobot(
            RobotParamsSet.getCustomerFlowHourlyForRobot(httpCycleContext, depId),
            object : OnResponseCallback<TodayFlowInfo>() {
                override fun onSuccess(dataObject: TodayFlowInfo?) {
                    super.onSuccess(dataObject)
                    getView()?.getCustomerFlowHourlyForRobotSuccess(dataObject)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorcode: Int, msg: String?) {
                    super.onFailure(errorcode, msg)
                }
            })
    }

    //获取门店楼层列表
    fun getDepFloorList(httpCycleContext: HttpCycleContext, depId: Int) {
        RobotApi.getInstance()?.getDepFloorList(
            RobotParamsSet.getDepFloorList(httpCycleContext, depId),
            object : OnResponseCallback<MutableList<RobotFloorInfo>>() {
                override fun onSuccess(dataObject: MutableList<RobotFloorInfo>?) {
                    super.onSuccess(dataObject)
                    // A null list becomes an empty mutable list and a non-null one is copied by
                    // toMutableList, so the view always gets a non-null list of its own. Example:
                    // a null body yields an empty list; a body with three floors yields a new
                    // three-element list.
                    getView()?.getDepFloorListSuccess(dataObject?.toMutableList() ?: mutableListOf())
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    getView()?.getDepFloorListError(errorMessage)
                }

                override fun onFailure(errorcode: Int, msg: String?) {
                    super.onFailure(errorcode, msg)
                    getView()?.getDepFloorListError(msg)
                }
            })
    }

    //获取电梯信息
    fun postGetElevatorInfo(httpCycleContext: HttpCycleContext, robotMapId: Int) {
        // Reply handling mirrors getDepRobotMap: success passes a possibly null ElevatorInfo, and
        // both failure paths go to getElevatorInfoError with the message only.
        RobotApi.getInstance()?.postGetElevatorInfo(
            RobotParamsSet.postGetElevatorInfo(httpCycleContext, robotMapId),
            object : OnResponseCallback<ElevatorInfo>() {
                override fun onSuccess(dataObject: ElevatorInfo?) {
                    super.onSuccess(dataObject)
                    getView()?.getElevatorInfoSuccess(dataObject)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    getView()?.getElevatorInfoError(errorMessage)
                }

                override fun onFailure(errorcode: Int, msg: String?) {
                    super.onFailure(errorcode, msg)
                    getView()?.getElevatorInfoError(msg)
                }
            })
    }

    //创建配送任务
    fun postCreateDelivery(
        httpCycleContext: HttpCycleContext,
        mac: String,
        aimPointType: Int,
        obstacleId: Int?,
        endMapVersion: String,
        endPoint: MapPoint?
    ) {
        // obstacleId and endPoint are nullable and are handed to RobotParamsSet unchanged; how a
        // null is encoded is decided there.
        RobotApi.getInstance()?.postCreateDelivery(
            RobotParamsSet.postCreateDelivery(
                httpCycleContext,
                mac,
                aimPointType,
                obstacleId,
                endMapVersion,
                endPoint
            ),
            object : OnResponseCallback<String>() {
                override fun onSuccess(dataObject: String?) {
                    super.onSuccess(dataObject)
                    // mac is captured from the method call and returned together with the reply,
                    // since the response itself is only a String.
                    getView()?.postCreateDeliverySuccess(mac, dataObject)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    getView()?.postCreateDeliveryError(errorMessage)
                }

                override fun onFailure(errorcode: Int, msg: String?) {
                    super.onFailure(errorcode, msg)
                    getView()?.postCreateDeliveryError(msg)
                }
            })
    }

    //获取配送路径
    fun postGetDeliveryPath(httpCycleContext: HttpCycleContext, mac: String) {
        // The reply is a raw String passed unparsed to onPostGetDeliveryPathSuccess; both failure
        // paths report through onPostGetDeliveryPathFail with the message only.
        RobotApi.getInstance()?.postGetDeliveryPath(
            RobotParamsSet.postGetDeliveryPath(httpCycleContext, mac),
            object : OnResponseCallback<String>() {
                override fun onSuccess(dataObject: String?) {
                    super.onSuccess(dataObject)
                    getView()?.onPostGetDeliveryPathSuccess(dataObject)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    getView()?.onPostGetDeliveryPathFail(errorMessage)
                }

                override fun onFailure(errorcode: Int, msg: String?) {
                    super.onFailure(errorcode, msg)
                    getView()?.onPostGetDeliveryPathFail(msg)
                }
            })
    }
}
