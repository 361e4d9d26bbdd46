/*
 * Sends the robot map requests for an IRobotMapView: creating a floor, loading a floor's map,
 * listing shop robot tasks and switching a task's enable flag. Each method builds its parameters
 * with RobotParamsSet, hands them to the RobotApi singleton, and attaches an anonymous
 * OnResponseCallback that reports the outcome to the view. Every callback calls its super method
 * first and then forwards the result. Server-side errors (onSuccessError) and failures (onFailure)
 * go to the same view error method, and only the message is kept. The presenter holds no fields,
 * so calls are independent. If RobotApi.getInstance() returns null, nothing is sent and the view
 * is never told.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IRobotMapView
import com.teldatro.model.robot.MapDataInfoV2
import com.teldatro.model.robot.ShopRobotTaskModel
import com.teldatro.model.robot.TaskListFilterInfo
import com.teldatro.model.robot.TaskListModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class RobotMapPresenter : BaseMvpPresenter<IRobotMapView>() {

    /**
     * 创建机器人新楼层
     */
    fun createDepFloor(context: HttpCycleContext, depId: Int, floorName: String, floor: Int) {
        // The floor number is captured by the callback, because the success path reports it back
        // rather than anything read from the response.
        RobotApi.getInstance()?.createDepFloor(RobotParamsSet.createDepFloor(context, depId, floorName, floor), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The returned data string is ignored. The view receives the floor the caller
                // asked for, so a caller passing floor 3 gets createRobotFloorSuccess(3) whatever
                // the server sends.
                view?.createRobotFloorSuccess(floor)
            }

            // Both error paths end in createRobotFloorError with only a message, so the view
            // cannot tell a rejected request from a failed one. resultCode and errorCode are
            // dropped.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.createRobotFloorError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.createRobotFloorError(msg)
            }
        })
    }

    /**
     * 获取楼层地图信息
     */
    fun getDepRobotMap(context: HttpCycleContext, depId: Int, floor: Int) {
        RobotApi.getInstance()?.getDepRobotMapFloor(RobotParamsSet.getDepRobotMapFloorParams(context, depId, floor), object : OnResponseCallback<MapDataInfoV2>() {
            override fun onSuccess(data: MapDataInfoV2?) {
                super.onSuccess(data)
                // data is nullable and is passed on unchecked, so the view has to cope with a null
                // map.
                view?.getDepRobotMapSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getDepRobotMapError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getDepRobotMapError(msg)
            }
        })
    }

    /**
     * 获取任务列表
     */
    fun getShopRobotTaskList(context: HttpCycleContext, taskListFilterInfo: TaskListFilterInfo, refreshAll: Boolean) {
        RobotApi.getInstance()?.getShopRobotTaskList(RobotParamsSet.getShopRobotTaskListParams(context, taskListFilterInfo), object : OnResponseCallback<ShopRobotTaskModel>() {
            override fun onSuccess(data: ShopRobotTaskModel?) {
                super.onSuccess(data)
                // refreshAll is never sent to the server. It is echoed back unchanged with the
                // matching response.
                view?.getShopRobotTaskListSuccess(data, refreshAll)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getShopRobotTaskListError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getShopRobotTaskListError(msg)
            }
        })
    }

    /**
     * 更改任务状态
     */
    fun changeRobotTaskEnable(context: HttpCycleContext, taskListModel: TaskListModel) {
        // taskId!! and enable!! throw a NullPointerException on the calling thread before any
        // request is made if either field is null.
        RobotApi.getInstance()?.changeRobotTaskEnable(RobotParamsSet.getChangeRobotTaskEnableParams(context, taskListModel.taskId!!, taskListModel.enable!!), object : OnResponseCallback<BaseDataObject>() {
            override fun onSuccess(data: BaseDataObject?) {
                super.onSuccess(data)
                // The same taskListModel instance goes back on success and on both error paths, so
                // the view gets the task the request was about.
                view?.changeRobotTaskEnableSuccess(taskListModel)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.changeRobotTaskEnableError(taskListModel, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.changeRobotTaskEnableError(taskListModel, msg)
            }
        })
    }

    /**
     * Empty because there is nothing to prepare: each request starts from its own method.
     */
    override fun initialize() {
    }
}
