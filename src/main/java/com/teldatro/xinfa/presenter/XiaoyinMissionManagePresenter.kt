/*
 * Loads the 小音盒 mission lists a management view shows for one device and hands each to its own
 * view callback. getMissionInfoList queries by a String device ID and a taskType. The other four
 * share the getAllXiaoyinMissionList parameter builder with an Int device ID and differ only in
 * the XinfaApi endpoint and the view method they feed. Lists pass through unchanged and may be
 * null. Errors from every request go to the one error callback with only the message, so the view
 * cannot tell which list failed. The presenter holds no state between calls.
 */
package com.teldatro.xinfa.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.xinfa.XinfaApi
import com.teldatro.api.xinfa.XinfaParamSet
import com.teldatro.model.xinfa.XiaoyinMissionInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.xinfa.iview.IXiaoyinMissionManageView

class XiaoyinMissionManagePresenter : BaseMvpPresenter<IXiaoyinMissionManageView>() {
    override fun initialize() {

    }

    /**
     * 已绑定任务列表
     * @param deviceId
     * @param taskType
     */
    fun getMissionInfoList(cycleContext: HttpCycleContext?, deviceId: String, taskType: Int) {
        // Unlike the other four methods, this one takes deviceId as a String and adds taskType. If
        // XinfaApi.getInstance() is null, no request goes out and no callback runs.
        XinfaApi.getInstance()?.getXiaoyinMissionById(XinfaParamSet.getXiaoyinMissionById(cycleContext, deviceId, taskType), object : OnResponseCallback<List<XiaoyinMissionInfo>?>() {
            // A null data is forwarded as is, so the view must cope with null as well as an empty
            // list.
            override fun onSuccess(data: List<XiaoyinMissionInfo>?) {
                super.onSuccess(data)
                this@XiaoyinMissionManagePresenter.view?.getMissionListSuccess(data)
            }

            // Each error callback calls super first and then passes on only the text; resultCode
            // and errorCode are not forwarded.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                this@XiaoyinMissionManagePresenter.view?.error(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                this@XiaoyinMissionManagePresenter.view?.error(msg)
            }
        })
    }

    /**
     * 全部任务列表
     * @param deviceId
     */
    fun getAllMissionList(cycleContext: HttpCycleContext?, deviceId: Int) {
        // Uses the same request parameters as the three methods below, so a change to
        // getAllXiaoyinMissionList affects all four; only the endpoint and the receiving view
        // callback tell them apart.
        XinfaApi.getInstance()?.getAllXiaoyinAvailableMissionList(XinfaParamSet.getAllXiaoyinMissionList(cycleContext, deviceId), object : OnResponseCallback<List<XiaoyinMissionInfo>?>() {
            override fun onSuccess(data: List<XiaoyinMissionInfo>?) {
                super.onSuccess(data)
                this@XiaoyinMissionManagePresenter.view?.getAllMissionListSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                this@XiaoyinMissionManagePresenter.view?.error(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                this@XiaoyinMissionManagePresenter.view?.error(msg)
            }
        })
    }

    /**
     * 全部任务列表（临时任务列表）
     * @param deviceId
     */
    fun getAvailableTempMissionList(cycleContext: HttpCycleContext?, deviceId: Int) {
        // Results land on getAvailableTempMissionListSuccess, a callback separate from
        // getAllMissionListSuccess, so the two lists can arrive in either order.
        XinfaApi.getInstance()?.getAllXiaoyinAvailableTempMissionList(XinfaParamSet.getAllXiaoyinMissionList(cycleContext, deviceId), object : OnResponseCallback<List<XiaoyinMissionInfo>?>() {
            override fun onSuccess(data: List<XiaoyinMissionInfo>?) {
                super.onSuccess(data)
                this@XiaoyinMissionManagePresenter.view?.getAvailableTempMissionListSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                this@XiaoyinMissionManagePresenter.view?.error(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                this@XiaoyinMissionManagePresenter.view?.error(msg)
            }
        })
    }

    /**
     * 新任务列表
     * @param deviceId
     */
    fun getNewMissionList(cycleContext: HttpCycleContext?, deviceId: Int) {
        // The presenter method and the XinfaApi method share the name getNewMissionList; the one
        // called here belongs to the API.
        XinfaApi.getInstance()?.getNewMissionList(XinfaParamSet.getAllXiaoyinMissionList(cycleContext, deviceId), object : OnResponseCallback<List<XiaoyinMissionInfo>?>() {
            override fun onSuccess(data: List<XiaoyinMissionInfo>?) {
                super.onSuccess(data)
                this@XiaoyinMissionManagePresenter.view?.getNewMissionListSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                this@XiaoyinMissionManagePresenter.view?.error(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                this@XiaoyinMissionManagePresenter.view?.error(msg)
            }
        })
    }

    /**
     * 全部任务列表（新增任务列表）
     * @param deviceId
     */
    fun getAvailableNewMissionList(cycleContext: HttpCycleContext?, deviceId: Int) {
        // Feeds getAvailableNewMissionListSuccess; as with the others, a result that arrives when
        // no view is attached is dropped by view?.
        XinfaApi.getInstance()?.getAvailableNewMissionList(XinfaParamSet.getAllXiaoyinMissionList(cycleContext, deviceId), object : OnResponseCallback<List<XiaoyinMissionInfo>?>() {
            override fun onSuccess(data: List<XiaoyinMissionInfo>?) {
                super.onSuccess(data)
                this@XiaoyinMissionManagePresenter.view?.getAvailableNewMissionListSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                this@XiaoyinMissionManagePresenter.view?.error(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                this@XiaoyinMissionManagePresenter.view?.error(msg)
            }
        })
    }




}
