/*
 * Loads the data for a quick-start screen and submits the quick-start task. Each method sends one
 * request through RobotApi, with parameters built by RobotParamsSet, and maps each outcome to one
 * view method. onSuccess forwards the payload, onSuccessError forwards the server's error message,
 * and onFailure forwards the transport message. The view therefore receives only a message string
 * and never the result or error codes. The presenter keeps no fields, so calls can be made in any
 * order and may overlap. When RobotApi.getInstance() returns null, no request is sent and the view
 * hears nothing.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IQuickStartView
import com.teldatro.model.robot.CreateTaskUpLoadInfo
import com.teldatro.model.robot.DepPathListInfo
import com.teldatro.model.robot.Obstacle
import com.teldatro.model.robot.RobotListModel
import com.teldatro.model.robot.RobotPosInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class QuickStartPresenter : BaseMvpPresenter<IQuickStartView>() {

    /**
     * Nothing to set up, since every request carries its own arguments and the presenter keeps no
     * fields.
     */
    override fun initialize() {}

    // 获取所含点位的页面列表
    fun getRobotPointPositionPageList(context: HttpCycleContext, depId: Int, positionType: Int) {
        // The third argument of the parameter builder is given as null here, so depId and
        // positionType are the only values this screen supplies.
        RobotApi.getInstance()?.getAllPositionList(RobotParamsSet.getAllPositionList(context, depId, null, positionType), object : OnResponseCallback<MutableList<RobotPosInfo>>() {
            override fun onSuccess(data: MutableList<RobotPosInfo>?) {
                super.onSuccess(data)
                // A null payload becomes an empty list, so the view never sees null here; a
                // non-null payload is copied into a new list first, e.g. a response of 3 positions
                // hands the view a fresh 3-element list.
                view?.getRobotPointPositionPageListSuccess(data?.toMutableList() ?: mutableListOf())
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Both error paths call the same view method, so the view cannot tell a
                // server-reported error from a transport failure; resultCode and errorCode are
                // dropped.
                view?.getRobotPointPositionPageListFail(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getRobotPointPositionPageListFail(msg)
            }
        })
    }


    // 创建快速启动任务
    fun createTaskQuickStart(context: HttpCycleContext, createTaskUpLoadInfo: CreateTaskUpLoadInfo) {
        // The upload info goes straight to the parameter builder; its contents are not checked in
        // this presenter.
        RobotApi.getInstance()?.createTask(RobotParamsSet.createTask(context, createTaskUpLoadInfo), object : OnResponseCallback<BaseDataObject>() {
            override fun onSuccess(data: BaseDataObject?) {
                super.onSuccess(data)
                // The response body is ignored; the view is told only that the call took the
                // success path.
                view?.onQuickStartSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onQuickStartError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onQuickStartError(msg)
            }
        })
    }

    // 获取路线对象
    fun getDepPathList(context: HttpCycleContext, depId: Int, needShowDialog: Boolean) {
        // needShowDialog plays no part in the request; it is captured by the callback and handed
        // back with the result, so the view gets back the flag it asked with.
        RobotApi.getInstance()?.getDepPathList(RobotParamsSet.getDepPathList(context, depId), object : OnResponseCallback<MutableList<DepPathListInfo>>() {
            override fun onSuccess(data: MutableList<DepPathListInfo>?) {
                super.onSuccess(data)
                // Unlike the position and shelf lists, this list reaches the view exactly as
                // received, possibly null.
                view?.getDepPathListSuccess(data, needShowDialog)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getDepPathListError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getDepPathListError(msg)
            }
        })
    }

    // 获取机器人列表
    fun getRobotList(context: HttpCycleContext, id: Int, needShowDialog: Boolean) {
        // As with the route list, needShowDialog is only echoed back to the view alongside the
        // robots.
        RobotApi.getInstance()?.getRobotList(RobotParamsSet.getRobotListParams(context, id), object : OnResponseCallback<MutableList<RobotListModel>>() {
            override fun onSuccess(data: MutableList<RobotListModel>?) {
                super.onSuccess(data)
                view?.getRobotListSuccess(data, needShowDialog)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getRobotListError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getRobotListError(msg)
            }
        })
    }


    /**
     * Fetches obstacles for one department; the single depId is wrapped in a one-element list
     * because the parameter builder takes a list, e.g. depId 7 is sent as [7].
     */
    fun getShelfList(context: HttpCycleContext, depId: Int) {
        RobotApi.getInstance()?.getShelfList(RobotParamsSet.getShelfList(context, mutableListOf(depId)), object : OnResponseCallback<MutableList<Obstacle>>() {
            override fun onSuccess(data: MutableList<Obstacle>?) {
                super.onSuccess(data)
                // Same null-to-empty and copy handling as the position list.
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
        })
    }
}
