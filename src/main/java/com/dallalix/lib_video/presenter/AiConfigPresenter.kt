/*
 * Loads, submits and deletes a device's AI algorithm configuration, and looks up base config info
 * for a list of task algorithms, reporting every result to IAiConfigView. Each method builds its
 * request parameters with VideoParamsSet and sends them through the VideoApi singleton. The reply
 * arrives in an OnResponseCallback bound to the given activity. Each callback runs the base
 * handler first, then routes a success to a method-specific view call. Both server-side errors
 * (onSuccessError) and transport failures (onFailure) go to getFailure. The presenter holds no
 * state of its own, so the four calls can be made in any order.
 */
package com.dallalix.lib_video.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.lib_video.iview.IAiConfigView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.api.video.VideoParamsSet
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.model.ai.event.AlgoCofig
import com.teldatro.model.ai.event.BaseConfigInfo
import com.teldatro.model.ai.event.DeleteConfig
import com.teldatro.model.ai.event.SubmitAlgoCofig
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class AiConfigPresenter : BaseMvpPresenter<IAiConfigView>() {
    override fun initialize() {}

    /**
     * 获取设备的AI算法配置
     */
    fun getAiConfigList(activity: Activity?, httpCycleContext: HttpCycleContext?, mac: String?, nvrMac: String?,
                        channelId: Int, deviceVideoId: String?) {
        // The configuration is looked up by mac, nvrMac, channelId and deviceVideoId together, and
        // the reply is parsed into a single AlgoCofig that is handed to getConfig.
        VideoApi.getInstance().getAiConfigAlog(VideoParamsSet.getDeviceConfigAlgo(httpCycleContext, mac,
                nvrMac, channelId, deviceVideoId), object : OnResponseCallback<AlgoCofig?>(activity) {
            override fun onSuccess(bean: AlgoCofig?) {
                super.onSuccess(bean)
                view?.getConfig(bean!!)
            }

            // Only the message is forwarded; the resultCode is passed to the base handler and then
            // dropped.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getFailure(msg)
            }
        })

    }

    /**
     * submit config
     */
    fun submitAiConfig(activity: Activity?, httpCycleContext: HttpCycleContext?, submitAlgoCofig: SubmitAlgoCofig) {
        // The reply comes back as a raw string, so success is decided here from the body rather
        // than by the callback type.
        VideoApi.getInstance().submitAiConfig(VideoParamsSet.submitConfig(httpCycleContext, submitAlgoCofig),
                object : OnResponseCallback<String?>(activity) {

                    override fun onSuccess(s: String?) {
                        super.onSuccess(s)
                        // optBoolean reads a missing isError flag as false, so such a body counts
                        // as success; for example {"isError":true,"codename":"X"} ends in
                        // getFailure("X").
                        if(!JSONObject(s).optBoolean("isError"))
                        { view?.submitSuccess() }
                        else {
                            // For this endpoint the error text is read from the codename field,
                            // not from a message field.
                            val message = JSONObject(s).optString("codename")
                            view?.getFailure(message)
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getFailure(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getFailure(msg)
                    }
                })
    }

    /**
     * get config base information
     */
    fun getBaseConfigInfo(activity: Activity?, httpCycleContext: HttpCycleContext?, codes: MutableList<AiTaskAlgo>) {
        // The codes list is passed whole to VideoParamsSet, and the parsed list of BaseConfigInfo
        // is forwarded unchanged to the view.
        VideoApi.getInstance().getBaseConfigInfo(VideoParamsSet.getBaseConfigInfo(httpCycleContext, codes),
                object : OnResponseCallback<MutableList<BaseConfigInfo>?>(activity) {
                    override fun onSuccess(list: MutableList<BaseConfigInfo>?) {
                        super.onSuccess(list)
                        view?.getBaseConfigInfo(list!!)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getFailure(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getFailure(msg)
                    }
                })
    }

    /**
     * delete config
     */
    fun deleteCofig(activity: Activity?, httpCycleContext: HttpCycleContext?, config: DeleteConfig) {
        VideoApi.getInstance().deleteConfig(VideoParamsSet.deleteConfig(httpCycleContext, config),
                object : OnResponseCallback<String?>(activity) {
                    // Unlike submitAiConfig, the body is not inspected here, so any reply
                    // delivered to onSuccess is treated as a completed delete.
                    override fun onSuccess(s: String?) {
                        super.onSuccess(s)
                        view?.deleteSuccess()
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getFailure(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getFailure(msg)
                    }
                })
    }



}
