/*
 * Presenter for the robot charge-settings screen: it reads a robot's battery information and sets
 * its battery threshold, both keyed by the robot's mac, and reports each outcome to an attached
 * IChargeSettingsView. Each call builds its parameters with RobotParamsSet and sends them through
 * the RobotApi singleton. Server-side errors and transport failures share one error method per
 * operation.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IChargeSettingsView
import com.teldatro.model.robot.RobotSettingsCurrentBatteryInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ChargeSettingsPresenter : BaseMvpPresenter<IChargeSettingsView>() {

    override fun initialize() {


    }

    /**
     * 机器人设置-充电设置-获取机器人电池信息
     */
    fun postGetRobotBattery(context: HttpCycleContext,mac: String) {


        // Nothing is sent if the RobotApi instance is null, and in that case the view gets no
        // callback at all.
        RobotApi.getInstance()?.postGetRobotBattery(RobotParamsSet.postGetRobotBattery(context, mac) , object : OnResponseCallback<RobotSettingsCurrentBatteryInfo>() {
            override fun onSuccess(data: RobotSettingsCurrentBatteryInfo?) {
                super.onSuccess(data)
                // The battery info may be null and is forwarded without checking.
                view?.getBatteryInfoSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getBatteryInfoError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getBatteryInfoError(msg)
            }
        })
    }

    /**
     * 机器人设置-充电设置-设置机器人电池信息
     */
    fun postSetRobotBattery(context: HttpCycleContext, mac: String, threshold: Int) {

        RobotApi.getInstance()?.postSetRobotBattery(RobotParamsSet.postSetRobotBattery(context, mac, threshold) , object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The response string is ignored and the view is told the threshold that was sent;
                // if the caller passed 20, setBatteryInfoSuccess receives 20 whatever the server
                // returns.
                view?.setBatteryInfoSuccess(threshold)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.setBatteryInfoError(errorMessage)
            }

            // Only the message reaches the view; errorCode is dropped.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.setBatteryInfoError(msg)
            }
        })
    }
}
