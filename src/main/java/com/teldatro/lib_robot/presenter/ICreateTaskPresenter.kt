/*
 * Backs the task-creation view with five independent requests: robots for a store, a store's robot
 * map objects, one map object's details, the check algorithms for a group, and task creation. Each
 * method builds its parameters with RobotParamsSet, sends them through the RobotApi singleton and
 * answers through an anonymous OnResponseCallback. That callback maps success to one view method,
 * and both the server-error and failure paths to a single error method. The methods share no state
 * and need no particular call order.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.ICreateTaskView
import com.teldatro.model.robot.AlgoSupportListModel
import com.teldatro.model.robot.DepRobotObjMapModel
import com.teldatro.model.robot.QuadrilateralsModel
import com.teldatro.model.robot.RobotListModel
import com.teldatro.model.robot.RobotObjMapInfoBeforeUpdateModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * Holds no fields of its own; the view comes from BaseMvpPresenter and is read when each callback
 * fires, not when the request is sent.
 */
class ICreateTaskPresenter : BaseMvpPresenter<ICreateTaskView>() {
    /**
     * Nothing to prepare, since every request is built fresh from its method's arguments.
     */
    override fun initialize() {
    }

    /**
     * 根据门店查询机器人信息
     */
    fun getRobotList(context: HttpCycleContext, id: Int,checkType:String){
        // If RobotApi.getInstance() returns null, the safe call skips the request entirely, so no
        // callback runs and the view hears neither success nor error.
        RobotApi.getInstance()?.getRobotList(RobotParamsSet.getRobotListParams(context,id,checkType),object :
            OnResponseCallback<MutableList<RobotListModel>>() {
            override fun onSuccess(data: MutableList<RobotListModel>?) {
                // super runs before the view is told; a null list is passed on as is.
                super.onSuccess(data)
                // view is nullable, so a response that arrives while it is null is silently
                // dropped.
                view?.getRobotListSuccess(data)
            }

            // resultCode is discarded here, so the view only ever receives the message text.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getRobotListError(errorMessage)
            }

            // Failures go to the same view method as onSuccessError, so the view cannot tell the
            // two apart, and errorCode is not forwarded.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getRobotListError(msg)
            }

        })
    }

    /**
     * 获取门店的机器人地图对象列表
     */
    fun getDepRobotObjMapPageList(context: HttpCycleContext, depId: Int, checkType: String){
        // Same flow as getRobotList, but the answer is a single DepRobotObjMapModel rather than a
        // list.
        RobotApi.getInstance()?.getDepRobotObjMapPageList(RobotParamsSet.getDepRobotObjMapPageListParams(context,depId,checkType),object :
            OnResponseCallback<DepRobotObjMapModel>() {
            override fun onSuccess(data: DepRobotObjMapModel?) {
                super.onSuccess(data)
                view?.getDepRobotObjMapPageListSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getDepRobotObjMapPageListError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getDepRobotObjMapPageListError(msg)
            }

        })
    }

    /**
     * 编辑前查询地图对象详情
     */
    fun getRobotObjMapInfoBeforeUpdate(context: HttpCycleContext,mapObjId: Int?, depId: Int?){
        // mapObjId and depId are nullable and go to the params builder unchecked, so how a null is
        // sent is decided there.
        RobotApi.getInstance()?.getRobotObjMapInfoBeforeUpdate(RobotParamsSet.getRobotObjMapInfoBeforeUpdateParams(context,mapObjId,depId),object :
            OnResponseCallback<RobotObjMapInfoBeforeUpdateModel>() {
            override fun onSuccess(data: RobotObjMapInfoBeforeUpdateModel?) {
                super.onSuccess(data)
                view?.getRobotObjMapInfoBeforeUpdateSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getRobotObjMapInfoBeforeUpdateError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getRobotObjMapInfoBeforeUpdateError(msg)
            }

        })
    }

    /**
     * 创建机器人任务
     */
    fun createRobotTask(
        context:HttpCycleContext,
        name: String,
        startTime: String,
        endTime: String,
        scheduleType: String,
        daysOfYear: String,
        months: String,
        weeksOfMonth: String,
        daysOfWeek: String,
        times: String,
        days: String,
        robotId: Int,
        robotObjMapId: Int,
        checkTypeList: String,
        quadrilaterals: MutableList<QuadrilateralsModel>
    ){
        // All fifteen arguments are forwarded by position, so this order must match
        // createRobotTaskParams; most schedule fields are Strings, so swapping two of them would
        // still compile.
        RobotApi.getInstance()?.createRobotTask(RobotParamsSet.createRobotTaskParams(context,name,startTime,endTime,scheduleType,daysOfYear,months,weeksOfMonth,daysOfWeek,times,days,robotId,robotObjMapId,checkTypeList,quadrilaterals),object :
            OnResponseCallback<BaseDataObject>() {
            override fun onSuccess(data: BaseDataObject?) {
                super.onSuccess(data)
                // The raw BaseDataObject is handed on; nothing is read from it here.
                view?.createRobotTaskSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.createRobotTaskError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.createRobotTaskError(msg)
            }

        })
    }

    /**
     * 获取企业机器人巡检算法
     */
    fun getEnterpriseRobotCheckAlgoList(context:HttpCycleContext,groupId: String?){
        // groupId may be null and is forwarded unchanged; the returned list reaches the view
        // unfiltered.
        RobotApi.getInstance()?.getEnterpriseRobotCheckAlgoList(RobotParamsSet.getEnterpriseRobotCheckAlgoListParams(context,groupId),object :
            OnResponseCallback<MutableList<AlgoSupportListModel>>() {
            override fun onSuccess(data: MutableList<AlgoSupportListModel>?) {
                super.onSuccess(data)
                view?.getEnterpriseRobotCheckAlgoListSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getEnterpriseRobotCheckAlgoListError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getEnterpriseRobotCheckAlgoListError(msg)
            }

        })
    }
}
