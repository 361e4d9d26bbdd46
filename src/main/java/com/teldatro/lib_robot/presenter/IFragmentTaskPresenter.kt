/*
 * Loads and edits robot patrol tasks for a task screen, and also fetches the robot list, store map
 * and marked aisles. Each method builds parameters with RobotParamsSet and sends them through the
 * RobotApi singleton. It answers through an anonymous OnResponseCallback that first runs the base
 * handler and then calls one success or one error method on the view. Several methods capture call
 * arguments (refreshAll, the TaskListModel, the new name) in the callback and hand them back with
 * the reply. No fields are kept; getView() is read when the reply arrives, and a missing view
 * drops the result.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IFragmentTaskView
import com.teldatro.model.robot.DepPathListInfo
import com.teldatro.model.robot.MapDataInfoV2
import com.teldatro.model.robot.RobotListModel
import com.teldatro.model.robot.ShopRobotTaskModel
import com.teldatro.model.robot.TaskListFilterInfo
import com.teldatro.model.robot.TaskListModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * Presenter for IFragmentTaskView; every method returns Unit and reports only through view
 * callbacks.
 */
class IFragmentTaskPresenter : BaseMvpPresenter<IFragmentTaskView>() {
    /**
     * Empty because there is no presenter state to prepare.
     */
    override fun initialize() {

    }

    //查询门店下机器人的巡店任务列表
    fun getShopRobotTaskList(httpCycleContext: HttpCycleContext,
                             taskListFilterInfo: TaskListFilterInfo, refreshAll: Boolean) {
        // A null RobotApi instance skips the request, so neither the success nor the error method
        // reaches the view.
        RobotApi.getInstance()?.getShopRobotTaskList(
                RobotParamsSet.getShopRobotTaskListParams(httpCycleContext, taskListFilterInfo),
                object : OnResponseCallback<ShopRobotTaskModel>() {
                    override fun onSuccess(dataObject: ShopRobotTaskModel?) {
                        super.onSuccess(dataObject)
                        // refreshAll is not sent to the server; it is only carried through to the
                        // view with the reply, and the error paths do not receive it.
                        getView()?.getShopRobotTaskListSuccess(dataObject, refreshAll)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Only the message is forwarded and onFailure uses the same view method,
                        // so the view sees a single error path without resultCode.
                        getView()?.getShopRobotTaskListError(errorMessage)

                    }

                    override fun onFailure(errorcode: Int, msg: String?) {
                        super.onFailure(errorcode, msg)
                        getView()?.getShopRobotTaskListError(msg)

                    }

                })
    }

    //更新机器人任务的状态
    fun changeRobotTaskEnable(httpCycleContext: HttpCycleContext, taskListModel: TaskListModel) {
        // The !! operators throw NullPointerException before any request if taskListModel.taskId
        // or enable is null, so callers must fill both. The enable value sent is whatever the
        // model already holds; this method does not change it.
        RobotApi.getInstance()?.changeRobotTaskEnable(
                RobotParamsSet.getChangeRobotTaskEnableParams(httpCycleContext, taskListModel.taskId!!, taskListModel.enable!!),
                object : OnResponseCallback<BaseDataObject>() {
                    override fun onSuccess(dataObject: BaseDataObject?) {
                        super.onSuccess(dataObject)
                        // The caller's TaskListModel instance is returned on success, and with the
                        // message on both error paths, so the view can match the result to the
                        // task it came from.
                        getView()?.changeRobotTaskEnableSuccess(taskListModel)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        getView()?.changeRobotTaskEnableError(taskListModel, errorMessage)

                    }

                    override fun onFailure(errorcode: Int, msg: String?) {
                        super.onFailure(errorcode, msg)
                        getView()?.changeRobotTaskEnableError(taskListModel, msg)

                    }

                })
    }

    //删除任务
    fun deleteTask(httpCycleContext: HttpCycleContext, taskId: Int) {
        RobotApi.getInstance()?.deleteRobotTask(
                RobotParamsSet.deleteRobotTaskParams(httpCycleContext, taskId),
                object : OnResponseCallback<BaseDataObject>() {
                    override fun onSuccess(dataObject: BaseDataObject?) {
                        super.onSuccess(dataObject)
                        // The server's BaseDataObject is passed through, but taskId is not handed
                        // back, unlike taskName in reNameTask.
                        getView()?.onDeleteTaskSuccess(dataObject)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        getView()?.onDeleteTaskError(errorMessage)

                    }

                    override fun onFailure(errorcode: Int, msg: String?) {
                        super.onFailure(errorcode, msg)
                        getView()?.onDeleteTaskError(msg)

                    }

                })
    }

    //重命名任务
    fun reNameTask(httpCycleContext: HttpCycleContext, taskId: Int, taskName: String) {
        RobotApi.getInstance()?.reNameRobotTask(
                RobotParamsSet.reNameRobotTaskParams(httpCycleContext, taskId, taskName),
                object : OnResponseCallback<BaseDataObject>() {
                    override fun onSuccess(dataObject: BaseDataObject?) {
                        super.onSuccess(dataObject)
                        // taskName comes from the call, not from the reply, so the view receives
                        // the requested name even if dataObject is null.
                        getView()?.onReNameTaskSuccess(dataObject, taskName)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        getView()?.onReNameTaskError(errorMessage)

                    }

                    override fun onFailure(errorcode: Int, msg: String?) {
                        super.onFailure(errorcode, msg)
                        getView()?.onReNameTaskError(msg)

                    }

                })
    }

    //获取机器人列表
    fun getRobotList(httpCycleContext: HttpCycleContext, id: Int) {
        // The list may be null and is forwarded unchanged, unlike getDepFloorList in
        // IFragmentMapPresenter, which replaces null with an empty list.
        RobotApi.getInstance()
                ?.getRobotList(RobotParamsSet.getRobotListParams(httpCycleContext, id),
                        object : OnResponseCallback<MutableList<RobotListModel>>() {
                            override fun onSuccess(dataObject: MutableList<RobotListModel>?) {
                                super.onSuccess(dataObject)
                                getView()?.getRobotListSuccess(dataObject)
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                getView()?.getRobotListError(errorMessage)

                            }

                            override fun onFailure(errorcode: Int, msg: String?) {
                                super.onFailure(errorcode, msg)
                                getView()?.getRobotListError(msg)
                            }
                        })
    }

    //获取门店地图数据
    fun getDepRobotMap(httpCycleContext: HttpCycleContext, depId: Int) {
        // Requests getDepRobotMap with depId only, while IFragmentMapPresenter calls
        // getDepRobotMapFloor with a floor; both deliver a MapDataInfoV2 to their view.
        RobotApi.getInstance()
                ?.getDepRobotMap(RobotParamsSet.getDepRobotMapParams(httpCycleContext, depId),
                        object : OnResponseCallback<MapDataInfoV2>() {
                            override fun onSuccess(dataObject: MapDataInfoV2?) {
                                super.onSuccess(dataObject)
                                getView()?.getDepRobotMapSuccess(dataObject)
                            }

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

    //查询门店下所有点位已标注的过道
    fun getDepPathList(httpCycleContext: HttpCycleContext, depId: Int) {
        // A nullable list of DepPathListInfo goes to the view unchanged; both failure paths share
        // getDepPathListError and carry only the message.
        RobotApi.getInstance()
                ?.getDepPathList(RobotParamsSet.getDepPathList(httpCycleContext, depId),
                        object : OnResponseCallback<MutableList<DepPathListInfo>>() {
                            override fun onSuccess(dataObject: MutableList<DepPathListInfo>?) {
                                super.onSuccess(dataObject)
                                getView()?.getDepPathListSuccess(dataObject)
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                getView()?.getDepPathListError(errorMessage)

                            }

                            override fun onFailure(errorcode: Int, msg: String?) {
                                super.onFailure(errorcode, msg)
                                getView()?.getDepPathListError(msg)
                            }
                        })
    }
}
