/*
 * Sends 小音盒 mission binding requests for a device and reports each outcome to the view as a
 * success flag plus a code. All three methods follow one path: build parameters with
 * XinfaParamSet, call XinfaApi, then parse the String reply with fastjson and treat only an
 * explicit isError of false as success. Every method reports through the same bindMissionSuccess
 * and error callbacks, so a view with more than one request in flight cannot tell which reply it
 * is receiving.
 */
package com.teldatro.xinfa.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.xinfa.XinfaApi
import com.teldatro.api.xinfa.XinfaParamSet
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.xinfa.iview.IXiaoyinMissionListView

/**
 * description ：小音盒任务
 */
class XiaoyinMissionListPresenter : BaseMvpPresenter<IXiaoyinMissionListView>() {
    override fun initialize() {

    }

    /**
     * Sends deviceId and missionIds, both as strings, to the batch bind endpoint; on failure the
     * reported code is 0 when the reply had none.
     */
    fun postBindMissionList(cycleContext: HttpCycleContext?, deviceId: String, missionIds: String) {
        XinfaApi.getInstance()?.postBatchBindXiaoyinMissionList(XinfaParamSet.postBatchXiaoyinMissionList(cycleContext, deviceId, missionIds), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                var jsonObject = JSON.parseObject(data)
                // getBoolean yields null when isError is missing, and a null object short-circuits
                // to null, so only isError false succeeds. Example: {"isError":false} gives (true,
                // 0); {"isError":true,"code":5} gives (false, 5); {} gives (false, 0), since
                // getIntValue returns 0 for a missing key.
                if (jsonObject?.getBoolean("isError") != false) {
                    this@XiaoyinMissionListPresenter.view?.bindMissionSuccess(false, jsonObject?.getIntValue("code") ?: 0)
                } else {
                    this@XiaoyinMissionListPresenter.view?.bindMissionSuccess(true, 0)
                }
            }

            // Server-reported and transport errors both reach the view as a message only, which
            // may be null; the codes stop here.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                this@XiaoyinMissionListPresenter.view?.error(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                this@XiaoyinMissionListPresenter.view?.error(msg)
            }
        })

    }


    /**
     * The reply is read only for isError and code, not as a list, and reported through
     * bindMissionSuccess. taskId may be null and is handed to the parameter builder unchanged.
     */
    fun getBindXiaoyinTempMissionList(cycleContext: HttpCycleContext?, deviceId: String,taskId:String?) {
        XinfaApi.getInstance()?.getBindXiaoyinTempMissionList(XinfaParamSet.getBindXiaoyinTempMissionList(cycleContext, deviceId,taskId), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                var jsonObject = JSON.parseObject(data)
                if (jsonObject?.getBoolean("isError") != false) {
                    try {
                        // jsonObject is used without ?. here, so a null parse result throws. The
                        // catch turns that into (false, 0), the same outcome the elvis fallback
                        // gives in postBindMissionList.
                        this@XiaoyinMissionListPresenter.view?.bindMissionSuccess(false, jsonObject.getIntValue("code"))
                    }catch (e:Exception){
                        e.printStackTrace()
                        this@XiaoyinMissionListPresenter.view?.bindMissionSuccess(false, 0)
                    }
                } else {
                    this@XiaoyinMissionListPresenter.view?.bindMissionSuccess(true, 0)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                this@XiaoyinMissionListPresenter.view?.error(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                this@XiaoyinMissionListPresenter.view?.error(msg)
            }
        })

    }

    /**
     * Uses the same postBatchXiaoyinMissionList parameter builder as postBindMissionList but sends
     * the parameters to the getBindXiaoyinNewMissionList endpoint; the reply is parsed as in
     * getBindXiaoyinTempMissionList.
     */
    fun getBindXiaoyinNewMissionList(cycleContext: HttpCycleContext?, deviceId: String,missionIds:String) {
        XinfaApi.getInstance()?.getBindXiaoyinNewMissionList(XinfaParamSet.postBatchXiaoyinMissionList(cycleContext, deviceId,missionIds), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                var jsonObject = JSON.parseObject(data)
                if (jsonObject?.getBoolean("isError") != false) {
                    try {
                        this@XiaoyinMissionListPresenter.view?.bindMissionSuccess(false, jsonObject.getIntValue("code"))
                    }catch (e:Exception){
                        e.printStackTrace()
                        this@XiaoyinMissionListPresenter.view?.bindMissionSuccess(false, 0)
                    }
                } else {
                    this@XiaoyinMissionListPresenter.view?.bindMissionSuccess(true, 0)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                this@XiaoyinMissionListPresenter.view?.error(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                this@XiaoyinMissionListPresenter.view?.error(msg)
            }
        })

    }


}
