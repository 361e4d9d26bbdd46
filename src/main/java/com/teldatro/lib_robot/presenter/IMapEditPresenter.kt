/*
 * Drives the map-editing view. It loads a floor map, paths, point positions, floors and elevator
 * info, and it submits region splits, merges, renames, map saves, path edits, path deletions and
 * floor creation. The request methods build parameters with RobotParamsSet from the caller's
 * HttpCycleContext and send them through the RobotApi singleton. Results come back through a
 * matching pair of view success and error methods. Server-reported errors and transport failures
 * share one error method and carry only the message text. needClose, needRefreshPage and index are
 * never put into the request; they are held in the callback closure and handed back on success, so
 * the caller's choice survives the asynchronous round trip.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IMapEditView
import com.teldatro.model.robot.AddOrUpdatePathInfo
import com.teldatro.model.robot.DepPathListInfo
import com.teldatro.model.robot.ElevatorInfo
import com.teldatro.model.robot.ListBaseObject
import com.teldatro.model.robot.MapDataInfoV2
import com.teldatro.model.robot.RobotFloorInfo
import com.teldatro.model.robot.SplitRobotMapRegionSubmitInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * The view type parameter is nullable, and every callback in this class reaches the view with a
 * safe call. A result that arrives after the view is gone is therefore dropped without error.
 */
class IMapEditPresenter : BaseMvpPresenter<IMapEditView?>() {
    /**
     * Loads the map data for one floor of a department. The parsed MapDataInfoV2 is passed to the
     * view as-is and may be null.
     */
    fun getDepRobotMap(context: HttpCycleContext, depId: Int, floor: Int) {
        RobotApi.getInstance()?.getDepRobotMapFloor(RobotParamsSet.getDepRobotMapFloorParams(
            context,
            depId,
            floor
        ), object : OnResponseCallback<MapDataInfoV2>() {
            override fun onSuccess(data: MapDataInfoV2?) {
                super.onSuccess(data)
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

    fun getDepRobotMapRegion(context: HttpCycleContext, depId: Int, floor: Int) {
    }

    /**
     * The whole submit object goes to the parameter builder. The response body is ignored, so
     * success only signals the view, with no data.
     */
    fun splitRobotRegionMap(context: HttpCycleContext, splitRobotMapRegionSubmitInfo: SplitRobotMapRegionSubmitInfo) {
        RobotApi.getInstance()?.splitRobotRegionMap(RobotParamsSet.splitRobotRegionMap(context, splitRobotMapRegionSubmitInfo),
            object : OnResponseCallback<BaseDataObject>() {
                override fun onSuccess(data: BaseDataObject?) {
                    super.onSuccess(data)
                    view?.splitRegionSuccess()
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.splitRegionFail(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.splitRegionFail(msg)
                }
            })
    }

    /**
     * The id list is passed unchanged to the parameter builder. As with the split, the response
     * body is discarded and only success, or the message on error, is reported.
     */
    fun mergeRobotRegionMap(context: HttpCycleContext, listId: List<Int>) {
        RobotApi.getInstance()?.mergeRobotRegionMap(RobotParamsSet.mergeRobotRegionMap(context, listId),
            object : OnResponseCallback<BaseDataObject>() {
                override fun onSuccess(data: BaseDataObject?) {
                    super.onSuccess(data)
                    view?.mergeRegionSuccess()
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.mergeRegionFail(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.mergeRegionFail(msg)
                }
            })
    }

    /**
     * The view gets no echo of the new name on success, so it must keep regionName itself if it
     * needs it afterwards.
     */
    fun reNameRobotRegionMap(context: HttpCycleContext, regionId: Int, regionName: String) {
        RobotApi.getInstance()?.reNameRobotRegionMap(RobotParamsSet.reNameRobotRegionMap(context, regionId, regionName),
            object : OnResponseCallback<BaseDataObject>() {
                override fun onSuccess(data: BaseDataObject?) {
                    super.onSuccess(data)
                    view?.reNameRegionSuccess()
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.reNameRegionFail(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.reNameRegionFail(msg)
                }
            })
    }

    /**
     * Uses a string callback, so the view receives the raw response text rather than a parsed
     * model.
     */
    fun saveMapInfoV2(context: HttpCycleContext, primaryMapInfo: MapDataInfoV2, needClose: Boolean) {
        RobotApi.getInstance()?.editSaveMapData(RobotParamsSet.editSaveMapData(context, primaryMapInfo),
            object : OnResponseStringCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // needClose is never sent and comes back with the response text, so a save
                    // started with needClose=true reports saveMapSuccess(data, true).
                    view?.saveMapSuccess(data,needClose)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.saveMapError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.saveMapError(msg)
                }
            })
    }

    /**
     * No setup is needed, because every request here is started explicitly by a method call from
     * the view side.
     */
    override fun initialize() {
    }


    /**
     * Fetches the department's path list. A null list from the callback reaches the view as null.
     */
    fun getDepPathList(context: HttpCycleContext, depId: Int) {
        RobotApi.getInstance()?.getDepPathList(RobotParamsSet.getDepPathList(context, depId), object : OnResponseCallback<MutableList<DepPathListInfo>>() {
            override fun onSuccess(data: MutableList<DepPathListInfo>?) {
                super.onSuccess(data)
                view?.getDepPathListSuccess(data as MutableList<DepPathListInfo>?)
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

    /**
     * needRefreshPage stays in the callback closure rather than the request and is echoed to the
     * view only on success. On error the view gets just the message and must remember the choice
     * itself.
     */
    fun postAddOrUpdatePathInfo(context: HttpCycleContext, addOrUpdatePathInfo: AddOrUpdatePathInfo,needRefreshPage:Boolean) {
        RobotApi.getInstance()?.postAddOrUpdatePathInfo(RobotParamsSet.postAddOrUpdatePathInfo(context, addOrUpdatePathInfo),
            object : OnResponseCallback<BaseDataObject>() {
                override fun onSuccess(data: BaseDataObject?) {
                    super.onSuccess(data)
                    view?.postAddOrUpdatePathInfoSuccess(needRefreshPage)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.postAddOrUpdatePathInfoError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.postAddOrUpdatePathInfoError(msg)
                }
            })
    }

    /**
     * robotId may be null and goes unchanged to the floor-aware parameter builder together with
     * depId and floor.
     */
    fun getRobotPointPositionPageList(context: HttpCycleContext, robotId: Int?, depId: Int, floor: Int) {
        RobotApi.getInstance()?.getRobotPointPositionPageList(
            RobotParamsSet.getRobotPointPositionWithFloorPageList(
                context,
                robotId,
                depId,
                floor
            ), object : OnResponseCallback<ListBaseObject>() {
                override fun onSuccess(data: ListBaseObject?) {
                    super.onSuccess(data)
                    // Only the list field is forwarded. A null response therefore yields null
                    // rather than an empty list, unlike getDepFloorList.
                    view?.getRobotPointPositionPageListSuccess(data?.list)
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
     * Only pathId identifies the path in the request. index is handed back on success so the view
     * can act on the entry at that position. For example, deleting pathId 42 shown at index 3
     * yields delRobotPathSuccess(3).
     */
    fun deleteRobotPath(context: HttpCycleContext, pathId: Int, index: Int) {
        RobotApi.getInstance()?.deleteRobotPath(RobotParamsSet.deleteRobotPath(context,pathId), object : OnResponseCallback<BaseDataObject>() {
            override fun onSuccess(data: BaseDataObject?) {
                super.onSuccess(data)
                view?.delRobotPathSuccess(index)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.delRobotPathFail(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.delRobotPathFail(msg)
            }
        })
    }

    fun getDepFloorList(context: HttpCycleContext, depId: Int) {
        RobotApi.getInstance()?.getDepFloorList(RobotParamsSet.getDepFloorList(context,depId),
            object : OnResponseCallback<MutableList<RobotFloorInfo>>() {
                override fun onSuccess(data: MutableList<RobotFloorInfo>?) {
                    super.onSuccess(data)
                    // A null list becomes an empty ArrayList, and a non-null one is copied with
                    // toMutableList, so the view gets a non-null list it can change without
                    // touching the callback's data. For example, null gives [], and [f1, f2] gives
                    // a new list [f1, f2].
                    view?.getDepFloorListSuccess(data?.toMutableList() ?: ArrayList())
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

    /**
     * floorName and floor are both sent, and the String response is ignored.
     */
    fun createDepFloor(context: HttpCycleContext, depId: Int, floorName: String, floor: Int) {
        RobotApi.getInstance()?.createDepFloor(RobotParamsSet.createDepFloor(context,depId,floorName,floor),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // The view is told the floor number the caller asked for, not anything from
                    // the server response, so creating floor 3 reports createRobotFloorSuccess(3).
                    view?.createRobotFloorSuccess(floor)
                }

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
     * Looks up elevator info by robot map id and passes the nullable ElevatorInfo straight to the
     * view.
     */
    fun postGetElevatorInfo(context: HttpCycleContext, robotMapId: Int) {
        RobotApi.getInstance()?.postGetElevatorInfo(RobotParamsSet.postGetElevatorInfo(context, robotMapId),
            object : OnResponseCallback<ElevatorInfo>() {
                override fun onSuccess(data: ElevatorInfo?) {
                    super.onSuccess(data)
                    view?.getElevatorInfoSuccess(data)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getElevatorInfoError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getElevatorInfoError(msg)
                }
            })
    }
}
