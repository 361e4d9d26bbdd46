/*
 * Clears the default RxBus, then, unless the activity is taking a photo, turns each item of a
 * type-3 event's picture list into an outgoing message, or shows a failure toast for a type-4
 * event. Type-3 items become video messages: the message of a VideoMessage wrapper is filled in,
 * passed to setExtraMsg and sent through the activity's ImChatPresenter. Type-0 items go through
 * sendImgMsg, and other item types are skipped.
 */
package com.teldatro.im.activity

import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.framework.network.NetUtils
import com.teldatro.im.R
import com.teldatro.im.presenter.ImChatPresenter
import com.teldatro.model.im.ChatMessage
import com.teldatro.model.im.VideoMessage
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.LoginUtils
import java.util.Date

/**
 * Receives OSS upload results and sends the uploaded videos and images as chat messages.
 */
class SendImageVideoResultDisposable internal constructor(private val activity: ImChatActivity) : RxBusResultDisposable<OssManagerEvent>() {


    override fun onEvent(event: OssManagerEvent) {
        // Clearing comes before the isTakePhoto check, so the bus is cleared even when the event
        // is ignored.
        RxBus.getDefault().clear()

        if (!activity.isTakePhoto) {

            when (event.type) {
                3 -> {


                    val model1 = event.picList
                    model1?.forEach {

                        if (it.type == 3) {
                            // The extra field carries JSON with the thumbnail url under "pic" and
                            // the item's time under "time".
                            val jsonObject = JSONObject()
                            jsonObject["pic"] = it.thumbUrl
                            jsonObject["time"] = it.time
                            val url = it.url
                            val chatMessage: ChatMessage = VideoMessage(url, activity)
                            val message = chatMessage.getMessage()
                            // Type 9 marks the message as a video, and its url is stored in both
                            // url and message.
                            message.msgType = 9
                            message.url = url
                            message.message = url
                            message.isSender = true
                            message.version = 1
                            message.extra = jsonObject.toString()
                            message.fromUserId = LoginUtils.getCachedUserId().toInt()
                            message.createTime = DateFormatUtil.toTimeFormat(Date())
                            // 1: sending, 3: failed (no network)
                            message.status =
                                    if (NetUtils.isNetworkConnected(activity.mContext)) 1 else 3
                            // gid is the current time in milliseconds when the message is built.
                            message.gid=System.currentTimeMillis()
                            // setExtraMsg gets the activity's current type and runs before the
                            // presenter sends the message.
                            activity.setExtraMsg(activity.type, message)
                            (activity.getPresenter() as ImChatPresenter).sendMessage(chatMessage,false)
                        } else if (it.type == 0) {
                            activity.sendImgMsg(it.url, it.extra)
                        }

                    }
                }
                4 -> {
                    CommonUtils.showToast(activity, activity.getString(R.string.handover_submit_fail))
                }
            }
        }
    }

}
