/*
 * Plays one stream full screen from a url and identity, which setIntentData places in the launch
 * intent under the keys getIntentData reads. initViews builds a VideoPlayViewKt, attaches its root
 * to ll_root and starts playback. The view's close and zoom actions both finish the activity and
 * differ only in setting the closed flag. onPause uses that flag to decide whether playback moves
 * to BackgroundPlayService, and onDestroy stops the view.
 */
package com.teldatro.im.activity

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.LinearLayout

import com.teldatro.framework.network.NetUtils
import com.teldatro.im.R
import com.teldatro.im.service.BackgroundPlayService
import com.teldatro.im.widgets.VideoPlayViewKt
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.ui.base.mvp.presenter.BaseBlankMvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView

class IpcVideoFullScreenActivity : BaseMvpActivity<MvpView, BaseBlankMvpPresenter>(), MvpView {

    companion object {
        @JvmStatic
        fun setIntentData(intent: Intent, playUrl: String?, identity: String?) {
            intent.putExtra("url", playUrl)
            intent.putExtra("identity", identity)
        }
    }

    private var videoPlayView: VideoPlayViewKt? = null
    private var playUrl = ""
    private var identity = ""
    /**
     * Set only by close, just before finish, so the onPause that follows skips the background
     * handoff.
     */
    private var closed = false

    override fun getIntentData(bundle: Bundle) {
        // Missing extras become empty strings, so playUrl and identity are never null.
        playUrl = bundle.getString("url") ?: ""
        identity = bundle.getString("identity") ?: ""
    }

    /**
     * Only forwards to super; the views are built in initViews.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_ipc_video_fullscreen
    }

    override fun initViews() {
        videoPlayView = VideoPlayViewKt(applicationContext)
        videoPlayView!!.setIvZoom(false)
        videoPlayView!!.setDoActionListener(object : VideoPlayViewKt.DoActionListener {
            override fun close() {
                closed = true
                finish()
            }

            override fun zoom() {
                finish()
            }

        })

        findViewById<LinearLayout>(R.id.ll_root).addView(videoPlayView!!.root)

        videoPlayView?.startPlay(playUrl, identity, 1)
    }

    override fun addEvents() {}
    override fun onClick(v: View) {}
    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}

    override fun dealClickAction(v: View) {}
    override fun onPause() {
        super.onPause()
        // Every pause, except the one before finishing from close, starts the background service
        // with the same url and identity; zoom finishes back into its floating window.
        if (!closed) {
            BackgroundPlayService.startBackgroundService(this, playUrl, identity)
        }
    }

    override fun createPresenter(): BaseBlankMvpPresenter {
        return BaseBlankMvpPresenter()
    }

    /**
     * Playback is stopped and the view released before the base class tears down.
     */
    override fun onDestroy() {
        videoPlayView?.stopPlay()
        videoPlayView?.onDestory()
        super.onDestroy()
    }
}
