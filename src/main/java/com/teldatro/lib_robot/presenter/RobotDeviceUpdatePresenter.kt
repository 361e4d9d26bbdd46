/*
 * Drives software and map upgrades for one robot: it reads the upgrade status and the current
 * version, starts an upgrade, checks for and pushes a newer robot-side map, and runs two map
 * queries keyed by a mac string. Each method sends one RobotApi request built by RobotParamsSet
 * and reports back through a matching pair of success and error view methods. Two of the methods
 * receive raw JSON strings and parse them with GsonUtils into CheckRobotCreateMapInfo to pull out
 * a Boolean. The presenter holds no fields, so ordering between calls, such as checking before
 * updating, is left to the caller.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IRobotDeviceUpdateView
import com.teldatro.model.robot.CheckRobotCreateMapInfo
import com.teldatro.model.robot.RobotFloorInfo
import com.teldatro.model.robot.RobotSoftVersionInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

// 软件版本升级
class RobotDeviceUpdatePresenter : BaseMvpPresenter<IRobotDeviceUpdateView>() {

    override fun initialize() {}

    // 获取升级状态
    fun getUpgradeStatus(context: HttpCycleContext, deviceId: Int) {
        // The status arrives as a raw string and goes to the view unparsed, so interpreting it is
        // left to the view.
        RobotApi.getInstance()?.getUpgradeStatus(RobotParamsSet.getUpgradeStatus(context, deviceId), object : OnResponseStringCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                view?.getUpGradeStatusSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getUpGradeStatusError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getUpGradeStatusError(msg)
            }
        })
    }

    // 获取设备当前软件版本
    fun getDeviceVersion(context: HttpCycleContext, deviceId: Int) {
        RobotApi.getInstance()?.getRobotVersion(RobotParamsSet.getRobotVersion(context, deviceId), object : OnResponseCallback<RobotSoftVersionInfo>() {
            override fun onSuccess(data: RobotSoftVersionInfo?) {
                super.onSuccess(data)
               // The version object is forwarded as received and may be null.
               view?.getDeviceVersionSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getDeviceVersionError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getDeviceVersionError(msg)
            }
        })
    }

    // 更新设备软件版本
    fun upgradeDevice(context: HttpCycleContext, deviceId: Int) {
        RobotApi.getInstance()?.upgradeDevice(RobotParamsSet.upgradeDevice(context, deviceId), object : OnResponseStringCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The returned string is discarded; the view learns only that the call took the
                // success path.
                view?.updateDeviceSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.updateDeviceError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.updateDeviceError(msg)
            }
        })
    }


    /**
     * depId is nullable and is handed to the parameter builder unchanged.
     */
    fun checkIfHaveNewRobotSideMap(httpCycleContext: HttpCycleContext, depId: Int?) {
        RobotApi.getInstance()?.checkIfHaveNewRobotSideMap(RobotParamsSet.checkIfHaveNewRobotSideMap(httpCycleContext, depId), object : OnResponseStringCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // Null or empty data ends the callback with no view call at all, so the view
                // receives neither success nor error in that case.
                if (!data.isNullOrEmpty()) {
                    try {
                        // Any exception thrown while parsing, during the cast below, or from the
                        // view's success call itself lands in the catch, which reports the fixed
                        // parse-error message.
                        val info = GsonUtils.fromJson(data, CheckRobotCreateMapInfo::class.java)
                        info.data?.let {
                            // The cast only succeeds when the parsed data field holds a Boolean;
                            // if it holds some other type, ClassCastException is thrown and
                            // reported as a parse error.
                            val booleanValue = it as Boolean
                            view?.checkIfHaveNewRobotSideMapSuccess(booleanValue)
                            // This return leaves onSuccess; when info.data is null the let block
                            // is skipped and, as with empty input, the view is not called.
                            return
                        }
                    } catch (e: Exception) {
                        view?.checkIfHaveNewRobotSideMapError("数据解析异常")
                    }

                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.checkIfHaveNewRobotSideMapError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.checkIfHaveNewRobotSideMapError(msg)
            }
        })
    }


    /**
     * robotId may be null and goes to the parameter builder unchanged; the response body is
     * ignored on success.
     */
    fun updateRobotSideMapToLatestVersion(httpCycleContext: HttpCycleContext, robotId: Int?) {
        RobotApi.getInstance()?.updateRobotSideMapToLatestVersion(RobotParamsSet.updateRobotSideMapToLatestVersion(httpCycleContext, robotId), object : OnResponseCallback<BaseDataObject>() {
            override fun onSuccess(data: BaseDataObject?) {
                super.onSuccess(data)
                view?.updateRobotSideMapToLatestVersionSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.updateRobotSideMapToLatestVersionError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.updateRobotSideMapToLatestVersionError(msg)
            }
        })
    }


    fun queryMapVersion(httpCycleContext: HttpCycleContext, mac: String) {
        RobotApi.getInstance()?.queryMapVersion(RobotParamsSet.queryMapVersion(httpCycleContext, mac), object : OnResponseCallback<MutableList<RobotFloorInfo>>() {
            override fun onSuccess(data: MutableList<RobotFloorInfo>?) {
                super.onSuccess(data)
                // A null list becomes empty and a non-null list is copied before reaching the
                // view.
                view?.getRobotMapListSuccess(data?.toMutableList() ?: mutableListOf())
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getRobotMapListError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getRobotMapListError(msg)
            }
        })
    }


    fun queryMapIsDown(httpCycleContext: HttpCycleContext, mac: String) {
        // Parsed exactly like checkIfHaveNewRobotSideMap: empty data or a null data field produces
        // no view call, and a parse or cast failure reports the fixed parse-error message through
        // getMapIsDownError.
        RobotApi.getInstance()?.queryMapIsDown(RobotParamsSet.queryMapIsDown(httpCycleContext, mac), object : OnResponseStringCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!data.isNullOrEmpty()) {
                    try {
                        val info = GsonUtils.fromJson(data, CheckRobotCreateMapInfo::class.java)
                        info.data?.let {
                            val booleanValue = it as Boolean
                            view?.getMapIsDownSuccess(booleanValue)
                            return
                        }
                    } catch (e: Exception) {
                        view?.getMapIsDownError("数据解析异常")
                    }

                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getMapIsDownError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getMapIsDownError(msg)
            }
        })
    }
}
