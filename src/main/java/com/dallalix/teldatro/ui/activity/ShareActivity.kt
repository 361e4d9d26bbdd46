/*
 * Opens a share panel from a button and relays the share SDK's activity results and cleanup. The
 * button builds a show map with the Sina flag enabled and passes it to ShareModeBar;
 * onActivityResult forwards every result to UMShareAPI, and onDestroy releases it.
 */
package com.dallalix.teldatro.ui.activity

import android.content.Intent
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.dallalix.teldatro.R
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.ui.base.ToolbarActivity
import com.umeng.socialize.UMShareAPI

class ShareActivity : ToolbarActivity() {
    private lateinit var mShareText: TextView
    private lateinit var mShareBtn: Button
    private lateinit var mShareIv: ImageView

    override fun provideContentViewId(): Int {
        return R.layout.activity_share
    }

    override fun addEvents() {
        mShareText = findViewById(R.id.share_tips)
        mShareBtn = findViewById(R.id.share_btn)
        mShareIv = findViewById(R.id.iv_share)
        mShareBtn.setOnClickListener { v ->
            val map = ShareUtils.getTotalShowMap(true)
            // Sina is switched on explicitly after the map is built by getTotalShowMap.
            map.isSINA = true
            ShareModeBar.showShareMode(this, map, 10001, "", null, "", "", "", null, null)
        }
    }

    override fun initViews() {
        setTitle(R.string.mine_share)
    }

    override fun onClick(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun handlerLocalMessage(message: Message?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding lets the share SDK receive the outcome when a platform app returns to this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
    }
}
