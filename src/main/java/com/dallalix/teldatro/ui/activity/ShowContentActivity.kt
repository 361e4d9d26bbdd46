/*
 * Screen that shows a text passed in through its launching intent under "KEY_CONFIG". When that
 * text is blank, it shows the state view's empty message instead.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Message
import android.view.View
import android.widget.TextView
import com.dallalix.teldatro.R
import com.teldatro.framework.network.NetUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StringUtils
import com.teldatro.widget.StateView

class ShowContentActivity : ToolbarActivity() {

    lateinit var mContentView: TextView
    lateinit var mStateView: StateView

    /**
     * Network changes do not affect this screen, since the content comes only from the intent.
     */
    override fun onNetConnected(netType: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_text_show_layout
    }

    override fun initViews() {
        // The extra may be absent, in which case it is null and falls into the blank case below.
        val mContent = intent.getStringExtra("KEY_CONFIG")
        mContentView = findViewById<View>(R.id.tv_content) as TextView
        mStateView = findViewById<View>(R.id.stateview) as StateView
        title = getString(R.string.about_gnjs)
        // A blank value returns early, so the text view is never filled and only the empty message
        // is visible.
        if (StringUtils.isBlank(mContent)) {
            mStateView.showEmptyWithMsg("暂无更新内容")
            return
        }
        mContentView.text = mContent
    }

    override fun addEvents() {}

    override fun handlerLocalMessage(msg: Message?) {}
    override fun onClick(v: View?) {
    }

}
