/*
 * Renders a group-tip chat item. setMsgData stores the chat message and its wrapped IMMessage,
 * then calls initialize, which fills the view only when the message is a GroupTipMessage. For the
 * sender, it either shows the edit label or prefixes the tip text. For others, it quotes the name
 * held between the first and second '#' of extra. Tapping the edit label posts an EditEvent
 * carrying oldMessage on the default EventBus.
 */
package com.teldatro.im.view

import android.content.Context
import android.view.View
import com.teldatro.im.databinding.ViewItemImGroupTipBinding
import com.teldatro.im.event.EditEvent
import com.teldatro.model.im.ChatMessage
import com.teldatro.model.im.GroupTipMessage
import com.teldatro.model.im.IMMessage
import com.teldatro.ui.base.BaseCustomView
import org.greenrobot.eventbus.EventBus

class IMItemCustomIpcView(ctx: Context) : BaseCustomView<ViewItemImGroupTipBinding>(ctx){

    /**
     * Both fields are lateinit, so setMsgData must run before initialize or any click.
     */
    private lateinit var msg: ChatMessage
    private lateinit var timMessage: IMMessage

    fun setMsgData(msg: ChatMessage) {
        this.msg = msg
        this.timMessage = msg.message
        initialize()
    }

    override fun initialize() {
        if (msg is GroupTipMessage) {
            initGroupTipMsg()
        }
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestory() {

    }

    override fun dealClickAction(v: View) {

    }

    private fun initGroupTipMsg() {
        if (timMessage.isSender) {
            // When the tip is editable, only the edit label is shown and tvSysMsg keeps whatever
            // text it already had.
            if (timMessage.isEdit) {
                binding.tvEdit.visibility = View.VISIBLE
            } else {
                binding.tvEdit.visibility = View.GONE
                binding.tvSysMsg.text = "你" + timMessage.message
            }
        } else {
            val muluMsg = msg.message.extra!!
            // The quoted text runs from just after the first '#' to just before the second; for
            // extra "a#Bob#x", the positions are 2 and 6, so substring(2, 5) gives "Bob".
            val str = muluMsg.substring(getPosition(muluMsg, 1), getPosition(muluMsg, 2) - 1)
            binding.tvSysMsg.text = "\"" + str + "\"" + timMessage.message
        }

        // The listener is attached in every branch, even when tvEdit is hidden.
        binding.tvEdit.setOnClickListener {
            EventBus.getDefault().post(EditEvent(timMessage.oldMessage))
        }
    }

    /** 返回第 ciShu 个 '#' 之后的位置，找不到时返回 1 */
    fun getPosition(str: String, ciShu: Int):Int{

        var count = 0

        var first_position = 1

        val chars = str.toCharArray()

        for (i in chars.indices) {
            if (chars[i] == '#')
                count++
            if (count == ciShu) {
                first_position = i + 1
                break
            }
        }

        return first_position
    }
}
