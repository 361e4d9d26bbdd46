/*
 * Fetches the robot list for a device chooser and forwards it to the view: the list on success, or
 * the server's or the transport's message on either error path. No fields are kept, and if
 * RobotApi.getInstance() is null nothing is sent and the view is not called.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IRobotChooseDeviceView
import com.teldatro.model.robot.RobotListModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class RobotChooseDevicePresenter : BaseMvpPresenter<IRobotChooseDeviceView>() {

    override fun initialize() {}

    fun getRobotList(context: HttpCycleContext, id: Int) {
        RobotApi.getInstance()?.getRobotList(RobotParamsSet.getRobotListParams(context, id), object : OnResponseCallback<MutableList<RobotListModel>>() {
            override fun onSuccess(data: MutableList<RobotListModel>?) {
                super.onSuccess(data)
                // The list is passed on as received, so the view must accept null.
                view?.getRobotListSuccess(data)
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
}
