/*
 * Shows a shared-report card. initialize parses the message's extra JSON into a ReportExtra with
 * fastjson. It then fills the title, cover image and description. A tap opens a web view on the
 * report link with the cached user token and the current user's id appended. A long press posts
 * MsgLongClickEvent with the adapter position. Any exception is caught and printed, so a parse
 * failure leaves the card unfilled and without listeners.
 */
package com.teldatro.im.view

import android.content.Context
import android.view.View
import com.alibaba.fastjson.JSON
import com.teldatro.api.data.AppDataAttach
import com.teldatro.im.databinding.ViewItemImShareReportBinding
import com.teldatro.im.event.MsgLongClickEvent
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.im.ChatMessage
import com.teldatro.model.im.IMMessage
import com.teldatro.model.im.ReportExtra
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.LoginUtils
import com.teldatro.webview.WebViewIntentUtils
import org.greenrobot.eventbus.EventBus

class IMItemShareReportView(ctx: Context?) : BaseCustomView<ViewItemImShareReportBinding>(ctx) {

    private var msg: ChatMessage? = null
    private var imMessage: IMMessage? = null
    /**
     * Adapter position sent in the long-press event.
     */
    private var postion = 0

    fun setMsgData(msg: ChatMessage?, postion: Int) {
        this.msg = msg
        this.imMessage = msg?.message
        this.postion = postion
        initialize()
    }

    override fun initialize() {
        try {
            val reportExtra = JSON.parseObject<ReportExtra>(imMessage!!.extra, ReportExtra::class.java)
            binding.apply {
                tvImShareTitle.text = reportExtra.title
                ImageLoader.load(mContext, reportExtra.coverImage, ivImShareCover)
                tvImShareContent.text = reportExtra.description
            }
            root.setOnClickListener {
                // The parameters are appended with '&', so linkURL must already carry a query
                // string. With no user, the id part becomes the text "null".
                WebViewIntentUtils.startNewWebView(
                    40, "", "", reportExtra.linkURL + "&nToken=" + LoginUtils.getCachedUserToken() + "&selfId=" + AppDataAttach.getUser()?.id.toString(),
                    reportExtra.title
                )
            }
            root.setOnLongClickListener {
                EventBus.getDefault().post(MsgLongClickEvent(postion))
                // Returning false leaves the long press unconsumed.
                false
            }
        } catch (throwable: Exception) {
            // A failure after some bindings are set leaves the card partly filled and its
            // remaining listeners unset.
            throwable.printStackTrace()
        }
    }

    override fun dealClickAction(v: View) {

    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestory() {

    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }
}
