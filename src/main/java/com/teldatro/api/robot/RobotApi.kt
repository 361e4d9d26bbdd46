/*
 * Wraps the robot, device, map, task and shelf-data HTTP routes of the backend, one method per
 * route. Each method passes a path string, the caller's OkHttpRequestParams, sometimes a model
 * class token, and the callback to httpRequestLoader, which is inherited from BaseApi. No method
 * returns anything, so every result reaches the caller only through the callback it passed in. The
 * class keeps no per-call state, and its only shared field is the singleton held by the companion.
 * That means calls have no required order in this code, and any sequencing between routes is up to
 * callers.
 */
package com.teldatro.api.robot

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.model.robot.AlgoSupportListModel
import com.teldatro.model.robot.ChildShelfInfo
import com.teldatro.model.robot.CreateTaskUpLoadInfo
import com.teldatro.model.robot.CurrentPTZInfo
import com.teldatro.model.robot.CurrentPosInfo
import com.teldatro.model.robot.DepPathListInfo
import com.teldatro.model.robot.DepRobotObjMapModel
import com.teldatro.model.robot.EditTaskInfo
import com.teldatro.model.robot.ElevatorInfo
import com.teldatro.model.robot.FlowAreaInfo
import com.teldatro.model.robot.ListBaseObject
import com.teldatro.model.robot.MapDataInfoV2
import com.teldatro.model.robot.MapRegionInfo
import com.teldatro.model.robot.MappingInfoModel
import com.teldatro.model.robot.NewObstacleResultInfo
import com.teldatro.model.robot.ObPlanInfo
import com.teldatro.model.robot.Obstacle
import com.teldatro.model.robot.OutOfDeskAnItemInfo
import com.teldatro.model.robot.OutOfDeskLinChartItemInfo
import com.teldatro.model.robot.OutOfDeskObstacleItemInfo
import com.teldatro.model.robot.OutOfDeskOverView
import com.teldatro.model.robot.OutOfDeskPicItemInfo
import com.teldatro.model.robot.RecordDetailInfo
import com.teldatro.model.robot.RobotCameraItemInfo
import com.teldatro.model.robot.RobotCurrentTimeZoneInfo
import com.teldatro.model.robot.RobotFloorInfo
import com.teldatro.model.robot.RobotHomeModel
import com.teldatro.model.robot.RobotListModel
import com.teldatro.model.robot.RobotObjMapInfoBeforeUpdateModel
import com.teldatro.model.robot.RobotPosInfo
import com.teldatro.model.robot.RobotSearchDeviceModel
import com.teldatro.model.robot.RobotSettingsCurrentBatteryInfo
import com.teldatro.model.robot.RobotSoftVersionInfo
import com.teldatro.model.robot.RobotStatus
import com.teldatro.model.robot.RobotTaskCheckListModel
import com.teldatro.model.robot.RobotTaskChildDetailModel
import com.teldatro.model.robot.RobotTaskDetailModel
import com.teldatro.model.robot.RobotTimeZoneInfo
import com.teldatro.model.robot.ShopRobotMapModel
import com.teldatro.model.robot.ShopRobotTaskModel
import com.teldatro.model.robot.SkuGoodInfo
import com.teldatro.model.robot.SupportAlgorithm
import com.teldatro.model.robot.TaskRecordInfo
import com.teldatro.model.robot.TodayFlowInfo
import com.teldatro.model.robot.TopGoodsChartInfo
import com.teldatro.model.robot.TopGoodsInfo
import com.teldatro.model.robot.WebRtcModel

/**
 * The private constructor forces all access through getInstance, so every caller shares this one
 * instance and the httpRequestLoader it inherits from BaseApi.
 */
class RobotApi private constructor() : BaseApi() {
    /**
     * Get Instance
     */
    companion object {
        @Volatile
        private var robotApi: RobotApi? = null

        /**
         * Locks on the class object on every call, not only the first. The null check inside the
         * lock means only one RobotApi is ever built, even if several threads call at once. The
         * return type is nullable, but once the block has run the field always holds an instance,
         * so callers using ?. or !! get a non-null value.
         */
        fun getInstance(): RobotApi? {
            synchronized(RobotApi::class.java) {
                // On the first call the field is null, so a new instance is stored here. Every
                // later call finds it set and skips construction.
                if (robotApi == null) robotApi = RobotApi()
            }
            // The field only ever changes from null to an instance and is never cleared, so this
            // read returns the instance built above or by an earlier call.
            return robotApi
        }
    }

    /**
     * Uses the loader's get-form method with an explicit model class, and the callback is typed to
     * that same single class. Methods that pass no token use a shorter overload that takes only
     * path, params and callback.
     */
    fun searchDevice(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<RobotSearchDeviceModel>
    ) {
        httpRequestLoader.getFormParseRequest(
            "/teldatro-device/devices/searchDevice",
            params, RobotSearchDeviceModel::class.java, callback
        )
    }

    /**
     * Belongs to the /teldatro-device/devices group along with outLineDevice, getUpgradeStatus and
     * upgradeDevice. The callback is typed to the generic BaseDataObject rather than a robot
     * model.
     */
    fun registerDevice(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/teldatro-device/devices/registDevice",
            params, BaseDataObject::class.java, callback
        )
    }

    /**
     * The callback expects MutableList<RobotHomeModel>, but the token passed is
     * RobotHomeModel::class.java itself. For every list-typed callback in this class, the token
     * names the element type, not the list. If the callback's element type changes, the token must
     * change with it.
     */
    fun getDepList(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<RobotHomeModel>>
    ) {
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/robot/getUserRobotDeptList",
            params, RobotHomeModel::class.java, callback
        )
    }


    /**
     * Follows the same element-token rule as getDepList: RobotListModel::class.java is the element
     * of the MutableList callback.
     */
    fun getRobotList(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<RobotListModel>>
    ) {
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/robot/getDepRobotList",
            params, RobotListModel::class.java, callback
        )
    }

    /**
     * Goes to the device service (/teldatro-device/robot), not the /ai-check-robot service that
     * most other robot calls here use. The reply is typed as a single WebRtcModel.
     */
    fun getWebRtcUrl(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<WebRtcModel>
    ) {
        httpRequestLoader.getFormParseRequest(
            "/teldatro-device/robot/getWebRtcInfo",
            params, WebRtcModel::class.java, callback
        )
    }

    /**
     * A read through the get loader typed to MappingInfoModel. The mapping action itself is sent
     * separately by postTriggerMapping under the same /ai-check-robot/robot prefix.
     */
    fun getTriggerMappingInfo(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MappingInfoModel>
    ) {
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/robot/getTriggerMappingInfo",
            params, MappingInfoModel::class.java, callback
        )
    }

    /**
     * Takes an OnResponseStringCallback instead of a typed OnResponseCallback and passes no class
     * token. checkIfHaveNewRobotSideMap and queryMapIsDown do the same.
     */
    fun checkIfCanCreateMap(
        params: OkHttpRequestParams,
        callback: OnResponseStringCallback
    ) {
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/robot/checkIfCanCreateMap",
            params, callback
        )
    }

    /**
     * Uses the shorter post overload: there is no class token, only a callback typed to
     * BaseDataObject.
     */
    fun postTriggerMapping(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/triggerMapping",
            params, callback
        )
    }

    /**
     * The only route here under /teldatro-privilege; the others sit under /teldatro-device or
     * /ai-check-robot.
     */
    fun postAuthMyPwd(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/teldatro-privilege/user/authmypwd",
            params, callback
        )
    }

    /**
     * Despite its name, this is the method that calls /robot/getDepRobotMap. The method called
     * getDepRobotMap further down calls /map/app/queryStoreMapByDepId instead. When tracing a
     * route, search by the path string rather than the method name.
     */
    fun getShopRobotMap(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<ShopRobotMapModel>>
    ) {
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/robot/getDepRobotMap",
            params, ShopRobotMapModel::class.java, callback
        )
    }

    /**
     * A device-service post with no token. The callback only ever sees BaseDataObject.
     */
    fun postOutLineDevice(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/teldatro-device/devices/outLineDevice",
            params, callback
        )
    }

    /**
     * Named get, but it goes through the post loader. Both the callback and the token name
     * ShopRobotTaskModel, so the reply is one object, not a list.
     */
    fun getShopRobotTaskList(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<ShopRobotTaskModel>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/task/queryDepTaskList",
            params, ShopRobotTaskModel::class.java, callback
        )
    }

    /**
     * createRobotMap, createRobotTask, createTask and createDepFloor each post to their own path,
     * so they are not interchangeable even though they share a verb.
     */
    fun createRobotMap(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/createRobotMap",
            params, callback
        )
    }

    /**
     * Typed to MapDataInfoV2, the same as getDepRobotMapFloor. A caller can switch between the
     * whole-store and per-floor routes without changing its handler.
     */
    fun getDepRobotMap(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MapDataInfoV2>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/app/queryStoreMapByDepId",
            params, MapDataInfoV2::class.java, callback
        )
    }

    /**
     * Identical to getDepRobotMap except for the path, which ends in queryStoreMapByDepIdAndFloor.
     */
    fun getDepRobotMapFloor(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MapDataInfoV2>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/app/queryStoreMapByDepIdAndFloor",
            params, MapDataInfoV2::class.java, callback
        )
    }

    /**
     * Returns regions as a list, with MapRegionInfo as the element token. Merge, split and
     * editName below all change these regions.
     */
    fun getDepRobotRegionMap(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<MapRegionInfo>>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/region/query",
            params, MapRegionInfo::class.java, callback
        )
    }

    /**
     * merge, split and editName form one group under /map/region. All three pass an explicit
     * BaseDataObject token, whereas most other BaseDataObject calls in this class omit it.
     */
    fun mergeRobotRegionMap(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/region/merge",
            params, BaseDataObject::class.java, callback
        )
    }

    /**
     * The counterpart of mergeRobotRegionMap on the same /map/region prefix, with the same loader
     * overload and token.
     */
    fun splitRobotRegionMap(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/region/split",
            params, BaseDataObject::class.java, callback
        )
    }

    /**
     * The route segment is editName even though the method is called reNameRobotRegionMap. Task
     * renaming uses /task/renameTask and robot renaming uses /robot/rename, so the three are
     * separate routes.
     */
    fun reNameRobotRegionMap(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/region/editName",
            params, BaseDataObject::class.java, callback
        )
    }

    /**
     * A paged query. The page wrapper is the single DepRobotObjMapModel named by both the callback
     * and the token, not a list of elements.
     */
    fun getDepRobotObjMapPageList(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<DepRobotObjMapModel>
    ) {
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/robot/getDepRobotObjMapPageList",
            params, DepRobotObjMapModel::class.java, callback
        )
    }

    /**
     * Lives under /robot/createRobotTask. createTask further down posts to /task/createTask, and
     * the two are separate routes with separate parameters.
     */
    fun createRobotTask(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/createRobotTask",
            params, callback
        )
    }
    //修改前获取机器人地图和对象点信息
    fun getRobotObjMapInfoBeforeUpdate(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<RobotObjMapInfoBeforeUpdateModel>
    ) {
        // Read through the get loader with the RobotObjMapInfoBeforeUpdateModel token. The
        // object-point calls that follow (create, delete, save) each use their own /robot path.
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/robot/getRobotObjMapInfoBeforeUpdate",
            params, RobotObjMapInfoBeforeUpdateModel::class.java, callback
        )
    }

    //生成对象点位
    fun postCreateRobotObjMap(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<Int>
    ) {
        // Typed to Int with a matching Int::class.java token. saveRobotPointPosition also expects
        // Int but passes no token, so it goes through the shorter overload.
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/createRobotObjMap",
            params, Int::class.java, callback
        )
    }
    //删除对象点位
    fun deleteRobotObjMap(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        // Uses the get loader for a deletion. delRobotPointPosition and deleteRobotPath both post.
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/robot/deleteRobotObjMap",
            params, String::class.java, callback
        )
    }



    //保存地图和点位信息
    fun updateRobotMap(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        // Posts to /ai-check-robot/robot/updateRobotMap. editSaveMapData posts to
        // /ai-check-robot/map/app/updateRobotMap. The two paths share their last segment but are
        // different routes, so don't swap one for the other.
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/updateRobotMap",
            params, String::class.java, callback
        )
    }

    fun getRobotTaskCheckList(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<RobotTaskCheckListModel>
    ) {
        // The path is getRobotTaskChildPageList, and the page arrives as one
        // RobotTaskCheckListModel rather than a typed list.
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/robot/getRobotTaskChildPageList",
            params, RobotTaskCheckListModel::class.java, callback
        )
    }

    @Deprecated("unused")
    fun getRobotTaskDetail(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<RobotTaskDetailModel>
    ) {
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/robot/getRobotTaskDetail",
            params, RobotTaskDetailModel::class.java, callback
        )
    }

    /**
     * A list endpoint: RobotTaskChildDetailModel is the element of the MutableList callback. The
     * path is /robot/getTaskChildDetail, not a /task route.
     */
    fun getRobotTaskChildDetail(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<RobotTaskChildDetailModel>>
    ) {
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/robot/getTaskChildDetail",
            params, RobotTaskChildDetailModel::class.java,
            callback
        )
    }


    /**
     * There is one route for both directions, openOrCloseTask. This method takes no enable flag of
     * its own, so the open or close choice can only travel inside params.
     */
    fun changeRobotTaskEnable(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/task/openOrCloseTask",
            params, BaseDataObject::class.java, callback
        )
    }

    /**
     * Lives under /task like createTask, renameTask and updateScheduleTask, not under /robot where
     * createRobotTask lives.
     */
    fun deleteRobotTask(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/task/deleteTask",
            params, callback
        )
    }

    /**
     * Renames a task via /task/renameTask. The callback is typed to BaseDataObject, and no token
     * is passed.
     */
    fun reNameRobotTask(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/task/renameTask",
            params, callback
        )
    }

    /**
     * Deprecated like getRobotTaskDetail, so call sites get a compiler warning. It sends its
     * params to /robot/copyTaskAndStart through the get loader.
     */
    @Deprecated("unused")
    fun startTask(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/robot/copyTaskAndStart",
            params, callback
        )
    }

    //获取算法列表
    fun getEnterpriseRobotCheckAlgoList2(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<SupportAlgorithm>>
    ) {
        // Calls the same path as getEnterpriseRobotCheckAlgoList below. This variant's list
        // elements are typed SupportAlgorithm, while the other's are AlgoSupportListModel, so a
        // caller picks the method by the model it reads.
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/robot/getEnterpriseRobotCheckAlgoList",
            params, SupportAlgorithm::class.java, callback
        )
    }
    //获取算法列表
    fun getEnterpriseRobotCheckAlgoList(params: OkHttpRequestParams,
                           callback: OnResponseCallback<MutableList<AlgoSupportListModel>>
    ) {
        // Shares /robot/getEnterpriseRobotCheckAlgoList with getEnterpriseRobotCheckAlgoList2. A
        // change to that path string has to be made in both methods.
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/robot/getEnterpriseRobotCheckAlgoList",
            params, AlgoSupportListModel::class.java, callback
        )
    }

    //获取点位信息
    fun getRobotPointPositionPageList(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<ListBaseObject>
    ) {
        // Passes no token, and the callback takes a single ListBaseObject. The point list arrives
        // as that one wrapper type rather than as a typed element list.
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/robot/getRobotPointPositionPageList",
            params, callback
        )
    }

    //去点位
    fun gotoRobotPointPosition(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        // Only a BaseDataObject reaches the callback, so no position data is modelled on this
        // route. The point to move to must be named in params.
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/gotoRobotPointPosition",
            params, callback
        )
    }
    //保存点位
    fun saveRobotPointPosition(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<Int>
    ) {
        // Expects Int like postCreateRobotObjMap, but with no class token, so the shorter post
        // overload is used.
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/saveRobotPointPosition",
            params, callback
        )
    }
    //删除点位
    fun delRobotPointPosition(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/delRobotPointPosition",
            params, callback
        )
    }

    //获取机器人基本信息
    fun getRobotInfo(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<RobotStatus>
    ) {
        // Returns a single RobotStatus from /robot/queryRobotSensorStatus. getRobotListInfo reuses
        // RobotStatus as a list element from a different path.
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/queryRobotSensorStatus",
            params, RobotStatus::class.java, callback
        )
    }
    //获取机器人基本信息-list
    fun getRobotListInfo(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<RobotStatus>>
    ) {
        // Same element model as getRobotInfo, but the path is queryRobotPositionAndSensor and the
        // callback is a MutableList<RobotStatus>.
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/queryRobotPositionAndSensor",
            params, RobotStatus::class.java, callback
        )
    }
    //查询摄像头列表
    fun getRobotCameraList(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<RobotCameraItemInfo>>
    ) {
        // RobotCameraItemInfo is the element token for the MutableList callback. setInspectCamera
        // later posts to a separate /robot route with a String callback.
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/robot/getRobotCameraList",
            params, RobotCameraItemInfo::class.java, callback
        )
    }

    fun getRobotVersion(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<RobotSoftVersionInfo>
    ) {
        // Reads the version through the get loader from /ai-check-robot. The upgrade calls below
        // go to the /teldatro-device service instead.
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/robot/getRobotVersion",
            params, RobotSoftVersionInfo::class.java, callback
        )
    }


    //查询升级情况
    fun getUpgradeStatus(
        params: OkHttpRequestParams,
        callback: OnResponseStringCallback
    ) {
        // Both this method and upgradeDevice pass String::class.java with an
        // OnResponseStringCallback. checkIfCanCreateMap and queryMapIsDown use the same callback
        // type without a token.
        httpRequestLoader.postFormParseRequest(
            "/teldatro-device/devices/getUpgradeStatus",
            params, String::class.java, callback
        )
    }
    //设备升级
    fun upgradeDevice(
        params: OkHttpRequestParams,
        callback: OnResponseStringCallback
    ) {
        // Posts to /devices/upgradeDevice, the sibling of getUpgradeStatus's
        // /devices/getUpgradeStatus in the device service.
        httpRequestLoader.postFormParseRequest(
            "/teldatro-device/devices/upgradeDevice",
            params, String::class.java, callback
        )
    }


    //保存地图编辑
    fun editSaveMapData(
        params: OkHttpRequestParams,
        callback: OnResponseStringCallback
    ) {
        // Sits in the /map/app group with queryStoreMapByDepId, checkIfHaveNewRobotSideMap and
        // updateRobotSideMapToLatestVersion, not in the /robot routes.
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/app/updateRobotMap",
            params, String::class.java, callback
        )
    }
    //查询机器人端是否有新地图
    fun checkIfHaveNewRobotSideMap(
        params: OkHttpRequestParams,
        callback: OnResponseStringCallback
    ) {
        // Takes an OnResponseStringCallback with no token. updateRobotSideMapToLatestVersion, next
        // to it, takes a BaseDataObject callback instead.
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/app/checkIfHaveNewRobotSideMap",
            params, callback
        )
    }
    //更新机器人端地图到最新版本
    fun updateRobotSideMapToLatestVersion(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/app/updateRobotSideMapToLatestVersion",
            params, callback
        )
    }
    //查询移动轨迹信息
    fun getDepPathList(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<DepPathListInfo>>
    ) {
        // Returns a list with DepPathListInfo as the element token. saveOrUpdateRobotPath and
        // deleteRobotPath are the routes that change these paths.
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/map/path/queryRobotPathList",
            params, DepPathListInfo::class.java, callback
        )
    }

    //添加或修改移动轨迹信息
    fun postAddOrUpdatePathInfo(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        // One route both adds and updates a path. The method takes no mode argument, so which of
        // the two happens can only be decided by what params carries.
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/path/saveOrUpdateRobotPath",
            params, callback
        )
    }
    //删除移动轨迹信息
    fun deleteRobotPath(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/path/deleteRobotPath",
            params, callback
        )
    }

    //创建任务
    fun createTask(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        // Posts to /task/createTask with no token. Its result reaches the callback only as a
        // BaseDataObject.
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/task/createTask",
            params, callback
        )
    }

    //查询巡检记录
    fun queryCheckRecords(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<TaskRecordInfo>>
    ) {
        // A post-loader list with TaskRecordInfo elements. The detail for a single record comes
        // from queryCheckRecordsDetail, which uses the get loader.
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/task/queryCheckRecords",
            params, TaskRecordInfo::class.java, callback
        )
    }

    //查询巡检记录详情
    fun queryCheckRecordsDetail(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<RecordDetailInfo>
    ) {
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/task/queryCheckRecordsDetail",
            params, RecordDetailInfo::class.java, callback
        )
    }

    //查询任务详情
    fun queryDetailById(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<EditTaskInfo>
    ) {
        // Loads one EditTaskInfo for editing. updateTask saves the edits to
        // /task/updateScheduleTask, a path whose name differs from the method's.
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/task/queryDetailById",
            params, EditTaskInfo::class.java, callback
        )
    }

    //保存编辑
    fun updateTask(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<BaseDataObject>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/task/updateScheduleTask",
            params, callback
        )
    }

    //获取当天巡检次数
    fun queryCurrentDayDepRobotCheckNums(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<Int>
    ) {
        // Typed Int with no token, so the count goes through the shorter post overload.
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/task/queryCurrentDayDepRobotCheckNums",
            params, callback
        )
    }

    /**
     * Volume is read here and written by setVolume. Both callbacks are typed String, and neither
     * passes a token.
     */
    fun queryVolume(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/queryVolume",
            params, callback
        )
    }

    fun setVolume(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/setVolume",
            params, callback
        )
    }

    /**
     * Configuration is returned through a String-typed callback with no model class token.
     */
    fun queryRobotConfig(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/queryRobotConfig",
            params, callback
        )
    }

    /**
     * Posts the inspection camera choice to /robot/setInspectCamera, separate from the camera list
     * route used by getRobotCameraList.
     */
    fun setInspectCamera(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/setInspectCamera",
            params, callback
        )
    }

    /**
     * Lives under /task even though it controls the robot's video player. The callback is typed
     * String.
     */
    fun controlRobotVideoPlayer(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/task/controlRobotVideoPlayer",
            params, callback
        )
    }

    /**
     * Passes no token and takes a single OutOfDeskOverView. The other /data/shortage routes below
     * return lists and pass their element token.
     */
    fun getShortageSummary(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<OutOfDeskOverView>
    ) {
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/data/shortage-summary",
            params, callback
        )
    }

    /**
     * RobotTaskCheckList-style list rule applies here too: OutOfDeskAnItemInfo is the element type
     * of the list callback.
     */
    fun getShortageShelfDetail(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<OutOfDeskAnItemInfo>>
    ) {
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/data/shortage-shelf-detail",
            params, OutOfDeskAnItemInfo::class.java, callback
        )
    }

    /**
     * Uses the post loader, unlike the get-based shortage-summary and shortage-shelf-detail. The
     * elements are OutOfDeskLinChartItemInfo.
     */
    fun postShortageDailyStat(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<OutOfDeskLinChartItemInfo>>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/data/shortage-daily-stats",
            params, OutOfDeskLinChartItemInfo::class.java, callback
        )
    }

    /**
     * A get-loader list route with OutOfDeskObstacleItemInfo elements, under
     * /data/scanned-shelves.
     */
    fun getScannedShelves(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<OutOfDeskObstacleItemInfo>>
    ) {
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/data/scanned-shelves",
            params, OutOfDeskObstacleItemInfo::class.java, callback
        )
    }

    /**
     * The name begins with pos, but the loader used is the post loader. The elements are
     * OutOfDeskPicItemInfo.
     */
    fun posShortageDetails(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<OutOfDeskPicItemInfo>>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/data/shortage-details",
            params, OutOfDeskPicItemInfo::class.java, callback
        )

    }

    /**
     * The time-zone list comes from /config, while reading and setting a robot's own zone go
     * through /robot/getTimeZone and /robot/setTimeZone.
     */
    fun posTimeZoneList(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<RobotTimeZoneInfo>>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/config/getTimeZoneList",
            params, RobotTimeZoneInfo::class.java, callback
        )
    }

    /**
     * Typed to a single RobotCurrentTimeZoneInfo with no token.
     */
    fun postRobotCurrentTimeZone(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<RobotCurrentTimeZoneInfo>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/getTimeZone",
            params, callback
        )
    }

    fun postRobotSetTimeZone(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/setTimeZone",
            params, callback
        )
    }

    /**
     * The password routes here live under /ai-check-robot/robot. postAuthMyPwd uses a different
     * service entirely.
     */
    fun postRobotGetCurrPwd(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/getCurrPwd",
            params, callback
        )
    }

    /**
     * Named SetCurrPwd, but the path is /robot/setGuiPwd.
     */
    fun postRobotSetCurrPwd(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/setGuiPwd",
            params, callback
        )
    }

    /**
     * Battery settings are read as RobotSettingsCurrentBatteryInfo. They are written through
     * setChargerCfg by postSetRobotBattery.
     */
    fun postGetRobotBattery(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<RobotSettingsCurrentBatteryInfo>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/getRobotBattery",
            params, callback
        )
    }

    fun postSetRobotBattery(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/setChargerCfg",
            params, callback
        )
    }

    /**
     * Named for the battery, but the path is /robot/gotoChargingStation.
     */
    fun postGoRobotBattery(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/gotoChargingStation",
            params, callback
        )
    }

    /**
     * LED configuration is read and written through the getLedCfg and setLedCfg pair, with String
     * callbacks.
     */
    fun postGetRobotLED(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/getLedCfg",
            params, callback
        )
    }

    fun postSetRobotLED(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/setLedCfg",
            params, callback
        )
    }

    /**
     * The LIGHTSHOW methods map to the getLightBeltCfg and setLightBeltCfg routes.
     */
    fun postGetRobotLIGHTSHOW(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/getLightBeltCfg",
            params, callback
        )
    }

    fun postSetRobotLIGHTSHOW(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/setLightBeltCfg",
            params, callback
        )
    }

    /**
     * Posts to /robot/rename. Tasks and regions are renamed through their own routes.
     */
    fun postSetRobotName(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/rename",
            params, callback
        )
    }

    /**
     * The /map/shelves group: create is typed to NewObstacleResultInfo, while delete and update
     * return String.
     */
    fun postDelShelf(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/shelves/delete",
            params, callback
        )
    }

    fun postAddShelf(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<NewObstacleResultInfo>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/shelves/create",
            params, callback
        )
    }

    fun postUpdateShelf(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/shelves/update",
            params, callback
        )
    }

    /**
     * Uses the post loader with SkuGoodInfo as the list element, on a /task path.
     */
    fun getLatestLogByDepId(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<SkuGoodInfo>>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/task/getLatestLogByDepId",
            params, SkuGoodInfo::class.java, callback
        )
    }

    /**
     * Calls /shelf/select-list through the get loader. getShelfList posts to /shelf/selectList,
     * which is a different path string that differs only by the hyphen.
     */
    fun getPlanInfoList(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<ObPlanInfo>
    ) {
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/shelf/select-list",
            params, callback
        )
    }

    /**
     * Returns one ChildShelfInfo from /shelf/child-shelf with no token.
     */
    fun getShelfChildInfo(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<ChildShelfInfo>
    ) {
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/shelf/child-shelf",
            params, callback
        )
    }

    /**
     * Posts to /shelf/plane/batch/detection. The callback is typed String.
     */
    fun uploadPlanInfo(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/shelf/plane/batch/detection",
            params, callback
        )
    }


    /**
     * Reads one FlowAreaInfo. Adding and updating a detect area go through their own /map/position
     * routes with String callbacks.
     */
    fun getDetectArea(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<FlowAreaInfo>
    ) {
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/map/position/query-detect_area",
            params, callback
        )
    }

    fun addDetectArea(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/position/add-detect-area",
            params, callback
        )
    }

    fun updateDetectArea(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/position/update-detect-area",
            params, callback
        )
    }

    /**
     * Returns one TodayFlowInfo with no token, from a /task route rather than /data.
     */
    fun getCustomerFlowHourlyForRobot(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<TodayFlowInfo>
    ) {
        httpRequestLoader.getFormParseRequest(
            "/ai-check-robot/task/getCustomerFlowHourlyForRobot",
            params, callback
        )
    }

    /**
     * setLightFlash and setVoicePlayer are both String-typed /robot posts with no token.
     */
    fun setLightFlash(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/setLightFlash",
            params, callback
        )
    }

    fun setVoicePlayer(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/setVoicePlayer",
            params, callback
        )
    }

    /**
     * Floors come back as a list of RobotFloorInfo. queryMapVersion reuses the same element type
     * from a different path.
     */
    fun getDepFloorList(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<RobotFloorInfo>>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/floor/query-dep-floor",
            params, RobotFloorInfo::class.java, callback
        )
    }

    /**
     * Creating a floor posts to /map/floor/create-floor. The callback is typed String.
     */
    fun createDepFloor(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/floor/create-floor",
            params, callback
        )
    }


    //获取电梯的点位
    fun postGetElevatorInfo(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<ElevatorInfo>
    ) {
        // The query and create-or-update routes are both typed ElevatorInfo, while the delete
        // route returns String.
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/elevator/query-by-mapId",
            params, callback
        )
    }

    //删除电梯的点位
    fun postDelElevatorInfo(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/elevator/delete-by-id",
            params, callback
        )
    }

    //添加或编辑电梯的点位
    fun postCreateOrUpdateElevatorInfo(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<ElevatorInfo>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/elevator/create-or-update",
            params, callback
        )
    }

    fun getShelfList(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<Obstacle>>
    ) {
        // Calls /shelf/selectList through the post loader with Obstacle as the list element.
        // Compare getPlanInfoList's /shelf/select-list.
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/shelf/selectList",
            params, Obstacle::class.java, callback
        )
    }

    //获取所有的点位信息
    fun getAllPositionList(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<RobotPosInfo>>
    ) {
        // Returns a list with RobotPosInfo as the element token, from /map/position.
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/position/query-all-position",
            params, RobotPosInfo::class.java, callback
        )
    }

    //查询地图版本
    fun queryMapVersion(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<RobotFloorInfo>>
    ) {
        // Returns RobotFloorInfo elements like getDepFloorList, but from
        // /map/robot-side/query-map-version.
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/map/robot-side/query-map-version",
            params, RobotFloorInfo::class.java, callback
        )
    }

    //请求地图是否下载中
    fun queryMapIsDown(
        params: OkHttpRequestParams,
        callback: OnResponseStringCallback
    ) {
        // Takes an OnResponseStringCallback with no token, like the other yes/no-style checks in
        // this class.
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/if-downloading-map",
            params, callback
        )
    }

    /**
     * lack-goods-topX and lack-goods-trend both post, with TopGoodsInfo and TopGoodsChartInfo as
     * their list elements.
     */
    fun getLackGoodsTopX(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<TopGoodsInfo>>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/data/lack-goods-topX",
            params, TopGoodsInfo::class.java, callback
        )
    }

    fun getLackGoodsTrend(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<MutableList<TopGoodsChartInfo>>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/data/lack-goods-trend",
            params, TopGoodsChartInfo::class.java, callback
        )
    }

    /**
     * Lives under /config, not /robot, and the callback is typed String.
     */
    fun queryDepSpecificAlgo(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/config/query-dep-specific-algo",
            params, callback
        )
    }

    fun setGuiAnimation(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/setGuiAnimation",
            params, callback
        )
    }

    /**
     * The delivery and welcome-mode queries sit under /task. Their paths end in by-mac, while
     * creating a delivery posts to /task/create-delivery.
     */
    fun postCreateDelivery(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/task/create-delivery",
            params, callback
        )
    }

    fun postGetDeliveryPath(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<String>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/task/delivery/query-latest-by-mac",
            params, callback
        )
    }

    /**
     * Typed to a single CreateTaskUpLoadInfo with no token.
     */
    fun postGetWelcomeGuestsDetail(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<CreateTaskUpLoadInfo>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/task/query-welcome-mode-by-mac",
            params, callback
        )
    }

    /**
     * Current position and PTZ position are separate /robot posts, typed to CurrentPosInfo and
     * CurrentPTZInfo.
     */
    fun postQueryRobotCurrentPosition(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<CurrentPosInfo>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/queryRobotCurrentPosition",
            params, callback
        )
    }

    fun postGetAbsolutePTZPosition(
        params: OkHttpRequestParams,
        callback: OnResponseCallback<CurrentPTZInfo>
    ) {
        httpRequestLoader.postFormParseRequest(
            "/ai-check-robot/robot/getAbsolPTZPosition",
            params, callback
        )
    }


}
