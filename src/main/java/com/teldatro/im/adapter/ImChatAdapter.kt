/*
 * Shows chat messages in a RecyclerView built on BaseFootHeadRecyclerViewAdapter, which calls the
 * ...ExceptFH methods for the rows between header and footer. getViewTypeExceptFH maps each
 * message's class to a type code. onCreateHolderExceptFH turns that code into an IMItemBaseView
 * row, an IMItemSystemTipView row or a blank layout. onBindViewExceptFH recomputes the code to
 * cast the holder and hand it the message. A long press on a content row travels from
 * IMItemBaseView through ChatViewHolder to the ImChatCallback stored by setOnLongClick, and
 * setDestoryListen releases the item views the adapter created last.
 */
package com.teldatro.im.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.im.R
import com.teldatro.im.view.IMItemBaseView
import com.teldatro.im.view.IMItemSystemTipView
import com.teldatro.model.im.ChatMessage
import com.teldatro.model.im.CustomShareReportMsg
import com.teldatro.model.im.GroupTipMessage
import com.teldatro.model.im.ImageMessage
import com.teldatro.model.im.TextMessage
import com.teldatro.model.im.VideoMessage
import com.teldatro.model.im.VoiceMessage
import com.teldatro.ui.base.BaseFootHeadRecyclerViewAdapter
import com.teldatro.ui.base.BlankViewHolder

class ImChatAdapter(activity: Activity) :
    BaseFootHeadRecyclerViewAdapter<ChatMessage?>(activity) {
    /**
     * View type codes returned by getViewTypeExceptFH. Codes 1, 2, 3, 4 and 6 share one holder
     * class, so a new code must be added to the when branches of both onCreateHolderExceptFH and
     * onBindViewExceptFH.
     */
    val TYPE_PIC = 1
    val TYPE_VOICE = 2
    val TYPE_TEXT = 3
    val TYPE_VIDEO = 4
    val TYPE_GROUP_TIP = 5  //系统提示
    val TYPE_REPORT = 6
    var imChatCallback: ImChatCallback? = null
    /**
     * Each holder creation overwrites these two fields, so they refer only to the most recently
     * created row views, which are the only ones setDestoryListen reaches.
     */
    var imItemBaseView: IMItemBaseView? = null
    var imItemSystemTipView: IMItemSystemTipView? = null

    /**
     * 长按聊天记录
     */
    fun setOnLongClick(imItemCallback: ImChatCallback) {
        imChatCallback = imItemCallback
    }

    /** Shows [list]; [from] names the caller in the log. */
    fun refreshList(list: List<ChatMessage?>?, from: String) {
        Log.d("ImChatAdapter", "refreshList from $from")
        refreshList(list)
    }

    /** Appends [msg] as the last row; [from] names the caller in the log. */
    fun inInsertedList(msg: ChatMessage?, from: String) {
        Log.d("ImChatAdapter", "inInsertedList from $from")
        // The whole list is redrawn, not just the new last row.
        mList.add(msg)
        notifyDataSetChanged()
    }

    /** Puts [msg] in place of the row at [position] and redraws that row. */
    fun notifyItemChanged(msg: ChatMessage?, position: Int) {
        // An out-of-range position, such as 5 in a list of 3, appends msg at the end instead of
        // replacing a row; either way the whole list is redrawn.
        if (position in mList.indices) {
            mList[position] = msg
        } else {
            mList.add(msg)
        }
        notifyDataSetChanged()
    }

    override fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        // Only forwards to the base adapter.
        super.setOnItemClickListener(mOnItemClickListener)
    }

    override fun onCreateHolderExceptFH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_PIC, TYPE_VOICE, TYPE_TEXT, TYPE_VIDEO, TYPE_REPORT -> {
                // A fresh view is built for every holder, and the field keeps only the latest one.
                imItemBaseView = IMItemBaseView(mActivity)
                return ChatViewHolder(imItemBaseView!!)
            }
            TYPE_GROUP_TIP -> {
                imItemSystemTipView = IMItemSystemTipView(mActivity!!)
                return SystemTipViewHolder(imItemSystemTipView!!)
            }
            else -> {
                // Unknown codes, including TYPE_DEFAULT_BLANK, get an empty row so the list can
                // still lay out.
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_blank, parent, false)
                return BlankViewHolder(view)
            }
        }
    }

    override fun getViewTypeExceptFH(position: Int): Int {
        // A null entry throws here through !!, and a message of any other class falls through to
        // TYPE_DEFAULT_BLANK.
        return when (mList[position]!!) {
            is ImageMessage -> {
                TYPE_PIC
            }
            is TextMessage -> {
                TYPE_TEXT
            }
            is VoiceMessage -> {
                TYPE_VOICE
            }
            is VideoMessage -> {
                TYPE_VIDEO
            }
            is GroupTipMessage -> {
                TYPE_GROUP_TIP
            }
            is CustomShareReportMsg -> {
                TYPE_REPORT
            }
            else -> {
                TYPE_DEFAULT_BLANK
            }
        }
    }

    override fun onBindViewExceptFH(holder: RecyclerView.ViewHolder, position: Int) {
        // The code is recomputed from the same entry, so it matches the one the holder was created
        // for and the casts below hold.
        when (getViewTypeExceptFH(position)) {
            TYPE_PIC, TYPE_VOICE, TYPE_TEXT, TYPE_VIDEO, TYPE_REPORT -> {
                (holder as ChatViewHolder).onBindView(mList[position], position)
            }
            TYPE_GROUP_TIP -> {
                (holder as SystemTipViewHolder).onBindView(mList[position] as ChatMessage)
            }
            // Blank rows bind nothing.
            TYPE_DEFAULT_BLANK -> {
            }
        }
    }

    override fun onBindHeaderView(headerView: View) {
        //添加你头部的布局实现
    }

    override fun onBindFooterView(footerView: View) {
        //添加你脚部的布局实现。
    }

    //处理点击和长按事件
    inner class ChatViewHolder(private val imItemBaseView: IMItemBaseView) :
        RecyclerView.ViewHolder(imItemBaseView.root) {
        fun onBindView(msg: ChatMessage?, postion: Int) {
            // The view receives the adapter and the position along with the message.
            imItemBaseView.setMsgData(msg, this@ImChatAdapter, postion)
            // The callback is registered again on every bind and reads imChatCallback only when
            // pressed, so a callback set after binding still takes effect; with none set, the
            // press is ignored.
            imItemBaseView.setOnLongClick(object : IMItemBaseView.ImItemCallback {
                override fun longClick(postion: Int) {
                    imChatCallback?.longClick(postion) //回调 聊天长按事件
                }
            })
        }
    }

    /**
     * Not inner, since it needs nothing from the adapter.
     */
    private class SystemTipViewHolder(private val imItemBaseView: IMItemSystemTipView) :
        RecyclerView.ViewHolder(imItemBaseView.root) {
        fun onBindView(msg: ChatMessage) {
            imItemBaseView.setMsgData(msg)
        }
    }


    /**
     * Receives the position that IMItemBaseView reports on a long press.
     */
    interface ImChatCallback {
        fun longClick(postion: Int?)
    }

    fun setDestoryListen() {
        imItemBaseView?.onDestory()
        imItemSystemTipView?.onDestory()
    }
}
