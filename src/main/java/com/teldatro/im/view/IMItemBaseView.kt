/*
 * Renders one chat message row, putting it on the right side for messages the user sent and on the
 * left for received ones. setMsgData stores the message, adapter and position, then calls
 * initialize, which fills the avatars, the time header and the send status. initialize then calls
 * buildContent, which creates a child view matching the message's runtime type and places it in
 * the panel for that side. Clicks open the sender's profile or post a resend event, and
 * long-presses are passed back through ImItemCallback with the stored position.
 */
package com.teldatro.im.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.teldatro.enums.ColorEnum
import com.teldatro.im.R
import com.teldatro.im.adapter.ImChatAdapter
import com.teldatro.im.databinding.ViewItemImBaseBinding
import com.teldatro.im.event.MsgReSendEvent
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.im.ChatMessage
import com.teldatro.model.im.CustomShareReportMsg
import com.teldatro.model.im.GroupTipMessage
import com.teldatro.model.im.IMMessage
import com.teldatro.model.im.ImageMessage
import com.teldatro.model.im.TextMessage
import com.teldatro.model.im.VideoMessage
import com.teldatro.model.im.VoiceMessage
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.RoundTextView
import com.socks.library.KLog
import java.text.ParseException
import org.greenrobot.eventbus.EventBus

/**
 * im item基础布局
 */
class IMItemBaseView(ctx: Context?) : BaseCustomView<ViewItemImBaseBinding>(ctx) {
    /**
     * The bound message; initialize dereferences it with !!, so setMsgData must run before
     * initialize.
     */
    private var msg: ChatMessage? = null
    /**
     * Cached msg.message, read for sender ids, group id, status and timestamps.
     */
    private var imMessage: IMMessage? = null
    /**
     * Holds the child view for every supported type except voice; buildContent resets it to null
     * on every bind.
     */
    var baseCustomView: BaseCustomView<*>? = null
    /**
     * Holds the voice child view separately; after buildContent, at most one of this and
     * baseCustomView is non-null.
     */
    var baseCustomViewVoice: BaseCustomView<*>? = null
    private var ivLeftAvatar: ImageView? = null
    private var ivRightAvatar: ImageView? = null
    private var leftAvatarNoIcon: RoundTextView? = null
    private var rightAvatarNoIcon: RoundTextView? = null
    /**
     * Adapter position, handed to most child views and to the long-click callback.
     */
    private var postion = 0
    var imItemCallback: ImItemCallback? = null
    private var chatV2Adapter: ImChatAdapter? = null

    init {
        // mContext is used by ImageLoader and to build the child views, so it is set when the view
        // is constructed.
        mContext = ctx
    }

    /**
     * Assigns the same field as the public imItemCallback property; a group-message long-press
     * needs it set, because the listener calls it with !!.
     */
    fun setOnLongClick(imItemCallback: ImItemCallback?) {
        this.imItemCallback = imItemCallback
    }

    /**
     * Entry point for each bind: it overwrites all row state and rebuilds the row through
     * initialize. Because of this, one instance can be reused for another message.
     */
    fun setMsgData(msg: ChatMessage?, adapter: ImChatAdapter?, postion: Int) {
        KLog.d("setmsg-->", msg?.message?.isSender)
        this.msg = msg
        chatV2Adapter = adapter
        this.postion = postion
        imMessage = msg?.message
        initialize()
    }

    override fun provideLayoutResourceID(): Int = -1

    override fun initialize() {
        ivLeftAvatar =
            binding.flLeftAvatar.findViewById<ImageView>(R.id.civ_avatar)
        leftAvatarNoIcon =
            binding.flLeftAvatar.findViewById<RoundTextView>(R.id.ctv_avatar_no_icon)
        // The no-icon text avatars on both sides get setType(1) on every bind.
        leftAvatarNoIcon?.setType(1)
        ivRightAvatar =
            binding.flRightAvatar.findViewById<ImageView>(R.id.civ_avatar)
        rightAvatarNoIcon =
            binding.flRightAvatar.findViewById<RoundTextView>(R.id.ctv_avatar_no_icon)
        rightAvatarNoIcon?.setType(1)
        if (msg!!.message.isSender) {
            ImageLoader.loadRound(mContext, msg!!.avatarUrl, ivRightAvatar, 5)
        } else {
            // A non-zero fromUserId means a user sender whose avatarUrl is loaded. With zero, the
            // customer fields decide the image, and the left avatar stays untouched if customerId
            // is blank.
            if (imMessage != null && imMessage!!.fromUserId != 0) {
                ImageLoader.loadRound(mContext, msg!!.avatarUrl, ivLeftAvatar, 5)
            } else if (!StringUtils.isBlank(imMessage!!.customerId)) {
                // A customerId of -1 gets the customer_znkf drawable. Any other id uses
                // customerPortrait, or the customer_rgkf drawable when the portrait is blank.
                if (imMessage!!.customerId.toInt() == -1) {
                    ImageLoader.loadRound(mContext, R.drawable.customer_znkf, ivLeftAvatar, 5)
                } else {
                    if (StringUtils.isBlank(imMessage!!.customerPortrait)) {
                        ImageLoader.loadRound(mContext, R.drawable.customer_rgkf, ivLeftAvatar, 5)
                    } else {
                        ImageLoader.loadRound(mContext, imMessage!!.customerPortrait, ivLeftAvatar, 5)
                    }
                }
            }
        }

        //判断是否是发送消息
        if (msg!!.message.isSender) {
            showStatus()
            binding.leftPanel.visibility = View.GONE
            binding.rightPanel.visibility = View.VISIBLE
            leftAvatarNoIcon?.setVisibility(View.GONE)
            rightAvatarNoIcon?.setVisibility(View.VISIBLE)
            rightAvatarNoIcon?.setText(msg!!.shortName)
            // The color comes from ColorEnum, keyed by StringUtils.getLastInt of the userId's
            // decimal string, so the same userId always maps to the same color.
            rightAvatarNoIcon?.setBackgroundColor(
                Color.parseColor(
                    ColorEnum.getColor(
                        StringUtils.getLastInt(
                            msg!!.userId.toString()
                        )
                    )
                )
            )
        } else {
            binding.leftPanel.visibility = View.VISIBLE
            binding.leftMessage.visibility = View.VISIBLE
            binding.rightPanel.visibility = View.GONE
            rightAvatarNoIcon?.setVisibility(View.GONE)
            leftAvatarNoIcon?.setVisibility(View.VISIBLE)
            leftAvatarNoIcon?.setText(msg!!.shortName)
            leftAvatarNoIcon?.setBackgroundColor(
                Color.parseColor(
                    ColorEnum.getColor(
                        StringUtils.getLastInt(
                            msg!!.userId.toString()
                        )
                    )
                )
            )
            // The sender name shows only for group messages (groupId != 0) and is hidden in
            // one-to-one chats.
            if (imMessage!!.groupId != 0) {
                binding.sender.visibility = View.VISIBLE
                binding.sender.text = imMessage!!.fromUserName
            } else {
                binding.sender.visibility = View.GONE
            }
        }
        // hasTime only controls whether the header is visible. The header text below is computed
        // either way.
        binding.systemMessage.visibility = if (msg!!.hasTime) View.VISIBLE else View.GONE
        if (StringUtils.isBlank(imMessage!!.createTime)) {
            // timestamp() is divided by 1000 before formatting; for example, 5000 becomes 5.
            binding.systemMessage.text = TimeUtil.getChatTimeStr(mContext, imMessage!!.timestamp() / 1000)
        } else {
            val createTime = TimeUtil.format(imMessage!!.createTime)
            // On a ParseException the header falls back to timestamp(), like a blank createTime.
            try {
                binding.systemMessage.text = TimeUtil.getChatTimeStr(mContext, TimeUtil.dateToStamp(createTime) / 1000)
            } catch (e: ParseException) {
                e.printStackTrace()
                binding.systemMessage.text = TimeUtil.getChatTimeStr(mContext, imMessage!!.timestamp() / 1000)
            }
        }
        buildContent()
        setSomeOnClickListeners(binding.flLeftAvatar, binding.flRightAvatar, binding.sendError)
        // The long-press only acts on group messages but always returns true, which consumes the
        // event in every case.
        binding.flLeftAvatar.setOnLongClickListener{
            if (msg!!.message.groupId != 0) {
                imItemCallback!!.longClick(postion)
            }
            true
        }
    }

    /**
     * Runs only for sent messages. Status 1 shows the progress indicator, 3 shows the error icon,
     * 2 hides both, and any other value leaves both views as the previous bind left them.
     */
    fun showStatus() {
        when (imMessage!!.status) {
            2 -> {
                binding.sendError.setVisibility(View.GONE)
                binding.sending.setVisibility(View.GONE)
            }
            1 -> {
                binding.sendError.setVisibility(View.GONE)
                binding.sending.setVisibility(View.VISIBLE)
            }
            3 -> {
                binding.sendError.setVisibility(View.VISIBLE)
                binding.sending.setVisibility(View.GONE)
            }
        }
    }

    override fun dealClickAction(v: View) {
        // Both avatars open the same route with msg.userId passed as a string. The left/right
        // distinction does not change the target.
        if (v === binding.flLeftAvatar || v === binding.flRightAvatar) {
            val bundle = Bundle()
            bundle.putString("USER_ID", "" + msg!!.userId)
            bundle.putBoolean("isC2C", true)
            OvoRouter.build("/app/MineImActivity").with(bundle).navigation()
        }
        if (v === binding.sendError) {
            // The resend is only announced on the default EventBus. Whatever subscribes to
            // MsgReSendEvent does the work.
            EventBus.getDefault().post(MsgReSendEvent(imMessage!!))
        }
    }

    /**
     * Both containers are cleared first because a reused row may still hold the previous message's
     * child view.
     */
    private fun buildContent() {
        this.baseCustomView = null
        this.baseCustomViewVoice = null
        binding.leftMessage.removeAllViews()
        binding.rightMessage.removeAllViews()
        // Dispatches on the runtime type of msg. A type that matches none of these branches leaves
        // both fields null, so the bubble stays empty.
        if (msg is ImageMessage) {
            this.baseCustomView = IMItemPhotoView(mContext)
            (this.baseCustomView as IMItemPhotoView).setMsgData(this.msg, chatV2Adapter,postion)
        } else if (msg is TextMessage) {
            this.baseCustomView = IMItemTextView(mContext)
            (this.baseCustomView as IMItemTextView).setMsgData(this.msg, this.postion)
        } else if (msg is VoiceMessage) {
            // 语音消息
            this.baseCustomViewVoice = IMItemVoiceView(mContext)
            (this.baseCustomViewVoice as IMItemVoiceView).setMsgData(this.msg, this.postion)
        } else if (msg is VideoMessage) {
            this.baseCustomView = IMItemVideoView(mContext)
            (this.baseCustomView as IMItemVideoView).setMsgData(this.msg, this.postion)
        } else if (msg is GroupTipMessage) {
            this.baseCustomView = IMItemSystemTipView(mContext)
            (this.baseCustomView as IMItemSystemTipView).setMsgData(this.msg)
        } else if (msg is CustomShareReportMsg) {
            // 分享报告消息
            this.baseCustomView = IMItemShareReportView(mContext)
            (this.baseCustomView as IMItemShareReportView).setMsgData(this.msg, this.postion)
        }
        // The child goes into rightMessage for sent messages and into leftMessage otherwise,
        // matching the panel that initialize made visible.
        if (baseCustomView != null) {
            if (msg!!.message.isSender) {
                if (binding.rightMessage.childCount > 0) {
                    binding.rightMessage.removeAllViews()
                }
                this.binding.rightMessage.addView(baseCustomView!!.root)
            } else {
                if (binding.leftMessage.childCount > 0) {
                    binding.leftMessage.removeAllViews()
                }
                this.binding.leftMessage.addView(baseCustomView!!.root)
            }
        } else if (baseCustomViewVoice != null) {
            if (msg!!.message.isSender) {
                if (binding.rightMessage.childCount > 0) {
                    binding.rightMessage.removeAllViews()
                }
                this.binding.rightMessage.addView(baseCustomViewVoice!!.root)
            } else {
                if (binding.leftMessage.childCount > 0) {
                    binding.leftMessage.removeAllViews()
                }
                this.binding.leftMessage.addView(baseCustomViewVoice!!.root)
            }
        }
    }

    override fun getThisChildObject(): Any = this

    /**
     * Reports the long-pressed row's adapter position to the owner.
     */
    interface ImItemCallback {
        fun longClick(postion: Int)
    }

    /**
     * Nothing is released on destroy. The child views are only dropped on the next buildContent.
     */
    override fun onDestory() = Unit
}
