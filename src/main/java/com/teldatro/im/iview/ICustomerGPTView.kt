/*
 * Callbacks a presenter calls on the GPT conversation view: mostly paired success and error
 * results for history, titles, sending, ending, images and deletion, plus streamed text events
 * ending in a closed or failure signal.
 */
package com.teldatro.im.iview

import com.teldatro.model.im.GptModel
import com.teldatro.ui.base.mvp.view.MvpView

interface ICustomerGPTView: MvpView {

    fun onConversionStopSuccess()     //结束对话成功

    fun onConversionCloseSuccess()   //关闭会话成功

    //进行对话
    fun getHistorySuccess(list: List<GptModel.Data.Re>)
    fun getHistoryError(errorMsg: String?)
    fun updateTitleSuccess()
    fun updateTitleError(errorMsg: String?)
    fun sendContentSuccess(str: String)
    /**
     * Unlike the other error callbacks, this one also passes an error code as a string.
     */
    fun sendContentError(errorCode: String, errorMsg: String?)
    fun endConversationError(errorMsg: String?)
    fun endConversationSuccess()

    //获取图片
    fun generateImagesSuccess(urlList:MutableList<String>,size:String)

    fun generateImagesError(errorMsg: String?)

    fun updateImgTitleSuccess()
    fun updateImgTitleError(errorMsg: String?)
    fun deleteSuccess()
    fun deleteError(errorMsg: String?)

    /**
     * 收到一个事件 ，data：收到的文本
     */
    fun onSSEEvent(data: String,thinkMs:Long)
    //全部消息发送完了，但是连接还没有关。
    fun onSSEEventClosed()
    //连接失败了。
    fun onSSEEventFailure()

}
