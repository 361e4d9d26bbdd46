/*
 * Issues two robot requests for the map-complete view and forwards their results to it. Both
 * methods build parameters through RobotParamsSet from the caller's HttpCycleContext and send them
 * via the RobotApi singleton. An anonymous OnResponseCallback then answers the view. A
 * server-reported error and a transport failure reach the same view error method with only the
 * message, so the result code and errorCode are dropped. The only state used is the inherited
 * view, read with a safe call, so a result that arrives when there is no view is discarded.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IMapCompleteView
import com.teldatro.model.robot.RobotObjMapInfoBeforeUpdateModel
import com.teldatro.model.robot.SupportAlgorithm
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IMapCompletePresenter:BaseMvpPresenter<IMapCompleteView>() {


    /**
     * The nullable ids go unchanged to the parameter builder. If RobotApi.getInstance() returns
     * null, no request is sent and the view never hears back.
     */
    fun getRobotObjMapInfoBeforeUpdate(context: HttpCycleContext,mapObjId:Int?,
                                              depId:Int?) {
        RobotApi.getInstance()?.getRobotObjMapInfoBeforeUpdate(RobotParamsSet.getRobotObjMapInfoBeforeUpdateParams(context,mapObjId,depId),
        object : OnResponseCallback<RobotObjMapInfoBeforeUpdateModel>() {

            override fun onSuccess(data: RobotObjMapInfoBeforeUpdateModel?) {
                super.onSuccess(data)
                view?.getRobotObjMapInfoBeforeUpdateSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getRobotObjMapInfoBeforeUpdateError(errorMessage)
            }
            
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getRobotObjMapInfoBeforeUpdateError(msg)
            }
        })
    }

    fun getEnterpriseRobotCheckAlgoList(context: HttpCycleContext) {
        RobotApi.getInstance()?.getEnterpriseRobotCheckAlgoList2( RobotParamsSet.getEnterpriseRobotCheckAlgoListParams2(context),
        object : OnResponseCallback<MutableList<SupportAlgorithm>>() {
            override fun onSuccess(data: MutableList<SupportAlgorithm>?) {
                super.onSuccess(data)
                view?.getEnterpriseRobotCheckAlgoListSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getEnterpriseRobotCheckAlgoListError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getEnterpriseRobotCheckAlgoListError(msg)
            }
        })
    }

    /**
     * Left empty because neither request depends on setup done here.
     */
    override fun initialize() {
    }
}
