/*
 * Connects the task-creation page to the robot service. Each public method builds its request
 * through RobotParamsSet, sends it through the RobotApi singleton and passes the outcome to the
 * attached ICreateTaskByVideoPageView. Every callback first runs the OnResponseCallback superclass
 * handler and only then notifies the view. The presenter holds no state of its own, so a null view
 * or a null RobotApi instance drops the result without any notice. Creating and updating a task
 * both report through the same onCreateTask view methods.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.ICreateTaskByVideoPageView
import com.teldatro.model.robot.CreateTaskUpLoadInfo
import com.teldatro.model.robot.DepPathListInfo
import com.teldatro.model.robot.Obstacle
import com.teldatro.model.robot.RobotListModel
import com.teldatro.model.robot.RobotPosInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CreateTaskByVideoPagePresenter : BaseMvpPresenter<ICreateTaskByVideoPageView>() {

    /**
     * Empty: nothing is requested on attach, so the page has to call the fetch methods itself.
     */
    override fun initialize() {

    }

    fun getRobotList(context: HttpCycleContext, id: Int) {
        // If getInstance() returns null, the safe call skips the request, and the page never gets
        // a success or an error callback.
        RobotApi.getInstance()?.getRobotList(
            RobotParamsSet.getRobotListParams(context, id),
            object : OnResponseCallback<MutableList<RobotListModel>>() {
                override fun onSuccess(data: MutableList<RobotListModel>?) {
                    super.onSuccess(data)
                    // The list goes to the view exactly as received, so the view must handle null
                    // here, unlike the point and shelf lists further down.
                    view?.getRobotListSuccess(data)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // The resultCode is dropped here and the errorCode in onFailure is dropped
                    // too, so both error paths reach the same view method with only a message.
                    // That message may be null, and the view cannot tell a rejected response from
                    // a transport failure.
                    view?.getRobotListError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getRobotListError(msg)
                }
            }
        )
    }

    fun getDepPathList(context: HttpCycleContext, depId: Int) {
        RobotApi.getInstance()?.getDepPathList(
            RobotParamsSet.getDepPathList(context, depId),
            object : OnResponseCallback<MutableList<DepPathListInfo>>() {
                override fun onSuccess(data: MutableList<DepPathListInfo>?) {
                    super.onSuccess(data)
                    view?.getDepPathListSuccess(data)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getDepPathListError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getDepPathListError(msg)
                }
            }
        )
    }

    fun createTask(context: HttpCycleContext, createTaskUpLoadInfo: CreateTaskUpLoadInfo) {
        RobotApi.getInstance()?.createTask(
            RobotParamsSet.createTask(context, createTaskUpLoadInfo),
            object : OnResponseCallback<BaseDataObject>() {
                override fun onSuccess(data: BaseDataObject?) {
                    super.onSuccess(data)
                    view?.onCreateTaskSuccess()
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.onCreateTaskError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onCreateTaskError(msg)
                }
            }
        )
    }

    fun updateTask(context: HttpCycleContext, createTaskUpLoadInfo: CreateTaskUpLoadInfo) {
        // The update request is built with the same RobotParamsSet.createTask builder as creation;
        // only the RobotApi endpoint differs.
        RobotApi.getInstance()?.updateTask(
            RobotParamsSet.createTask(context, createTaskUpLoadInfo),
            object : OnResponseCallback<BaseDataObject>() {
                override fun onSuccess(data: BaseDataObject?) {
                    super.onSuccess(data)
                    // A finished update is reported as onCreateTaskSuccess, so the page handles
                    // updates and creations in one place.
                    view?.onCreateTaskSuccess()
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.onCreateTaskError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onCreateTaskError(msg)
                }
            }
        )
    }

    fun getRobotPointPositionPageList(context: HttpCycleContext, depId: Int, positionType: Int) {
        RobotApi.getInstance()?.getAllPositionList(
            RobotParamsSet.getAllPositionList(context, depId, null, positionType),
            object : OnResponseCallback<MutableList<RobotPosInfo>>() {
                override fun onSuccess(data: MutableList<RobotPosInfo>?) {
                    super.onSuccess(data)
                    // toMutableList gives the view a new list rather than the callback's own, and
                    // a null payload becomes an empty list, so the view never gets null here.
                    view?.getRobotPointPositionPageListSuccess(data?.toMutableList() ?: mutableListOf())
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getRobotPointPositionPageListFail(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getRobotPointPositionPageListFail(msg)
                }
            }
        )
    }

    fun getShelfList(context: HttpCycleContext, depId: Int) {
        RobotApi.getInstance()?.getShelfList(
            RobotParamsSet.getShelfList(context, arrayListOf(depId)),
            object : OnResponseCallback<MutableList<Obstacle>>() {
                override fun onSuccess(data: MutableList<Obstacle>?) {
                    super.onSuccess(data)
                    // Null is normalised in the same way as for the point list, so a missing
                    // result and an empty one look the same to the view.
                    view?.getShelfListSuccess(data?.toMutableList() ?: mutableListOf())
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getShelfListError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getShelfListError(msg)
                }
            }
        )
    }
}
