/*
 * Fetches the AI task algorithm list for one device channel and passes it to IAiTaskView; isConfig
 * is forwarded to VideoParamsSet as an extra request filter.
 */
package com.dallalix.lib_video.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.lib_video.iview.IAiTaskView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.api.video.VideoParamsSet
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class AiTaskPresenter : BaseMvpPresenter<IAiTaskView>() {

    override fun initialize() {}

    /**
     * 获取AI任务算法列表
     */
    fun getAiTaskAlgo(httpCycleContext: HttpCycleContext, mac: String?,nvrMac: String?, isConfig: Int, channelId: Int, deviceVideoId: String?) {
        // The callback is built without an activity and overrides only onSuccess, so error and
        // failure replies reach only the base handler and the view is never told about them.
        VideoApi.getInstance().getAiTASKAlgo(VideoParamsSet.getAiTASKAlgo(httpCycleContext,
                mac,nvrMac,isConfig,channelId,deviceVideoId), object : OnResponseCallback<MutableList<AiTaskAlgo>?>() {
            override fun onSuccess(list: MutableList<AiTaskAlgo>?) {
                super.onSuccess(list)
                // The list is forwarded as received and may be null.
                view?.onGetAiTaskAlgoSuccess(list)
            }

        })
    }

}
