/*
 * Renders one group-system tip row: setMsgData stores the chat message and its inner IMMessage,
 * then initialize builds the tip text only when the message is a GroupTipMessage. The sentence is
 * chosen by msgType and read from a JSON body in message, from extra, or via Gson into
 * GroupNameMsg or GroupAddMsg. Sender ids are compared with the cached login id so that the
 * current user appears as 你. Other users' names are wrapped in coloured font tags and rendered
 * through Html.fromHtml. For a message the user recalled, an edit button may appear, and clicking
 * it posts an EditEvent with the recalled text over EventBus.
 */
package com.teldatro.im.view

import android.content.Context
import android.text.Html
import android.view.View

import com.alibaba.fastjson.JSON
import com.teldatro.im.R
import com.teldatro.im.databinding.ViewItemImGroupTipBinding
import com.teldatro.im.event.EditEvent
import com.teldatro.model.im.ChatMessage
import com.teldatro.model.im.GroupAddMsg
import com.teldatro.model.im.GroupNameMsg
import com.teldatro.model.im.GroupTipMessage
import com.teldatro.model.im.IMMessage
import com.teldatro.model.im.UsersBean
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil

import java.text.ParseException

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 *  IM Msg content view -- tip view
 */
class IMItemSystemTipView(ctx: Context) : BaseCustomView<ViewItemImGroupTipBinding>(ctx) {

    private var msg: ChatMessage? = null
    /**
     * Inner IMMessage of msg; initGroupTipMsg dereferences it with !!, so it must be non-null
     * whenever msg is a GroupTipMessage.
     */
    private var timMessage: IMMessage? = null

    /**
     * Call on each bind; both fields are replaced before the tip is rebuilt from the new message.
     */
    fun setMsgData(msg: ChatMessage?) {
        this.msg = msg
        timMessage = if (msg != null) msg.message else null
        initialize()
    }

    init {
        mContext = ctx
    }

    override fun initialize() {
        // Any other ChatMessage subtype leaves the view untouched, including text set by a
        // previous bind.
        if (msg is GroupTipMessage) {
            initGroupTipMsg()
        }
    }

    private fun initGroupTipMsg() {
        val builder = StringBuilder()
        // Hidden first so that only the self-recall branch below can reveal it.
        binding.tvEdit.visibility = View.GONE

        if (timMessage!!.msgType == 6) {
            //recalled by self: editing is offered only for recent messages carrying the type marker
            if (timMessage!!.isSender) {
                binding.tvSysMsg.text = "你撤回了一条消息"
                if (timMessage!!.message != null) {
                    val strmsg = timMessage!!.message
                    if (strmsg.indexOf("0-MessageType:", 0) != -1) {
                        // isEdit returns false for a null or unparsable time, because the age is
                        // then measured from epoch zero.
                        if (this.isEdit(timMessage!!.createTime)) {
                            binding.tvEdit.visibility = View.VISIBLE
                        } else {
                            binding.tvEdit.visibility = View.GONE
                        }
                    } else {
                        binding.tvEdit.visibility = View.GONE
                    }
                } else {
                    binding.tvEdit.visibility = View.GONE
                }
            } else {
                // Someone else's recall: the name is whatever follows the first '#' in extra, e.g.
                // "u1#Nick" gives "Nick"; without a '#', indexOf is -1 and the whole extra is
                // used.
                binding.tvSysMsg.text =
                    "\"" + timMessage!!.extra.substring(
                        timMessage!!.extra.indexOf("#") + 1
                    ) + "\"" + "撤回了一条消息"
            }
        } else if (timMessage!!.msgType == 13) {
            try {
                // Type 13 (invite): the body is reparsed for each field; optInt yields 0 when
                // fromUserId is missing, which is then compared as "0" against the cached id.
                val formuid = JSONObject(timMessage!!.message).optInt("fromUserId")
                val formusname = JSONObject(timMessage!!.message).optString("fromUserName")
                // users is parsed with fastjson into UsersBean entries; an empty array produces
                // only the prefix and the suffix.
                val uline =
                    JSON.parseArray(JSONObject(timMessage!!.message).optString("users"), UsersBean::class.java)

                // If the current user invited, the sentence starts with 你; otherwise the inviter's
                // name leads and any invitee equal to the current user is written as an uncoloured
                // 你.
                if (formuid.toString() == LoginUtils.getCachedUserId()) {
                    builder.append("你邀请 ")
                    for (i in uline.indices) {
                        // The colour resource is inserted as its integer value into the font tag;
                        // names are joined with 、 except after the last one, e.g. [A, B] gives
                        // A、B.
                        builder.append("<font color=" + mContext.getResources().getColor(R.color.color_036AC9) + ">" + uline.get(i).nickName + "</font>")
                        if (i < uline.size - 1) {
                            builder.append("、")
                        }
                    }
                    builder.append(" 加入了群聊")
                } else {
                    builder.append("<font color=" + mContext.getResources().getColor(R.color.color_036AC9) + ">" + formusname + "</font>")
                    builder.append(" 邀请 ")
                    for (i in uline.indices) {
                        val userId = uline[i].userId
                        if (userId.toString() != LoginUtils.getCachedUserId()) {
                            builder.append("<font color=" + mContext.getResources().getColor(R.color.color_036AC9) + ">" + uline.get(i).nickName + "</font>")
                        } else {
                            builder.append("你")
                        }
                        if (i < uline.size - 1) {
                            builder.append("、")
                        }
                    }
                    builder.append(" 加入了群聊")
                }
                binding.tvSysMsg.text = Html.fromHtml(builder.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        } else if (timMessage!!.msgType == 14) {
            try {
                // Type 14 (leave) shows only the leaver's name; a missing field gives an empty
                // name.
                val formusname = JSONObject(timMessage!!.message).optString("fromUserName")
                builder.append("<font color=" + mContext.getResources().getColor(R.color.color_036AC9) + ">" + formusname + "</font>")
                builder.append(" 离开了群聊")
                binding.tvSysMsg.text = Html.fromHtml(builder.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        } else if (timMessage!!.msgType == 15) {
            try {
                // Type 15 (removal) mirrors type 13, with 将 … 移出了群聊 in place of 邀请 … 加入了群聊.
                val formuid = JSONObject(timMessage!!.message).optInt("fromUserId")
                val formusname = JSONObject(timMessage!!.message).optString("fromUserName")
                val uline = JSON.parseArray(
                    JSONObject(timMessage!!.message).optString("users"),
                    UsersBean::class.java
                )

                if (formuid.toString() == LoginUtils.getCachedUserId()) {
                    builder.append("你将 ")
                    for (i in uline.indices) {
                        builder.append("<font color=" + mContext.getResources().getColor(R.color.color_036AC9) + ">" + uline.get(i).nickName + "</font>")
                        if (i < uline.size - 1) {
                            builder.append("、")
                        }
                    }
                    builder.append(" 移出了群聊")
                } else {
                    builder.append("<font color=" + mContext.getResources().getColor(R.color.color_036AC9) + ">" + formusname + "</font>")
                    builder.append(" 将 ")
                    for (i in uline.indices) {
                        val userId = uline[i].userId
                        if (userId.toString() != LoginUtils.getCachedUserId()) {
                            builder.append("<font color=" + mContext.getResources().getColor(R.color.color_036AC9) + ">" + uline.get(i).nickName + "</font>")
                        } else {
                            builder.append("你")
                        }
                        if (i < uline.size - 1) {
                            builder.append("、")
                        }
                    }
                    builder.append(" 移出了群聊")
                }
                binding.tvSysMsg.text = Html.fromHtml(builder.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        } else if (timMessage!!.msgType == 16) {
            // Type 16 (rename) is mapped with Gson, and its fromUserId field is compared directly
            // with the cached id.
            val changeName =
                GsonUtils.fromJson(timMessage!!.message, GroupNameMsg::class.java)
            if (changeName.fromUserId != LoginUtils.getCachedUserId()) {
                builder.append("<font color=" + mContext.getResources().getColor(R.color.color_036AC9) + ">" + changeName.fromUserName + "</font>")
                builder.append(" 修改群名\"" + changeName.groupName + "\"")
            } else {
                builder.append("你修改群名\"" + changeName.groupName + "\"")
            }
            binding.tvSysMsg.text = Html.fromHtml(builder.toString())
        } else if (timMessage!!.msgType == 17) {
            // Type 17 (ownership transfer) reads the new owner from GroupAddMsg; only the
            // other-user case gets a coloured name.
            val changeName = GsonUtils.fromJson(timMessage!!.message, GroupAddMsg::class.java)
            if (changeName.newOwnerUserId != LoginUtils.getCachedUserId()) {
                builder.append("<font color=" + mContext.getResources().getColor(R.color.color_036AC9) + ">" + changeName.newOwnerUserName + "</font>")
                builder.append(" 已成为新群主")
            } else {
                builder.append("你已成为新群主")
            }
            binding.tvSysMsg.text = Html.fromHtml(builder.toString())
        } else if (timMessage!!.msgType == 20) {
            // Types 20 and 21 (pin and unpin) read the sender fields from extra rather than
            // message and append the name without colour markup.
            val fromuid = JSONObject(timMessage!!.extra).optString("fromUserId")
            val fromusname = JSONObject(timMessage!!.extra).optString("fromUserName")
            if (fromuid.equals(LoginUtils.getCachedUserId())) {
                builder.append("你")
            } else {
                builder.append(fromusname)
            }
            builder.append("置顶了一条消息")
            binding.tvSysMsg.text = Html.fromHtml(builder.toString())
        } else if (timMessage!!.msgType == 21) {
            val fromuid = JSONObject(timMessage!!.extra).optString("fromUserId")
            val fromusname = JSONObject(timMessage!!.extra).optString("fromUserName")
            if (fromuid.equals(LoginUtils.getCachedUserId())) {
                builder.append("你")
            } else {
                builder.append(fromusname)
            }
            builder.append("移除了消息置顶")
            binding.tvSysMsg.text = Html.fromHtml(builder.toString())
        }

        // Attached on every bind, but reachable only in the self-recall case because tvEdit is
        // otherwise GONE; the text after the first ':' is sent, e.g. "0-MessageType:hi" gives
        // "hi".
        binding.tvEdit.setOnClickListener(View.OnClickListener {
            val sendStr = timMessage!!.message.substring(
                timMessage!!.message.indexOf(
                    ":",
                    0
                ) + 1
            )
            EventBus.getDefault().post(EditEvent(sendStr))
        })
    }


    /**
     * Returns the index just after the ciShu-th '#', e.g. ("a#b#c", 2) reaches count 2 at index 3
     * and gives 4; it returns 1 when there are fewer matches, when ciShu is 0, or for an empty
     * string.
     */
    fun getPosition(str: String, ciShu: Int): Int {
        val chars = str.toCharArray()
        var count = 0
        for (i in chars.indices) {
            if (chars[i] == '#') {
                count++
            }
            if (count == ciShu) {
                return i + 1
            }
        }
        return 1
    }

    /**
     * True when the parsed time is at most five minutes (300000 ms) before now, e.g. a message
     * from 4 minutes ago gives 240000 ≤ 300000, which is true. A future time also gives true. A
     * null or unparsable time leaves editTime at 0, so the difference is the full current epoch
     * time and the result is false.
     */
    fun isEdit(time: String?): Boolean {
        var editTime = 0L
        try {
            if (time != null) {
                editTime = TimeUtil.dateToStampMs(TimeUtil.format(time))
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val nowTime = System.currentTimeMillis()
        return nowTime - editTime <= 5 * 60 * 1000L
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
