/*
 * Drives the guest-welcome task screen. It loads an existing task's details by device mac, creates
 * or updates a task from one CreateTaskUpLoadInfo, and switches a task on or off. Each call builds
 * parameters with RobotParamsSet, sends them through the RobotApi singleton and relays the outcome
 * to the attached view after the base callback runs. Error messages are forwarded possibly null,
 * and server errors and transport failures share one view method per operation.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IWelcomeGuestsView
import com.teldatro.model.robot.CreateTaskUpLoadInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class WelcomeGuestsPresenter  : BaseMvpPresenter<IWelcomeGuestsView>(){
    /**
     * The detail comes back as the same CreateTaskUpLoadInfo type that createTask and updateTask
     * send. It may be null, and it is passed to the view unchanged.
     */
    fun postGetWelcomeGuestsDetail(context: HttpCycleContext, mac:String){
        RobotApi.getInstance()?.postGetWelcomeGuestsDetail(RobotParamsSet.postGetWelcomeGuestsDetail(context,mac),object :OnResponseCallback<CreateTaskUpLoadInfo>(){
            override fun onSuccess(data: CreateTaskUpLoadInfo?) {
                super.onSuccess(data)
                view?.onGetWelcomeGuestsDetailSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetWelcomeGuestsDetailError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetWelcomeGuestsDetailError(msg)
            }
        })
    }

    fun createTask(context: HttpCycleContext,createTaskUpLoadInfo: CreateTaskUpLoadInfo){
        // The BaseDataObject body is ignored, so success is reported with no data.
        RobotApi.getInstance()?.createTask(RobotParamsSet.createTask(context,createTaskUpLoadInfo),object :OnResponseCallback<BaseDataObject>(){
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
        })
    }

    fun updateTask(context: HttpCycleContext, createTaskUpLoadInfo: CreateTaskUpLoadInfo){
        // This uses the same RobotParamsSet.createTask builder and the same view callbacks as
        // createTask. The view therefore cannot tell from the callback whether a create or an
        // update finished.
        RobotApi.getInstance()?.updateTask(RobotParamsSet.createTask(context,createTaskUpLoadInfo),object :OnResponseCallback<BaseDataObject>(){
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
        })
    }

    fun changeRobotTaskEnable(context: HttpCycleContext, taskId: Int, enable: Boolean) {
        // Neither callback carries taskId or enable, so the view must keep track of which task and
        // state it requested.
        RobotApi.getInstance()?.changeRobotTaskEnable(RobotParamsSet.getChangeRobotTaskEnableParams(context,taskId,enable),object :OnResponseCallback<BaseDataObject>(){
            override fun onSuccess(data: BaseDataObject?) {
                super.onSuccess(data)
                view?.changeRobotTaskEnableSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.changeRobotTaskEnableError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.changeRobotTaskEnableError(msg)
            }

        })
    }

    /**
     * Nothing to set up, because the presenter keeps no fields.
     */
    override fun initialize() {

    }
}
