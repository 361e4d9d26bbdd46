/*
 * Shows one text chat message: setMsgData stores the message and its list position, then
 * initialize sets the text colour, the content, the long-press handler and the shimmer from them.
 */
package com.teldatro.im.view

import android.content.Context
import android.view.View

import com.facebook.shimmer.Shimmer
import com.teldatro.im.R
import com.teldatro.im.databinding.ViewItemImTextBinding
import com.teldatro.im.event.MsgLongClickEvent
import com.teldatro.model.im.ChatMessage
import com.teldatro.model.im.IMMessage
import com.teldatro.ui.base.BaseCustomView

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * IM msg content view -- text viewgroup
 */
class IMItemTextView(ctx: Context) : BaseCustomView<ViewItemImTextBinding>(ctx) {

    private var msg: ChatMessage? = null
    private var postion: Int = 0
    private var imMessage: IMMessage? = null

    fun setMsgData(msg: ChatMessage?,postion: Int) {
        this.msg = msg
        this.postion = postion
        imMessage = if (msg != null) msg.message else null
        initialize()
    }

    init {
        mContext = ctx
    }

    override fun initialize() {
        // msg must be non-null here, because the !! on isSelf throws otherwise; own messages are
        // white and others black.
        binding.tvText.setTextColor(mContext.resources.getColor(if (msg?.isSelf!!) R.color.white else R.color.black))
        if (imMessage?.message != null){
            // Type 7 carries JSON whose remark is shown beneath an @所有人 line; on a JSONException
            // the previous text stays.
            if (imMessage!!.msgType == 7){
                try {
                    val remark =JSONObject(imMessage!!.message).optString("remark")
                    binding.tvText.text = "@所有人\n$remark"
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }else{
                binding.tvText.text = imMessage!!.message
            }
        }else{
            binding.tvText.text = ""
        }
        // Posts the stored position and returns false, so the long click is not consumed.
        binding.tvText.setOnLongClickListener { v ->
            EventBus.getDefault().post(MsgLongClickEvent(postion))
            false
        }
        // The shimmer highlight is set only for messages flagged isLight; passing null removes it
        // from a reused view.
        if (msg!!.isLight) {
            binding.shimmer.setShimmer(Shimmer.AlphaHighlightBuilder().build())
        } else {
            binding.shimmer.setShimmer(null)
        }
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun onDestory() {
    }

    override fun dealClickAction(v: View) {
    }
}
