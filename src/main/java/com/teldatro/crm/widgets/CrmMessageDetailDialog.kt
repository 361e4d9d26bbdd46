/*
 * Shows a centered, full-width dialog with a message's title, content and send time, plus a close
 * icon that dismisses it.
 */
package com.teldatro.crm.widgets

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.teldatro.crm.R
import com.teldatro.model.crm.CrmUserMessage

/**
 * 消息详情
 */
class CrmMessageDetailDialog(
    context: Context,
    message: CrmUserMessage
) : Dialog(context, R.style.dialog) {
    var message: CrmUserMessage

    init {
        // message is assigned before initView reads it. The views are filled only once here, so
        // later assignments to the public message do not change what is shown.
        this.message = message
        this.setContentView(R.layout.dialog_message_detail)
        this.window?.setGravity(Gravity.CENTER)
        this.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        initView()
    }

    private fun initView() {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val tvTime = findViewById<TextView>(R.id.tv_time)

        tvTitle.text = message.title
        tvContent.text = message.content
        // sendTime is shown as given, with no formatting.
        tvTime.text = message.sendTime

        val ivClose = findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener {
            dismiss()
        }
    }

}
