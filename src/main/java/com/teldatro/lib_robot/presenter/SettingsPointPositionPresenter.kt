/*
 * Presenter for editing a store's robot point positions. It loads the floor list and a floor's
 * points, saves a point and deletes one, each through the RobotApi singleton with parameters from
 * RobotParamsSet. The list, save and delete calls take an index from the caller and hand it back
 * unchanged on success, so the view can update the matching row without the presenter keeping
 * state. Server-flagged errors and transport failures go to the same view error method with only
 * the message text.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.ISettingsPointPositionView
import com.teldatro.model.robot.ListBaseObject
import com.teldatro.model.robot.RobotFloorInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class SettingsPointPositionPresenter : BaseMvpPresenter<ISettingsPointPositionView>() {

    override fun initialize() {

    }

    /**
     * floor filters the request, while index is not sent and is only echoed to the view with the
     * list; that list is null if the response has no data.
     */
    fun getRobotPointPositionPageList(context: HttpCycleContext, robotId: Int, depId: Int, floor: Int, index: Int) {
        RobotApi.getInstance()?.apply {
            getRobotPointPositionPageList(
                RobotParamsSet.getRobotPointPositionWithFloorPageList(context, robotId, depId, floor),
                object : OnResponseCallback<ListBaseObject>() {
                override fun onSuccess(data: ListBaseObject?) {
                    super.onSuccess(data)
                    view?.getRobotPointPositionPageListSuccess(data?.list, index)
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

    fun saveRobotPointPosition(context: HttpCycleContext, robotId: Int?, pointPositionId: Int?,
                               name: String?, chargeStationFlag: Int?, positionType: Int, index: Int) {
        RobotApi.getInstance()?.apply {
            saveRobotPointPosition(
                RobotParamsSet.saveRobotPointPosition(context, robotId, pointPositionId, name,
                    chargeStationFlag, positionType),
                object : OnResponseCallback<Int>() {
                    override fun onSuccess(data: Int?) {
                        super.onSuccess(data)
                        // The view receives the name and id from the request, not the Int the
                        // server returns. A null name becomes an empty string and a null id
                        // becomes -200, so the view never sees null here.
                        view?.saveRobotPointPositionSuccess(name ?: "", index, pointPositionId ?: -200)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.saveRobotPointPositionFail(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.saveRobotPointPositionFail(msg)
                    }

                })
        }
    }

    /**
     * Deletion is keyed only by pointPositionId; index stays local and is returned on success so
     * the view can drop the matching row.
     */
    fun delRobotPointPosition(context: HttpCycleContext, pointPositionId: Int?, index: Int) {
        RobotApi.getInstance()?.apply {
            delRobotPointPosition(
                RobotParamsSet.delRobotPointPosition(context, pointPositionId),
                object : OnResponseCallback<BaseDataObject>() {
                    override fun onSuccess(data: BaseDataObject?) {
                        super.onSuccess(data)
                        // As in save, a null pointPositionId is reported to the view as -200.
                        view?.delRobotPointPositionSuccess(index, pointPositionId ?: -200)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.delRobotPointPositionFail(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.delRobotPointPositionFail(msg)
                    }

                })
        }
    }

    // 获取门店楼层列表
    fun getDepFloorList(context: HttpCycleContext, depId: Int) {
        RobotApi.getInstance()?.apply {
            getDepFloorList(
                RobotParamsSet.getDepFloorList(context, depId),
                object: OnResponseCallback<MutableList<RobotFloorInfo>>() {
                    override fun onSuccess(data: MutableList<RobotFloorInfo>?) {
                        super.onSuccess(data)
                        // toMutableList gives the view its own copy, and a null body becomes an
                        // empty list, so the view always gets a non-null list on success.
                        view?.getDepFloorListSuccess(data?.toMutableList() ?: mutableListOf())
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getDepFloorListError(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getDepFloorListError(msg)
                    }

                }
            )
        }
    }

}
