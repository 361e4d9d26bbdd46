/*
 * Drives the point-position screen: listing a robot's saved points on one floor, sending the robot
 * to a point, saving or deleting a point, and loading a store's floors. Each method builds its
 * parameters with RobotParamsSet, calls the RobotApi singleton, and maps the three callback
 * outcomes onto a matching Success and Fail (or Error) pair on IPointPositionView. Server error
 * replies and transport failures reach the view the same way, as message text only. Nothing here
 * holds state between calls, so any follow-up, such as reloading the list after a save, has to be
 * started by the caller.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IPointPositionView
import com.teldatro.model.robot.ListBaseObject
import com.teldatro.model.robot.RobotFloorInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class PointPositionPresenter : BaseMvpPresenter<IPointPositionView>() {
    /**
     * index is not sent to the server. It is passed back untouched with the result, so a reply can
     * be matched to the caller's slot; for example, a request made with index 2 yields
     * getRobotPointPositionPageListSuccess(list, 2).
     */
    fun getRobotPointPositionPageList(context: HttpCycleContext, robotId: Int, depId: Int, floor: Int,index: Int) {
        RobotApi.getInstance()?.getRobotPointPositionPageList(RobotParamsSet.getRobotPointPositionWithFloorPageList(context,robotId,depId,floor),object : OnResponseCallback<ListBaseObject>(){
            override fun onSuccess(data: ListBaseObject?) {
                super.onSuccess(data)

                // A null payload becomes a null list here rather than an error callback.
                view?.getRobotPointPositionPageListSuccess(data?.list,index)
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

    /**
     * The BaseDataObject reply is not read, and the view is only told that the move request
     * succeeded.
     */
    fun gotoRobotPointPosition(context: HttpCycleContext,pointPositionId : Int,robotId : Int) {
        RobotApi.getInstance()?.gotoRobotPointPosition(RobotParamsSet.gotoRobotPointPosition(context,pointPositionId,robotId),object: OnResponseCallback<BaseDataObject>(){
            override fun onSuccess(data: BaseDataObject?) {
                super.onSuccess(data)

                view?.gotoRobotPointPositionSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)

                view?.gotoRobotPointPositionFail(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

                view?.gotoRobotPointPositionFail(msg)
            }
        })
    }

    /**
     * The nullable ids, name and flag go to RobotParamsSet as they are. positionType is both sent
     * and echoed back to the view alongside the Int the server returns.
     */
    fun saveRobotPointPosition(context: HttpCycleContext,robotId: Int?,pointPositionId : Int?,name : String?,chargeStationFlag : Int?,positionType: Int) {
        RobotApi.getInstance()?.saveRobotPointPosition(RobotParamsSet.saveRobotPointPosition(context,robotId,pointPositionId,name,chargeStationFlag,positionType),object : OnResponseCallback<Int>(){
            override fun onSuccess(data: Int?) {
                super.onSuccess(data)

                view?.saveRobotPointPositionSuccess(data,positionType)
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

    /**
     * pointPositionId may be null and is passed on without a check.
     */
    fun delRobotPointPosition(context: HttpCycleContext,pointPositionId : Int?) {
        RobotApi.getInstance()?.delRobotPointPosition(RobotParamsSet.delRobotPointPosition(context,pointPositionId),object: OnResponseCallback<BaseDataObject>(){
            override fun onSuccess(data: BaseDataObject?) {
                super.onSuccess(data)

                view?.delRobotPointPositionSuccess()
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

    /**
     * 查询门店楼层信息接口
     */
    fun getDepFloorList(context: HttpCycleContext,depId : Int){
        RobotApi.getInstance()?.getDepFloorList(RobotParamsSet.getDepFloorList(context,depId),object : OnResponseCallback<MutableList<RobotFloorInfo>>(){
            override fun onSuccess(data: MutableList<RobotFloorInfo>?) {
                super.onSuccess(data)
                // toMutableList makes a fresh copy and a null payload is replaced by an empty
                // list, so the view always receives a non-null list; for example, a null reply
                // becomes a list of zero floors.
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
        })
    }

    override fun initialize() {

    }
}
