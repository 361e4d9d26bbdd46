/*
 * Holds the header data for the chat window, a message and an optional avatar reference.
 * setMsgData stores both and then runs initialize.
 */
package com.teldatro.im.view

import android.content.Context
import android.view.View

import com.teldatro.im.databinding.ItemCustomerTopBinding
import com.teldatro.ui.base.BaseCustomView

/**
 * 聊天窗口的顶部描述
 */
class CustomerTopView(val ctx: Context) : BaseCustomView<ItemCustomerTopBinding>(ctx) {

    /**
     * Stays null until setMsgData is called, while avatar may remain null even after that call.
     */
    private var msg:String? = null

    private var avatar:String?= null

    /**
     * 设置聊天顶部数据
     */
    fun setMsgData(msg: String,avatar:String?){
        this.msg = msg
        this.avatar = avatar
        initialize()
    }

    override fun provideLayoutResourceID(): Int = -1

    override fun initialize() {

    }

    override fun dealClickAction(v: View) {
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestory() {

    }
}
