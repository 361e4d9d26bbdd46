/*
 * Loads tasks (missions) for a device, lists the tasks it can take on and binds a chosen set of
 * tasks to it, reporting each outcome to an IXinfaMissionListView. Each method builds parameters
 * with XinfaParamSet and calls the shared XinfaApi instance with an anonymous OnResponseCallback.
 * Each handler runs the superclass handler before forwarding to the view. Two lookups return
 * different server types, NewOwnTaskInfo and NewTaskInfo, and both are converted to
 * XinfaMissionInfo, so the view deals with a single item type. The two bind calls parse a JSON
 * reply and treat anything but an explicit isError of false as failure. Server errors and
 * transport failures both end in view.error.
 */
package com.teldatro.xinfa.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.xinfa.XinfaApi
import com.teldatro.api.xinfa.XinfaParamSet
import com.teldatro.model.xinfa.NewOwnTaskInfo
import com.teldatro.model.xinfa.NewTaskInfo
import com.teldatro.model.xinfa.XinfaMissionInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.xinfa.iview.IXinfaMissionListView

/**
 * The view type is declared nullable, so every call goes through view?. and is skipped when no
 * view is attached.
 */
class XinfaMissionListPresenter : BaseMvpPresenter<IXinfaMissionListView?>() {
    /**
     * 获取设备已绑定的任务列表
     *
     */
    fun getMissionInfoList(context: HttpCycleContext?, deviceMac: String) {
        XinfaApi.getInstance()?.getMissionByMac(XinfaParamSet.getMissionByMac(context, deviceMac), object : OnResponseCallback<List<XinfaMissionInfo>>() {
            override fun onSuccess(missionList: List<XinfaMissionInfo>?) {
                super.onSuccess(missionList)
                // The list is passed through unchanged and may be null.
                view?.getMissionListSuccess(missionList)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.error(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.error(msg)
            }
        })
    }

    /**
     * 获取所有任务
     *
     */
    fun getAvailableMissionList(context: HttpCycleContext?, deviceId: Int) {
        XinfaApi.getInstance()?.getAllMissionList(XinfaParamSet.getAllMissionList(context, deviceId), object : OnResponseCallback<List<XinfaMissionInfo>>() {
            override fun onSuccess(missionList: List<XinfaMissionInfo>?) {
                super.onSuccess(missionList)
                view?.getAvailableMissionListSuccess(missionList)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.error(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.error(msg)
            }
        })
    }

    /**
     * 批量绑定
     *
     */
    fun postBindMissionList(context: HttpCycleContext?, deviceId: String, missionIds: String) {
        XinfaApi.getInstance()?.postBatchBindXinfaMissionList(XinfaParamSet.postBatchMissionList(context, deviceId, missionIds), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The reply is parsed as a JSON object. If isError is missing, true or the object
                // is null, the "result" field is shown as the error text, whereas dealMessage in
                // the message presenter reads "message". For example, {"isError":false} leads to
                // bindMissionSuccess.
                val jsonObject = JSON.parseObject(data)
                if (jsonObject?.getBoolean("isError") != false) {
                    view?.error(jsonObject?.getString("result"))
                } else {
                    view?.bindMissionSuccess()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.error(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.error(msg)
            }
        })
    }

    override fun initialize() {}
    fun getTaskListByDeviceId(context: HttpCycleContext?, deviceId: String) {
        // Fetches the tasks already bound to the device and converts each NewOwnTaskInfo into a
        // XinfaMissionInfo that the view can render alongside other task lists.
        XinfaApi.getInstance()?.getTaskListByDeviceId(XinfaParamSet.getTaskListByDeviceId(context, deviceId), object : OnResponseCallback<List<NewOwnTaskInfo>?>() {
            override fun onSuccess(missionList: List<NewOwnTaskInfo>?) {
                super.onSuccess(missionList)
                // A null list stays null after missionList?.map, so the view can receive null
                // rather than an empty list.
                view?.getDeviceTaskInfoSuccess(missionList?.map {
                    XinfaMissionInfo().apply {
                        // A missing id becomes 0 and is copied into both id and missionId. The
                        // name likewise fills both mission_name and missionName, so readers of
                        // either field see the same value.
                        id = it.id?:0
                        mission_name = it.name
                        missionId = it.id?:0
                        missionName = it.name
                        startTime = it.startDate
                        endTime = it.endDate
                        // Tasks from this lookup are already bound to the device, so they start
                        // out selected.
                        selected = true
                        taskStatus = it.taskStatus
                        // The type name is null whenever taskTypeDto is null.
                        typeName = it.taskTypeDto?.name
                    }
                })
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.error(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.error(msg)
            }
        })
    }

    /**
     * Fetches the tasks for the device within the given group, converting NewTaskInfo via taskId
     * and taskName instead of the id and name used for owned tasks.
     */
    fun getNewTaskList(context: HttpCycleContext?, deviceId: String, groupId: String) {
        XinfaApi.getInstance()?.getNewTaskList(XinfaParamSet.getNewTaskList(context, deviceId, groupId), object : OnResponseCallback<List<NewTaskInfo>?>() {
            override fun onSuccess(missionList: List<NewTaskInfo>?) {
                super.onSuccess(missionList)
                view?.getNewTaskListSuccess(missionList?.map {
                    XinfaMissionInfo().apply {
                        // A null taskId maps to 0 in both id and missionId.
                        id = it.taskId?:0
                        mission_name = it.taskName
                        missionId = it.taskId?:0
                        missionName = it.taskName
                        startTime = it.startDate
                        endTime = it.endDate
                        // These tasks are only candidates, so unlike the owned list they start
                        // unselected.
                        selected = false
                        taskStatus = it.taskStatus
                        typeName = it.taskTypeDto?.name
                    }
                })
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.error(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.error(msg)
            }
        })
    }

    /**
     * Binds taskIds to the device. The view gets the same bindMissionSuccess callback as
     * postBindMissionList, so the view cannot tell which of the two bind calls finished.
     */
    fun deviceBindTasks(context: HttpCycleContext?, deviceId: String, taskIds: String) {
        XinfaApi.getInstance()?.deviceBindTasks(XinfaParamSet.deviceBindTasks(context, deviceId, taskIds), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val jsonObject = JSON.parseObject(data)
                // The success rule is the same as in postBindMissionList: only an explicit isError
                // of false succeeds, and otherwise the "result" field is reported.
                if (jsonObject?.getBoolean("isError") != false) {
                    view?.error(jsonObject?.getString("result"))
                } else {
                    view?.bindMissionSuccess()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.error(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.error(msg)
            }
        })
    }
}
