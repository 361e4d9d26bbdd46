/*
 * Drives the user message screens: a paged message list, one message's detail, and status changes
 * for one or many messages. CrmParamSet builds each request from the cycle context, and CrmApi
 * sends it. On any error, the list and detail calls still call the view, passing null. The status
 * change reports back only on success, and the value it passes tells the view whether one id or
 * several were changed.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmMessageView
import com.teldatro.model.crm.CrmUserMessage
import com.teldatro.model.crm.CrmUserMessageData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmMessagePresenter: BaseMvpPresenter<ICrmMessageView>() {
    override fun initialize() {
    }

    /*
     crm用户消息列表数据
     */
    fun getUserMessageList(cycleContext: HttpCycleContext?, pageNub: Int, pageSize: Int, isRefresh: Boolean) {
        val userMessageList = CrmParamSet.getUserMessageList(cycleContext, pageNub, pageSize, "")
        CrmApi.getInstance().getUserMessageList(userMessageList, object : OnResponseCallback<CrmUserMessageData?>() {
            override fun onSuccess(data: CrmUserMessageData?) {
                super.onSuccess(data)
                view?.run {
                    // The error branches below call the same view method with null and the
                    // original isRefresh, so the view handles success and failure in one place.
                    onGetUserMessageList(data, isRefresh)
                }

            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                view?.run {
                    onGetUserMessageList(null, isRefresh)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.run {
                    onGetUserMessageList(null, isRefresh)
                }
            }

        })
    }

    /*
    crm用户消息详情
     */
    fun getMessageDetail(cycleContext: HttpCycleContext?, messageId: Int) {
        val messageDetail = CrmParamSet.getMessageDetail(cycleContext, messageId, "")

        CrmApi.getInstance().getMessageDetail(messageDetail, object : OnResponseCallback<CrmUserMessage?>() {
            override fun onSuccess(data: CrmUserMessage?) {
                super.onSuccess(data)
                view?.run {
                    onGetMessageDetail(data)
                }
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                view?.run {
                    // A null detail stands for both server-reported errors and transport failures.
                    onGetMessageDetail(null)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.run {
                    onGetMessageDetail(null)
                }
            }
        })
    }

    /*
    更改消息状态，多个id以逗号分隔
     */
    fun changeMessageStatus(cycleContext: HttpCycleContext?, messageIds: String) {
        val messageStatus = CrmParamSet.changeMessageStatus(cycleContext, messageIds, "")
        CrmApi.getInstance().changeMessageStatus(messageStatus, object : OnResponseCallback<String?>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The body is parsed as raw JSON and only its isError flag is checked; error
                // responses make no view call.
                val jsonObject = JSONObject.parseObject(data)
                val isError = jsonObject.getBoolean("isError")
                if (!isError) {
                    val split = messageIds.split(",")
                    // Example: "3,7" splits into two parts and sends -1 instead of an id, while
                    // "3" splits into one part and sends the id 3 itself.
                    if (split.size > 1) {
                        view?.run {
                            onRefreshData(-1)
                        }
                    } else {
                        view?.run {
                            // A single id must be numeric here, since toInt throws
                            // NumberFormatException otherwise and nothing in this callback catches
                            // it.
                            onRefreshData(messageIds.toInt())
                        }
                    }
                }
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }

        })

    }
}
