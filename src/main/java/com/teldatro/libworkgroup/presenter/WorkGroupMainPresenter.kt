/*
 * Issues the work-group home-screen requests and sends each result to IWorkGroupMainView. The
 * exception is the index counts, which are posted as an IndexCountEvent on the default EventBus
 * for any registered subscriber. createHandoverBook and getHasTopicRole parse the raw response
 * with fastjson themselves, while the other two calls receive typed beans from OnResponseCallback.
 * Only getHasTopicRole overrides onFailure; the other methods leave failures to their base
 * callbacks.
 */
package com.teldatro.libworkgroup.presenter

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.workgroup.WorkGroupApi
import com.teldatro.api.workgroup.WorkGroupParamsSet
import com.teldatro.libworkgroup.event.IndexCountEvent
import com.teldatro.libworkgroup.iview.IWorkGroupMainView
import com.teldatro.model.handover.ForceRemindMsgData
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.workgroup.IndexCountBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.greenrobot.eventbus.EventBus

class WorkGroupMainPresenter : BaseMvpPresenter<IWorkGroupMainView>() {
    override fun initialize() {}
    fun createHandoverBook(httpCycleContext: HttpCycleContext?) {
        // The request carries only the base parameters, with no work-group fields.
        WorkGroupApi.getInstance().createHandoverBook(BaseHttpParamsSet.getBaseParams(httpCycleContext), object : BaseHttpRequestCallback<String>() {
            override fun onSuccess(dataStr: String?) {
                super.onSuccess(dataStr)
                try {
                    // The payload sits two data levels deep, and response.data.data is converted
                    // into HandoverBookBo. A response flagged isError delivers null. If parsing
                    // throws, the exception is caught and the view receives nothing at all.
                    if (!JSON.parseObject(dataStr).getBoolean("isError")) {
                        view?.createHandoverBookResult(JSON.parseObject(JSON.parseObject(dataStr).getJSONObject("data").getJSONObject("data").toJSONString(), HandoverBookBo::class.java))
                    } else {
                        view?.createHandoverBookResult(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun getIndexCount(httpCycleContext: HttpCycleContext?) {
        WorkGroupApi.getInstance().getIndexCount(WorkGroupParamsSet.getIndexCount(httpCycleContext), object : OnResponseCallback<IndexCountBean>() {
                    override fun onSuccess(indexCountBean: IndexCountBean?) {
                        super.onSuccess(indexCountBean)
                        // Nothing goes to the view here; the counts reach the screen only through
                        // subscribers of IndexCountEvent.
                        EventBus.getDefault().post(IndexCountEvent(indexCountBean!!))

                    }
                })
    }

    /**
     * index and num go straight into the request parameters. The data, possibly null, is passed to
     * the view as received.
     */
    fun getForceRemindMsg(httpCycleContext: HttpCycleContext?, index: Int, num: Int) {
        WorkGroupApi.getInstance().getForceRemindMsg(WorkGroupParamsSet.getForceRemindMsg(httpCycleContext, index, num),
                object : OnResponseCallback<ForceRemindMsgData>() {
                    override fun onSuccess(data: ForceRemindMsgData?) {
                        super.onSuccess(data)
                        view?.getMsgListSuccess(data)
                    }
                }
        )
    }

    fun getHasTopicRole(httpCycleContext: HttpCycleContext?) {
        // The request is built with the same parameter builder as the circle list. The data field
        // of the raw string is read as a Boolean, and a network failure reports false.
        WorkGroupApi.getInstance().getHasTopicRole(WorkGroupParamsSet.getCircleList(httpCycleContext), object : OnResponseCallback<String?>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                view?.getHasTopicRole(JSONObject.parseObject(data).getBoolean("data"))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getHasTopicRole(false)
            }
        })
    }

}
