/*
 * Declares the callbacks a presenter uses to send AI chat results back to the screen. These cover
 * streamed reply parts, the streamed reply's final content, a referenced material id, session
 * history, session details, feedback, deletion and the greeting. Most result methods take an
 * isSuccess flag, so the screen handles failure in the same call as success.
 */
package com.teldatro.train.ui.ai.view

import com.teldatro.model.train.AiRecord
import com.teldatro.model.train.AiRecordDetail
import com.teldatro.model.train.Greeting
import com.teldatro.model.train.SseContent
import com.teldatro.model.train.SseProcess
import com.teldatro.ui.base.mvp.view.MvpView

interface AiChatView : MvpView {

    /**
     * AI 聊天 流式消息体返回
     *
     * @param process
     */
    fun onSSEEventResult(process: SseProcess)

    /**
     * AI 聊天 流式消息体返回
     *
     * @param docContent
     */
    fun onSSEEventFinish(docContent: SseContent)

    fun onMaterialIdReferResult(materialId: Int)

    /**
     * list may be null when isSuccess is false; isNeedGetRecord is passed through from the request
     * as given.
     */
    fun getRecordList(isSuccess: Boolean, list: List<AiRecord>?, isNeedGetRecord: Boolean)

    fun getRecordDetail(isSuccess: Boolean, list: List<AiRecordDetail>)

    /**
     * position and score come back so the screen can update the feedback state of the message at
     * that position.
     */
    fun onFeedBackResult(isSuccess: Boolean, position: Int, score: Int)

    fun deleteRecordSuccess(isSuccess: Boolean, record: AiRecord?)

    fun getGreeting(isSuccess: Boolean, greeting: Greeting?)

}
